package kotlin.jvm.internal

import X._02qW
import app.ui.ActionDispatcher
import app.ui.ActionFlags
import app.ui.ActionState
import app.ui.AddYoursTopicState
import app.ui.AssemBinding
import app.ui.AssemBindingHolder
import app.ui.AssemBuilder
import app.AttrResolver
import app.AwemeUtils
import app.ComponentBuilder
import app.ui.DialogBuilder4
import app.LambdaBase
import app.ui.ListItem3
import app.ui.ListMarker
import app.ui.ListObserver
import app.ui.ParamBuilder
import app.ui.StoryCardState
import app.ui.ValueHolder5
import app.ui.ViewConfig
import app.ui.VisibilityState2
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ss.android.ugc.aweme.feed.assem.story.SocialProhibitedTipComponent
import com.ss.android.ugc.aweme.feed.collection.collection.component.CollectionDownloadPlaceHolderComponent
import com.ss.android.ugc.aweme.feed.collection.sub.component.LongPressComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.feed.collection.component.LongPressMonitorComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionProgressBarComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryCollectionLocalDeleteComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StorySharedPlayerViewComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryTapSwitchSubVHComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.component.StorySubVHTapInterceptComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.component.TapTouchInterceptComponent
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardFakePlayerComponent
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardLogicAssem
import com.ss.android.ugc.aweme.story.feed.immersive.anchor.StoryFeedMultiTagAssem
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryGestureEducationComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsOverlayComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveGradualComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveInteractAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersivePlayAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryLoadingComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryOtherBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryOtherUnfollowBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryScreenRecordingPreventionComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StorySelfBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.StoryImmersiveInteractInfoAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.storytopost.StoryToPostStateComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGuideUploadPanelAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerNavBarAssem
import com.ss.android.ugc.aweme.story.feed.revealpromo.StoryRevealPromoCardLogicAssem
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

public open class AFwS196S0000000_26_I1 : LambdaBase(), Function1<Any?, Any?> {

    public companion object {

        @JvmStatic
        fun `invoke$311`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(TapTouchInterceptComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$312`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$33`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as DialogBuilder4).setMessage(2131839836, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val userId = (arg as StoryNoteTextExtra).userId ?: ""
            return userId
        }

        @JvmStatic
        fun `invoke$35`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = AddYoursTopicState.copy(arg as AddYoursTopicState?, null, 0f, ValueHolder5(Unit), 3)

        @JvmStatic
        fun `invoke$36`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val state = arg as ActionState
            state.timeoutMs = 1200
            val flags = ActionFlags(false, 3)
            flags.allowSwipe = true
            flags.allowTap = true
            state.flags = flags
            return Unit
        }

        @JvmStatic
        fun `invoke$351`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as ActionDispatcher).dispatch(AFwS156S0000000_31_I1.`get$arr$`(471))
            return Unit
        }

        @JvmStatic
        fun `invoke$352`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as ActionDispatcher).dispatch(AFwS156S0000000_31_I1.`get$arr$`(472))
            return Unit
        }

        @JvmStatic
        fun `invoke$313`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iq7
            builder.componentFactory = _02qW.LIZ(StorySelfBottomBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$314`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iod
            builder.componentFactory = _02qW.LIZ(StoryOtherBottomBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$315`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            arg as Boolean
            return true
        }

        @JvmStatic
        fun `invoke$316`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.ioe
            builder.componentFactory = _02qW.LIZ(StoryOtherUnfollowBottomBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$317`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.is2
            builder.componentFactory = _02qW.LIZ(StoryUploadProgressComponent::class.java)
            return Unit
        }

        // Tints the view's gradient background with the color resolved from the theme attribute.
        @JvmStatic
        fun `invoke$364`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val view = arg as View
            val color = AttrResolver.resolve(R.attr.zr, view.context)
            if (color != null) {
                val colorValue: Int = color
                val background: Drawable? = view.background
                var drawable: Drawable? = null
                if (background != null) {
                    drawable = background.mutate()
                }
                if (drawable is GradientDrawable) {
                    drawable.setColor(colorValue)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$318`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.iky
            config.componentFactory = _02qW.LIZ(CollectionDownloadPlaceHolderComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$319`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.imx
            builder.componentFactory = _02qW.LIZ(StoryLoadingComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$353`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val item = arg as ListItem3?
            var uid: String? = null
            if (item is ListMarker) {
                val interactionUser: StoryInteractionUser? = item.interactionUser
                if (interactionUser != null) {
                    val user: User? = interactionUser.user
                    if (user != null) {
                        uid = user.uid
                    }
                }
            }
            return uid
        }

        @JvmStatic
        fun `invoke$320`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.lia
            config.componentFactory = _02qW.LIZ(StoryImmersiveInteractInfoAreaComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$321`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.ii7
            builder.componentFactory = _02qW.LIZ(StoryFeedMultiTagAssem::class.java)
            builder.visibilityState = VisibilityState2.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$322`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = arg

        @JvmStatic
        fun `invoke$323`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iou
            builder.componentFactory = _02qW.LIZ(FeedCollectionProgressBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$324`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = arg

        @JvmStatic
        fun `invoke$325`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.iqf
            config.componentFactory = _02qW.LIZ(StorySharedPlayerViewComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$326`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iou
            builder.componentFactory = _02qW.LIZ(FeedCollectionProgressBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$327`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.qnp
            config.componentFactory = _02qW.LIZ(StoryToPostStateComponent::class.java)
            config.visibilityState = VisibilityState2.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$328`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StoryGuideUploadCardFakePlayerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$329`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.e71
            config.componentFactory = _02qW.LIZ(StoryTapSwitchSubVHComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$330`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.xdf
            builder.componentFactory = _02qW.LIZ(StoryHighlightsOverlayComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$331`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.rfn
            config.componentFactory = _02qW.LIZ(StoryImmersivePlayAreaComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$332`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val holder = arg as AssemBindingHolder
            holder.componentFactory = _02qW.LIZ(StoryScreenRecordingPreventionComponent::class.java)
            holder.visibilityState = VisibilityState2.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$333`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.e71
            config.componentFactory = _02qW.LIZ(StoryImmersiveInteractAreaComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$357`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            var card: StoryCardState? = (arg as ListObserver).storyCard
            if (card != null) {
                val aweme: Aweme? = card.aweme
                if (aweme != null) {
                    card = StoryCardState.copyWith(card, AwemeUtils.getAuthorId(aweme), AwemeUtils.getAwemeType(aweme))
                }
            }
            return card
        }

        @JvmStatic
        fun `invoke$358`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as ParamBuilder).putString("exit_method", "change_item")
            return Unit
        }

        @JvmStatic
        fun `invoke$334`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.e71
            config.componentFactory = _02qW.LIZ(StoryGestureEducationComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$335`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iow
            builder.componentFactory = _02qW.LIZ(SocialProhibitedTipComponent::class.java)
            builder.visibilityState = VisibilityState2.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$336`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.rfn
            config.componentFactory = _02qW.LIZ(StoryImmersiveGradualComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$337`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as AssemBindingHolder).component = StoryCollectionLocalDeleteComponent()
            return Unit
        }

        @JvmStatic
        fun `invoke$338`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.ijb
            builder.componentFactory = _02qW.LIZ(StoryGuideUploadCardLogicAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$339`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StorySubVHTapInterceptComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$340`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StoryTapSwitchSubVHComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$341`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.long_press_layout
            config.componentFactory = _02qW.LIZ(LongPressComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$342`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as AssemBindingHolder).component = LongPressMonitorComponent()
            return Unit
        }

        @JvmStatic
        fun `invoke$343`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.iou
            builder.componentFactory = _02qW.LIZ(FeedCollectionProgressBarComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$344`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StoryGuideUploadCardFakePlayerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$345`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as AssemBuilder
            builder.viewId = R.id.ijb
            builder.componentFactory = _02qW.LIZ(StoryRevealPromoCardLogicAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$346`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StorySubVHTapInterceptComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$347`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.uu5
            config.componentFactory = _02qW.LIZ(StoryTapSwitchSubVHComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$348`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val config = arg as ViewConfig
            config.viewId = R.id.long_press_layout
            config.componentFactory = _02qW.LIZ(LongPressComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$349`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as AssemBindingHolder).component = LongPressMonitorComponent()
            return Unit
        }

        @JvmStatic
        fun `invoke$350`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = arg

        @JvmStatic
        fun `invoke$354`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as ParamBuilder).putString("exit_method", "close")
            return Unit
        }

        @JvmStatic
        fun `invoke$355`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.viewId = R.id.viewer_list
            binding.factory = _02qW.LIZ(StoryViewerListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$356`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as ComponentBuilder
            builder.viewId = R.id.x77
            builder.factory = _02qW.LIZ(StoryViewerListStatusAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$365`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            (arg as ParamBuilder).putString("exit_method", "close")
            return Unit
        }

        @JvmStatic
        fun `invoke$360`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.viewId = R.id.viewer_list
            binding.factory = _02qW.LIZ(StoryViewerListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$361`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as ComponentBuilder
            builder.viewId = R.id.x77
            builder.factory = _02qW.LIZ(StoryViewerListStatusAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$362`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val builder = arg as ComponentBuilder
            builder.viewId = R.id.jw4
            builder.factory = _02qW.LIZ(StoryGuideUploadPanelAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$363`(self: AFwS196S0000000_26_I1, arg: Any?): Any? = arg

        @JvmStatic
        fun `invoke$359`(self: AFwS196S0000000_26_I1, arg: Any?): Any? {
            val binding = arg as AssemBinding
            binding.viewId = R.id.prm
            binding.factory = _02qW.LIZ(StoryViewerNavBarAssem::class.java)
            return Unit
        }
    }
}
