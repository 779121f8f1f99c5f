package com.ss.android.ugc.aweme.detail.panel

import common.AppHandlers
import app.ui.AwemeDisplayUtils
import common.AwemeListSanitizer
import common.AwemeUtils
import app.ui.BottomBarController
import common.CommentListPageEvent
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EventBus4
import common.EventSubscribe
import app.ui.ExperimentManager
import app.ui.ExposedEvent
import app.ui.FeatureFlags52
import app.ui.FeedParam
import common.HostActivity
import common.HotSwapFailureCallback
import common.HotSwapSettings
import common.HotSwapSuccessCallback
import common.LazyFactory
import app.ui.ListAdapterHolder
import common.NumberFormatter
import app.ui.PageInfo2
import common.ProfileDetailEvent
import common.StringBuilderUtils
import app.ui.StringUtils5
import app.ui.Stoppable
import common.ViewUtils
import common.ViewerListAuthEvent

import Y.ACListenerS153S0100000_26_I1
import Y.ARunnableS120S0100000_24_I1

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService

import kotlin.jvm.internal.AFwS149S0000000_26_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

class ProfileDetailFragmentPanel(feedParam: FeedParam) : DetailFragmentPanel(feedParam) {
    var commercePromoteService: ICommercePromoteService? = null
    var hotSwapController: Stoppable? = null
    var creatorBottomView: View? = null
    var secondaryBottomView: View? = null
    var playCountView: TuxTextView? = null
    var actionView: View? = null
    var commentListShowing = false
    val commercePromoteMode: Int = FeatureFlags52.commercePromoteMode

    // A negative mode resolves the promote service lazily instead of on first use
    val pluggableCommercePromoteService =
        if (commercePromoteMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(107)) else null

    override fun getCurrentAweme(): Aweme? {
        return currentAweme()
    }

    override fun getAwemeList(holder: ListAdapterHolder<*, *>): List<Aweme>? {
        val list: List<Aweme> = super.getAwemeList(holder) ?: return null
        AwemeListSanitizer.sanitize(list)
        return list
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun onPageSelected() {
        super.onPageSelected()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onPageSelected current aweme id =  ")
                .append(currentAweme()?.aid).append(" and aweme type is ")
                .append(currentAweme()?.awemeType)
        )
        refreshBottomView()
    }

    override fun onDataBound(pageInfo: PageInfo2) {
        super.onDataBound(pageInfo)
        currentAweme()
        if (commercePromoteMode < 0) {
            (pluggableCommercePromoteService!!.value as ICommercePromoteService?)?.updateAwemeId(currentAweme()
                ?.aid)
            return
        }
        val commercePromoteService = commercePromoteService
        if (commercePromoteService != null) {
            commercePromoteService.updateAwemeId(currentAweme()
                ?.aid)
            return
        }
        val iCommercePromoteService = pluggableSpi(
            ICommercePromoteService::class.java)
        this.commercePromoteService = iCommercePromoteService
        iCommercePromoteService?.updateAwemeId(currentAweme()
            ?.aid)
    }

    override fun onRefreshResult(list: List<Any>?, hasMore: Boolean) {
        super.onRefreshResult(list, hasMore)
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onRefreshResult current aweme id = ")
                .append(currentAweme()?.aid).append(" and aweme type is ")
                .append(currentAweme()?.awemeType).append(" and list size is ")
                .append(list?.size ?: -1)
        )
        refreshBottomView()
        if (eventType == "chat") {
            reloadChatPanel()
        }
    }

    override fun onLoadMoreResult(list: List<Any>?, hasMore: Boolean) {
        super.onLoadMoreResult(list, hasMore)
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onLoadMoreResult current aweme id = ")
                .append(currentAweme()?.aid).append(" and aweme type is ")
                .append(currentAweme()?.awemeType).append(" and list size is ")
                .append(list?.size ?: -1)
        )
        refreshBottomView()
    }

    override fun onOffsetChanged(i: Int) {
        super.onOffsetChanged(i)
        updateOffset(creatorBottomView, fragment.view, i)
    }

    override fun onPanelReady() {
        super.onPanelReady()
        ViewUtils.post(AppHandlers.mainHandler, ARunnableS120S0100000_24_I1(this, 10))
    }

    override fun onVisibilityChanged(z: Boolean) {
        super.onVisibilityChanged(z)
        updateOffset(creatorBottomView, fragment.view, 0)
    }

    override fun refreshBottomView() {
        val view = creatorBottomView
        if (view == null || view.visibility == 8) {
            return
        }
        var updateResult = false
        if (bottomCallback?.updateVisibility(!AwemeDisplayUtils.isSingleAweme(currentAweme())) == true) {
            updateResult = true
        }
        val hasStory = getStoryAweme()?.userStory?.stories?.any { story -> story == currentAweme() } == true
        if (updateResult) {
            if (hasStory) {
                EventBus4.post(ProfileDetailEvent("ProfileDetailFragmentPanel"))
            }
            ViewUtils.setVisibility(8, view)
        } else if (!hasStory) {
            ViewUtils.setVisibility(8, view)
        }
        bottomCallback?.onBottomViewShown()
        bottomCallback?.onBottomViewRefresh()
    }

    override fun showBottomView() {
        super.showBottomView()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("showBottomView current aweme id =  ")
                .append(currentAweme()?.aid).append(" and aweme type is ")
                .append(currentAweme()?.awemeType)
        )
        if (activity?.isFinishing != false) {
            return
        }
        if (fragment == null) {
            return
        }
        if (canScroll) {
            return
        }
        if (creatorBottomView == null) {
            var bottomView: View? = null
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("createCreatorBottomView current aweme id =  ")
                    .append(currentAweme()?.aid).append(" and aweme type is ")
                    .append(currentAweme()?.awemeType)
            )
            val container = fragment.view as ViewGroup?
            if (container is FrameLayout) {
                bottomView = ExperimentManager
                    .getViewFactory()
                    .inflate("detail_feed_story_normal_creator_bottom",
                        context,
                        null, R.layout.bn8,
                        null,
                        container,
                        false, false)
                val params = FrameLayout.LayoutParams(-1, DimenUtils.toPixels(DpConverter.toPx(57)))
                params.gravity = 80
                this.secondaryBottomView = bottomView!!.findViewById<View>(R.id.o6n)
                this.playCountView = bottomView!!.findViewById<TuxTextView>(R.id.ttv_play_count)
                val formatted: String? = currentAweme()?.statistics?.let { NumberFormatter.format(it.playCount) }
                val playCountText = playCountView
                playCountText?.setText(formatted ?: "0")
                if (AwemeUtils.isStoryAweme(currentAweme())) {
                    val secondaryView = secondaryBottomView
                    if (secondaryView != null && secondaryView.visibility != 4) {
                        ViewUtils.setVisibility(4, secondaryView)
                    }
                } else {
                    val secondaryView = secondaryBottomView
                    if (secondaryView != null && secondaryView.visibility != 0) {
                        ViewUtils.setVisibility(0, secondaryView)
                    }
                }
                this.actionView = bottomView!!.findViewById<View>(R.id.zav)
                bottomView!!.findViewById<View>(R.id.xe0)
                if (ExperimentManager.getFeatureConfig().isEnabled()) {
                    val shownActionView = actionView
                    if (shownActionView != null) {
                        ViewUtils.setVisibility(0, shownActionView)
                    }
                    val clickableActionView = actionView
                    if (clickableActionView != null) {
                        ViewUtils.bindClickListener(ACListenerS153S0100000_26_I1(this, 40), clickableActionView)
                    }
                } else {
                    val hiddenActionView = actionView
                    if (hiddenActionView != null) {
                        ViewUtils.setVisibility(8, hiddenActionView)
                    }
                }
                ViewUtils.setVisibility(8, bottomView!!)
                container.addView(bottomView, params)
            }
            this.creatorBottomView = bottomView
            return
        }
        refreshBottomView()
    }

    override fun onPageScrolled(f: Float, i: Int) {
        super.onPageScrolled(f, i)
        val view: View? = creatorBottomView
        if (view != null && view.visibility == 0) {
            updateOffset(creatorBottomView, fragment.view, (f * i.toFloat()).toInt())
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        HandlerHook.viewPost(ALPHA, ARunnableS120S0100000_24_I1(this, 11))
    }

    override fun onCommentEvent(event: ExposedEvent?) {
        if (event != null) {
            val type = event.type
            if (type != null && (type == 3 || type == 4 || type == 8)) {
                val payload = event.payload
                if (payload !is Array<*>) {
                    return
                }
                if (payload.size != 2) {
                    return
                }
                val aweme = currentAweme()
                StringUtils5.checkEnterScene(aweme?.aid, payload[0] as String?)
                return
            }
        }
    }

    override fun onCommentListPageDialogEvent(event: CommentListPageEvent) {
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing) {
            if (event.hash != currentActivity.hashCode()) {
                return
            }
            if (event.action == 1) {
                commentListShowing = true
                showCommentList()
                return
            }
            commentListShowing = false
            hideCommentList()
        }
    }

    override fun onDestroy() {
        val controller = hotSwapController
        if (controller != null) {
            controller.stop()
        }
        hotSwapController = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (HotSwapSettings.isProfileVideoHotSwapEnabled() && hotSwapController == null) {
            val hotSwapService: IPaidContentVideoHotSwapService = ServiceManager.get()
                .getService(IPaidContentVideoHotSwapService::class.java)
            val startedController = hotSwapService.startHotSwap(HotSwapSuccessCallback(this), HotSwapFailureCallback(this))
            startedController?.start()
            this.hotSwapController = startedController
        }
        val hostActivity = fragment?.activity
        if (hostActivity is HostActivity) {
            val isOthersHomepage = eventType == "others_homepage"
            val controller = BottomBarController.forActivity(hostActivity)
            controller.editExitApi.setValue(isOthersHomepage)
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onViewerListAuthPageEvent(event: ViewerListAuthEvent?) {
        if (event == null) {
            return
        }
        if (event.action == 1) {
            showCommentList()
        } else if (!commentListShowing) {
            hideCommentList()
        }
    }
}
