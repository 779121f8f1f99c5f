/*
 * Binds an ActionBarItemModel to a reusable menu slot. The icon is shown in one of three ways: a
 * theme-dependent animation when the item is usable and both animation resources exist, a fixed
 * icon resource, or a remotely loaded image. Title color, tag and badge visibility are then set,
 * and the model is kept in boundItem. onViewCreated fills the view fields; calls that run before
 * it are skipped by the null-safe accesses. The click listeners read boundItem, so they do nothing
 * until the first bind.
 */
package com.ss.android.ugc.aweme.tako.menuwindow

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R
import shared.AbilityLocator
import app.ui.ActionBarItemModel
import shared.AnimatedIconView
import shared.AssemBindable
import shared.AttrResolver
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.FeatureFlags
import app.ui.GradientDrawableBuilder
import shared.ImageLoadCallback
import shared.ImageLoader
import app.ui.ImageUrlList
import shared.LazyFactory
import shared.LazyValue
import shared.MapUtils
import shared.SlotModel
import app.ui.TuxIconParams
import app.ui.ViewListenerUtils
import shared.ViewUtils
import shared.ViewVisibility

class MenuItemAssem : ReusedUISlotAssem<MenuItemAssem>(), AssemBindable {

    /**
     * Read once per instance; it decides how the context ability is resolved for the rest of this
     * object's life.
     */
    val abilityLookupMode: Int = FeatureFlags.abilityLookupMode

    // A negative lookup mode resolves the context ability lazily instead of caching it in contextAbility
    val lazyContextAbility: LazyValue<ITakoContextAbility?>? = if (abilityLookupMode < 0) {
        LazyFactory.create { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Cache used when abilityLookupMode is zero or more. It is filled on the first remote-image
     * bind, and a null lookup result is retried on later binds.
     */
    var contextAbility: ITakoContextAbility? = null
    var feedView: TuxIconView? = null
    var editModel: AnimatedIconView? = null
    var textView: TuxTextView? = null
    var tag: TuxTag? = null
    var badgeIconView: TuxIconView? = null

    /**
     * Last bound model, read by the click and long-click listeners.
     */
    var boundItem: ActionBarItemModel? = null

    override fun getLayoutId(): Int = R.layout.fy8

    override fun onCreate() {

    }

    override fun canBind(item: Any?): Boolean = true

    /**
     * Payloads are ignored, so every partial update is a full rebind.
     */
    override fun onBindPayloads(model: SlotModel, payloads: List<Any?>) {
        onBind(model)
    }

    override fun onBind(payload: Any) {
        val item = payload as ActionBarItemModel
        val isDisabled = item.disabled

        // The selected-and-active pair drives the text color, the icon tint and the badge. Only
        // true/true gives R.attr.to.
        val textColor = if (item.selected && item.active) R.attr.to else R.attr.a2a

        val lottieLiveRes = item.animationRes
        val lottieDarkRes = item.darkAnimationRes

        // Requires enabled to be exactly true and disabled false. If either animation resource is
        // missing, the static path is used.
        if (!isDisabled && item.enabled == true && lottieLiveRes != null && lottieDarkRes != null) {
            val currentContext = context
            // A null context counts as not dark, so the light animation plays.
            val lottieRes = when (currentContext != null && DarkModeChecker.isDarkMode(currentContext)) {
                true -> lottieDarkRes
                else -> lottieLiveRes
            }
            feedView?.let { ViewUtils.setVisibility(it, View.GONE) }
            editModel?.let { ViewUtils.setAnimationViewVisibility(View.VISIBLE, it) }
            editModel?.setAnimation(lottieRes)
            editModel?.playAnimation()
        } else {
            // The slot is reused, so visibility must be reset here after a previous animated bind.
            feedView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            editModel?.let { ViewUtils.setAnimationViewVisibility(View.GONE, it) }

            val iconRes = item.iconRes
            if (iconRes != null) {
                feedView?.apply {
                    val param = TuxIconParams().apply {
                        this.iconRes = iconRes
                        width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                        height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                        colorAttrRes = if (item.selected && item.active) R.attr.to else R.attr.a2a
                    }
                    this.setTuxIcon(param)
                    // Clears any tint left on this reused view by an earlier remote-image bind;
                    // the tint comes from colorAttrRes instead.
                    this.clearColorFilter()
                }
            } else {
                feedView?.apply {
                    val placeholderDrawable = GradientDrawableBuilder().apply {
                        colorAttr = R.attr.bv
                    }.build(context)

                    // In dark mode the dark image id is loaded instead of imageId.
                    val imageId = when (DarkModeChecker.isDarkMode(context)) {
                        true -> item.darkImageId.toString()
                        else -> item.imageId.toString()
                    }
                    val urls = listOf(imageId)
                    val request = ImageLoader.load(ImageUrlList(urls))
                    request.into(this)

                    // With a negative mode the lazy value is always created in the constructor, so
                    // it is present here.
                    val ability = if (abilityLookupMode < 0) {
                        lazyContextAbility!!.value
                    } else {
                        contextAbility
                            ?: AbilityLocator.find(AbilityLocator.scopeOf(this@MenuItemAssem), ITakoContextAbility::class.java, null)
                                .also { contextAbility = it }
                    }
                    // Without an ability, the load callback gets an empty parameter map.
                    val commonParams = ability?.commonParams ?: MapUtils.emptyMap()

                    // Callback, placeholder and failure drawable are set on the request before it
                    // is submitted.
                    request.callback = ImageLoadCallback("action_bar", commonParams, this)
                    request.placeholder(placeholderDrawable)
                    request.failureHolder(placeholderDrawable)
                    ViewUtils.submit(request)

                    if (item.selected && item.active) {
                        // An unresolved attribute gives color 0.
                        val color = AttrResolver.resolveColor(R.attr.to, context) ?: 0
                        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                        this.colorFilter = colorFilter
                    } else {
                        this.clearColorFilter()
                    }
                }
            }
        }

        val selected = item.selected
        val active = item.active
        val showBadgeIcon = selected && active

        textView?.apply {
            setTextColorRes(textColor)
            text = item.title
        }
        tag?.apply {
            val tagConf = item.tagConf
            // Shown only when newTagEnable is true and the offline time, in epoch seconds, is
            // null, zero or less, or not yet reached. For example, with offlineTs 1000 the tag is
            // shown at second 999 and hidden from second 1000 on.
            if (tagConf != null && tagConf.newTagEnable == true) {
                val offlineTs = tagConf.globalNewTagOfflineTs
                if (offlineTs != null && offlineTs > 0 && System.currentTimeMillis().div(1000) >= offlineTs) {
                    ViewVisibility.hide(this)
                } else {
                    ViewVisibility.show(this)
                }
            } else {
                ViewVisibility.hide(this)
            }
        }
        badgeIconView?.apply {
            if (showBadgeIcon) {
                ViewVisibility.show(this)
            } else {
                ViewVisibility.hide(this)
            }
        }
        // The callback runs before boundItem is replaced, so listeners still see the previous
        // model during it.
        item.onBound?.invoke(item)
        boundItem = item
    }

    override fun onViewCreated(contentView: View) {
        feedView = contentView.findViewById(R.id.oy_)
        editModel = contentView.findViewById(R.id.oya)
        textView = contentView.findViewById(R.id.oyc)
        tag = contentView.findViewById(R.id.oyb)
        badgeIconView = contentView.findViewById(R.id.oyd)

        // A click fires only if clickConf has an eventType and the item is enabled and not
        // disabled. The event call is dispatched first, then the click signal is chained.
        ViewUtils.setOnClick({ _ ->
            boundItem?.let {
                it.clickConf?.eventType?.let { eventType ->
                    if (it.enabled && it.disabled.not()) {
                        val event = MenuEventJs(eventType = eventType, url = it.clickConf?.url, needCallBack = it.clickConf?.needCallBack ?: false)
                        contextOrNull?.call(event)

                        contextOrNull?.chain(MenuItemMobClickSignal(it))
                    }
                }
            }
        }, contentView)

        // Returns true, consuming the long press, only when longClickEnable exists and returns
        // true. A missing config or predicate yields false.
        ViewListenerUtils.setOnLongClick(contentView) { _ ->
            boundItem?.longClickConf?.eventType?.let { eventType ->
                if (boundItem?.longClickEnable?.invoke(boundItem) ?: false) {
                    val event = MenuEventJs(eventType = eventType, url = boundItem?.longClickConf?.url, needCallBack = boundItem?.longClickConf?.needCallBack ?: false)
                    contextOrNull?.call(event)
                    true
                } else {
                    false
                }
            } ?: false
        }
    }

    /**
     * boundItem is not cleared here, so listeners keep the last model.
     */
    override fun unBind() {

    }

    override fun onRecycle(payload: Any?) {

    }

}
