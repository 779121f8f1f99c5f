/*
 * Renders one exchange package as a list cell that shows a price, a package count with an inline
 * image placeholder and a bottom label. It restyles its border and bottom label to reflect whether
 * the item is selected. The view is inflated in onCreateItemView and its bottom label is cached in
 * onItemViewCreated. Each full bind sets the texts and then applies the selection style, while a
 * payload bind only restyles. Colours come from a recharge banner config reached through the
 * package list view model, with theme attributes used when that config is absent.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages

import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.ExchangePackageItem
import app.ui.HostVMScope
import app.ui.LayoutInflaterHelper
import app.ui.ListUtils
import app.ui.PackageCountTextView
import app.ui.ParentVMScope
import app.ui.ResourceUtils
import app.ui.RoundStrokeLayout
import app.ui.RtlUtils
import app.ui.SharedVMScope
import app.ui.ToggleState
import app.ui.TouchPointColorUtils
import app.ui.ViewUtils

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

import webcast.data.FirstRechargeModel

class ExchangeCellStyle2 : PowerCell<ExchangePackageItem>() {
  /**
   * Stays null until onItemViewCreated looks it up, so the style code reaches it through safe
   * calls.
   */
  @JvmField
  var bottomTextView: TextView? = null

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(
      LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(parent.context)),
      R.layout.g_y,
      parent,
      false
    )
  }

  override fun onItemViewCreated() {
    ViewUtils.setOnClickListener({ }, itemView)
    bottomTextView = itemView.findViewById(R.id.tv_bottom_text)
    // The corner radius is only changed when a banner config exists; a config without borderRadius
    // gives 8 dp.
    if (getBannerListConfig() != null) {
      itemView.findViewById<RoundStrokeLayout>(R.id.us9)?.apply {
        setRadius(ResourceUtils.dp2px(getBannerListConfig()?.borderRadius ?: 8f))
      }
    }
  }

  override fun onBindItemView(item: ExchangePackageItem) {
    super.onBindItemView(item)
    itemView.findViewById<TextView>(R.id.tv_price).text = item.priceText
    val packageCount = itemView.findViewById<PackageCountTextView>(R.id.tv_package_count)
    val context = itemView.context
    // The count and the "img" placeholder swap sides in right-to-left layouts, so a count of 5
    // becomes "img 5" or "5 img ".
    val sb = if (RtlUtils.isRtl(context)) {
      "${item.count} img "
    } else {
      "img ${item.count}"
    }
    val ssb = SpannableStringBuilder(sb)
    // The same raw string goes to both helpers, and the spannable is applied to the view only
    // after both have run.
    PanelUIUtil.setTextImageSpan(context, ssb, sb)
    PanelUIUtil.shrinkImageSpan(packageCount, ssb.toString())
    packageCount.text = ssb
    bottomTextView?.text = ResourceUtils.getString(2131841883)

    // A full bind always ends by restyling from the item's own selected flag.
    updateSelectionStyle(item.selected)
  }

  /**
   * A partial bind keeps the existing texts and only restyles, using just the first payload and
   * only when it is a ToggleState.
   */
  override fun onBindItemView(item: ExchangePackageItem, payloads: MutableList<Any?>) {
    super.onBindItemView(item, payloads)
    (ListUtils.firstOrNull(payloads) as? ToggleState)?.let {
      updateSelectionStyle(it.enabled)
    }
  }

  /**
   * Each call walks the view model chain again and yields null if any link is null, which makes
   * the cell fall back to theme colours.
   */
  fun getBannerListConfig(): FirstRechargeModel.RechargeBannerListConfig? =
    packageListViewModel.touchPointAbility?.getTouchPoint()?.getRechargeBannerList(false)

  /**
   * The padding always matches the stroke width: 1 dp when unselected and 2 dp when selected.
   */
  fun updateSelectionStyle(selection: Boolean) {
    val packageContainer = itemView.findViewById<RoundStrokeLayout>(R.id.us9)
    if (!selection) {
      packageContainer?.apply {
        setStrokeColor(ResourceUtils.getColorAttr(R.attr.f37, itemView.context))
        setPadding(
          ResourceUtils.dp2px(1f).toInt(),
          ResourceUtils.dp2px(1f).toInt(),
          ResourceUtils.dp2px(1f).toInt(),
          ResourceUtils.dp2px(1f).toInt()
        )
        setStrokeWidth(ResourceUtils.dp2px(1f))
      }
      bottomTextView?.apply {
        setBackgroundColor(ResourceUtils.getColorAttr(R.attr.f38, itemView.context))
      }
      bottomTextView?.apply {
        setTextColor(ResourceUtils.getColorAttr(R.attr.f4x, itemView.context))
      }
    } else {
      packageContainer?.apply {
        setStrokeWidth(ResourceUtils.dp2px(2f))
        setPadding(
          ResourceUtils.dp2px(2f).toInt(),
          ResourceUtils.dp2px(2f).toInt(),
          ResourceUtils.dp2px(2f).toInt(),
          ResourceUtils.dp2px(2f).toInt()
        )
      }
      // With a config present, only its light colour variants are used for the border, the label
      // background and the label text.
      if (getBannerListConfig() != null) {
        TouchPointColorUtils.applyBorderColor(
          packageContainer,
          getBannerListConfig()?.selectedBorderColor?.light
        )
        TouchPointColorUtils.applyTextViewColors(
          bottomTextView,
          getBannerListConfig()?.selectedBackgroundColor?.light,
          getBannerListConfig()?.selectedTextColor?.light
        )
      } else {
        // Without a config, the border and the label text share one theme attribute, while the
        // label background uses a separate one.
        packageContainer?.apply {
          setStrokeColor(ResourceUtils.getColorAttr(R.attr.f54, itemView.context))
        }
        bottomTextView?.apply {
          setBackgroundColor(ResourceUtils.getColorAttr(R.attr.f3b, itemView.context))
        }
        bottomTextView?.apply {
          setTextColor(ResourceUtils.getColorAttr(R.attr.f54, itemView.context))
        }
      }
    }
  }

  // The view model lazy is built according to the VM scope; unsupported scopes are rejected.
  private val packageListViewModel: PackageListViewModel by run {
    // Scope is fixed to DefaultVMScope here, and the branches are tested in order with
    // SharedVMScope first.
    val viewModelClass = PackageListViewModel::class
    val scope: Any = DefaultVMScope
    val viewModelClassProducer = { viewModelClass }
    val argumentsAcceptor = { arguments: Any? -> arguments }
    if (scope == SharedVMScope) {
      AssemVMLazy(
        { viewModelClass.java.name }, viewModelClassProducer, { state: Any? -> state },
        { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
      )
    } else if (scope is ParentVMScope) {
      val ownerProducer = { this }
      val hostProducer = { this }
      val keyFactory = { viewModelClass.java.name }
      val parentOwner = lazy { scope.findOwner(ownerProducer()) }
      AssemVMLazy(
        keyFactory, viewModelClassProducer, DefaultViewModelFactory(),
        { parentOwner.value }, { parentOwner.value }, hostProducer, argumentsAcceptor,
        { parentOwner.value }, { parentOwner.value }, { parentOwner.value }
      )
    } else if (scope == DefaultVMScope) {
      AssemVMLazy(
        { viewModelClass.java.name }, viewModelClassProducer, { state: Any? -> state },
        { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
      )
    } else {
      // A scope that matches none of the earlier branches and is not HostVMScope fails at delegate
      // creation.
      if (scope != HostVMScope) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy(
        { viewModelClass.java.name }, viewModelClassProducer, { state: Any? -> state },
        { this }, { this }, { this }, argumentsAcceptor, null, null, { this }
      )
    }
  }
}
