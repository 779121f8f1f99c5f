/*
 * Drives the left avatar slot (slot 6) of an in-app push. It inflates R.layout.cxu and gets an
 * InnerPushLeftVM. In onViewCreated it subscribes to groups of VM state covering the avatar image,
 * badge, border, banner and layout, and it binds click, long-click and touch events. Each
 * subscription is scoped by vm.usedInReusedScene. The flag read at construction decides how views
 * are resolved: either through lazies, or by one findViewById whose result is kept in a Found and
 * a Cached field. setAvatarVisibility switches between the avatar and the banner.
 * updateAvatarBorder rebuilds the avatar's rounding from dp radii and a theme color.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import Y.AObjectS99S0100000_34_I1
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushLeftVM
import helpers.AssemDefaults
import helpers.AssemEventBinder
import helpers.AssemLazyConfigs
import helpers.AssemScopes
import helpers.AssemViewModelFactory
import helpers.AttrResolver
import helpers.AvatarBadgeListSelector
import helpers.AvatarBorderSubscriber
import helpers.AvatarImageClickSelector
import helpers.AvatarImageSelector
import helpers.AvatarImageSubscriber
import helpers.AvatarLayoutSubscriber
import helpers.AvatarLongClickSelector
import helpers.AvatarMarginSelector
import helpers.AvatarSizeSelector
import helpers.AvatarTouchSelector
import helpers.AvatarVisibleSelector
import helpers.BadgeChangedSelector
import helpers.BannerClickSelector
import helpers.BannerClickableSelector
import helpers.BannerContentSelector
import helpers.BannerLayoutChangedSelector
import helpers.BannerLayoutSubscriber
import helpers.BannerStyleSelector
import helpers.BannerVisibilitySelector
import helpers.BorderSizeSelector
import helpers.BorderWidthSelector
import app.ui.ContextView
import helpers.CornerRadiusSelector
import helpers.CornerRounding
import helpers.DimensionUtils
import helpers.FallbackRadiusSelector
import helpers.FeatureFlags
import helpers.LazyFactory
import helpers.LeftAvatarVmInitializer
import helpers.LifecycleTag
import helpers.ViewUtils
import kotlin.jvm.internal.AwS482S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1
import online.lihon.tiktok.R

class LeftAvatarAssem : BaseInnerPushSlotAssem() {

    /**
     * In the non-lazy mode each getter fills a Cached field and a Found field with the same lookup
     * result, so findViewById runs only until a view is found.
     */
    @JvmField
    var coverImageCached: LifecycleTag? = null

    @JvmField
    var iconImageCached: LifecycleTag? = null

    @JvmField
    var contentLayoutCached: FrameLayout? = null

    @JvmField
    var avatarImageCached: LifecycleTag? = null

    @JvmField
    var bannerLayoutCached: FrameLayout? = null

    @JvmField
    var badgeViewCached: ContextView? = null

    @JvmField
    var contentLayoutFound: FrameLayout? = null

    @JvmField
    var avatarImageFound: LifecycleTag? = null

    @JvmField
    var badgeViewFound: ContextView? = null

    @JvmField
    var bannerLayoutFound: FrameLayout? = null

    @JvmField
    var iconImageFound: LifecycleTag? = null

    @JvmField
    var coverImageFound: LifecycleTag? = null

    /**
     * Fixed for the assem's lifetime. The getters and the lazy fields below must agree on it, or
     * the !! in a getter would hit a null lazy.
     */
    @JvmField
    val viewBindingMode: Int = FeatureFlags.viewBindingMode

    val vm: InnerPushLeftVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, InnerPushLeftVM::class),
        AssemDefaults.DEFAULT,
        AssemLazyConfigs.DEFAULT,
        AObjectS99S0100000_34_I1(InnerPushLeftVM::class, 107),
        LeftAvatarVmInitializer.INSTANCE,
        null,
        true
    )

    // The lazies are only created when views are resolved through them (negative binding mode).
    @JvmField
    val contentLayoutLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 685)) else null

    @JvmField
    val avatarImageLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 686)) else null

    @JvmField
    val badgeViewLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 687)) else null

    @JvmField
    val bannerLayoutLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 684)) else null

    @JvmField
    val coverImageLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 688)) else null

    @JvmField
    val iconImageLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 683)) else null

    /**
     * Identifies this assem as slot 6. The bottom slot uses 5 and the left area slot uses 1.
     */
    override val slotId = 6

    override val layoutId: Int
        get() = R.layout.cxu

    // Resolved through the lazy in the negative binding mode, otherwise looked up once and cached.
    val contentLayout: FrameLayout?
        get() {
            if (viewBindingMode < 0) {
                // The !! holds because contentLayoutLazy is created exactly when this same
                // viewBindingMode < 0 test is true.
                return contentLayoutLazy!!.value as FrameLayout?
            }
            var layout = contentLayoutCached
            if (layout == null) {
                // If containerView() is null or holds no wfv view, null is stored. The lookup then
                // runs again on the next call instead of staying null.
                var view: View? = contentLayoutFound
                if (view == null) {
                    view = containerView()?.findViewById<View>(R.id.wfv)
                    // The view with id wfv must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    contentLayoutFound = view as FrameLayout?
                }
                layout = view as FrameLayout?
                contentLayoutCached = layout
            }
            return layout
        }

    val avatarImage: LifecycleTag?
        get() {
            if (viewBindingMode < 0) {
                return avatarImageLazy!!.value as LifecycleTag?
            }
            var image = avatarImageCached
            if (image == null) {
                var view: View? = avatarImageFound
                if (view == null) {
                    // The lbu view must be the type LifecycleTag for the cast to succeed. A miss
                    // leaves both fields null, so the lookup is retried later.
                    view = containerView()?.findViewById<View>(R.id.lbu)
                    avatarImageFound = view as LifecycleTag?
                }
                image = view as LifecycleTag?
                avatarImageCached = image
            }
            return image
        }

    val badgeView: ContextView?
        get() {
            if (viewBindingMode < 0) {
                return badgeViewLazy!!.value as ContextView?
            }
            var badge = badgeViewCached
            if (badge == null) {
                var view: View? = badgeViewFound
                if (view == null) {
                    // Same cache-or-retry pattern. The nk6 view must be a ContextView.
                    view = containerView()?.findViewById<View>(R.id.nk6)
                    badgeViewFound = view as ContextView?
                }
                badge = view as ContextView?
                badgeViewCached = badge
            }
            return badge
        }

    /**
     * Private, because it is only used by setAvatarVisibility. It resolves the lby view the same
     * way the public getters resolve theirs.
     */
    private val bannerLayout: FrameLayout?
        get() {
            if (viewBindingMode < 0) {
                return bannerLayoutLazy!!.value as FrameLayout?
            }
            var layout = bannerLayoutCached
            if (layout == null) {
                var view: View? = bannerLayoutFound
                if (view == null) {
                    view = containerView()?.findViewById<View>(R.id.lby)
                    bannerLayoutFound = view as FrameLayout?
                }
                layout = view as FrameLayout?
                bannerLayoutCached = layout
            }
            return layout
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Re-renders the avatar from the view and this assem whenever the image, the badge list or
        // the banner visibility changes.
        selectSubscribe(
            vm, AvatarImageSelector.INSTANCE, AvatarBadgeListSelector.INSTANCE, BannerVisibilitySelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, AvatarImageSubscriber(view, this)
        )
        // Reacts to badge changes together with border size, through a handler that holds both the
        // view and this assem.
        selectSubscribe(
            vm, BadgeChangedSelector.INSTANCE, BorderSizeSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, AwS482S0200000_34_I1(view, this, 2)
        )
        // Routes corner radius, border width and fallback radius to AvatarBorderSubscriber. All
        // three are arguments that updateAvatarBorder takes.
        selectSubscribe(
            vm, CornerRadiusSelector.INSTANCE, BorderWidthSelector.INSTANCE, FallbackRadiusSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, AvatarBorderSubscriber(this)
        )
        // Re-lays out the banner when its layout flag, content or style changes.
        selectSubscribe(
            vm, BannerLayoutChangedSelector.INSTANCE, BannerContentSelector.INSTANCE, BannerStyleSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, BannerLayoutSubscriber(this)
        )
        // Applies avatar visibility, size and margin together, so one state change updates all
        // three consistently.
        selectSubscribe(
            vm, AvatarVisibleSelector.INSTANCE, AvatarSizeSelector.INSTANCE, AvatarMarginSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, AvatarLayoutSubscriber(this)
        )
        // Avatar clicks arrive as events through AssemEventBinder rather than as state
        // subscriptions.
        AssemEventBinder.bind(this, vm, AvatarImageClickSelector.INSTANCE, null, AwS599S0100000_34_I1(this, 36), 6)
        selectSubscribe(
            vm, BannerClickableSelector.INSTANCE, BannerClickSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, AwS629S0100000_34_I1(this, 8)
        )
        // Long-click and touch are bound separately from click, so each has its own selector and
        // handler on this assem.
        AssemEventBinder.bind(this, vm, AvatarLongClickSelector.INSTANCE, null, AwS599S0100000_34_I1(this, 37), 6)
        AssemEventBinder.bind(this, vm, AvatarTouchSelector.INSTANCE, null, AwS599S0100000_34_I1(this, 38), 6)
    }

    // 1 shows the avatar and hides the banner, 2 does the reverse; other values change nothing.
    fun setAvatarVisibility(visibility: Int) {
        // The avatar and the banner are mutually exclusive. For example, 1 gives avatar VISIBLE
        // and banner GONE, 2 gives avatar GONE and banner VISIBLE, and 0 or 3 leaves both as they
        // are.
        when (visibility) {
            1 -> {
                ViewUtils.setVisibility(avatarImage, View.VISIBLE)
                ViewUtils.applyVisibility(View.GONE, bannerLayout)
            }
            2 -> {
                ViewUtils.setVisibility(avatarImage, View.GONE)
                ViewUtils.applyVisibility(View.VISIBLE, bannerLayout)
            }
        }
    }

    fun updateAvatarBorder(cornerRadius: Float, borderWidth: Float, fallbackRadius: Float?) {
        // The !! throws NullPointerException if the avatar view cannot be found yet, so callers
        // must wait until the view exists.
        val hierarchy = avatarImage!!.hierarchy
        // Starts from the hierarchy's existing rounding when there is one, so its other settings
        // are kept; otherwise it starts from a fresh CornerRounding.
        val rounding = hierarchy.rounding ?: CornerRounding()
        // Order of priority: a positive cornerRadius, then a non-negative fallbackRadius, then a
        // circle. For example, (4f, _, 8f) gives 4dp corners, (0f, _, 8f) gives 8dp, (0f, _, 0f)
        // gives square 0dp corners, and (0f, _, null) or (0f, _, -1f) gives a circle.
        if (cornerRadius > 0f) {
            rounding.roundAsCircle = false
            rounding.setCornerRadius(DimensionUtils.dp(cornerRadius))
        } else if (fallbackRadius != null && fallbackRadius >= 0f) {
            rounding.roundAsCircle = false
            rounding.setCornerRadius(DimensionUtils.dp(fallbackRadius))
        } else {
            rounding.roundAsCircle = true
        }
        // Uses the theme attribute R.attr.nt when a context is available and falls back to
        // Color.GRAY otherwise.
        val borderColor = context?.let { AttrResolver.resolveColor(R.attr.nt, it) } ?: Color.GRAY
        // A negative width means no border. For example, -1f becomes 0f and 2f becomes dp(2f).
        rounding.setBorder(if (borderWidth >= 0f) DimensionUtils.dp(borderWidth) else 0f, borderColor)
        // Writing the rounding back is what attaches a newly created CornerRounding to the
        // hierarchy.
        hierarchy.setRounding(rounding)
    }
}
