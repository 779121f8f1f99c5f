/*
 * Provides the left area slot (slot 1) of an in-app push. It inflates R.layout.cxv and gets an
 * InnerPushLeftVM with LeftSlotVmInitializer. Once the view exists, it binds avatar clickability,
 * long-clickability and click actions as events. It also subscribes to the banner state group and
 * the avatar-list state group. The avatar image is resolved through a lazy or a cached
 * findViewById, chosen by the flag read at construction, as in LeftAvatarAssem. Taps outside the
 * padding are logged and then treated as normal clicks.
 */
package com.ss.android.ugc.aweme.innerpush.refactor.assem

import Y.AObjectS99S0100000_34_I1
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushAreaSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushLeftVM
import helpers.AssemDefaults
import helpers.AssemEventBinder
import helpers.AssemLazyConfigs
import helpers.AssemScopes
import helpers.AssemViewModelFactory
import helpers.FeatureFlags
import helpers.LazyFactory
import helpers.LeftSlotVmInitializer
import helpers.LifecycleTag
import helpers.Logger
import helpers.SlotAvatarClickActionSelector
import helpers.SlotAvatarClickableSelector
import helpers.SlotAvatarItemListSelector
import helpers.SlotAvatarListActionSelector
import helpers.SlotAvatarListSubscriber
import helpers.SlotAvatarListVisibleSelector
import helpers.SlotAvatarLongClickableSelector
import helpers.SlotBannerOptimizeSelector
import helpers.SlotBannerShadeColorSelector
import helpers.SlotBannerSubscriber
import helpers.SlotBannerVisibleSelector
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

class LeftSlotAssem : BaseInnerPushAreaSlotAssem() {

    @JvmField
    var bannerLayoutCached: FrameLayout? = null

    @JvmField
    var avatarImageCached: LifecycleTag? = null

    @JvmField
    var avatarImageFound: LifecycleTag? = null

    @JvmField
    var bannerLayoutFound: FrameLayout? = null

    /**
     * Read once when the assem is built. It decides whether avatarImageLazy exists and which
     * branch the avatarImage getter takes.
     */
    @JvmField
    val viewBindingMode: Int = FeatureFlags.viewBindingMode

    /**
     * Same VM type as LeftAvatarAssem, but set up with its own initializer.
     */
    val vm: InnerPushLeftVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, InnerPushLeftVM::class),
        AssemDefaults.DEFAULT,
        AssemLazyConfigs.DEFAULT,
        AObjectS99S0100000_34_I1(InnerPushLeftVM::class, 108),
        LeftSlotVmInitializer.INSTANCE,
        null,
        true
    )

    override val slotId = 1

    // The lazies are only created when views are resolved through them (negative binding mode).
    @JvmField
    val avatarImageLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 690)) else null

    @JvmField
    val bannerLayoutLazy = if (viewBindingMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 689)) else null

    override val layoutId: Int
        get() = R.layout.cxv

    // Resolved through the lazy in the negative binding mode, otherwise looked up once and cached.
    val avatarImage: LifecycleTag?
        get() {
            if (viewBindingMode < 0) {
                // Safe from null only because avatarImageLazy is created under the same
                // viewBindingMode < 0 condition.
                return avatarImageLazy!!.value as LifecycleTag?
            }
            var image = avatarImageCached
            if (image == null) {
                var view: View? = avatarImageFound
                // A missing container or a missing lc0 view stores null, so the next call looks it
                // up again. The view found must be of type LifecycleTag, or the cast throws.
                if (view == null) {
                    view = containerView()?.findViewById<View>(R.id.lc0)
                    avatarImageFound = view as LifecycleTag?
                }
                image = view as LifecycleTag?
                avatarImageCached = image
            }
            return image
        }

    override fun onClickOutPadding(view: View) {
        Logger.log("LeftSlotAssem", "[onClickOutPadding]")
        // Reuses the normal click handling, so a tap outside the padding triggers the same
        // behavior as one inside.
        onClick(view)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.bind(this, vm, SlotAvatarClickableSelector.INSTANCE, null, AwS599S0100000_34_I1(this, 39), 6)
        // Unlike the other bindings, this handler is built on the created view rather than on this
        // assem.
        AssemEventBinder.bind(this, vm, SlotAvatarLongClickableSelector.INSTANCE, null, AwS599S0100000_34_I1(view, 40), 6)
        // Banner visibility, optimize flag and shade color are delivered together to
        // SlotBannerSubscriber.
        selectSubscribe(
            vm, SlotBannerVisibleSelector.INSTANCE, SlotBannerOptimizeSelector.INSTANCE, SlotBannerShadeColorSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, SlotBannerSubscriber(this)
        )
        AssemEventBinder.bind(this, vm, SlotAvatarClickActionSelector.INSTANCE, null, AwS599S0100000_34_I1(this, 103), 6)
        // The avatar list's action, items and visibility are handled as one group by
        // SlotAvatarListSubscriber.
        selectSubscribe(
            vm, SlotAvatarListActionSelector.INSTANCE, SlotAvatarItemListSelector.INSTANCE, SlotAvatarListVisibleSelector.INSTANCE,
            AssemScopes.of(vm.usedInReusedScene), null, SlotAvatarListSubscriber(this)
        )
    }
}
