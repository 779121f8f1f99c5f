/*
 * Shows an optional bottom button under a feed video, driven by the FollowButtonCache entry for
 * the video's aid. onViewCreated subscribes to video events only when PlanRepository's button list
 * for 95 contains a "follow" action. onBind then takes one of two paths: for "follow" it
 * configures the RelationButton with the plan's texts, visibility rule and click interceptor; for
 * "jump" it fills the bottom layout's title, icon, background and click handler. FollowButtonCache
 * also holds shared sets of handled author uids and aids, which hide the follow button and limit
 * the show report to once per aid.
 */
package com.ss.android.ugc.aweme.feed.assem.incentive

import app.ui.AssemVMFactory
import app.ui.ButtonExposure
import app.ui.ButtonShowTracker
import app.ui.ButtonTextInfo
import app.ui.ColorUtils
import app.ui.DpConverter
import app.ui.FollowButtonCache
import app.ui.FollowButtonStatus
import app.ui.FollowInterceptor
import app.ui.ImageLoader
import app.ui.IncentiveEventFactory
import app.ui.IncentiveEventHandler
import app.ui.IncentiveVMFactoryLambda
import app.ui.IncentiveVMInitializer
import app.ui.IncentiveViewPost
import app.ui.JumpClickListener
import app.ui.JumpExposure
import app.ui.PlanRepository
import app.ui.RelationButtonParams
import app.ui.ShopRelationType
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.VMOwnerConfigs
import app.ui.VideoEventDispatchInitializer
import app.ui.ViewListenerUtils
import app.ui.ViewModelKeys
import app.ui.ViewModelScope
import app.ui.ViewUtils

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.assem.ffpbutton.FollowButtonFFPViewModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import online.lihon.tiktok.R

class IncentiveBottomButtonAssem : BaseCellSlotComponent() {

    // 用户关注 ViewModel
    private val followBtnVM by AssemVMFactory.assemViewModel(
        this,
        ViewModelKeys.keyOf(this, FollowButtonFFPViewModel::class),
        ViewModelScope.INSTANCE,
        VMOwnerConfigs.DEFAULT,
        IncentiveVMFactoryLambda(FollowButtonFFPViewModel::class),
        null,
        IncentiveVMInitializer.INSTANCE
    )

    // 事件分发 ViewModel
    private val videoEventDispatchVMLazy = AssemVMFactory.viewModelLazy(
        this,
        VideoEventDispatchViewModel::class,
        VideoEventDispatchInitializer.INSTANCE
    )

    /**
     * Assigned in onBind after a cached entry is found; only the jump path makes it visible.
     */
    var bottomLayout: LinearLayout? = null

    /**
     * Set from getView() in onViewCreated, then set again from getContentView() in each onBind
     * that finds a cached entry.
     */
    var relationButton: RelationButton? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        HandlerHook.viewPost(getView(), IncentiveViewPost(this))

        relationButton = getView().findViewById(R.id.l8i)

        // 存在 follow 类型的按钮时订阅视频事件
        val buttonList = PlanRepository.getInstance().getButtons(95)
        // A null list, or a list with no "follow" action, leaves this component unsubscribed from
        // video events for its whole life. Only whether such an entry exists matters here.
        if (buttonList != null) {
            val followButton = buttonList.firstOrNull { it.actionType == "follow" }
            if (followButton != null) {
                SubscribeHelper.subscribe(
                    this,
                    videoEventDispatchVMLazy.value,
                    IncentiveEventHandler.INSTANCE,
                    null,
                    IncentiveEventFactory(),
                    6
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b8c
    }

    override fun onBind(viewData: Any?) {
        val videoParams = viewData as VideoItemParams
        //判断当前视频是否有需要展示的按钮
        val buttonInfo = FollowButtonCache.getButton(videoParams.aweme.aid) ?: return
        bottomLayout = getView().findViewById(R.id.o4c)
        val bottomTitle = getView().findViewById<TextView>(R.id.l8h)
        val bottomIcon = getView().findViewById<SmartImageView>(R.id.l8g)
        val followButton = getContentView().findViewById<RelationButton>(R.id.l8i)
        relationButton = followButton
        if (buttonInfo.actionType == "follow") {
            //获取关注按钮，设置
            val author = videoParams.aweme.author
            if (author != null) {
                followButton.bindModel(RelationButtonParams(author).apply {
                    lifecycleOwner = hostLifecycleOwner
                    style = ShopRelationType.TUX_SEMI_TRANSPARENT
                    // 告知关注按钮这是个来自feed流的视频
                    fromFeed = true
                    // Maps each follow state to a label. Both unfollowed states show the plan
                    // title, and both followed states show the after-click text; either text may
                    // be null.
                    extras.putAll(
                        mapOf(
                            FollowButtonStatus.UNFOLLOW to ButtonTextInfo(buttonInfo.title?.text, null),
                            FollowButtonStatus.UNFOLLOW_BUT_BE_FOLLOWED to ButtonTextInfo(buttonInfo.title?.text, null),
                            FollowButtonStatus.FOLLOWED to ButtonTextInfo(buttonInfo.followInfo?.afterClickText?.text, null),
                            FollowButtonStatus.FOLLOW_MUTUAL to ButtonTextInfo(buttonInfo.followInfo?.afterClickText?.text, null),
                        )
                    )
                }.build())
            }
            followButton.setButtonStartIcon(R.raw.icon_plus_small)

            followButton.setText(buttonInfo.title?.text)

            // 确保关注按钮 ViewModel 已创建
            followBtnVM

            // 作者未关注且未处理过时显示关注按钮
            var visibility = View.GONE
            val currentAuthor = videoParams.aweme.author
            // Shows the button only when followStatus is exactly 0 and the author's uid is not yet
            // in handledAuthorUids. For example, status 0 with an unhandled uid shows it, while
            // status 1 or an already-handled uid hides it.
            if (currentAuthor != null && currentAuthor.followStatus == 0) {
                val authorUid = videoParams.aweme.getAuthorUid()
                if (!FollowButtonCache.handledAuthorUids.contains(authorUid)) {
                    visibility = View.VISIBLE
                }
            }
            ViewUtils.setVisibility(visibility, followButton)
            // Rebuilt on every follow bind so it carries this video's params and plan entry.
            followButton.setFollowClickInterceptor(
                FollowInterceptor(videoParams, buttonInfo, this, null)
            )

            // Builds a message with both visibility flags and passes the builder straight to
            // release; the text has no other use here.
            StringBuilderUtils.release(
                StringBuilderUtils.create().append("relationButton isVisible: ").append(followButton.visibility == View.VISIBLE)
                    .append(", container isVisible: ").append(getView().visibility == View.VISIBLE)
            )

            // Exposure is tracked on the follow button itself, with the plan entry and video
            // params.
            ViewListenerUtils.observeExposure(followButton, ButtonExposure(buttonInfo, videoParams))
        } else if (buttonInfo.actionType == "jump") {
            //设置文字内容
            bottomTitle.setText(buttonInfo.title?.text)
            bottomTitle.setTextColor(ColorUtils.parseColor(ColorUtils.INSTANCE, buttonInfo.title?.color))
            // A null or empty icon or background skips that step, so the view keeps whatever icon
            // or background it already had.
            if (!buttonInfo.icon.isNullOrEmpty()) {
                val request = ImageLoader.load(UriProtector.parse(buttonInfo.icon))
                request.into(bottomIcon)
                ViewUtils.display(request)
            }
            if (!buttonInfo.backgroundColor.isNullOrEmpty()) {
                val bgDrawable = GradientDrawable()
                bgDrawable.setColor(ColorUtils.parseColor(ColorUtils.INSTANCE, buttonInfo.backgroundColor))
                // 8 dp is converted to pixels for the rounded corners. The drawable is set on the
                // whole cell view, not only on the bottom layout.
                bgDrawable.cornerRadius = DpConverter.dpToPx(8)
                getView().background = bgDrawable
            }
            StringBuilderUtils.release(
                StringBuilderUtils.create().append("onBind jump button, container isVisible: ")
                    .append(getView().visibility == View.VISIBLE)
            )

            // findViewById may return null if R.id.o4c is absent; then visibility, the click
            // listener and exposure are all skipped.
            bottomLayout?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            bottomLayout?.let { ViewUtils.setOnClickListener(it, JumpClickListener(this, buttonInfo, videoParams)) }
            bottomLayout?.let { ViewListenerUtils.observeExposure(it, JumpExposure(buttonInfo, videoParams)) }
        }
    }

    override fun handleOnResume() {
        super.handleOnResume()
        // Requires contentHolder to hold VideoItemParams at resume time; otherwise the cast fails.
        val aid = (contentHolder?.params as VideoItemParams).aweme.aid
        if (aid != null) {
            // 每个视频只上报一次展示
            val handledAids = FollowButtonCache.handledAids
            // handledAids is shared through FollowButtonCache, so later resumes of the same aid
            // report nothing. For example, resuming aid A twice reports once.
            if (!handledAids.contains(aid)) {
                handledAids.add(aid)
                ButtonShowTracker.INSTANCE.report("_type_bottom_button")
            }
        }
    }
}
