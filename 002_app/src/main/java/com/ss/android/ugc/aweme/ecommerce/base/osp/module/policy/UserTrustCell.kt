/*
 * Renders the privacy policy row of the order submit flow from a PrivacyPolicyCell item. The view
 * model delegate comes from AssemVMLazy, keyed by the view model's class name. onCreateItemView
 * inflates the row and onBindItemView fills it. Binding first disables the row once. It then
 * formats the rich text with tappable links and applies a step-dependent background and the item's
 * visibility.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.policy

import common.ActivityScope
import common.AttrResolver
import common.DefaultScope
import common.EmptyLazyProvider
import common.FragmentScope
import common.HostScope
import common.OrderStepType
import app.ui.PrivacyPolicyCell
import common.ThemeResolver
import common.ViewEnabler
import common.ViewInflater
import common.ViewUtils
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import online.lihon.tiktok.R

class UserTrustCell : ECPowerCell<PrivacyPolicyCell>() {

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
        { this@UserTrustCell },
        { this@UserTrustCell },
        { this@UserTrustCell },
        hostViewModelProvider,
        { this@UserTrustCell },
        null,
        { this@UserTrustCell },
      )
      scope is HostScope -> {
        val ownerProvider = { this@UserTrustCell }
        val selfProvider = { this@UserTrustCell }
        // The host owner is resolved once, on first access, and every owner lambda of this branch
        // reuses it.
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
        { this@UserTrustCell },
        { this@UserTrustCell },
        { this@UserTrustCell },
        hostViewModelProvider,
        { this@UserTrustCell },
        null,
        { this@UserTrustCell },
      )
      scope == FragmentScope -> AssemVMLazy(
        { viewModelClass },
        keyFactory,
        { it },
        { this@UserTrustCell },
        { this@UserTrustCell },
        { this@UserTrustCell },
        hostViewModelProvider,
        null,
        null,
        { this@UserTrustCell },
      )
      else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
    }
  }

  override fun onCreate() {
    super.onCreate()
  }

  override fun onBindItemView(item: PrivacyPolicyCell) {
    // The flag limits the disable call to the first bind, so rebinding does not disable the row
    // again.
    if (!enableStateApplied) {
      enableStateApplied = true
      ViewEnabler.setEnabledState(itemView, false)
    }
    // Without rich text or a template the method returns here, so the background and visibility
    // below are not applied either.
    val richText = item.richText ?: return
    if (richText.template == null) return
    if (richText.arguments != null) {
      // A malformed string such as "#12" makes Color.parseColor throw. runCatching turns that into
      // null, and theme attribute a2c is used, just as when textColor is null.
      val textColor = runCatching {
        val color = richText.textColor
        if (color != null) Color.parseColor(color) else
          ThemeResolver.getColor(R.attr.a2c, itemView.context)
      }.getOrNull() ?: ThemeResolver.getColor(R.attr.a2c, itemView.context)

      itemView.findViewById<TextView>(R.id.se9).text = RichTextUtil.format(itemView.context, richText, textColor)
      itemView.findViewById<View>(R.id.se9).isClickable = true
      // LinkMovementMethod makes clickable spans in the formatted text respond to taps.
      itemView.findViewById<TextView>(R.id.se9).movementMethod = LinkMovementMethod.getInstance()
    }

    // A stepType equal to SEA_ONE_STEP.value picks attribute a25, any other picks a0q. A null
    // resolved color leaves the background unchanged.
    val bgColor =
      if (item.stepType == OrderStepType.SEA_ONE_STEP.value) AttrResolver.resolveColor(R.attr.a25, itemView.context) else AttrResolver.resolveColor(
        R.attr.a0q, itemView.context
      )
    bgColor?.let { itemView.findViewById<View>(R.id.se9)?.setBackgroundColor(it) }
    ViewUtils.setVisibility(if (item.visible) View.VISIBLE else View.GONE, itemView)

  }

  override fun onCreateItemView(parent: ViewGroup): View {
    // attachToRoot is false, so the view is not added to parent here.
    return ViewInflater.inflate(
      parent.context, R.layout.aps, parent, false
    )
  }

  companion object
}
