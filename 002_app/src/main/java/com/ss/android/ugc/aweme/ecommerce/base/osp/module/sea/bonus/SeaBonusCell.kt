/*
 * Binds the bonus redeem row of the order submit page from a BonusModuleCell. With bonus info it
 * shows a theme-matched icon, a title, a redeem switch, an info icon and a subtitle. Without it,
 * it shows only a rich-text entry with a bundled icon and a hidden switch. The cell shares state
 * through OrderSubmitAssemViewModel: it hands the switch to the bonus controller's host and
 * mirrors the switch state into isBonusRedeemChecked. bindClickTracking attaches the redeem info
 * popup and show/exposure events to the title and the info icon.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus

import common.ActivityScope
import app.ui.BonusModuleCell
import common.ClickEvent
import app.ui.ColorFontResolver
import common.DefaultScope
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import common.EmptyLazyProvider
import common.EventTracker
import app.ui.ExceptionToaster
import common.ExposureEvent
import common.FragmentScope
import common.HostScope
import common.ImageLoader
import common.JsonUtils
import common.KeywordSwitchView
import common.ShowEvent
import common.SwitchClickAction
import common.TextBinder
import common.ThemeResolver
import common.TitleViewRef
import common.ViewEnabler
import common.ViewInflater
import common.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class SeaBonusCell : ECPowerCell<BonusModuleCell>() {
  // Resolves the view model according to the scope it is shared in
  private val viewModel: OrderSubmitAssemViewModel by run {
    // Scope is fixed to DefaultScope, so the first branch builds the delegate.
    val scope: Any = DefaultScope
    val viewModelClass = OrderSubmitAssemViewModel::class
    val keyFactory = { viewModelClass.java.name }
    val hostViewModelProvider = { null }
    when {
      scope == DefaultScope -> AssemVMLazy(
        { viewModelClass },
        keyFactory,
        { it },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        hostViewModelProvider,
        { this@SeaBonusCell },
        null,
        { this@SeaBonusCell },
      )
      scope is HostScope -> {
        val ownerProvider = { this@SeaBonusCell }
        val selfProvider = { this@SeaBonusCell }
        val hostOwner = lazy { scope.resolveOwner(ownerProvider()) }
        AssemVMLazy(
          { viewModelClass },
          keyFactory,
          EmptyLazyProvider(),
          { hostOwner.value },
          { hostOwner.value },
          selfProvider,
          hostViewModelProvider,
          { hostOwner.value },
          { hostOwner.value },
          { hostOwner.value },
        )
      }
      scope == ActivityScope -> AssemVMLazy(
        { viewModelClass },
        keyFactory,
        { it },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        hostViewModelProvider,
        { this@SeaBonusCell },
        null,
        { this@SeaBonusCell },
      )
      scope == FragmentScope -> AssemVMLazy(
        { viewModelClass },
        keyFactory,
        { it },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        { this@SeaBonusCell },
        hostViewModelProvider,
        null,
        null,
        { this@SeaBonusCell },
      )
      else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
    }
  }

  override fun onBindItemView(item: BonusModuleCell) {
    super.onBindItemView(item)
    // The row is re-enabled on every bind. The switch's touch listener reads itemView.isEnabled,
    // so this decides whether touches reach the switch.
    ViewEnabler.setEnabledState(itemView, true)
    // The split line starts hidden. The bonus-info branch sets it again, and in the fallback
    // branch it stays hidden.
    itemView.findViewById<View>(R.id.gaf)?.let { ViewUtils.setVisibility(View.GONE, it) }
    val bonusInfoObject = item.data.bonusInfo
    val subtitle = item.subtitle
    val richText = item.richText
    if (bonusInfoObject != null) {
      itemView.apply {
        // daInfo is parsed into a map of extra tracking parameters, shared by the click, show and
        // switch handlers. It is null when daInfo is absent.
        val ecParams = bonusInfoObject.daInfo?.let { JsonUtils.parseMap(it) }
        findViewById<View>(R.id.qiz)?.let {
          EventTracker.trackWithExtras(it, ClickEvent(), { }, { ecParams })
        }

        val bonusIcon = if (ThemeResolver.isDarkMode(context)) {
          bonusInfoObject.redeemIcon?.iconDark
        } else {
          bonusInfoObject.redeemIcon?.icon
        }
        findViewById<ImageView>(R.id.qix)?.apply {
          bonusIcon?.toThumbFirstImageUrlModel()?.let { icon ->
            val request = ImageLoader.createRequest(icon)
            request.into(this)
            ViewUtils.submit(request)
          }
          // Visibility depends on redeemIcon.icon alone, whichever icon variant was loaded above.
          ViewUtils.setVisibility(if (bonusInfoObject.redeemIcon?.icon != null) View.VISIBLE else View.GONE, this)
        }

        findViewById<TuxTextView>(R.id.qiu)?.apply {

          // A WeakReference lets the shared holder point at this title without keeping the view
          // alive.
          TitleViewRef.viewRef = WeakReference(this)

          // A rich-text title takes precedence. Otherwise the plain redeem amount is shown, and
          // the view is hidden when its text is null.
          if (bonusInfoObject.redeemTitleRichText != null) {
            ViewUtils.setVisibility(View.VISIBLE, this)
            TextBinder.bind(this, bonusInfoObject.redeemTitleRichText, "one_step_bonus", null)
          } else {
            ViewUtils.setVisibility(if (bonusInfoObject.redeemAmount?.text != null) View.VISIBLE else View.GONE, this)
            this.text = bonusInfoObject.redeemAmount?.text
            this.setTextColorRes(ColorFontResolver.resolveColor(bonusInfoObject.redeemAmount?.textColor, null))
            this.setTuxFont(ColorFontResolver.resolveFont(bonusInfoObject.redeemAmount?.textFont, null))
          }

          // Inside apply, this is the title view, so itemView is qualified to attach the popup and
          // tracking to the whole row.
          ViewUtils.runWithView(
            { bindClickTracking(this@SeaBonusCell.itemView, bonusInfoObject, ecParams) },
            this@SeaBonusCell.itemView
          )
        }


        findViewById<KeywordSwitchView>(R.id.order_submit_redeem_bonus_switch)?.let { switchView ->
          viewModel.bonusController?.let { controller -> controller.host.bonusSwitch = switchView }
          // useBonusRedeem is a nullable Boolean, so null counts as unchecked.
          switchView.isChecked = bonusInfoObject.useBonusRedeem == true
          viewModel.isBonusRedeemChecked = switchView.isChecked
          // Returning true consumes the touch. A disabled row therefore blocks manual toggling,
          // while an enabled row passes touches on to the switch.
          switchView.setOnTouchListener { _, _ -> !this@SeaBonusCell.itemView.isEnabled }

          ViewUtils.setOnSwitchClickListener(
            switchView,
            SwitchClickAction(bonusInfoObject, switchView, this@SeaBonusCell, ecParams)
          )
        }

        // The info icon appears, with its popup and tracking, only when redeemInfo exists.
        findViewById<TuxIconView>(R.id.qiy)?.also { iconView ->
          if (bonusInfoObject.redeemInfo != null) {
            ViewUtils.runWithView({ bindClickTracking(iconView, bonusInfoObject, ecParams) }, iconView)
            ViewUtils.setVisibility(View.VISIBLE, iconView)
          } else {
            ViewUtils.setVisibility(View.GONE, iconView)
          }
        }

        val splitLine = findViewById<View>(R.id.gaf)
        val subtitleView = findViewById<TuxTextView>(R.id.qio)
        // The subtitle is chosen in order: rich text, then a non-blank plain subtitle. If neither
        // applies, as with a subtitle of "  ", both the subtitle and the split line are hidden.
        if (richText != null) {
          subtitleView?.let {
            TextBinder.bind(it, richText, "one_step_bonus_desc", null)
          }
          splitLine?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
          subtitleView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
          if (!subtitle.isNullOrBlank()) {
            subtitleView?.text = subtitle
            splitLine?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            subtitleView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
          } else {
            splitLine?.let { ViewUtils.setVisibility(View.GONE, it) }
            subtitleView?.let { ViewUtils.setVisibility(View.GONE, it) }
          }
        }
      }
    } else {
      // Without bonus info, only the rich text entry is shown
      if (richText != null) {
        itemView.apply {
          findViewById<View>(R.id.qiz)?.let {
            // Both 12dp values are converted to pixels before being passed as corner sizes.
            DrawableUtils.setRoundedBackground(
              it,
              null,
              DimensionUtils.px(DensityUtils.dp(12)),
              null,
              DimensionUtils.px(DensityUtils.dp(12)),
              21
            )
          }
          findViewById<View>(R.id.qiz)?.let {
            // In this branch the extras lambda supplies the item view rather than parsed tracking
            // parameters.
            EventTracker.trackWithExtras(it, ClickEvent(), { }, { this@SeaBonusCell.itemView })
          }
          findViewById<TuxIconView>(R.id.qix)?.apply {
            ViewUtils.setVisibility(View.VISIBLE, this)
            // The fallback uses a fixed tint attribute and a bundled icon instead of
            // server-provided images.
            setTintColorRes(R.attr.gm)
            setIconRes(R.raw.icon_bonus)
          }
          findViewById<TuxTextView>(R.id.qiu)?.apply {
            ViewUtils.setVisibility(View.VISIBLE, this)
            TextBinder.bind(this, richText, "one_step_bonus", null)
          }
          findViewById<KeywordSwitchView>(R.id.order_submit_redeem_bonus_switch)?.apply {
            // INVISIBLE keeps the switch's layout space so the row does not shift, and isClickable
            // false stops taps.
            ViewUtils.setViewVisibility(this, View.INVISIBLE)
            isClickable = false
          }
        }
      }
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewInflater.inflate(
      parent.context, R.layout.awc, parent, false
    )
  }

  // Binds the redeem info popup and its event tracking to the given view
  fun bindClickTracking(
    view: View,
    bonusInfoObject: BonusInfo,
    ecParams: Map<String, Any?>?
  ) {
    // Passes redeemInfo to ExceptionToaster.show for this view. It then tracks a show event
    // carrying ecParams and an exposure event carrying redeemInfo.
    ExceptionToaster.show(view, bonusInfoObject.redeemInfo, { }, { }, null, null)
    EventTracker.track(view, ShowEvent(), { ecParams })
    EventTracker.track(view, ExposureEvent(), { bonusInfoObject.redeemInfo })
  }
}
