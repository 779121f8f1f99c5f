package kotlin.jvm.internal

import android.view.View
import app.ui.ActionDispatcher
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemBindingHolder
import app.ui.AssemBuilder
import app.ui.AwemeChecker
import app.ui.ClickConfig
import app.ui.CollectionCursorInfo
import app.ui.ComponentBuilder
import app.ui.ComponentClass
import app.ui.FeedItem4
import app.ui.FragmentHolder
import app.ui.ItemHolder
import app.ui.LambdaBase
import app.ui.PendingExploreState
import app.ui.ResultHolder
import app.ui.SharedPendingState
import app.ui.SwipeDirection
import app.ui.UiState
import app.ui.ViewConfig
import app.ui.WrappedEvent
import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyInteractionFragment
import com.ss.android.ugc.aweme.creation.fyp.common.ui.CreationFeedCardComponent
import com.ss.android.ugc.aweme.creation.fyp.onthisday.ui.OnThisDayCreationCardComponent
import com.ss.android.ugc.aweme.creation.fyp.postgrowth.CreationPostGrowthFeedCardDelegate
import com.ss.android.ugc.aweme.creationeoycard.CreationEoyCardComponent
import com.ss.android.ugc.aweme.detail.component.biz.AddYoursBottomShootComponent
import com.ss.android.ugc.aweme.detail.component.biz.TrashBinBottomComponent
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarAssem
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarCommentButtonAssem
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarDiggButtonAssem
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailTopBarAssem
import com.ss.android.ugc.aweme.detail.component.bottom.ChatDetailComponent
import com.ss.android.ugc.aweme.detail.component.bottom.DetailBottomContainerComponent
import com.ss.android.ugc.aweme.detail.panel.AnalyticsDetailPanel
import com.ss.android.ugc.aweme.detail.panel.PhotoAnalyticsDetailPanel
import com.ss.android.ugc.aweme.detail.ui.DetailFeedVideoViewHolder
import com.ss.android.ugc.aweme.detail.ui.friends.FriendsDetailDraggableAssem
import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailComponent
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.ECSearchLynxFilterAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.feed.adapter.FollowLiveVideoViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.FriendsV3MarkReadAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.avatar.FriendsV3AvatarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.FriendsV3GestureDetectorAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3DescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsNormalInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostCommentInteractAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3TopAreaAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track.FriendsV3TrackAssem
import com.ss.android.ugc.aweme.perf.FollowingMemoryHandlerAssem
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.MatchResult
import online.lihon.tiktok.R

// Grouped lambdas: they register component classes and view ids for the detail
// and friends screens, and handle click, result and explore-feed helpers.
open class AFwS196S0000000_26_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic fun `invoke$654`(self: AFwS196S0000000_26_I1, it: Any?): Any? = UiState.copyWith(it as UiState, false, null, null, null, 14)
        @JvmStatic fun `invoke$655`(self: AFwS196S0000000_26_I1, it: Any?): Any? = Unit
        @JvmStatic fun `invoke$656`(self: AFwS196S0000000_26_I1, it: Any?): Any? = true
        @JvmStatic fun `invoke$657`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(FollowingMemoryHandlerAssem::class.java); return Unit }
        @JvmStatic fun `invoke$658`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.ub1; it.componentClass = ComponentClass.componentOf(FriendsRepostCommentInteractAssem::class.java); return Unit }
        @JvmStatic fun `invoke$659`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.uaz; it.componentClass = ComponentClass.componentOf(FriendsV3RepostCommentAssem::class.java); return Unit }
        @JvmStatic fun `invoke$66`(self: AFwS196S0000000_26_I1, it: Any?): Any? = CheckupPrivacyInteractionFragment.isEnableShowInteraction == true || (it as Boolean)
        @JvmStatic fun `invoke$660`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.ub0; it.componentClass = ComponentClass.componentOf(FriendsV3RepostCommentInputAssem::class.java); return Unit }
        @JvmStatic fun `invoke$661`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.uc3; it.componentClass = ComponentClass.componentOf(FriendsRepostInteractiveAssem::class.java); return Unit }
        @JvmStatic fun `invoke$662`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBuilder).componentClass = ComponentClass.componentOf(FriendsV3TrackAssem::class.java); return Unit }
        @JvmStatic fun `invoke$663`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.uu5; it.componentClass = ComponentClass.componentOf(FriendsV3GestureDetectorAssem::class.java); return Unit }
        @JvmStatic fun `invoke$664`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBuilder).componentClass = ComponentClass.componentOf(FriendsV3MarkReadAssem::class.java); return Unit }
        @JvmStatic fun `invoke$665`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.bm3; it.componentClass = ComponentClass.componentOf(FriendsV3AvatarAssem::class.java); return Unit }
        @JvmStatic fun `invoke$666`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.o9l; it.componentClass = ComponentClass.componentOf(FriendsV3TopAreaAssem::class.java); return Unit }
        @JvmStatic fun `invoke$667`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.fyg; it.componentClass = ComponentClass.componentOf(FriendsV3DescAssem::class.java); return Unit }
        @JvmStatic fun `invoke$668`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.liz; it.componentClass = ComponentClass.componentOf(FriendsNormalInteractiveAssem::class.java); return Unit }
        @JvmStatic fun `invoke$669`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.ub5; it.componentClass = ComponentClass.componentOf(FriendsV3RepostDescAssem::class.java); return Unit }
        @JvmStatic fun `invoke$67`(self: AFwS196S0000000_26_I1, it: Any?): Any? = CheckupPrivacyInteractionFragment.isEnableShowInteraction == true || (it as Boolean)
        @JvmStatic fun `invoke$670`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.ehx; it.componentClass = ComponentClass.componentOf(FriendsV3CommentAssem::class.java); return Unit }
        @JvmStatic fun `invoke$671`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinder).viewId = R.id.ek7; it.componentClass = ComponentClass.componentOf(FriendsV3CommentInputAssem::class.java); return Unit }
        @JvmStatic fun `invoke$672`(self: AFwS196S0000000_26_I1, it: Any?): Any? { it as Boolean; return Unit }
        @JvmStatic fun `invoke$673`(self: AFwS196S0000000_26_I1, it: Any?): Any? { it as Boolean; return Unit }
        @JvmStatic fun `invoke$674`(self: AFwS196S0000000_26_I1, it: Any?): Any? { val r = it as MatchResult; return -r.LIZIZ().LLJILLL }
        @JvmStatic fun `invoke$675`(self: AFwS196S0000000_26_I1, it: Any?): Any? { return (it as Aweme).aid ?: "" }
        @JvmStatic fun `invoke$676`(self: AFwS196S0000000_26_I1, it: Any?): Any? { return (it as Aweme).aid ?: "" }
        @JvmStatic fun `invoke$677`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as View).performClick(); return Unit }
        @JvmStatic fun `invoke$678`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ClickConfig).clickListener = `get$arr$`(677); return Unit }
        @JvmStatic fun `invoke$679`(self: AFwS196S0000000_26_I1, it: Any?): Any? = it
        @JvmStatic fun `invoke$68`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.e71; it.componentClass = ComponentClass.componentOf(OnThisDayCreationCardComponent::class.java); return Unit }
        @JvmStatic fun `invoke$680`(self: AFwS196S0000000_26_I1, it: Any?): Any? = it
        @JvmStatic fun `invoke$69`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBuilder).componentClass = ComponentClass.componentOf(CreationPostGrowthFeedCardDelegate::class.java); return Unit }
        @JvmStatic fun `invoke$7`(self: AFwS196S0000000_26_I1, it: Any?): Any? = FollowLiveVideoViewHolder(it as FragmentHolder)
        @JvmStatic fun `invoke$70`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.fhs; it.componentClass = ComponentClass.componentOf(CreationFeedCardComponent::class.java); return Unit }
        @JvmStatic fun `invoke$71`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBinding).viewId = R.id.e71; it.componentClass = ComponentClass.componentOf(CreationEoyCardComponent::class.java); return Unit }
        @JvmStatic fun `invoke$72`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBindingHolder).viewId = R.id.ikw; it.componentClass = ComponentClass.componentOf(FriendsDetailBottomBarQuickDMAssem::class.java); return Unit }
        @JvmStatic fun `invoke$73`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBindingHolder).viewId = R.id.ikp; it.componentClass = ComponentClass.componentOf(FriendsDetailBottomBarDiggButtonAssem::class.java); return Unit }
        @JvmStatic fun `invoke$74`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBindingHolder).viewId = R.id.iju; it.componentClass = ComponentClass.componentOf(FriendsDetailBottomBarCommentButtonAssem::class.java); return Unit }
        @JvmStatic fun `invoke$75`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(TrashBinBottomComponent::class.java); return Unit }
        @JvmStatic fun `invoke$76`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(AddYoursBottomShootComponent::class.java); return Unit }
        @JvmStatic fun `invoke$77`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(ChatDetailComponent::class.java); return Unit }
        @JvmStatic fun `invoke$78`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(DetailBottomContainerComponent::class.java); return Unit }
        @JvmStatic fun `invoke$79`(self: AFwS196S0000000_26_I1, it: Any?): Any? = DetailFeedVideoViewHolder(it as FragmentHolder)
        @JvmStatic fun `invoke$8`(self: AFwS196S0000000_26_I1, it: Any?): Any? = (it as FeedItem4).feedType == 112
        @JvmStatic fun `invoke$80`(self: AFwS196S0000000_26_I1, it: Any?): Any? = (it as ItemHolder).item
        @JvmStatic fun `invoke$81`(self: AFwS196S0000000_26_I1, it: Any?): Any? = AnalyticsDetailPanel.AnalyticsDetailViewHolder(it as FragmentHolder)
        @JvmStatic fun `invoke$82`(self: AFwS196S0000000_26_I1, it: Any?): Any? = PhotoAnalyticsDetailPanel.PhotoAnalyticsDetailViewHolder(it as FragmentHolder)
        @JvmStatic fun `invoke$83`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ViewConfig).viewId = R.id.j0k; it.componentClass = ComponentClass.componentOf(FriendsDetailTopBarAssem::class.java); return Unit }
        @JvmStatic fun `invoke$84`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as AssemBindingHolder).viewId = R.id.chd; it.componentClass = ComponentClass.componentOf(FriendsDetailBottomBarAssem::class.java); return Unit }
        @JvmStatic fun `invoke$85`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ViewConfig).viewId = R.id.ikz; it.componentClass = ComponentClass.componentOf(FriendsDetailDraggableAssem::class.java); return Unit }
        @JvmStatic fun `invoke$86`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(AddYoursBottomShootComponent::class.java); return Unit }
        @JvmStatic fun `invoke$87`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(ChatDetailComponent::class.java); return Unit }
        @JvmStatic fun `invoke$88`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(StoryDetailComponent::class.java); return Unit }
        @JvmStatic fun `invoke$89`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ComponentBuilder).componentClass = ComponentClass.componentOf(DetailBottomContainerComponent::class.java); return Unit }
        @JvmStatic fun `invoke$9`(self: AFwS196S0000000_26_I1, it: Any?): Any? = AwemeChecker.checkAweme((it as WrappedEvent).aweme)
        @JvmStatic fun `invoke$90`(self: AFwS196S0000000_26_I1, it: Any?): Any? { it as Boolean; return false }
        @JvmStatic fun `invoke$91`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ViewConfig).componentClass = ComponentClass.componentOf(ECSearchLynxFilterAssem::class.java); it.viewId = R.id.hgi; return Unit }
        @JvmStatic fun `invoke$92`(self: AFwS196S0000000_26_I1, it: Any?): Any? {
            val status = it as SwipeDirection
            val pending = PendingExploreState.pendingItem
            if (pending != null) {
                val cell: ExploreFeedCell? = pending.pendingCell.get()
                if (cell != null) {
                    cell.bindSwipe(pending.pendingAweme, status)
                    if (SharedPendingState.liveData.getValue() == pending.pendingAweme.aid) {
                        SharedPendingState.liveData.setValue(null)
                    }
                }
            }
            PendingExploreState.pendingCell = null
            PendingExploreState.pendingAweme = null
            PendingExploreState.pendingExtra = null
            PendingExploreState.pendingItem = null
            return Unit
        }
        @JvmStatic fun `invoke$93`(self: AFwS196S0000000_26_I1, it: Any?): Any? { it as Boolean; return Unit }
        @JvmStatic fun `invoke$94`(self: AFwS196S0000000_26_I1, it: Any?): Any? { it as Boolean; return Unit }
        @JvmStatic fun `invoke$95`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ActionDispatcher).dispatch(AFwS149S0000000_26_I1.`get$arr$`(207)); return Unit }
        @JvmStatic fun `invoke$96`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ActionDispatcher).dispatch(AFwS149S0000000_26_I1.`get$arr$`(208)); return Unit }
        @JvmStatic fun `invoke$97`(self: AFwS196S0000000_26_I1, it: Any?): Any? = (it as Aweme).aid
        @JvmStatic fun `invoke$98`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ResultHolder).result = CollectionDetail(null, null, null, null, null, null, null, null, null, null, null); return Unit }
        @JvmStatic fun `invoke$99`(self: AFwS196S0000000_26_I1, it: Any?): Any? { (it as ResultHolder).result = CollectionCursorInfo(1, 100, 4); return Unit }
    }
}
