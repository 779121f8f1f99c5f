/*
 * Shows a live preview card at the bottom with the room owner's avatar, nickname and "about me"
 * text, sliding and fading it in after a configured delay. onBind builds the card's views once and
 * fills in the room data. Then onEnter, onPreviewResume and scheduleShow decide whether any close
 * reason applies, and if none does, post showBottomTips on BackgroundExecutor.handler. The flags
 * isShown, guideShown and guideDismissed, together with the view model's bottomTipsShown, control
 * each transition. hideBottomTips and onPreviewStop undo the card, and onPreviewStop rolls back
 * the frequency records if the user never dismissed the card.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.profilesummary

import app.ui.BackgroundExecutor
import app.ui.CloseReason
import app.ui.CloseReasonRegistry
import app.ui.CloseReasonResolver
import app.ui.FeatureFlags
import app.ui.GestureStyles
import app.ui.GestureViewTags
import app.ui.GradientDrawableBuilder
import app.ui.IconFactory
import app.ui.ImageLoader
import app.ui.LivePreviewStyle
import app.ui.Logger
import app.ui.ProfileSummaryConfigHolder
import app.ui.ProfileSummaryFrequencyHelper
import app.ui.ResourceImageLoader
import app.ui.StringBuilderUtils
import app.ui.TextViewUtils
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import app.ui.WidgetScope

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.AbsLivePreviewBottomCardWidget

import online.lihon.tiktok.R

class LivePreviewProfileSummaryWidget : AbsLivePreviewBottomCardWidget() {

    /**
     * Read once when the widget is constructed; a negative value selects the lazy lookup path for
     * contentGroup, any other value the manually cached one.
     */
    @JvmField
    val viewMode = FeatureFlags.viewMode

    /**
     * Widget-scoped FeedLiveViewHolderVM keyed by the class name; its promptText is observed in
     * onLoad.
     */
    @JvmField
    val feedViewModelLazy = FeedLiveViewHolderVM::class.let { vmClass ->
        provideViewModelDelegate(
            this,
            vmClass,
            WidgetScope.WIDGET,
            { vmClass.java.name },
            getDefaultViewModelProviderFactoryProducer(this),
            WidgetWithoutSyncConfig.initVmWithoutSync
        )
    }

    /**
     * Built only when viewMode is negative; Kotlin's lazy stores its first result even if that is
     * null, so a null item view found early stays null.
     */
    @JvmField
    val contentGroupLazy =
        if (viewMode < 0) lazy { getContentHolder()?.itemView as? ViewGroup } else null

    @JvmField
    var cachedContentGroup: ViewGroup? = null

    /**
     * In the non-negative mode a null lookup is not stored, so each later access retries
     * getContentHolder until it yields a ViewGroup.
     */
    val contentGroup: ViewGroup?
        get() = if (viewMode < 0) {
            contentGroupLazy?.value
        } else {
            cachedContentGroup ?: (getContentHolder()?.itemView as? ViewGroup).also {
                cachedContentGroup = it
            }
        }

    /**
     * Like any lazy, a null context stored on first access is permanent, and updateDefaultStyle
     * then builds nothing.
     */
    @JvmField
    val contextLazy = lazy {
        view?.context
    }

    /**
     * 底部Tips组
     */
    @JvmField
    val tipsGroupLazy = lazy {
        view?.findViewById<ViewGroup>(R.id.uhw)
    }

    val tipsGroup: ViewGroup?
        get() = tipsGroupLazy.value

    @JvmField
    var avatarView: SmartImageView? = null
    @JvmField
    var avatarRingView: SmartImageView? = null
    @JvmField
    var nicknameView: TuxTextView? = null
    @JvmField
    var descriptionView: TuxTextView? = null
    @JvmField
    var actionIconView: TuxIconView? = null

    //将要展示
    @JvmField
    var isShown = false
    @JvmField
    var showAnimator: Animator? = null
    @JvmField
    var hideAnimator: Animator? = null

    /**
     * Set by onEnter and cleared by onPreviewStop, so onPreviewResume only reschedules between
     * those two calls.
     */
    @JvmField
    var isResumed = false

    /**
     * Becomes true when a non-empty promptText arrives or when showBottomTips starts; while true,
     * scheduleShow returns at once.
     */
    @JvmField
    var guideShown = false
    /**
     * Set only by the card or close-icon click listeners; it stops a running show animation and
     * keeps onPreviewStop from rolling back frequency records.
     */
    @JvmField
    var guideDismissed = false

    /**
     * Non-null while a show is posted; scheduleShow posts nothing new until cancelDelayedShow
     * clears it.
     */
    @JvmField
    var delayedShowRunnable: Runnable? = null
    @JvmField
    val handlerCallbackLazy = lazy { Runnable { scheduleShow() } }

    override fun getLayoutId() = R.layout.dlz

    override fun onLoad(args: Array<Any?>) {
        super.onLoad(args)
        // A non-empty prompt counts as the guide having shown: the ban end time becomes now plus
        // coolingInterval, which must be non-null or the !! throws.
        feedViewModelLazy.value?.promptText?.observe(this) {
            if (!it.isNullOrEmpty()) {
                guideShown = true
                ProfileSummaryFrequencyHelper.getRepo().storeLong(
                    ProfileSummaryFrequencyHelper.getBanEndTimeKey(),
                    System.currentTimeMillis() + ProfileSummaryConfigHolder.getConfig().coolingInterval!!
                )
            }
        }
    }

    /**
     * Nothing here; views are created in onBind instead.
     */
    override fun onInit(args: Array<Any?>) {}

    override fun onEnter(reason: Int) {
        super.onEnter(reason)
        isResumed = true
        scheduleShow()
    }

    override fun onPreviewResume() {
        if(isResumed){
            scheduleShow()
        }
    }

    override fun onPreviewPause() {
        isShown = false
        cancelDelayedShow()
    }

    /**
     * Resets everything for the next preview: the card is hidden at once, without animation, and
     * the three flags are cleared.
     */
    override fun onPreviewStop() {
        super.onPreviewStop()
        hideBottomTips(false)
        // The guide appeared but was not closed by the user, so the cooldown is cancelled (ban end
        // time 0) and the stored shown records are emptied. This way the appearance does not count
        // toward frequency limits.
        if(guideShown && !guideDismissed){
            ProfileSummaryFrequencyHelper.getRepo().storeLong(
                ProfileSummaryFrequencyHelper.getBanEndTimeKey(),
                0L
            )
            ProfileSummaryFrequencyHelper.getShownRecords()?.let {
                val records = it as ArrayList<String>
                records.clear()
                ProfileSummaryFrequencyHelper.getRepo().storeStringArray(
                    ProfileSummaryFrequencyHelper.getShownRecordsKey(),
                    records.toTypedArray()
                )
            }
        }
        isResumed = false
        guideShown = false
        guideDismissed = false
    }

    /**
     * Only hides the card; unlike onPreviewStop it leaves the flags and frequency records alone.
     */
    override fun onExit(reason: Int) {
        hideBottomTips(false)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Stops both animators and any pending show so no callback touches views after unload.
     */
    override fun onUnload() {
        hideAnimator?.cancel()
        hideAnimator = null

        cancelDelayedShow()

        showAnimator?.cancel()
        showAnimator = null
    }

    /**
     * Removes both the posted showBottomTips runnable and the handlerCallbackLazy runnable from
     * BackgroundExecutor.handler. Reading handlerCallbackLazy.value here creates that runnable if
     * it does not exist yet.
     */
    fun cancelDelayedShow() {
        delayedShowRunnable?.let {
            BackgroundExecutor.handler.removeCallbacks(it)
        }
        delayedShowRunnable = null
        BackgroundExecutor.handler.removeCallbacks(handlerCallbackLazy.value)
    }

    /**
     * Marks the card ready to show, builds its views on the first bind only, fills in room data
     * and leaves the card fully transparent for showBottomTips to fade in.
     */
    override fun onBind() {
        isShown = true

        val root = view as? ViewGroup
        // Once updateDefaultStyle has added children, later binds skip this block, so views and
        // listeners are created once per root.
        if (root == null || root.childCount <= 0) {
            (view as? RelativeLayout)?.let { group ->
                updateDefaultStyle(group, contextLazy.value)
            }

            GestureViewTags.setGestureTag(
                view,
                GestureStyles.cardStyle.value
            )
            view?.let {
                // Tapping anywhere on the card, like tapping the close icon below, counts as a
                // user dismissal and starts the animated hide.
                ViewUtils.setClickListener(View.OnClickListener {
                    guideDismissed = true
                    hideBottomTips(true)
                }, it)
            }
            GestureViewTags.setGestureTag(
                actionIconView,
                GestureStyles.closeIconStyle.value
            )
            actionIconView?.let {
                ViewUtils.setOnClickListener(it, View.OnClickListener {
                    guideDismissed = true
                    hideBottomTips(true)
                })
            }
        }

        getLiveRoom()?.roomStruct?.let { room ->
            room.owner?.let { user ->
                avatarView?.let {
                    val request = ImageLoader.load(UrlModelConverter.convert(user.avatarThumb))
                    request.circleOptions = LivePreviewStyle.avatarCircleOptions
                    request.into(it)
                    request.display()
                }
                nicknameView?.setText(user.nickname ?: "")
            }

            // Defaults to an empty string, so a room without aiAnchorAboutMeInfo or content clears
            // any text left from a previous bind.
            var aboutMe = ""

            room.aiAnchorAboutMeInfo?.let { aboutMeInfo ->
                aboutMeInfo.content?.let {
                    aboutMe = it
                }
            }

            descriptionView?.setText(aboutMe)

        }

        // Starts transparent; only the show animation's update listener raises alpha back toward
        // 1.
        view?.let { ViewUtils.setAlpha(it, 0f) }

    }

    /**
     * Picks the first applicable close reason in this order: the resolver result, then the
     * registry entry for the room id (0 when unknown), then a visible gift, hint or guide card
     * (HIGHER_PRIORITY_CARD), then commerce goods (EC_ROOM). Any reason blocks the show.
     */
    fun scheduleShow() {
        if (!isShown || guideShown) return

        var reason = CloseReasonResolver.resolve(getLiveRoom())

        if (reason == null) {
            val roomId = getLiveRoom()?.roomStruct?.id ?: 0L
            reason = CloseReasonRegistry.reasons[roomId]
            if (reason == null) {
                if(getBottomCardVm()?.giftCardShown?.value == true){
                    reason = CloseReason.HIGHER_PRIORITY_CARD
                }else if(getBottomCardVm()?.hintCardShown?.value == true){
                    reason = CloseReason.HIGHER_PRIORITY_CARD
                } else if(getBottomCardVm()?.guideCardShown?.value == true){
                    reason = CloseReason.HIGHER_PRIORITY_CARD
                }else if(getLiveRoom()?.roomStruct?.hasCommerceGoods == true){
                    reason = CloseReason.EC_ROOM
                }
            }
        }

        // Written even when null, which clears a reason stored on the room earlier.
        getLiveRoom()?.closeReason = reason

        // Posts at most one delayed show; for example, if onEnter and onPreviewResume both call in
        // before the delay ends, the second call finds delayedShowRunnable set and does nothing.
        if(reason == null && delayedShowRunnable == null){
            try {
                cancelDelayedShow()
            }catch (_:Exception){

            }

            val runnable = Runnable { showBottomTips() }
            delayedShowRunnable = runnable
            ViewUtils.postDelayed(
                ProfileSummaryConfigHolder.getConfig().delayShowInterval,
                BackgroundExecutor.handler,
                runnable
            )
        }
    }

    /**
     * With isDueToGuide true the tips slide down over 200 ms; with false the card is removed and
     * its transforms are reset at once. Any pending show is cancelled first in both cases.
     */
    fun hideBottomTips(isDueToGuide: Boolean) {
        cancelDelayedShow()


        // Nothing beyond cancelling the pending show happens unless the view model marks the tips
        // as shown.
        getBottomCardVm()?.bottomTipsShown?.let {
            if (it.value == true) {
                if (hideAnimator?.isRunning == true) return /*已经在隐藏引导动画中*/
                val tipsGroup = tipsGroup

                val transYOriginal =
                    tipsGroup?.translationY ?: 0f
                // Slide distance covers the card height plus the shared bottom offset; e.g. height
                // 120 and offset 40 give 160, so at animated value 0.5 the group sits 80 pixels
                // below its start.
                val maxDistance =
                    ((view?.height ?: 0) + AbsLivePreviewBottomCardWidget.bottomOffset).toFloat()

                // A show animation still running would fight the hide over translationY, so it is
                // cancelled first.
                showAnimator?.cancel()
                showAnimator = null

                if (isDueToGuide) {
                    if (hideAnimator?.isRunning == true) return /*已经在隐藏引导动画中*/
                    val animator = ValueAnimator.ofFloat(
                        0f, 1f
                    ).apply {
                        duration = 200L
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            tipsGroup?.translationY = transYOriginal + maxDistance * value
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                hideBottomTips(false)
                            }
                        })
                    }
                    StringBuilderUtils.obtain()
                        .append("translation bottomTips to hide guide translationY:")
                        .append(transYOriginal).let(StringBuilderUtils::release).let {
                            Logger.log(
                                "ttlive_preview_profile_summary",
                                it
                            )
                        }
                    animator.start()
                    hideAnimator = animator
                } else {
                    hideAnimator?.cancel()
                    hideAnimator = null
                    view?.let { v -> ViewUtils.setVisibility(8, v) }
                    tipsGroup?.let {
                        for (i in 0 until it.childCount) {
                            val child = it.getChildAt(i)
                            if (child.id != R.id.cnt) {
                                ViewUtils.setAlpha(child, 1f)
                            }
                        }

                        ViewUtils.setTranslationY(0f, it)
                    }
                    view?.let { v -> ViewUtils.setTranslationX(v, 0f) }
                    view?.let { v -> ViewUtils.setAlpha(v, 1f) }
                }

                // Cleared as soon as a hide starts, animated or not.
                getBottomCardVm()?.bottomTipsShown?.value = false
            }
        }
    }

    /**
     * Runs from the delayed runnable; skips if the tips are already marked shown, the tips group
     * is missing, or its first child has zero height. In those cases guideShown and
     * bottomTipsShown stay unchanged.
     */
    private fun showBottomTips() {
        getBottomCardVm()?.bottomTipsShown?.let {
            if (it.value != true) {
                showAnimator?.cancel()
                showAnimator = null

                val target = tipsGroup ?: return
                if ((target.getChildAt(0)?.height ?: 0) == 0) return
                StringBuilderUtils.obtain()
                    .append("room:")
                    .append(getLiveRoom()?.roomStruct?.id ?: 0L)
                    .append(" start show")
                    .let(StringBuilderUtils::release)
                    .let { log ->
                        Logger.log(
                            "ttlive_preview_profile_summary",
                            log
                        )
                    }
                // Set before animating so that any scheduleShow during or after the animation does
                // nothing.
                guideShown = true

                // The group is first pushed down by its own height and then eased back to
                // expectedY; e.g. height 100 and expectedY 0 start at 100, reach 75 at value 0.25
                // and end at 0.
                val tipsHeight = target.height.toFloat()
                val expectedY = target.translationY
                target.translationY = expectedY + tipsHeight
                view?.let { v -> ViewUtils.setVisibility(View.VISIBLE, v) }

                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 200L
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        view?.alpha = value

                        // A dismissal during the slide-in cancels the animator, leaving
                        // translationY where it stopped and handing the position to the hide
                        // logic.
                        if (guideDismissed) {
                            animation.cancel()
                        } else {
                            target.translationY = expectedY + tipsHeight * (1f - value)
                        }
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        // Android also calls onAnimationEnd after a cancel, so alpha ends at 1
                        // whether the animation finished or was dismissed.
                        override fun onAnimationEnd(animation: Animator) {
                            view?.alpha = 1f
                        }
                    })
                }

                StringBuilderUtils.obtain()
                    .append("translation bottomTips to show guide translationY:")
                    .append(expectedY).let(StringBuilderUtils::release).let { log ->
                        Logger.log(
                            "ttlive_preview_profile_summary",
                            log
                        )
                    }
                animator.start()
                showAnimator = animator
                // Marked shown at animation start, so hideBottomTips treats a card that is still
                // sliding in as visible.
                getBottomCardVm()?.bottomTipsShown?.value = true
            }
        }
    }

    /**
     * Adds the avatar, ring, close icon and a vertical text column to the RelativeLayout and
     * stores them in the view fields; with a null context it adds nothing.
     */
    private fun updateDefaultStyle(group: ViewGroup, context: Context?) {
        if(context != null){
            //基础操作
            group.minimumHeight = LivePreviewStyle.minHeight
            group.background = GradientDrawableBuilder().let { builder ->
                builder.color = LivePreviewStyle.backgroundColor
                builder.cornerRadius = LivePreviewStyle.backgroundCornerRadius
                builder.build(this.context)
            }

            //头像
            avatarView = SmartImageView(context).let { imageView ->
                ViewUtils.setImageLayoutParams(imageView, RelativeLayout.LayoutParams(LivePreviewStyle.avatarSize, LivePreviewStyle.avatarSize).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = LivePreviewStyle.avatarMarginStart
                })
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setCircleOptions(LivePreviewStyle.avatarCircleOptions)
                group.addView(imageView)
                imageView
            }

            // Added after the avatar so it draws over it, and given a generated id because the
            // text column is positioned with END_OF relative to it.
            avatarRingView = SmartImageView(context).let { imageView ->
                ViewUtils.setImageLayoutParams(imageView, RelativeLayout.LayoutParams(LivePreviewStyle.avatarRingSize, LivePreviewStyle.avatarRingSize).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = LivePreviewStyle.avatarRingMarginStart
                    topMargin = LivePreviewStyle.avatarRingVerticalMargin
                    bottomMargin = LivePreviewStyle.avatarRingVerticalMargin
                })
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.id = View.generateViewId()
                group.addView(imageView)
                imageView
            }

            //关闭
            actionIconView = IconFactory.createCloseIcon(context).let { closeIcon ->
                group.addView(closeIcon)
                closeIcon
            }


            //文案
            avatarRingView?.id?.let {
                LinearLayout(context).let { linearLayout ->
                    linearLayout.orientation = LinearLayout.VERTICAL
                    linearLayout.gravity = Gravity.CENTER_VERTICAL

                    ViewUtils.setContainerLayoutParams(linearLayout, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.END_OF, it)
                        marginStart = LivePreviewStyle.textMarginStart
                        marginEnd = LivePreviewStyle.textMarginEnd
                        topMargin = LivePreviewStyle.textVerticalMargin
                        bottomMargin = LivePreviewStyle.textVerticalMargin
                    })

                    //昵称
                    nicknameView = TuxTextView(context).let {
                        ViewUtils.setTextLayoutParams(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        it.setTextColorRes(R.attr.a2a)
                        it.setTuxFont(61)
                        it
                    }


                    //描述
                    descriptionView = TuxTextView(context).let {
                        // Fills the column width and is cut to three lines with an ending
                        // ellipsis; its size is adjusted automatically within the bounds passed to
                        // TextViewUtils.
                        ViewUtils.setTextLayoutParams(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = LivePreviewStyle.descriptionTopMargin
                        })
                        it.setTextColorRes(R.attr.a2a)
                        it.setTuxFont(42)
                        it.maxLines = 3
                        it.ellipsize = TextUtils.TruncateAt.END
                        TextViewUtils.setAutoSizeUniform(it, 13, 15, 1, 1)

                        it
                    }

                    linearLayout.addView(nicknameView)
                    linearLayout.addView(descriptionView)

                    group.addView(linearLayout)
                }
            }

            // The ring image comes from a named resource bundle file, loaded after the layout
            // rules are in place.
            this.avatarRingView?.let {
                ResourceImageLoader.loadImage(it ,"tiktok_live_watch_resource_normal_1","live_preview_avatar_outer.png",ImageView.ScaleType.FIT_XY)
            }
        }

    }
}
