/*
 * Base fragment for the profile's own cameo asset lists, running in one of two modes chosen by the
 * is_cameo_list_scene argument: the cameo management list or the personal homepage list. It puts a
 * draft entry into the adapter when draft info arrives and shows or hides an empty-state view that
 * is built on first need. It refreshes the list on visibility changes and on later resumes that
 * find the list empty. During the first visible refresh it resizes the grid adapter's spanCount to
 * roughly fill one screen, and it removes an item when a delete video event names its aid.
 * Subclasses supply the draft text configuration and optional hooks for visibility, loaded data
 * and empty non-cameo lists.
 */
package com.ss.android.ugc.aweme.theater.asset

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.theater.common.CameoDraftListTextConfig
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo

import app.ui.AITheaterServiceLocator
import app.ui.AwemeListClickListener
import app.ui.BooleanRef
import app.ui.CameoEmptyView
import app.ui.CameoFeatureGate
import app.ui.CameoListClickListener
import app.ui.CameoLogger
import app.ui.DebugFlags
import app.ui.DeferredActionHelper
import app.ui.DeleteResultCallback
import app.ui.DisplayUtils
import app.ui.EmptyViewConfig
import app.ui.FeatureFlags
import app.ui.FetchAction
import app.ui.FetchMode
import app.ui.FetchStatus
import app.ui.LogConfig
import app.ui.Subscribe
import app.ui.VideoEvent
import app.ui.ViewUtils

import kotlinx.coroutines.launch

abstract class BaseProfileMyCameoAssetListFragment : BaseProfileAiTheaterAwemeListFragment() {

    abstract fun getDraftTextConfig(): CameoDraftListTextConfig

    open fun getEmptyTitle(): String = getString(2131826317)

    open fun onPreLoad() {}

    open fun onVisible() {}

    open fun onDataLoaded() {}

    open fun onEmptyNonCameo() {}

    /**
     * Built on first need by updateEmptyState and reused afterwards; cleared in onDestroyView so
     * it does not outlive the fragment's view.
     */
    var emptyStateView: ViewGroup? = null

    /**
     * The first onResume stops after activation and the state refresh; only later resumes reload
     * an empty list.
     */
    var isFirstResume = true

    final override fun onDestroyView() {
        super.onDestroyView()
        emptyStateView = null
    }

    final override fun onResume() {
        // The page-open log is written only when debug flags are on and the host activity is not
        // the main page.
        if (DebugFlags.isDebugEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.logPageOpen(javaClass.name)
        }
        super.onResume()
        if (isCameoListScene()) {
            clickOwner?.activate()
            refreshState()
        }
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        if (isListEmpty()) {
            refreshList("fresh_on_start")
        }
    }

    /**
     * Non-null draft info fills the adapter's draft fields, tags the source by mode and hides the
     * empty view. Null clears the draft flag and shows the empty state if no items remain. Both
     * branches end with refreshState.
     */
    final override fun bindDraftInfo(cameoDraftInfo: CameoDraftInfo?) {
        if (cameoDraftInfo != null) {
            val source = if (isCameoListScene()) {
                "cameo_manage_page"
            } else {
                "personal_homepage"
            }
            adData?.apply {
                draftInfo = cameoDraftInfo
                hasDraft = true
                sourceTag = source
                businessList = arguments?.getString("extra_business_list")
                textConfig = getDraftTextConfig()
                notifyDataSetChanged()
            }
            hideEmptyView()
            // On the draft path, activation waits until the fragment is visible.
            if (userVisibleHint) {
                clickOwner?.activate()
            }
            refreshState()
        } else {
            adData?.apply {
                hasDraft = false
                notifyDataSetChanged()
            }
            if (isListEmpty()) {
                updateEmptyState(false)
            }
            refreshState()
        }
    }

    final override fun buildEmptyViewConfig(): EmptyViewConfig {
        return if (isCameoListScene()) {
            // Screen width in dp, falling back to 343 when there is no context. maxWidth subtracts
            // 32, so a 375 dp screen gives 343 and the fallback gives 311.
            val w: Number = context?.let {
                DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(it), it)
            } ?: 343f

            EmptyViewConfig(
                leftIconId = null,
                title = getEmptyTitle(),
                subTitle = null,
                clickListener = CameoListClickListener(this),
                ignoreMaxSize = true,
                ignoreMarginTop = false,
                maxWidth = w.toInt() - 32,
                marginTop = 52,
                buttonStyle = getListStyleRes(),
                useDefaultStyle = false,
            )
        } else {
            // 作品列表空状态
            EmptyViewConfig(
                leftIconId = null,
                title = getEmptyTitle(),
                subTitle = null,
                clickListener = AwemeListClickListener(this),
                ignoreMaxSize = false,
                ignoreMarginTop = false,
                maxWidth = 144,
                marginTop = 48,
                buttonStyle = null,
                useDefaultStyle = false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCameoListScene()) {
            // The management list is treated as visible right away. The layout request is posted,
            // so it runs after the current message rather than during view creation.
            userVisibleHint = true
            aimeRepository?.apply {
                HandlerHook.viewPost(this, object : Runnable {
                    override fun run() {
                        requestLayout()
                    }
                })
            }
        }

        lifecycleScope.launch {
            refreshState()
        }
    }

    final override fun onItemsLoaded(items: MutableList<Aweme>?, hasMore: Boolean) {
        super.onItemsLoaded(items, hasMore)
        // The empty view config is rebuilt after each load. Loading state is reset and activation
        // happens only when items exist and the fragment is visible.
        clickOwner?.applyConfig(buildEmptyViewConfig())
        if (!isListEmpty() && userVisibleHint) {
            resetLoadingState()
            clickOwner?.activate()
        }
        refreshState()
        onDataLoaded()
    }

    /**
     * Returns early when the feature flag is off or checking it throws, and when the list has
     * items. Outside the management mode, the subclass hook handles the empty case.
     */
    final override fun updateEmptyState(isLocal: Boolean) {
        try {
            if (!FeatureFlags.isEnabled()) {
                return
            }
        } catch (e: Exception) {
            return
        }

        if (!isListEmpty()) {
            return
        }

        if (!isCameoListScene()) {
            onEmptyNonCameo()
            return
        }

        // Without this container nothing is attached, yet the activation and refreshState below
        // still run.
        val container = view?.findViewById<ViewGroup>(2131372154)
        if (container != null) {
            statusView?.let { ViewUtils.setVisibility(it, View.GONE) }
            resetLoadingState()

            // The same view instance is reattached on later calls rather than recreated.
            if (emptyStateView == null) {
                createEmptyView().run {
                    emptyStateView = this
                }
            }
            BaseProfileAiTheaterAwemeListFragment.attachEmptyView(emptyStateView, container)
            emptyStateView?.let {
                ViewUtils.updateVisibility(View.VISIBLE, it)
            }
        }
        clickOwner?.activate()
        refreshState()
    }

    final override fun hideEmptyView() {
        super.hideEmptyView()
        emptyStateView?.let { ViewUtils.updateVisibility(View.GONE, it) }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible, it calls the hook and reloads the list.
        if (isVisibleToUser) {
            onVisible()
            refreshList("fresh_on_start")
        }
    }

    /**
     * Acts only on the first refresh while it is loading, with the gate enabled, the fragment
     * visible and the grid adapter currently attached. The parent's result is returned unchanged
     * in every case.
     */
    override fun onFetchStateChanged(
        action: FetchAction,
        state: FetchStatus,
        mode: FetchMode
    ): Boolean {
        val isConsumed = super.onFetchStateChanged(action, state, mode)
        if (!CameoFeatureGate.isEnabled()) {
            return isConsumed
        }
        if (action != FetchAction.REFRESH_FIRST) {
            return isConsumed
        }
        if (state != FetchStatus.LOADING) {
            return isConsumed
        }
        if (!userVisibleHint) {
            return isConsumed
        }
        val isCurrentNotifyAdapter = aimeRepository?.adapter == getGridAdapter()
        if (!isCurrentNotifyAdapter) {
            return isConsumed
        }
        emptyStateView?.let { ViewUtils.updateVisibility(View.GONE, it) }
        val spanCount = getSpanCount()
        val w = ScreenUtils.getScreenWidth(context)
        // 4:3
        val h = (w / spanCount) / 0.75
        val screenH = ScreenUtils.getScreenHeight(context)
        // Each cell is taken as 3 wide by 4 high, with the width divided as integers. With a 1080
        // px screen and a spanCount of 3, a cell is 360 wide and 480 high. A 2340 px screen then
        // needs ceil(4.875) = 5 rows, so total is 15.
        val count = kotlin.math.ceil(screenH / h).toInt()
        var total = count * spanCount
        // At least 9 is used even when the screen holds fewer cells.
        if (total < 9) {
            total = 9
        }
        // The adapter is notified only when the value changes, which avoids a full rebind when
        // nothing differs.
        if (getGridAdapter()?.spanCount != total) {
            getGridAdapter()?.spanCount = total
            getGridAdapter()?.notifyDataSetChanged()
        }
        return isConsumed
    }

    open fun createEmptyView(): ViewGroup {
        return CameoEmptyView(requireContext())
    }

    open fun getListStyleRes(): Int {
        val settings = AITheaterServiceLocator.getService()?.getSettings()
        // The style resource depends only on whether the portrait setting is on; a missing service
        // or settings object counts as off.
        return if (settings?.isPortraitEnabled() == true) {
            2130772286
        } else {
            2130772891
        }
    }

    fun isCameoListScene(): Boolean {
        // False when there are no arguments or the key is absent.
        return arguments?.getBoolean("is_cameo_list_scene") ?: false
    }

    @Subscribe
    override fun onVideoEvent(event: VideoEvent) {
        // Only event type 2 is handled, and it is logged as a video delete. Events that arrive
        // while the view is invalid, or whose data is not a non-empty String aid, are ignored.
        if (!isViewValid()) return
        when (event.type) {
            2 -> {
                CameoLogger.logger.log("BaseCameoAssetList", "cameo onVideoEvent: VIDEO_DELETE")
                val deletedAid = event.data as? String ?: return
                if (deletedAid.isEmpty()) return
                CameoLogger.logger.log("BaseCameoAssetList", " cameo onVideoEvent: VIDEO_DELETE received, aid: $deletedAid")
                val itemList = adData?.mmItems ?: return
                // The scan stops at the first item whose aid matches. The BooleanRef records that
                // a match was found, whether or not the deletion succeeds. It is then passed to
                // the queued delete result callback, which is enqueued whether or not anything
                // matched.
                val aweme = BooleanRef()
                // 遍历列表查找要删除的项
                for (i in 0 until itemList.size) {
                    val item = ListProtector.get(itemList, i) as Aweme?
                    if (item != null && TextUtils.equals(deletedAid, item.aid)) {
                        aweme.element = true
                        CameoLogger.logger.log("BaseCameoAssetList", "cameo onVideoEvent: item found at index $i, starting deletion")
                        // 调用 presenter 的删除方法
                        if (musicChartPresenter?.deleteItem(item) == true) {
                            CameoLogger.logger.log("BaseCameoAssetList", "cameo onVideoEvent: item successfully deleted from presenter and adapter")
                            val currentAdapter = adData
                            if (currentAdapter != null) {
                                // After a successful presenter delete, only that index is reported
                                // to the adapter as removed.
                                currentAdapter.notifyItemRemoved(i)
                                break
                            }
                        }
                        CameoLogger.logger.logError("BaseCameoAssetList", "cameo onVideoEvent: failed to delete item from presenter", null)
                        break
                    }
                }
                // 如果列表没有找到，记录日志
                if (!aweme.element) {
                    CameoLogger.logger.log("BaseCameoAssetList", "cameo onVideoEvent: item not found in current list")
                }
                // 将删除结果回调添加到待执行操作队列
                DeferredActionHelper.enqueue(pendingActions, DeleteResultCallback(aweme))
                // 如果列表为空，显示空状态
                if (isListEmpty()) {
                    CameoLogger.logger.log("BaseCameoAssetList", "cameo onVideoEvent: list is now empty, showing empty status")
                    // Checked after the removal, so deleting the last item brings up the empty
                    // state.
                    updateEmptyState(false)
                }
            }
        }
    }
}
