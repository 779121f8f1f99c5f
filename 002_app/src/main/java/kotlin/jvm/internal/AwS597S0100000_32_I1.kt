package kotlin.jvm.internal

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityResolver
import app.ui.AssemOwner
import app.ui.BulletinRecyclerView
import app.ui.CollectionUtils
import app.ui.ContextUtils
import app.ui.EventLogger
import app.ui.EventParams
import app.ui.FriendItem
import app.ui.GuidePreferences
import app.ui.HeaderItem
import app.ui.InputUtils
import app.ui.LambdaBase
import app.ui.ListItems
import app.ui.ListState
import app.ui.ListUtils
import app.ui.MessageView
import app.ui.SheetBuilder
import app.ui.SheetHeight
import app.ui.SmoothScroller
import kotlin.jvm.internal.StatePair
import app.ui.StatusView
import app.ui.ToastBuilder
import app.ui.TopicItemWrapper
import app.ui.ValueHolder
import kotlin.jvm.internal.ViewStateReducer
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagFriendsListAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem
import com.ss.android.ugc.aweme.tako.botpage.components.videoselector.VideoSelectorItemCell
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicCell
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.api.BillboardInfo
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.SearchResultListAssem
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicGuideFragment
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicListAssem
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyViewModel
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

open class AwS597S0100000_32_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$28`(self: AwS597S0100000_32_I1, assem: Any?, result: Any?): Any? {
            val holder = result as ValueHolder<*>?
            val tag = self.l0 as VideoTagFriendsListAssem
            (holder?.value as ListState?)?.let { newState ->
                tag.recyclerView.state.submitList(null)
                if (CollectionUtils.isEmpty(newState.listFriends)) {
                    ViewUtils.setVisibility(8, tag.recyclerView)
                    tag.hasLoaded = false
                    tag.showEmptyState()
                } else {
                    ViewUtils.setStatusVisibility(tag.statusView, 8)
                    ViewUtils.setVisibility(0, tag.recyclerView)
                    tag.hasLoaded = true
                    // Index at which each section header is inserted; -1 when the section is empty.
                    val mutualFollowEndIdx = if (CollectionUtils.isEmpty(newState.mutualFollowList)) -1 else 0
                    val recentContactEndIdx = if (CollectionUtils.isEmpty(newState.recentContactList)) -1 else newState.mutualFollowList.size
                    val followListSize = if (CollectionUtils.isEmpty(newState.followList)) -1 else newState.listFriends.size - newState.followList.size
                    newState.listFriends?.forEachIndexed { index, user ->
                        val headerRes = when (index) {
                            mutualFollowEndIdx -> tag.context?.getString(R.string.l4n)
                            recentContactEndIdx -> tag.context?.getString(R.string.l3y)
                            followListSize -> tag.context?.getString(R.string.kbs)
                            else -> null
                        } ?: ""
                        if (!TextUtils.isEmpty(headerRes)) {
                            ListItems.append(tag.recyclerView.state, HeaderItem(headerRes))
                        }
                        ListItems.append(tag.recyclerView.state, FriendItem(user))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$29`(self: AwS597S0100000_32_I1, assem: Any?, keyword: Any?): Any? {
            val s = keyword as String?
            val tag = self.l0 as VideoTagFriendsListAssem
            ViewUtils.setVisibility(if (s.isNullOrEmpty()) 0 else 8, tag.recyclerView)
            if (s.isNullOrEmpty()) {
                if (tag.hasLoaded == true) {
                    ViewUtils.setStatusVisibility(tag.statusView, 8)
                } else if (tag.hasLoaded == false) {
                    tag.showEmptyState()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(self: AwS597S0100000_32_I1, assem: Any?, sum: Any?): Any? {
            (self.l0 as CashierAssem).updateCheckoutInfo()
            (self.l0 as CashierAssem).updateButtonStatus()
            return Unit
        }

        @JvmStatic
        fun `invoke$30`(self: AwS597S0100000_32_I1, assem: Any?, selectedFriend: Any?): Any? {
            val o = selectedFriend as ValueHolder<*>?
            (o?.value as IMUser?)?.let { user ->
                val tag = self.l0 as VideoTagFriendsListAssem
                ListItems.addFirst(tag.recyclerView.state, FriendItem(user))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(self: AwS597S0100000_32_I1, assem: Any?, friendsList: Any?): Any? {
            (self.l0 as VideoTagHeaderAssem).resetSearchBar()
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(self: AwS597S0100000_32_I1, assem: Any?, listState: Any?): Any? {
            (listState as ValueHolder<*>?)?.let { holder ->
                (holder.value as ListState?)?.let { state ->
                    val tag = self.l0 as VideoTagHeaderAssem
                    tag.friendsList = ArrayList(state.listFriends)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(self: AwS597S0100000_32_I1, assem: Any?, list: Any?): Any? {
            (self.l0 as VideoTagHeaderAssem).updateListStatus()
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(self: AwS597S0100000_32_I1, assem: Any?, templateMixedItem: Any?): Any? {
            val tako = self.l0 as VideoSelectorItemCell
            tako.item?.let {
                VideoSelectorItemCell.onItemPreview?.invoke(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$35`(self: AwS597S0100000_32_I1, assem: Any?, clicked: Any?): Any? {
            ((self.l0 as VideoTrendingTopicCell).item as TopicItemWrapper?)?.let { item ->
                val cell = self.l0 as VideoTrendingTopicCell
                val topic = item.topic
                val vm = cell.vm
                if (topic != null) {
                    if (vm.selectedTopic == topic) {
                        cell.onTopicClickAgain()
                    } else {
                        cell.onTopicSelect()
                    }
                } else {
                    cell.onTopicSelect()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$36`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val s = state as String?
            val listView = (self.l0 as SearchResultListAssem).recyclerView.value as BulletinRecyclerView
            listView.state.submitList(null)
            ViewUtils.setVisibility(if (s.isNullOrEmpty()) 4 else 0, listView)
            return Unit
        }

        @JvmStatic
        fun `invoke$37`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val holder = state as ValueHolder<*>?
            val tag = self.l0 as SearchResultListAssem
            val searchResults = holder?.value as List<*>?
            if ((tag.recyclerView.value as View).visibility == 0) {
                (tag.tagViewModel.value as VideoTrendingTopicListViewModel).requestBy = "Search"
                if (!(searchResults == null || searchResults.isEmpty())) {
                    ViewUtils.setStatusVisibility(tag.rootView.findViewById<StatusView>(R.id.x73), 8)
                }
                ViewUtils.setListVisibility(tag.rootView.findViewById<RecyclerView>(R.id.zmw), 8)
                searchResults?.forEach { topic ->
                    ListItems.append((tag.recyclerView.value as BulletinRecyclerView).state, TopicItemWrapper(topic as VideoTrendingTopic))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$38`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val s = state as String?
            val headerAssem = self.l0 as VideoTrendingTopicHeaderAssem
            headerAssem.rootView.findViewById<BulletinRecyclerView>(R.id.zms).let {
                ViewUtils.setVisibility(if (s.isNullOrEmpty()) 0 else 8, it)
            }
            if (s.isNullOrEmpty() && (self.l0 as VideoTrendingTopicHeaderAssem).isSearchBarVisible) {
                ViewUtils.setStatusVisibility((self.l0 as VideoTrendingTopicHeaderAssem).searchResultContainer, 8)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$39`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val holder = state as ValueHolder<*>?
            if (!ListUtils.toList(holder?.value).isEmpty()) {
                (self.l0 as VideoTrendingTopicHeaderAssem).showList()
            } else {
                val matchResult = ((self.l0 as VideoTrendingTopicHeaderAssem).tagViewModel.state as ViewStateReducer).matchResult
                if (matchResult != null && !(matchResult.value as Boolean)) {
                    (self.l0 as VideoTrendingTopicHeaderAssem).hideList()
                } else {
                    val list = ListUtils.toList(holder?.value)
                    if (list == null || list.isEmpty()) {
                        (self.l0 as VideoTrendingTopicHeaderAssem).showEmptyState()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$4`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val host = assem as AssemOwner?
            val s = state as ValueHolder<*>?
            val cashier = self.l0 as CashierAssem
            cashier.headerAdapter?.let { adapter ->
                adapter.items?.let {
                    val items = it as ArrayList<Any?>
                    items.clear()
                    items.addAll(s?.value as Collection<Any?>)
                    cashier.headerAdapter?.notifyDataSetChanged()
                }
            }
            (self.l0 as CashierAssem).cashierVM.dataLoaded = true
            ActivityResolver.getActivity(host)?.let {
                InputUtils.collapseInputPanel(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$40`(self: AwS597S0100000_32_I1, assem: Any?, parentTargetView: Any?): Any? {
            val holder = parentTargetView as ValueHolder<*>?
            val list = holder?.value as List<*>?
            if (list == null || list.isEmpty()) {
                val query = (self.l0 as VideoTrendingTopicHeaderAssem).searchMidVM.query
                if (!query.isNullOrEmpty()) {
                    val showEmpty = ((self.l0 as VideoTrendingTopicHeaderAssem).searchMidVM.state as StatePair).showEmpty
                    if (showEmpty != null && (showEmpty.value as Boolean)) {
                        if (holder != null) {
                            val results = holder.value as List<*>?
                            if (results != null && !results.isEmpty()) {
                                (self.l0 as VideoTrendingTopicHeaderAssem).hideList()
                            } else {
                                (self.l0 as VideoTrendingTopicHeaderAssem).showEmptyState()
                            }
                        } else {
                            (self.l0 as VideoTrendingTopicHeaderAssem).showEmptyState()
                        }
                    } else {
                        (self.l0 as VideoTrendingTopicHeaderAssem).hideList()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$41`(self: AwS597S0100000_32_I1, assem: Any?, state: Any?): Any? {
            val uiAssem = assem as UIAssem
            val holder = state as ValueHolder<*>?
            val tag = self.l0 as VideoTrendingTopicListAssem
            val list = holder?.value as List<*>?
            tag.recyclerView.state.submitList(null)
            if (list != null && !list.isEmpty()) {
                ViewUtils.setVisibility(0, tag.recyclerView)
                for (billboardInfo in list as List<BillboardInfo?>) {
                    if (billboardInfo != null) {
                        val type = billboardInfo.type
                        if (type != null && type == tag.vm.billboardType) {
                            billboardInfo.topics?.forEach { topic ->
                                ListItems.append(tag.recyclerView.state, TopicItemWrapper(topic))
                            }
                        }
                    }
                }
                ViewUtils.setVisibility(0, tag.recyclerView)
                val params = EventParams()
                params.put("enter_from", "video_post_page")
                params.put("trending_entrance", "trends_post_link")
                params.put("trends_type", tag.vm.requestBy)
                val selectedTopic = tag.vm.selectedTopic
                params.putObject(selectedTopic?.eventId, "selected_trends")
                EventLogger.logEvent("trends_selection_panel_show", params.map)
            } else {
                ViewUtils.setVisibility(8, tag.recyclerView)
            }
            if ((self.l0 as VideoTrendingTopicListAssem).vm.selectedTopic != null) {
                val context = uiAssem.context
                val scroller = SmoothScroller(context)
                scroller.targetPosition = (self.l0 as VideoTrendingTopicListAssem).vm.selectTopicItemIndex
                if (scroller.targetPosition >= 0) {
                    uiAssem.rootView.findViewById<RecyclerView>(R.id.zms).layoutManager?.startSmoothScroll(scroller)
                }
            }
            val guidePreferences = GuidePreferences()
            if (guidePreferences.preferences.getBoolean("has_shown_video_trending_topic_guide", false)) {
                val uid = ServiceManager.get().getService(IAccountService::class.java).accountUserService().curUser.uid
                if (guidePreferences.preferences.getString("video_trending_topic_guide_uid", "") == uid) {
                    return Unit
                }
            }
            val fragment = VideoTrendingTopicGuideFragment()
            tag.context?.let { hostContext ->
                ContextUtils.getActivity(hostContext)?.supportFragmentManager?.let {
                    val sheet = SheetBuilder(false).sheet
                    sheet.contentFragment = fragment
                    sheet.heightMode = SheetHeight.DEFAULT
                    sheet.show(it, "VideoTrendingTopicGuide")
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$42`(self: AwS597S0100000_32_I1, item: Any?, verifySuccess: Any?): Any? {
            val assem = item as UIAssem
            val success = verifySuccess as Boolean
            if (success) {
                assem.rootView?.let {
                    val errorView = it.findViewById<MessageView>(R.id.rbw)
                    errorView?.setMessage("")
                }
                val idVM = (self.l0 as IDVerifyAssem).idVM
                idVM.withState(AwS106S0110000_32_I1(idVM, false, 0))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$43`(self: AwS597S0100000_32_I1, assem: Any?, result: Any?): Any? {
            val host = assem as AssemOwner?
            val code = result as Int?
            code?.let {
                val ids = self.l0 as OCRScannedAssem
                if (code == 1) {
                    if (OCRVerifyViewModel.ocrResult != null) {
                        ids.selectScene()
                    } else {
                        ActivityResolver.getFragment(host)?.let { fragment ->
                            val toast = ToastBuilder(fragment)
                            toast.setId(R.string.ks6)
                            toast.showToast()
                        }
                    }
                } else {
                    ActivityResolver.getFragment(host)?.activity?.finish()
                }
                ids.ocrState.setState(AFwS205S0000000_32_I1.`get$arr$`(387))
            }
            return Unit
        }
    }
}
