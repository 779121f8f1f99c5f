package kotlin.jvm.internal

import X._02qW
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemBuilder
import app.ui.ActionDispatcher
import app.ui.AssemDefaultPolicy
import app.ui.AudioPreloader
import app.ui.AwemeUtils
import app.ui.CardType7
import app.ui.ComponentBinder2
import app.ui.ComponentBuilder
import app.ui.ContentReuseGate
import kotlin.jvm.internal.ContentReuseTag
import app.ui.ContextUtils
import app.ui.ExperimentManager
import kotlin.jvm.internal.FeatureFlags
import app.ui.FollowerItem
import app.ui.FailedTask
import app.ui.FragmentHolder
import app.ui.FriendsV3FeedListState
import app.ui.LambdaBase
import app.ui.LayoutRequest
import app.ui.ListItem2
import app.ui.MaskState
import app.ui.PageInfo2
import app.ui.PlayerManager2
import app.ui.PopupManager2
import app.ui.PrivacyRepository
import app.ui.PublishTask
import app.ui.Result2
import app.ui.ResultFailure
import kotlin.jvm.internal.SingletonHolder
import app.ui.StoryCoverExtractor
import app.ui.StoryHighlightsHelper
import app.ui.StringBuilderUtils
import kotlin.jvm.internal.StringResolver
import app.ui.DefaultMode
import app.ui.ValueHolder5
import app.ui.ViewConfig
import app.ui.ViewState7
import app.ui.VisibilityState2
import app.ui.WrappedEvent
import com.ss.android.ugc.aweme.commentv2.actionbar.CommentPageActionBarAssem
import com.ss.android.ugc.aweme.commercialize.feed.assem.tag.AdvertiserFollowerCountLabelAssem
import com.ss.android.ugc.aweme.feed.adapter.ForwardFeedVideoViewHolder
import com.ss.android.ugc.aweme.feed.collection.sub.component.LongPressComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandScapeFeedIntroComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeAutoRotationExitComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeAutoRotationTipsComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeDislikeComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedDataLoadLogicComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedDataLoadUIComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedEarphonePlayerControlComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedLoadingComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedPlayerComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedVideoEventDispatcherComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedViewPagerComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeProfileSyncComponent
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeReplaceComponent
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeFullLayoutComponent
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupTrigger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.story.Story
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsAgreementRecord
import java.util.Collections
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

open class AFwS196S0000000_26_I1 : LambdaBase, Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun `invoke$60`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val builder = p1 as ComponentBuilder
            builder.component = _02qW.LIZ(CommentPageActionBarAssem::class.java)
            builder.viewId = R.id.em1
            builder.mode = AssemDefaultPolicy.POLICY
            return Unit
        }

        @JvmStatic
        fun `invoke$61`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return p1
        }

        @JvmStatic
        fun `invoke$62`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return p1
        }

        @JvmStatic
        fun `invoke$63`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return p1
        }

        @JvmStatic
        fun `invoke$64`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val builder = p1 as AssemBuilder
            builder.mode = DefaultMode.DEFAULT
            builder.component = _02qW.LIZ(AdvertiserFollowerCountLabelAssem::class.java)
            builder.viewId = R.id.ale
            builder.visibility = VisibilityState2.SHOWN
            return Unit
        }

        @JvmStatic
        fun `invoke$65`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            var hasConsent = p1 as Boolean
            val tag: ContentReuseTag = ContentReuseGate.gate
            PrivacyRepository.instance()
            var record: PrivacySettingsAgreementRecord? = PopupManager2.getAgreementRecord("account_content_reuse")
            if (record == null || record.status != 1) {
                if (hasConsent) return hasConsent
            }
            return false
        }

        @JvmStatic
        fun `invoke$599`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val builder = p1 as ComponentBuilder
            builder.viewId = R.id.lka
            builder.component = _02qW.LIZ(LandScapeFeedIntroComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$6`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            return ForwardFeedVideoViewHolder(holder)
        }

        @JvmStatic
        fun `invoke$600`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeDislikeComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$601`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeReplaceComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$602`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeProfileSyncComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$603`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binding = p1 as AssemBinding
            binding.viewId = R.id.t35
            binding.component = _02qW.LIZ(LandscapeFullLayoutComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$604`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeFeedVideoEventDispatcherComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$605`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binding = p1 as AssemBinding
            binding.viewId = R.id.viewpager
            binding.component = _02qW.LIZ(LandscapeFeedViewPagerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$606`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeFeedDataLoadLogicComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$607`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeAutoRotationExitComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$608`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeAutoRotationTipsComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$609`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeFeedPlayerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$610`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binder = p1 as AssemBinder
            binder.component = _02qW.LIZ(LandscapeFeedEarphonePlayerControlComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$611`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binding = p1 as AssemBinding
            binding.viewId = R.id.u3x
            binding.component = _02qW.LIZ(LandscapeFeedDataLoadUIComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$612`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val binding = p1 as AssemBinding
            binding.viewId = R.id.u3x
            binding.component = _02qW.LIZ(LandscapeFeedLoadingComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$613`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return (p1 as Aweme).getAid()
        }

        @JvmStatic
        fun `invoke$614`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val aweme = p1 as Aweme
            var result: Any? = null
            try {
                result = AudioPreloader.isPreloadable(aweme) || AudioPreloader.preloadCount(aweme) > 0
                Result2.constructor_impl(result)
            } catch (e: Throwable) {
                result = ResultFailure(e)
                Result2.constructor_impl(result)
            }
            // Any failure while checking counts as "false"
            return (if (Result2.isFailure_impl(result)) false else result) as Boolean
        }

        @JvmStatic
        fun `invoke$615`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val mask = p1 as MaskState
            mask.trigger = _02qW.LIZ(EdgeSpeedupTrigger::class.java)
            mask.viewId = R.id.rdn
            return Unit
        }

        @JvmStatic
        fun `invoke$616`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val config = p1 as ViewConfig
            config.viewId = R.id.view_rootview
            config.component = _02qW.LIZ(if (FeatureFlags.useV2) FeedCellAdaptionComponentV2::class.java else CellAdaptionComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$617`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val config = p1 as ViewConfig
            config.viewId = R.id.long_press_layout
            config.component = _02qW.LIZ(LongPressComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$618`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            (p1 as ActionDispatcher).dispatch(AFwS149S0000000_26_I1.`get$arr$`(939))
            return Unit
        }

        @JvmStatic
        fun `invoke$619`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            var key = p1 as String
            val resolved = StringResolver.resolve(key)
            return if (resolved != null) resolved else key
        }

        @JvmStatic
        fun `invoke$620`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return Unit
        }

        @JvmStatic
        fun `invoke$621`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any? {
            val item = p1 as ListItem2
            var uid: String? = null
            if (item is FollowerItem) {
                val follower = item as? FollowerItem
                uid = if (follower != null) follower.uid else null
            }
            return uid
        }

        @JvmStatic
        fun `invoke$622`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            if (p1 as Boolean) PlayerManager2.current().resume() else PlayerManager2.current().pause()
            return Unit
        }

        @JvmStatic
        fun `invoke$623`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            if (p1 as Boolean) PlayerManager2.current().resume() else PlayerManager2.current().pause()
            return Unit
        }

        @JvmStatic
        fun `invoke$624`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val w = p1 as WrappedEvent
            return AwemeUtils.isStoryFeed(w.aweme) && AwemeUtils.isAdvertisement(w.aweme)
        }

        @JvmStatic
        fun `invoke$625`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            return ExperimentManager.instance.services().createView(holder, CardType7.LIVE_SHARE_STORY_VIEW)
        }

        @JvmStatic
        fun `invoke$626`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.INVISIBLE_VIDEO_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$627`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.LIVE_SHARE_STORY_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$628`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.NOTE_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$629`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.PHOTO_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$630`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.UPLOADING_VIDEO_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$631`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val request = p1 as LayoutRequest
            return ExperimentManager.instance.services().createViewWith(CardType7.VIDEO_VIEW, ContextUtils.resolve(request.hostContext), null, request.bundle, request.listener)
        }

        @JvmStatic
        fun `invoke$632`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val w = p1 as WrappedEvent
            val visible = isSharedStoryVisible(w.aweme) && !isCommentPostInvisible(w.aweme)
            val story: Story? = if (AwemeUtils.isStoryFeed(w.aweme)) w.aweme.story else null
            // Published story whose shared content must not be shown
            return story != null && !story.isPublishing && !visible
        }

        @JvmStatic
        fun `invoke$633`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            val view = ExperimentManager.instance.services().createView(holder, CardType7.INVISIBLE_VIDEO_VIEW) as PageInfo2
            ComponentBinder2.bind(view, holder.owner, holder.model)
            return view
        }

        @JvmStatic
        fun `invoke$634`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return AwemeUtils.isLiveCard((p1 as WrappedEvent).aweme)
        }

        @JvmStatic
        fun `invoke$635`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            return ExperimentManager.instance.services().createView(holder, CardType7.NOTE_VIEW)
        }

        @JvmStatic
        fun `invoke$636`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val w = p1 as WrappedEvent
            val visible = isSharedStoryVisible(w.aweme) && !isCommentPostInvisible(w.aweme)
            return StoryCoverExtractor.hasStoryCover(w.aweme) && visible
        }

        @JvmStatic
        fun `invoke$637`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            return ExperimentManager.instance.services().createView(holder, CardType7.PHOTO_VIEW)
        }

        @JvmStatic
        fun `invoke$638`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val w = p1 as WrappedEvent
            val visible = isSharedStoryVisible(w.aweme) && !isCommentPostInvisible(w.aweme)
            val story: Story? = if (AwemeUtils.isStoryFeed(w.aweme)) w.aweme.story else null
            return story != null && !story.isPublishing && visible && !AwemeUtils.isLiveCard(w.aweme) && !AwemeUtils.isAdvertisement(w.aweme)
        }

        @JvmStatic
        fun `invoke$639`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            val view = ExperimentManager.instance.services().createView(holder, CardType7.VIDEO_VIEW) as PageInfo2
            ComponentBinder2.bind(view, holder.owner, holder.model)
            return view
        }

        @JvmStatic
        fun `invoke$640`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val w = p1 as WrappedEvent
            val story: Story? = if (AwemeUtils.isStoryFeed(w.aweme)) w.aweme.story else null
            return story != null && story.isPublishing && !AwemeUtils.isLiveCard(w.aweme)
        }

        @JvmStatic
        fun `invoke$641`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val holder = p1 as FragmentHolder
            val view = ExperimentManager.instance.services().createView(holder, CardType7.UPLOADING_VIDEO_VIEW) as PageInfo2
            ComponentBinder2.bind(view, holder.owner, holder.model)
            return view
        }

        @JvmStatic
        fun `invoke$642`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            StoryHighlightsHelper.highlightsShown = false
            return Unit
        }

        @JvmStatic
        fun `invoke$643`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return Unit
        }

        @JvmStatic
        fun `invoke$644`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val task = p1 as PublishTask
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.prefix).append('[').append(task.creation().creationId).append(']'))
        }

        @JvmStatic
        fun `invoke$645`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val task = p1 as PublishTask
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.prefix).append('[').append(task.creation().creationId).append(']'))
        }

        @JvmStatic
        fun `invoke$646`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val task = p1 as PublishTask
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.prefix).append('[').append(task.creation().creationId).append(']'))
        }

        @JvmStatic
        fun `invoke$647`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return p1 is FailedTask
        }

        @JvmStatic
        fun `invoke$648`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return FriendsV3FeedListState.copy(p1 as FriendsV3FeedListState, null, ValueHolder5(Unit), ValueHolder5(true), null, null, null, null, 249)
        }

        @JvmStatic
        fun `invoke$649`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val aweme = p1 as Aweme
            return Collections.singletonList(SingletonHolder(aweme))
        }

        @JvmStatic
        fun `invoke$650`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            val story = p1 as UserStory
            return story.copy(story.stories, story.totalCount, story.currentPosition, true, story.minCursor,
                story.maxCursor, story.hasMoreAfter, story.hasMoreBefore, story.lastStoryCreatedAt, story.isPostStyle,
                story.metaDataList, story.userFilterStoryInfo, story.isStoryGuideCard, story.highlightSkylightUser,
                story.originTotalCount, story.currentInfo, story.fakeSelfStoryCollection, story.fakeAwemeShell,
                story.maxViewedInfo, story.firstUnViewedStoryIdx, story.shouldStartFromUnViewedStoryIdx, story.totalVV,
                story.unReadStoryAids, false)
        }

        @JvmStatic
        fun `invoke$651`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return ViewState7.copy(p1 as ViewState7, false, null, null, null, 14)
        }

        @JvmStatic
        fun `invoke$652`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return ViewState7.copy(p1 as ViewState7, false, null, null, null, 14)
        }

        @JvmStatic
        fun `invoke$653`(baseDelegate: AFwS196S0000000_26_I1, p1: Any): Any {
            return ViewState7.copy(p1 as ViewState7, false, null, null, null, 14)
        }
    }
}
