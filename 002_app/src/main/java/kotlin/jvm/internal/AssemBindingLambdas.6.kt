/*
 * Supplies static one-argument functions that each cast an untyped argument to the type they
 * expect, then either fill in a UI component descriptor or compute a small value. Most of them
 * store a resource id together with a component obtained from _02qW.LIZ on an assem or component
 * class, then return Unit. A few pick the inflate mode from FeatureFlag6 or from a lazily held
 * performance config, or take the class from DeviceConfig. The rest create views from a Context,
 * copy a FilterParams3 with one slot replaced, read fields from UserNewContent or ActionEntry,
 * start or stop the shared player manager, or clear shared tooltip state. No function reads its
 * self parameter, so each result depends only on the argument and global state.
 */
package kotlin.jvm.internal

import app.ui.ActionEntry
import app.ui.AltStrategy
import app.ui.ArrayHolder
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemBuilder
import app.ui.AssemClass
import app.ui.AssemDefaultPolicy
import app.ui.ComponentBuilder
import app.ui.ConfigHolder17
import app.ui.DefaultMode
import app.ui.DeviceConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlag6
import app.ui.FilterParams3
import app.ui.LambdaBase
import app.ui.PlayerManager2
import app.ui.ResultHolder2
import app.ui.SkylightTooltipHelper
import app.ui.ThumbnailSize
import app.ui.ValueHolder5
import app.ui.ViewConfig
import app.ui.VisibilityState2
import android.content.Context
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementBottomBarAssem
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementTitleAssem
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelInteractionInputBottomBarAssem
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PerformanceOptConfigV2
import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveAudioBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveTagAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag.FriendsV3TagBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MoreOptionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DetailBridgeAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3EmojiAnimAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3EmptyPageAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3EmptyPageUIAdaptionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListSlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3InputFloatAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3JumpToTopCapsuleAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3LegacyCompatAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3LiveReportToggleAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3MediaPreloadAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavHideOnScrollAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageMobComponent
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PublishStatusAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3RefreshAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3ShareActionBridgeAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3SkylightBridgeAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3StatusAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerComponent
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerManagerComponent
import com.ss.android.ugc.aweme.livephoto.component.PhotoFullPageLivePhotoComponent
import com.ss.android.ugc.aweme.mob.PhotoFullPageImageMonitorComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverListAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryNavBarAssem
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import X._02qW

/**
 * The class is open and holds no state of its own; every function shown lives in the companion and
 * ignores its self argument, so any instance may be passed in.
 */
open class AssemBindingLambdas : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun bindMoreOptionAssem(self: AssemBindingLambdas, o: Any?): Any? {
            // A null or wrongly typed argument throws at this cast, before any field of the config
            // is written.
            val viewConfig = o as ViewConfig
            viewConfig.containerId = R.id.tv_more_op
            viewConfig.component = _02qW.LIZ(FriendsV3MoreOptionAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun createFrameLayout(self: AssemBindingLambdas, o: Any?): Any? {
            // Builds a new, empty FrameLayout from the given Context on each call; no layout
            // params or children are added here, so the caller must size and attach it.
            val context = o as Context
            return FrameLayout(context)
        }

        @JvmStatic
        fun bindImageMonitorComponent(self: AssemBindingLambdas, o: Any?): Any? {
            // This bare cast smart-casts o to AssemBinder for the rest of the function. The
            // AssemBinder functions set only component and no id, unlike the ViewConfig,
            // AssemBinding and builder functions.
            o as AssemBinder
            o.component = _02qW.LIZ(PhotoFullPageImageMonitorComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun bindLivePhotoComponent(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(PhotoFullPageLivePhotoComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun bindLiveTagAssem(self: AssemBindingLambdas, o: Any?): Any? {
            val viewConfig = o as ViewConfig
            viewConfig.containerId = R.id.nx9
            viewConfig.component = _02qW.LIZ(FriendsV3LiveTagAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun bindLiveAudioBarAssem(self: AssemBindingLambdas, o: Any?): Any? {
            val viewConfig = o as ViewConfig
            viewConfig.containerId = R.id.nig
            viewConfig.component = _02qW.LIZ(FriendsV3LiveAudioBarAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun togglePlayerManager(self: AssemBindingLambdas, o: Any?): Any? {
            // The Boolean chooses between the two calls: true starts and false stops the instance
            // that PlayerManager2.playerManager() returns at that moment. A null argument fails
            // the cast, so neither call runs.
            if (o as Boolean) {
                PlayerManager2.playerManager().start()
            } else {
                PlayerManager2.playerManager().stop()
            }
            return Unit
        }

        // The last argument is a bit mask of the arguments left at their current values.
        @JvmStatic
        fun copyWithFourthValue(self: AssemBindingLambdas, o: Any?): Any? {
            // The mask 23 is 10111 in binary, or 31 minus 8. Bits 0, 1, 2 and 4 are set and only
            // bit 3 is clear, which matches the fourth slot being the only one given a non-null
            // value, a new ValueHolder5(Unit). The other four values therefore come from o.
            return FilterParams3.copyWith(o as FilterParams3, null, null, null, ValueHolder5(Unit), null, 23)
        }

        @JvmStatic
        fun copyWithThirdValue(self: AssemBindingLambdas, o: Any?): Any? {
            // 27 is 31 minus 4, so only bit 2 is clear, matching the third slot as the one
            // argument supplied.
            return FilterParams3.copyWith(o as FilterParams3, null, null, ValueHolder5(Unit), null, null, 27)
        }

        @JvmStatic
        fun copyWithSecondValue(self: AssemBindingLambdas, o: Any?): Any? {
            // 29 is 31 minus 2, so only bit 1 is clear, matching the second slot.
            return FilterParams3.copyWith(o as FilterParams3, null, ValueHolder5(Unit), null, null, null, 29)
        }

        @JvmStatic
        fun identity(self: AssemBindingLambdas, o: Any?): Any? {
            // Returns the argument as it is, null included, with no cast; passThrough below has
            // the same body.
            return o
        }

        @JvmStatic
        fun copyWithFirstValue(self: AssemBindingLambdas, o: Any?): Any? {
            // 30 is 31 minus 1, so only bit 0 is clear, matching the first slot. Across the four
            // copy functions, each mask clears exactly the bit of the one slot that gets a fresh
            // ValueHolder5(Unit).
            return FilterParams3.copyWith(o as FilterParams3, ValueHolder5(Unit), null, null, null, null, 30)
        }

        @JvmStatic
        fun passThrough(self: AssemBindingLambdas, o: Any?): Any? {
            // Same as identity: there is no cast, so any value or null passes through.
            return o
        }

        @JvmStatic
        fun resetTooltip(self: AssemBindingLambdas, o: Any?): Any? {
            // Clears static fields on SkylightTooltipHelper, so every later reader sees the reset,
            // not only this caller. The argument is ignored, so any value, even null, is accepted.
            SkylightTooltipHelper.tooltipShown = false
            SkylightTooltipHelper.tooltipAnchor = null
            return Unit
        }

        @JvmStatic
        fun configureLargeThumb(self: AssemBindingLambdas, o: Any?): Any? {
            val options = o as ArrayHolder
            // All four fields of the ArrayHolder are overwritten on each call, so none of their
            // earlier values survive.
            options.enabled = true
            options.thumbnailSize = ThumbnailSize.LARGE_MEDIUM_THUMB
            // The literal 96 goes to DpConverter.toPx, and that result goes to DimenUtils.dpToPx.
            // Only the final number is stored, so changing the size means changing the 96.
            options.dimension = DimenUtils.dpToPx(DpConverter.toPx(96))
            options.flag = false
            return Unit
        }

        @JvmStatic
        fun bindCommentManagementTitle(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.viewId = R.id.ekz
            m.component = _02qW.LIZ(CommentManagementTitleAssem::class.java)
            // The mode follows FeatureFlag6.enabled as read at this moment: true gives
            // AltStrategy.INSTANCE and false gives DefaultMode.INSTANCE.
            // bindCommentManagementTitleDefaultMode below stores the same id and component but
            // always uses DefaultMode.
            m.mode = if (FeatureFlag6.enabled) AltStrategy.INSTANCE else DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun bindFeedAvatar(self: AssemBindingLambdas, o: Any?): Any? {
            val assemBuilder = o as AssemBuilder
            assemBuilder.mode = AssemDefaultPolicy.ASYNC_INFLATE
            assemBuilder.containerId = R.id.zg5
            // A class returned by DeviceConfig.INSTANCE.findAssemClass takes precedence. Only when
            // it returns null does the next line fall back to the class built from
            // FeedAvatarAssemWrap.
            val assemClass: AssemClass? = DeviceConfig.INSTANCE.findAssemClass()
            assemBuilder.componentClass = assemClass ?: _02qW.LIZ(FeedAvatarAssemWrap::class.java)
            return Unit
        }

        @JvmStatic
        fun createTuxTextView(self: AssemBindingLambdas, o: Any?): Any? {
            val context = o as Context
            // A new view is made from the given Context on each call; the null and the two numbers
            // go to the TuxTextView constructor as they stand.
            return TuxTextView(context, null, 6, 0)
        }

        @JvmStatic
        fun filterContentWithUser(self: AssemBindingLambdas, o: Any?): Any? {
            val content = o as UserNewContent
            val user: FriendsRedDotUser? = content.user
            // Keeps the content only when it has a user whose uid has at least one character. A
            // missing user and a uid of length 0 both return null.
            if (user != null && user.uid.length > 0) {
                return content
            }
            return null
        }

        @JvmStatic
        fun getUserUid(self: AssemBindingLambdas, o: Any?): Any? {
            // Unlike filterContentWithUser, there is no length check here. A present user with a
            // zero-length uid returns that uid, and only a missing user gives null.
            val user: FriendsRedDotUser? = (o as UserNewContent).user
            if (user != null) {
                return user.uid
            }
            return null
        }

        @JvmStatic
        fun bindShareActionBridge(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(FriendsV3ShareActionBridgeAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun bindTitlePanelInputBottomBar(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(TitlePanelInteractionInputBottomBarAssem::class.java)
            // Here component is set before viewId, while the two comment-management title
            // functions set viewId first. The mode is always DefaultMode and does not depend on
            // FeatureFlag6.
            m.viewId = R.id.i0r
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun bindLivePlayerComponent(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(FriendsV3LivePlayerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun bindLiveReportToggle(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(FriendsV3LiveReportToggleAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun bindEmptyPage(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3EmptyPageAssem::class.java)
            // Each AssemBinding function stores a component and a viewId, and they differ only in
            // that pair.
            binding.viewId = R.id.hhd
            return Unit
        }

        @JvmStatic
        fun bindStatus(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3StatusAssem::class.java)
            binding.viewId = R.id.x73
            return Unit
        }

        @JvmStatic
        fun bindEmptyPageUIAdaption(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3EmptyPageUIAdaptionAssem::class.java)
            binding.viewId = R.id.i_r
            return Unit
        }

        @JvmStatic
        fun bindDetailBridge(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3DetailBridgeAssem::class.java)
            // R.id.evi is also the viewId used by bindEmojiAnim and bindPageState, each with a
            // different component.
            binding.viewId = R.id.evi
            return Unit
        }

        @JvmStatic
        fun bindMediaPreload(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3MediaPreloadAssem::class.java)
            binding.viewId = R.id.i_q
            return Unit
        }

        @JvmStatic
        fun bindSkylightBridge(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3SkylightBridgeAssem::class.java)
            binding.viewId = R.id.fnr
            return Unit
        }

        @JvmStatic
        fun bindPublishStatus(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(FriendsV3PublishStatusAssem::class.java)
            m.viewId = R.id.tgj
            // The lazily held config is read and cast on every call. When enableAsyncInflateAssem
            // is false, mode is not assigned at all, so it keeps whatever value the
            // ComponentBuilder already held.
            if ((ConfigHolder17.configLazy.value as FriendsV3PerformanceOptConfigV2).enableAsyncInflateAssem) {
                m.mode = AssemDefaultPolicy.ASYNC_INFLATE
            }
            return Unit
        }

        @JvmStatic
        fun bindLegacyCompat(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3LegacyCompatAssem::class.java)
            // This is the same viewId as bindMediaPreload, paired with a different component.
            binding.viewId = R.id.i_q
            return Unit
        }

        @JvmStatic
        fun bindCommentManagementBottomBar(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.viewId = R.id.eky
            m.component = _02qW.LIZ(CommentManagementBottomBarAssem::class.java)
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun bindEmojiAnim(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(FriendsV3EmojiAnimAssem::class.java)
            m.viewId = R.id.evi
            // The condition is the same as in bindPublishStatus: async inflation applies only when
            // the config enables it, and otherwise mode keeps its earlier value.
            if ((ConfigHolder17.configLazy.value as FriendsV3PerformanceOptConfigV2).enableAsyncInflateAssem) {
                m.mode = AssemDefaultPolicy.ASYNC_INFLATE
            }
            return Unit
        }

        @JvmStatic
        fun bindJumpToTopCapsule(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(FriendsV3JumpToTopCapsuleAssem::class.java)
            m.viewId = R.id.mpb
            // Unlike bindPublishStatus and bindEmojiAnim, this sets async inflation on every call
            // without checking the config.
            m.mode = AssemDefaultPolicy.ASYNC_INFLATE
            return Unit
        }

        @JvmStatic
        fun bindInputFloat(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(FriendsV3InputFloatAssem::class.java)
            m.viewId = R.id.j3h
            // No mode is set, so the builder keeps its existing mode.
            return Unit
        }

        @JvmStatic
        fun bindPageMob(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(FriendsV3PageMobComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun bindNavBar(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3NavBarAssem::class.java)
            binding.viewId = R.id.j0n
            return Unit
        }

        @JvmStatic
        fun bindNavHideOnScroll(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3NavHideOnScrollAssem::class.java)
            // Shares R.id.i_r with bindEmptyPageUIAdaption.
            binding.viewId = R.id.i_r
            return Unit
        }

        @JvmStatic
        fun bindRefresh(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3RefreshAssem::class.java)
            binding.viewId = R.id.u3x
            return Unit
        }

        @JvmStatic
        fun bindFeedListSlot(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.component = _02qW.LIZ(FriendsV3FeedListSlotAssem::class.java)
            // bindFeedList below uses the same R.id.i9w, but through AssemBinding and with
            // FriendsV3FeedListAssem.
            m.viewId = R.id.i9w
            return Unit
        }

        @JvmStatic
        fun bindFeedList(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3FeedListAssem::class.java)
            binding.viewId = R.id.i9w
            return Unit
        }

        @JvmStatic
        fun bindPageState(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.component = _02qW.LIZ(FriendsV3PageStateComponent::class.java)
            binding.viewId = R.id.evi
            return Unit
        }

        @JvmStatic
        fun bindCommentManagementTitleDefaultMode(self: AssemBindingLambdas, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.viewId = R.id.ekz
            m.component = _02qW.LIZ(CommentManagementTitleAssem::class.java)
            // The mode is fixed to DefaultMode, so the FeatureFlag6 choice made in
            // bindCommentManagementTitle does not apply here.
            m.mode = DefaultMode.INSTANCE
            return Unit
        }

        @JvmStatic
        fun bindPlayerManager(self: AssemBindingLambdas, o: Any?): Any? {
            o as AssemBinder
            o.component = _02qW.LIZ(FriendsV3PlayerManagerComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun bindVideoComment(self: AssemBindingLambdas, o: Any?): Any? {
            val assemBuilder = o as AssemBuilder
            // The video comment, digg and Tako builders all set ASYNC_INFLATE, though the order of
            // their assignments differs.
            assemBuilder.mode = AssemDefaultPolicy.ASYNC_INFLATE
            assemBuilder.componentClass = _02qW.LIZ(VideoCommentAssem::class.java)
            assemBuilder.containerId = R.id.ekp
            return Unit
        }

        @JvmStatic
        fun bindVideoDigg(self: AssemBindingLambdas, o: Any?): Any? {
            val assemBuilder = o as AssemBuilder
            assemBuilder.mode = AssemDefaultPolicy.ASYNC_INFLATE
            assemBuilder.containerId = R.id.g6j
            assemBuilder.componentClass = _02qW.LIZ(VideoDiggAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun bindTako(self: AssemBindingLambdas, o: Any?): Any? {
            val assemBuilder = o as AssemBuilder
            assemBuilder.mode = AssemDefaultPolicy.ASYNC_INFLATE
            assemBuilder.containerId = R.id.z2w
            assemBuilder.componentClass = _02qW.LIZ(TakoAssem::class.java)
            // This is the only AssemBuilder function that also assigns visibilityState, here
            // VisibilityState2.HIDDEN.
            assemBuilder.visibilityState = VisibilityState2.HIDDEN
            return Unit
        }

        @JvmStatic
        fun bindTagBar(self: AssemBindingLambdas, o: Any?): Any? {
            val viewConfig = o as ViewConfig
            viewConfig.containerId = R.id.j47
            viewConfig.component = _02qW.LIZ(FriendsV3TagBarAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun getActionValue(self: AssemBindingLambdas, o: Any?): Any? {
            // Returns the entry's value field unchanged; a null or non-ActionEntry argument fails
            // the cast.
            return (o as ActionEntry).value
        }

        @JvmStatic
        fun bindStoryGalleryCoverList(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            // The two story gallery binders set viewId before component, the reverse of the other
            // AssemBinding functions above.
            binding.viewId = R.id.j6v
            binding.component = _02qW.LIZ(StoryGalleryCoverListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun bindStoryGalleryNavBar(self: AssemBindingLambdas, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.viewId = R.id.zjh
            binding.component = _02qW.LIZ(StoryGalleryNavBarAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun createResultHolder(self: AssemBindingLambdas, o: Any?): Any? {
            // Ignores its argument and wraps a fresh ValueHolder5(Unit) in a new ResultHolder2 on
            // each call, so no two results share a holder.
            val holder = ValueHolder5(Unit)
            return ResultHolder2(holder)
        }
    }
}
