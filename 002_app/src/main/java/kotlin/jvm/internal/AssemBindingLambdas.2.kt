/*
 * Supplies static callback bodies that configure UI component bindings. Each configuring body
 * takes an untyped argument and casts it to one concrete holder type. It then writes a view id
 * together with a component class or a freshly built component instance, and returns Unit. The
 * other bodies return their argument unchanged, return a fixed value such as an empty string or
 * false, map a nullable user id to a string, or build a VideoViewCell. Every body receives the
 * owning AssemBindingLambdas as its first parameter, yet none reads it, and the only outside state
 * consulted is the FeatureSwitch flag. Callers must pass the exact expected type, because each
 * cast throws on any other value, null included.
 */
package kotlin.jvm.internal

import app.ui.ArrayHolder
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemBindingHolder
import app.ui.AssemBuilder
import app.ui.ClassLookup
import app.ui.FeatureSwitch
import app.ui.FragmentHolder
import app.ui.LambdaBase
import app.ui.ThumbnailSize
import app.ui.ViewConfig
import app.ui.VisibilityState2
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.collection.collection.component.FeedCollectionPlayerViewComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.FeedVideoPlayerViewComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.LongPressComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.SurfaceViewTransitionAdaptAssem
import com.ss.android.ugc.aweme.feed.collection.sub.component.TouchEventInterceptComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.VideoAccessibilityComponent
import com.ss.android.ugc.aweme.feed.collection.sub.video.component.VideoPinchComponent
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostContentDescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.eventlog.SearchTabPageETAssem
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem
import com.ss.android.ugc.aweme.story.feed.collection.component.LongPressMonitorComponent
import com.ss.android.ugc.aweme.story.feed.collection.component.PinchMonitorComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FakePlayerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionContainerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryCollectionLocalDeleteComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StorySharedPlayerViewComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryTapSwitchSubVHComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.component.PlayEnterBehaviorComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.component.StoryStickerSafeAreaComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.component.TapTouchInterceptComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPinchComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryTouchEventInterceptComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.reveal.StoryRevealPhotoComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryInvisibleVideoComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryVideoPlayerViewComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.StoryCellAdaptionComponentV2
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Static lambda bodies that bind components, layout ids and visibility
 * states to assem builders.
 */
open class AssemBindingLambdas : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        /**
         * Casts the argument to AssemBinder and stores the component returned by
         * ClassLookup.componentOf for SearchTabPageETAssem in its featureEnabledCache field. A
         * non-AssemBinder argument makes the cast throw before anything is written.
         */
        @JvmStatic
        fun  invoke247(`this`: AssemBindingLambdas, assemBinder: Any?): Any? {
            val assemBinder = assemBinder as AssemBinder
            assemBinder.featureEnabledCache = ClassLookup.componentOf(
                SearchTabPageETAssem::class.java
            )
            // The result is Unit rather than the configured object, so a caller can only observe
            // the effect through the mutated argument.
            return Unit
        }

        /**
         * Identity body that returns the argument unchanged without any cast, so null and values
         * of any type pass straight through.
         */
        @JvmStatic
        fun  invoke248(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * The Boolean cast's value is discarded, but the cast still runs, so a non-Boolean or null
         * argument throws. For true and for false alike the result is the empty string.
         */
        @JvmStatic
        fun  invoke249(`this`: AssemBindingLambdas, p1: Any?): Any? {
            p1 as Boolean
            return ""
        }

        /**
         * Reads userId from a StoryNoteTextExtra and replaces null with the empty string, so the
         * result is never null. For example, a null userId yields "", while a userId of "42" is
         * returned as is.
         */
        @JvmStatic
        fun  invoke25(`this`: AssemBindingLambdas, noteTextExtra: Any?): Any? {
            val userId = (noteTextExtra as StoryNoteTextExtra).userId
            return userId ?: ""
        }

        /**
         * Like the body returning an empty string, it checks the argument is a Boolean through the
         * cast and then ignores it. It returns false whether the input was true or false.
         */
        @JvmStatic
        fun  invoke250(`this`: AssemBindingLambdas, p1: Any?): Any? {
            p1 as Boolean
            return false
        }

        /**
         * Identity body: the argument comes back as given, with no type check.
         */
        @JvmStatic
        fun  invoke251(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke252(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke253(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke254(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke255(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke256(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Configures an AssemBinding in two writes: the featureEnabledCache field gets the
         * StoryArchiveV2Assem component, and layoutId gets R.id.uu5. If the argument is not an
         * AssemBinding, the cast throws and neither field is set.
         */
        @JvmStatic
        fun  invoke257(`this`: AssemBindingLambdas, assemBinding: Any?): Any? {
            val assemBinding = assemBinding as AssemBinding
            assemBinding.featureEnabledCache = ClassLookup.componentOf(
                StoryArchiveV2Assem::class.java
            )
            assemBinding.layoutId = R.id.uu5
            return Unit
        }

        /**
         * Sets image limits on an ArrayHolder: thumbnail size MEDIUM_THUMB_LARGE, maxWidth and
         * maxHeight both 73, and cacheEnabled false. Because the two bounds are equal, the limit
         * is square.
         */
        @JvmStatic
        fun  invoke258(`this`: AssemBindingLambdas, p1: Any?): Any? {
            val arrayHolder = p1 as ArrayHolder
            arrayHolder.thumbnailSize = ThumbnailSize.MEDIUM_THUMB_LARGE
            arrayHolder.maxWidth = 73
            arrayHolder.maxHeight = 73
            arrayHolder.cacheEnabled = false
            return Unit
        }

        /**
         * Identity body; it returns its argument untouched.
         */
        @JvmStatic
        fun  invoke259(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Binds FriendsV3RepostCardPhotoContentAssem to view R.id.dm_. invoke28 binds
         * FriendsV3RepostCardVideoContentAssem to the same id, so the body the caller picks
         * decides which content component that view gets.
         */
        @JvmStatic
        fun  invoke26(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.dm_
            assemBuilder.componentClass = ClassLookup.componentOf(
                FriendsV3RepostCardPhotoContentAssem::class.java
            )
            return Unit
        }

        @JvmStatic
        fun  invoke260(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke261(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        @JvmStatic
        fun  invoke262(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Has the same shape as the 73-bound ArrayHolder body, but with a 44 by 44 square bound.
         * It never touches thumbnailSize, so whatever value the holder already carries stays in
         * place.
         */
        @JvmStatic
        fun  invoke263(`this`: AssemBindingLambdas, arrayHolder: Any?): Any? {
            val arrayHolder = arrayHolder as ArrayHolder
            arrayHolder.maxWidth = 44
            arrayHolder.maxHeight = 44
            arrayHolder.cacheEnabled = false
            return Unit
        }

        @JvmStatic
        fun  invoke264(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Ignores its argument completely, with no cast, and returns Unit, so any value including
         * null is accepted.
         */
        @JvmStatic
        fun  invoke265(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun  invoke266(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Pairs view R.id.iqf with StorySharedPlayerViewComponent on a ViewConfig. Both fields are
         * written on the same object, so view and component always arrive together.
         */
        @JvmStatic
        fun  invoke267(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.iqf
            viewConfig.componentClass = ClassLookup.componentOf(
                StorySharedPlayerViewComponent::class.java
            )
            return Unit
        }

        /**
         * Uses an AssemBuilder rather than a ViewConfig, pairing R.id.player_view with
         * FeedCollectionContainerComponent. Other bodies pair player_view with different
         * components (collection player, fake player, tap switch, feed video player), so the id
         * alone does not determine the component.
         */
        @JvmStatic
        fun  invoke268(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.player_view
            assemBuilder.componentClass = ClassLookup.componentOf(
                FeedCollectionContainerComponent::class.java
            )
            return Unit
        }

        /**
         * Binds FeedCollectionPlayerViewComponent to R.id.player_view on a ViewConfig.
         */
        @JvmStatic
        fun  invoke269(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.player_view
            viewConfig.componentClass = ClassLookup.componentOf(
                FeedCollectionPlayerViewComponent::class.java
            )
            return Unit
        }

        /**
         * Binds FriendsV3RepostContentDescAssem to view R.id.ub6; invoke29 writes exactly the same
         * pairing.
         */
        @JvmStatic
        fun  invoke27(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.ub6
            assemBuilder.componentClass = ClassLookup.componentOf(
                FriendsV3RepostContentDescAssem::class.java
            )
            return Unit
        }

        /**
         * Unlike the class-based bodies, this one stores a newly constructed
         * StoryCollectionLocalDeleteComponent. Each call therefore hands the holder a distinct
         * instance instead of a class to be resolved.
         */
        @JvmStatic
        fun  invoke270(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = StoryCollectionLocalDeleteComponent()
            return Unit
        }

        /**
         * Binds FakePlayerComponent to R.id.player_view.
         */
        @JvmStatic
        fun  invoke271(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.player_view
            viewConfig.componentClass = ClassLookup.componentOf(
                FakePlayerComponent::class.java
            )
            return Unit
        }

        /**
         * Binds StoryTapSwitchSubVHComponent to R.id.player_view.
         */
        @JvmStatic
        fun  invoke272(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.player_view
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryTapSwitchSubVHComponent::class.java
            )
            return Unit
        }

        /**
         * Identity body returning its argument as given.
         */
        @JvmStatic
        fun  invoke273(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return p1
        }

        /**
         * Binds StoryNoteComponent to view R.id.io5 on an AssemBuilder.
         */
        @JvmStatic
        fun  invoke274(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.io5
            assemBuilder.componentClass = ClassLookup.componentOf(
                StoryNoteComponent::class.java
            )
            return Unit
        }

        /**
         * Binds LongPressComponent to R.id.long_press_layout. invoke286, invoke296 and invoke299
         * write the identical pairing, so changing one leaves the others as they are.
         */
        @JvmStatic
        fun  invoke275(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.long_press_layout
            viewConfig.componentClass = ClassLookup.componentOf(
                LongPressComponent::class.java
            )
            return Unit
        }

        /**
         * Binds StoryTouchEventInterceptComponent to R.id.imd; invoke288 performs the same writes.
         */
        @JvmStatic
        fun  invoke276(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.imd
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryTouchEventInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Stores a fresh LongPressMonitorComponent in the holder. invoke289, invoke294 and
         * invoke309 do the same, each creating its own instance per call.
         */
        @JvmStatic
        fun  invoke277(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = LongPressMonitorComponent()
            return Unit
        }

        /**
         * Binds TapTouchInterceptComponent to R.id.e71, the same pairing invoke291 writes.
         * invoke295 uses the same component on R.id.uu5 instead.
         */
        @JvmStatic
        fun  invoke278(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.e71
            viewConfig.componentClass = ClassLookup.componentOf(
                TapTouchInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Stores a new PlayEnterBehaviorComponent. invoke281, invoke292 and invoke307 are
         * identical, so every call yields a separate instance.
         */
        @JvmStatic
        fun  invoke279(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PlayEnterBehaviorComponent()
            return Unit
        }

        /**
         * Binds the video variant of the repost card content to R.id.dm_, the same view the photo
         * variant in invoke26 targets.
         */
        @JvmStatic
        fun  invoke28(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.dm_
            assemBuilder.componentClass = ClassLookup.componentOf(
                FriendsV3RepostCardVideoContentAssem::class.java
            )
            return Unit
        }

        /**
         * Binds StoryStickerSafeAreaComponent to R.id.iqu without a visibility state. invoke298
         * places the same component on R.id.lih.
         */
        @JvmStatic
        fun  invoke280(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.iqu
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryStickerSafeAreaComponent::class.java
            )
            return Unit
        }

        @JvmStatic
        fun  invoke281(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PlayEnterBehaviorComponent()
            return Unit
        }

        /**
         * Besides the view and component, it sets visibilityState to STATE_DEFAULT. Only
         * invoke282, invoke284 and invoke285 set a visibility state among these bodies.
         */
        @JvmStatic
        fun  invoke282(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.ipe
            assemBuilder.componentClass = ClassLookup.componentOf(
                StoryRevealPhotoComponent::class.java
            )
            assemBuilder.visibilityState = VisibilityState2.STATE_DEFAULT
            return Unit
        }

        /**
         * Binds StoryPhotoComponent to R.id.iog. invoke287 attaches StoryPinchComponent to the
         * same view id.
         */
        @JvmStatic
        fun  invoke283(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.iog
            assemBuilder.componentClass = ClassLookup.componentOf(
                StoryPhotoComponent::class.java
            )
            return Unit
        }

        /**
         * Binds StoryAbRollComponent to R.id.iho and marks it STATE_ALT, unlike the STATE_DEFAULT
         * given to the reveal-photo component.
         */
        @JvmStatic
        fun  invoke284(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.iho
            assemBuilder.componentClass = ClassLookup.componentOf(
                StoryAbRollComponent::class.java
            )
            assemBuilder.visibilityState = VisibilityState2.STATE_ALT
            return Unit
        }

        /**
         * Binds StoryStickerComponent to R.id.iqu with STATE_ALT. invoke280 uses the same view id
         * for the safe-area component but leaves visibilityState unset.
         */
        @JvmStatic
        fun  invoke285(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.iqu
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryStickerComponent::class.java
            )
            viewConfig.visibilityState = VisibilityState2.STATE_ALT
            return Unit
        }

        /**
         * Repeats the long-press pairing of R.id.long_press_layout with LongPressComponent.
         */
        @JvmStatic
        fun  invoke286(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.long_press_layout
            viewConfig.componentClass = ClassLookup.componentOf(
                LongPressComponent::class.java
            )
            return Unit
        }

        /**
         * Binds StoryPinchComponent to R.id.iog, the view that also carries StoryPhotoComponent.
         */
        @JvmStatic
        fun  invoke287(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.iog
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryPinchComponent::class.java
            )
            return Unit
        }

        /**
         * Same R.id.imd and StoryTouchEventInterceptComponent pairing as invoke276.
         */
        @JvmStatic
        fun  invoke288(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.imd
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryTouchEventInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Supplies a new LongPressMonitorComponent instance per call.
         */
        @JvmStatic
        fun  invoke289(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = LongPressMonitorComponent()
            return Unit
        }

        /**
         * Duplicate of invoke27: R.id.ub6 with FriendsV3RepostContentDescAssem.
         */
        @JvmStatic
        fun  invoke29(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.ub6
            assemBuilder.componentClass = ClassLookup.componentOf(
                FriendsV3RepostContentDescAssem::class.java
            )
            return Unit
        }

        /**
         * Stores a new PinchMonitorComponent; invoke310 does the same.
         */
        @JvmStatic
        fun  invoke290(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PinchMonitorComponent()
            return Unit
        }

        /**
         * Same R.id.e71 and TapTouchInterceptComponent pairing as invoke278.
         */
        @JvmStatic
        fun  invoke291(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.e71
            viewConfig.componentClass = ClassLookup.componentOf(
                TapTouchInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Fresh PlayEnterBehaviorComponent per call, as in the other play-enter bodies.
         */
        @JvmStatic
        fun  invoke292(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PlayEnterBehaviorComponent()
            return Unit
        }

        /**
         * Stores a new StoryInvisibleVideoComponent; it is the only body here that supplies this
         * component.
         */
        @JvmStatic
        fun  invoke293(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = StoryInvisibleVideoComponent()
            return Unit
        }

        /**
         * Fresh LongPressMonitorComponent per call.
         */
        @JvmStatic
        fun  invoke294(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = LongPressMonitorComponent()
            return Unit
        }

        /**
         * Binds TapTouchInterceptComponent to R.id.uu5 rather than to R.id.e71.
         */
        @JvmStatic
        fun  invoke295(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                TapTouchInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Another LongPressComponent binding on R.id.long_press_layout.
         */
        @JvmStatic
        fun  invoke296(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.long_press_layout
            viewConfig.componentClass = ClassLookup.componentOf(
                LongPressComponent::class.java
            )
            return Unit
        }

        /**
         * Binds TouchEventInterceptComponent to R.id.uu5; invoke300 is identical. Note that this
         * is a different class from StoryTouchEventInterceptComponent.
         */
        @JvmStatic
        fun  invoke297(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                TouchEventInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Places StoryStickerSafeAreaComponent on R.id.lih instead of the R.id.iqu used by
         * invoke280.
         */
        @JvmStatic
        fun  invoke298(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.lih
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryStickerSafeAreaComponent::class.java
            )
            return Unit
        }

        /**
         * Yet another identical LongPressComponent binding on R.id.long_press_layout.
         */
        @JvmStatic
        fun  invoke299(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.long_press_layout
            viewConfig.componentClass = ClassLookup.componentOf(
                LongPressComponent::class.java
            )
            return Unit
        }

        /**
         * The only body whose result is a newly built object: it wraps the FragmentHolder in a
         * fresh VideoViewCell. Each call returns a new cell, and a wrong argument type throws
         * before construction.
         */
        @JvmStatic
        fun  invoke3(`this`: AssemBindingLambdas, fragmentHolder: Any?): Any? {
            val fragmentHolder = fragmentHolder as FragmentHolder
            return VideoViewCell(fragmentHolder) as Any
        }

        /**
         * Accepts anything and returns Unit without inspecting the argument; invoke31 behaves the
         * same.
         */
        @JvmStatic
        fun  invoke30(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return Unit
        }

        /**
         * Same R.id.uu5 and TouchEventInterceptComponent pairing as invoke297.
         */
        @JvmStatic
        fun  invoke300(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                TouchEventInterceptComponent::class.java
            )
            return Unit
        }

        /**
         * Binds VideoPinchComponent to R.id.uu5. Many bodies target uu5 with different components,
         * so the component comes from the chosen body, not from the id.
         */
        @JvmStatic
        fun  invoke301(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                VideoPinchComponent::class.java
            )
            return Unit
        }

        /**
         * Binds VideoAccessibilityComponent to R.id.uu5.
         */
        @JvmStatic
        fun  invoke302(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                VideoAccessibilityComponent::class.java
            )
            return Unit
        }

        /**
         * Binds StoryVideoPlayerViewComponent to R.id.uu5.
         */
        @JvmStatic
        fun  invoke303(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                StoryVideoPlayerViewComponent::class.java
            )
            return Unit
        }

        /**
         * Binds CellStickerManagerComponent to R.id.uu5.
         */
        @JvmStatic
        fun  invoke304(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            viewConfig.componentClass = ClassLookup.componentOf(
                CellStickerManagerComponent::class.java
            )
            return Unit
        }

        /**
         * Binds SurfaceViewTransitionAdaptAssem to R.id.video_visible_area_container on an
         * AssemBuilder.
         */
        @JvmStatic
        fun  invoke305(`this`: AssemBindingLambdas, assemBuilder: Any?): Any? {
            val assemBuilder = assemBuilder as AssemBuilder
            assemBuilder.viewId = R.id.video_visible_area_container
            assemBuilder.componentClass = ClassLookup.componentOf(
                SurfaceViewTransitionAdaptAssem::class.java
            )
            return Unit
        }

        /**
         * Binds FeedVideoPlayerViewComponent to R.id.player_view.
         */
        @JvmStatic
        fun  invoke306(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.player_view
            viewConfig.componentClass = ClassLookup.componentOf(
                FeedVideoPlayerViewComponent::class.java
            )
            return Unit
        }

        /**
         * Fresh PlayEnterBehaviorComponent per call.
         */
        @JvmStatic
        fun  invoke307(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PlayEnterBehaviorComponent()
            return Unit
        }

        /**
         * FeatureSwitch.enabled is read on every call, so the stored class follows the flag's
         * value at that moment. With the flag true, componentOf receives
         * StoryCellAdaptionComponentV2; with it false, it receives CellAdaptionComponent. Either
         * way the view id is R.id.uu5.
         */
        @JvmStatic
        fun  invoke308(`this`: AssemBindingLambdas, viewConfig: Any?): Any? {
            val viewConfig = viewConfig as ViewConfig
            viewConfig.viewId = R.id.uu5
            // The switch selects the V2 story adaption component over the default one.
            viewConfig.componentClass = ClassLookup.componentOf(
                if (FeatureSwitch.enabled) StoryCellAdaptionComponentV2::class.java
                else CellAdaptionComponent::class.java
            )
            return Unit
        }

        /**
         * Fresh LongPressMonitorComponent per call.
         */
        @JvmStatic
        fun  invoke309(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = LongPressMonitorComponent()
            return Unit
        }

        /**
         * Ignores its argument and returns Unit, like invoke30 and invoke265.
         */
        @JvmStatic
        fun  invoke31(`this`: AssemBindingLambdas, p1: Any?): Any? {
            return Unit
        }

        /**
         * Fresh PinchMonitorComponent per call, matching invoke290.
         */
        @JvmStatic
        fun  invoke310(`this`: AssemBindingLambdas, assemBindingHolder: Any?): Any? {
            val assemBindingHolder = assemBindingHolder as AssemBindingHolder
            assemBindingHolder.componentInstance = PinchMonitorComponent()
            return Unit
        }
    }
}
