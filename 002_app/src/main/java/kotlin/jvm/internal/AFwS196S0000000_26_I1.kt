/*
 * Dispatches a one-argument function on an integer tag, so that one class serves as many small
 * callbacks. Each tag picks a branch that does one of four things: runs a check on a wrapped
 * aweme, builds a view holder or view for the friends detail feed, copies a state model, or fills
 * in a component configuration object passed in as the argument. Configuration branches change the
 * argument in place and return Unit through with, view branches return the created object, and
 * tags without a branch return null. The companion keeps one shared instance per tag in an atomic
 * array, so repeated getArr calls with a tag return the same cached function.
 */
package kotlin.jvm.internal

import android.content.Intent
import app.ui.AssemConfig
import app.ui.AssemLayer
import app.ui.AwemeChecker
import kotlin.jvm.internal.AwemeStateChecker
import kotlin.jvm.internal.AwemeWrapper
import app.ui.BindMode
import app.ui.CaptionAssemProvider
import app.ui.CollectionState2
import app.ui.ComponentConfig
import app.ui.EmptyUpdate
import app.ui.FeatureToggles
import app.ui.FeedComponentConfig
import app.ui.LambdaBase
import app.ui.LandscapeAssemProvider
import app.ui.ModelCopier
import app.ui.ModelWrapper
import kotlin.jvm.internal.VideoViewHolder
import kotlin.jvm.internal.ViewBinder
import kotlin.jvm.internal.ViewBuildContext
import app.ui.ViewComponentConfig
import kotlin.jvm.internal.ViewHolderContext
import kotlin.jvm.internal.ViewServiceLocator
import kotlin.jvm.internal.ViewType
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.contentclassification.TUCContentClassificationMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.general.TUCGeneralMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.photosensitive.TUCPhotosensitiveMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.report.TUCReportMaskAssem
import com.ss.android.ugc.aweme.feed.collection.collection.component.CollectionDownloadPlaceHolderComponent
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailAigcTagAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailBottomAreaAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailInteractionLogicAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailMaskAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailMultiTagAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTapSwitchVHAssem
import com.ss.android.ugc.aweme.feed.collection.sub.component.FeedVideoPlayerViewComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.LongPressComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.SubEventCompatibility
import com.ss.android.ugc.aweme.feed.collection.sub.component.TouchEventInterceptComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.VideoAccessibilityComponent
import com.ss.android.ugc.aweme.feed.collection.sub.video.component.PostCoverComponent
import com.ss.android.ugc.aweme.feed.collection.sub.video.component.SubVideoVHTouchInterceptComponent
import com.ss.android.ugc.aweme.feed.collection.sub.video.component.VideoPinchComponent
import com.ss.android.ugc.aweme.feed.component.FollowFeedComponent
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntranceAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapePanelStateNotificationAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.top.TopAreaContainerAssem
import com.ss.android.ugc.feed.platform.cell.component.adaption.FriendsV3DetailCellAdaptionComponent
import com.ss.android.ugc.feed.platform.cell.component.playerview.CellPlayerViewComponent
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Holds no state besides tag, which is fixed at construction and chooses the branch in invoke, so
 * sharing one instance per tag through getArr is enough.
 */
open class AFwS196S0000000_26_I1(val tag: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * The argument type depends on the tag: each branch casts p1 to the type it needs. Passing the
     * wrong type for a tag throws ClassCastException rather than returning null, and only tags
     * without a branch reach null.
     */
    override fun invoke(p1: Any?) = when (tag) {
        // Tags 0 and 11 both read the aweme out of an AwemeWrapper but hand it to different
        // checkers, and the checker's result is returned as is.
        0 -> AwemeStateChecker.checkState((p1 as AwemeWrapper).aweme)
        // Asks the shared view holder factory for a holder of type REVEAL_PROMO_CARD built from
        // the given context.
        1 -> ViewServiceLocator.commonManager.getViewHolderFactory().createViewHolder((p1 as ViewHolderContext),
            ViewType.REVEAL_PROMO_CARD)
        // Tags 10 and 13 differ only in which FeatureToggles factory method creates the holder. In
        // both, apply binds the new holder to the context's view and lifecycle owner before
        // returning it, so the caller gets a holder already attached to that lifecycle.
        10 -> (FeatureToggles.commonManager.createViewHolder((p1 as ViewHolderContext)) as VideoViewHolder)
                .apply {ViewBinder.bind(this, (p1 as ViewHolderContext).view, (p1 as ViewHolderContext).lifecycleOwner)}
        11 -> AwemeChecker.check((p1 as AwemeWrapper).aweme)
        // Tags 12 and 14 build a view through the shared view factory, differing only in the name
        // string and layout. The app, context and parent come from the ViewBuildContext, and the
        // remaining flags are fixed.
        12 -> ViewServiceLocator.commonManager.getViewFactory()
            .createView("common_feed_friends_detail_photo", (p1 as ViewBuildContext).app,
                (p1 as ViewBuildContext).context, R.layout.b87, null, (p1 as ViewBuildContext).parent, false, true)
        13 -> (FeatureToggles.commonManager.createDetailViewHolder((p1 as ViewHolderContext)) as VideoViewHolder)
                .apply {ViewBinder.bind(this, (p1 as ViewHolderContext).view, (p1 as ViewHolderContext).lifecycleOwner)}
        14 -> ViewServiceLocator.commonManager.getViewFactory()
            .createView("common_feed_friends_detail_video", (p1 as ViewBuildContext).app,
                (p1 as ViewBuildContext).context, R.layout.b88, null, (p1 as ViewBuildContext).parent, false, true)
        // Returns a copy of the collection state with an EmptyUpdate and true in the given slots;
        // the other arguments, including the trailing integer, are forwarded to copyWithDefaults
        // unchanged.
        100 -> CollectionState2.copyWithDefaults(p1 as CollectionState2, null, EmptyUpdate(), true, null, false, 49)
        // Same pattern for ModelCopier: only a ModelWrapper(true) is supplied, and the nulls and
        // trailing integer are handed to copyWithDefaults as they are.
        101 -> ModelCopier.copyWithDefaults(p1 as ModelCopier, null, null, ModelWrapper(true), null, null, null, null,
            null, null, 2031)
        // Tag 102 ignores its argument and returns Unit, acting as a no-op callback.
        102 -> Unit
        // From here on each branch configures the passed object in place: containerId picks the
        // view slot and componentClass the class placed there. Because each block ends in an
        // assignment, with returns Unit.
        103 -> with(p1 as AssemConfig) {
            containerId = R.id.inv
            componentClass = FriendsDetailMultiTagAssem::class
        }
        104 -> with(p1 as AssemConfig) {
            containerId = R.id.ihx
            componentClass = FriendsDetailAigcTagAssem::class
        }
        105 -> with(p1 as AssemConfig) {
            containerId = R.id.inz
            componentClass = VideoMusicTitleAssem::class
        }
        106 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.iky
            componentClass = CollectionDownloadPlaceHolderComponent::class
        }
        107 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = CellStickerManagerComponent::class
        }
        // Tags 108 and 109 set only componentClass, both to the same class, and leave containerId
        // as the config already holds it.
        108 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailInteractionLogicAssem::class
        }
        109 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailInteractionLogicAssem::class
        }
        110 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.o15
            componentClass = FriendsDetailBottomAreaAssem::class
        }
        111 -> with(p1 as AssemConfig) {
            containerId = R.id.uu5
            // The TUC mask branches (111, 114 to 119 and 122) all use the uu5 container and the
            // OVERLAY layer. Tags 111 and 115 set identical values, as do 114 and 117, 116 and
            // 119, and 118 and 122.
            componentClass = TUCReportMaskAssem::class
            layer = AssemLayer.OVERLAY
        }
        112 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.o15
            componentClass = FriendsDetailBottomAreaAssem::class
        }
        113 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            // Tags 120 and 124 set only componentClass for the mask assem, with no container or
            // layer.
            componentClass = PostCoverComponent::class
        }
        114 -> with(p1 as AssemConfig) {
            containerId = R.id.uu5
            componentClass = TUCGeneralMaskAssem::class
            layer = AssemLayer.OVERLAY
        }
        115 -> with(p1 as AssemConfig) {
            containerId = R.id.uu5
            componentClass = TUCReportMaskAssem::class
            // Tags 130 and 131 set identical values, both using the long_press_layout container.
            layer = AssemLayer.OVERLAY
        }
        116 -> with(p1 as AssemConfig) {
            // Unlike its neighbours, tag 133 leaves componentClass untouched and only installs a
            // SubEventCompatibility on the config; each call creates a new instance.
            containerId = R.id.uu5
            componentClass = TUCPhotosensitiveMaskAssem::class
            layer = AssemLayer.OVERLAY
        }
        117 -> with(p1 as AssemConfig) {
            // The only branch that takes a FeedComponentConfig; it sets the class and nothing
            // else.
            containerId = R.id.uu5
            // Tags 139 to 145 all set bindMode to LANDSCAPE. For 139, 141, 142 and 145 the class
            // is read from a provider each time the branch runs rather than fixed here.
            componentClass = TUCGeneralMaskAssem::class
            // Tag 140 fixes the entrance assem class and uses the INLINE layer like 139.
            layer = AssemLayer.OVERLAY
        }
        118 -> with(p1 as AssemConfig) {
            // Tag 143 sets the class and bind mode but no container or layer.
            containerId = R.id.uu5
            // Tag 144 is the only landscape branch on a ViewComponentConfig, and it sets no layer.
            componentClass = TUCContentClassificationMaskAssem::class
            // The caption class comes from CaptionAssemProvider.get() on every call and is placed
            // as an overlay in video_caption_layout.
            layer = AssemLayer.OVERLAY
        }
        119 -> with(p1 as AssemConfig) {
            containerId = R.id.uu5
            componentClass = TUCPhotosensitiveMaskAssem::class
            layer = AssemLayer.OVERLAY
        }
        120 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailMaskAssem::class
        }
        121 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.player_view
            componentClass = FeedVideoPlayerViewComponent::class
        }
        122 -> with(p1 as AssemConfig) {
            containerId = R.id.uu5
            componentClass = TUCContentClassificationMaskAssem::class
            layer = AssemLayer.OVERLAY
        }
        123 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.player_view
            componentClass = FeedVideoPlayerViewComponent::class
        }
        124 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailMaskAssem::class
        }
        125 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = SubVideoVHTouchInterceptComponent::class
        }
        126 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = FriendsV3DetailCellAdaptionComponent::class
        }
        127 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = FriendsV3DetailCellAdaptionComponent::class
        }
        128 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailTapSwitchVHAssem::class
        }
        129 -> with(p1 as ComponentConfig) {
            componentClass = FriendsDetailTapSwitchVHAssem::class
        }
        130 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.long_press_layout
            componentClass = LongPressComponent::class
        }
        131 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.long_press_layout
            componentClass = LongPressComponent::class
        }
        132 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = VideoAccessibilityComponent::class
        }
        133 -> with(p1 as ComponentConfig) {
            eventCompatibility = SubEventCompatibility()
        }
        134 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = TouchEventInterceptComponent::class
        }
        135 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = VideoPinchComponent::class
        }
        136 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = VideoAccessibilityComponent::class
        }
        137 -> with(p1 as ViewComponentConfig) {
            containerId = R.id.uu5
            componentClass = CellPlayerViewComponent::class
        }
        138 -> with(p1 as FeedComponentConfig) {
            componentClass = FollowFeedComponent::class
        }
        139 -> with(p1 as AssemConfig) {
            containerId = R.id.wpo
            componentClass = LandscapeAssemProvider.instance.getEntryAssemClass()
            layer = AssemLayer.INLINE
            bindMode = BindMode.LANDSCAPE
        }
        140 -> with(p1 as AssemConfig) {
            containerId = R.id.wpu
            componentClass = LandscapeEntranceAssem::class
            layer = AssemLayer.INLINE
            bindMode = BindMode.LANDSCAPE
        }
        141 -> with(p1 as AssemConfig) {
            layer = AssemLayer.OVERLAY
            componentClass = LandscapeAssemProvider.instance.getOverlayAssemClass()
            containerId = R.id.fr7
            bindMode = BindMode.LANDSCAPE
        }
        142 -> with(p1 as AssemConfig) {
            layer = AssemLayer.OVERLAY
            componentClass = LandscapeAssemProvider.instance.getPanelAssemClass()
            containerId = R.id.rdm
            bindMode = BindMode.LANDSCAPE
        }
        143 -> with(p1 as ComponentConfig) {
            LandscapePanelStateNotificationAssem()
            componentClass = LandscapePanelStateNotificationAssem::class
            bindMode = BindMode.LANDSCAPE
        }
        144 -> with(p1 as ViewComponentConfig) {
            componentClass = TopAreaContainerAssem::class
            containerId = R.id.zil
            bindMode = BindMode.LANDSCAPE
        }
        145 -> with(p1 as AssemConfig) {
            layer = AssemLayer.OVERLAY
            componentClass = CaptionAssemProvider.get().getCaptionAssemClass()
            containerId = R.id.video_caption_layout
            bindMode = BindMode.LANDSCAPE
        }
        else -> null
    }

    companion object  {
        /**
         * Holds 681 slots indexed by tag, so a tag outside 0 to 680 makes getArr throw
         * IndexOutOfBoundsException. A tag in range without a branch still gets an instance, whose
         * invoke returns null. getArr reads the slot first and only on null tries compareAndSet.
         * If two threads race, the loser's new instance is discarded and both read back the
         * winner, so each tag maps to a single instance.
         */
        val arr = AtomicReferenceArray<AFwS196S0000000_26_I1?>(681)
        // Lazily creates and caches one instance per tag.
        fun getArr(tag: Int) = arr.get(tag) ?: run {arr.compareAndSet(tag, null, AFwS196S0000000_26_I1(tag));arr.get(tag)!!}
        /**
         * Both Intent helpers read a string extra and turn any Exception thrown while reading into
         * null, so a missing key and a failed read both yield null. They are identical apart from
         * their names.
         */
        fun Intent.readWidgetString(key: String) = try {getStringExtra(key)} catch (e: Exception) { null }
        fun Intent.readAidString(key: String) = try {getStringExtra(key)} catch (e: Exception) { null }
    }

}
