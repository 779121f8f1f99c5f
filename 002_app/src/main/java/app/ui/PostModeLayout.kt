/*
 * Hosts the post-mode detail page as a vertical LinearLayout: the constructor inflates the layout,
 * sets itself as the delegate's pageRoot and, when the delegate has every required field, creates
 * the presenter, tracker, event and description helpers. The remaining subcomponents are built in
 * setUpComponents, either at once or through an observer on the page view model's state bound to
 * the fragment's view lifecycle. setUpInjectView picks or creates the container for the comment
 * entry depending on the anchor-style experiment. Attach and detach register and unregister an
 * audio-noisy receiver, and onDestroy releases the helpers, stops the digg guide and drops
 * references.
 */
package app.ui

import Y.AObserverS185S0200000_26_I1

import android.content.Context
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.view.PostModeGuideComponent
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel

import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

/**
 * 图文详情页容器布局。
 */
class PostModeLayout(
    context: Context,
    override val videoItemParams: VideoItemParams?,
    val photoSharedViewModel: PhotoSharedViewModel,
    override val postModeModel: PostModeDetailDelegate,
    private val onCompleteCallback: () -> Unit,
    private val diggViewModel: PostDiggViewModel
) : LinearLayout(context), AssemViewModelHost, PostModeContainer {

    /**
     * Kept so onDestroy can cancel its pending tasks; it is set only when the constructor's null
     * checks pass, so it may stay null.
     */
    private var injectHelper: PostModeEnterPresenter? = null

    /**
     * Released on detach and again in onDestroy; onDestroy clears it, so a detach after destroy
     * skips the release.
     */
    private var lifecycleHelper: PostModeDescriptionComponent? = null

    /**
     * Released and cleared in onDestroy.
     */
    private var eventHelper: PostModeEventHelper? = null

    /** PostModeGuideComponent —— 点赞引导管理。 */
    private var guideComponent: PostModeGuideComponent? = null

    /** AUDIO_BECOMING_NOISY 广播接收器。 */
    private val audioNoisyReceiver = ReceiverWrapper(AwS529S0100000_26_I1(this, 1535))

    init {
        // 膨胀 R.layout.eh_，附加到此 LinearLayout
        LayoutInflaterUtils.inflate(context, R.layout.eh_, this, true)

        // 禁止子视图获取焦点
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // 垂直方向
        orientation = VERTICAL

        // 箭头指示器（R.id.r5n）
        val arrow = findViewById<ArrowIndicatorView>(R.id.r5n)
        if (arrow != null) {
            // Falls back to a fixed color int when R.attr.a0p does not resolve in this context.
            arrow.setArrowColor(AttrResolver.resolveColor(R.attr.a0p, context) ?: -7829368)
            arrow.setArrowH(0.0f)
        }

        // 将自身设为模型的 pageRoot
        postModeModel.pageRoot = this

        // 所有必要字段均不为 null 时才构建组件
        val model = postModeModel
        val fragment = model.fragment
        val aweme = model.aweme
        val detailRoot = model.detailRoot
        // This reads back the pageRoot assigned just above, so that assignment must stay before
        // this block.
        val pageRoot = model.pageRoot
        val secondaryRoot = model.secondaryRoot
        val fsm = model.params
        val containerView = model.containerView
        // If any of the seven values is null, no helpers or components are created and
        // injectHelper, eventHelper and lifecycleHelper stay null, which the null-safe calls in
        // onDestroy and onDetachedFromWindow allow for.
        if (fragment != null && aweme != null && detailRoot != null &&
            pageRoot != null && secondaryRoot != null && fsm != null && containerView != null
        ) {
            val viewLifecycleOwner = fragment.viewLifecycleOwner

            val injectHelper = PostModeEnterPresenter(model, videoItemParams)
            this.injectHelper = injectHelper

            PostModeTracker(model)

            val jediHelper = PostModeEventHelper(model)
            this.eventHelper = jediHelper

            val contentHelper = PostModeDescriptionComponent(model, onCompleteCallback)
            this.lifecycleHelper = contentHelper

            // 无 viewLifecycleOwner 时立即构建组件，否则交由观察者处理
            if (viewLifecycleOwner == null) {
                setUpComponents(model)
            } else {
                val pageViewModel1 = model.pageViewModel
                // The observer is built from this layout and the model and is bound to the
                // fragment's view lifecycle, so it stops receiving states once that view is
                // destroyed.
                pageViewModel1.stateLiveData().observe(
                    viewLifecycleOwner,
                    AObserverS185S0200000_26_I1(this, model, 8)
                )
            }
        }

        // 耳机播放器控制服务可用时注册监听
        val earphoneService = pluggableSpi(IEarphonePlayerControlService::class.java)
        // Registration happens only when the service exists and reports a connected earphone at
        // construction time; an earphone connected later does not register the listener here.
        if (earphoneService != null && earphoneService.isEarphoneConnected) {
            val service = pluggableSpi(IEarphonePlayerControlService::class.java)
            if (service != null) {
                service.bindListener(
                    postModeModel.lifecycleOwner,
                    PostModeEarphoneListener(this)
                )
            }
        }
    }

    /**
     * 定位或创建注入容器，并附加评论入口视图。
     */
    private fun setUpInjectView(fg: PostModeDetailDelegate) {
        // logParams is read once and its eventType drives both the step 1 and step 2 experiment
        // checks, so the two steps take matching branches.
        val logParams = fg.params

        // ── 步骤 1：定位目标容器 ────────────────────────────────────────
        val containerView: ViewGroup? = if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(
                logParams?.eventType
            )
        ) {
            // 启用锚点样式优化 — 获取或创建 R.id.ske 容器。
            val root = fg.pageContainer as? ViewGroup
            if (root != null) {
                // Reusing an existing R.id.ske view means repeated calls do not add a second
                // container.
                val existingContainer = root.findViewById<ViewGroup>(R.id.ske)
                if (existingContainer == null) {
                    // 新建水平 LinearLayout
                    val newContainer = LinearLayout(root.context).apply {
                        id = R.id.ske
                        orientation = LinearLayout.HORIZONTAL
                        ViewUtils.setLayoutParams(
                            this,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                        setPaddingCompat(
                            DensityUtils.dpToPx(12),   // start
                            DensityUtils.dpToPx(4),    // top
                            DensityUtils.dpToPx(12),   // end
                            DensityUtils.dpToPx(4)     // bottom
                        )
                        if (ExploreDetailComponentOptExperiment
                                .anchorStyleOptEnabled(fg.params?.eventType)
                        ) {
                            // Hidden when the experiment is enabled for the page's eventType, so a
                            // freshly created container starts invisible.
                            ViewUtils.setVisibility(View.GONE, this)
                        }
                    }
                    // Appended as the last child of the page container.
                    root.addView(newContainer)
                    newContainer
                } else {
                    existingContainer
                }
            } else {
                null
            }
        } else {
            // 默认：使用 pageRoot 中的 R.id.k1i 容器
            fg.pageRoot?.findViewById<ViewGroup>(R.id.k1i)
        }

        // ── 步骤 2：按配置交给 PostModeFullPageNavigator ─────────────────
        if (!ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(logParams?.eventType)) {
            // Navigation runs only in the non-anchor branch and only when the indicator config is
            // enabled globally and for this aweme and eventType; containerView may be null here.
            if (FullPageIndicatorConfig.isEnabled() &&
                FullPageIndicatorConfig.isEnabledFor(fg.aweme, fg.params?.eventType)
            ) {
                PostModeFullPageNavigator.openFullPage(containerView, fg)
            }
        }

        // ── 步骤 3：安放评论入口视图 ───────────────────────────
        if (containerView != null) {
            // When a view with R.id.slm already exists under the container, the whole step is
            // skipped and no further entry view is added.
            if (containerView.findViewById<View?>(R.id.slm) == null) {
                val commentEntry = CommentServiceProvider.provide().getCommentEntry(postModeModel.aweme)
                // The provider may return no entry for this aweme, in which case nothing is added.
                if (commentEntry != null) {
                    val logParams = fg.params
                    val view = commentEntry.createEntryView(
                        containerView.context,
                        postModeModel.aweme,
                        logParams?.eventType,
                        logParams?.enterMethod
                    )
                    if (view != null) {
                        view.setPaddingCompat(
                            DensityUtils.dpToPx(16),
                            DensityUtils.dpToPx(8),
                            DensityUtils.dpToPx(16),
                            DensityUtils.dpToPx(8)
                        )
                        containerView.addView(view)
                        // The entry is notified only after its view is in the hierarchy.
                        commentEntry.onEntryAttached(postModeModel.aweme)
                    }
                }
            }
        }
    }

    /** 构建详情页子组件。 */
    fun setUpComponents(model: PostModeDetailDelegate) {
        // setUpInjectView runs before the other components; the objects built here receive the
        // same delegate and, apart from the guide, none is stored by this layout.
        setUpInjectView(model)

        CommerceAnchorHolder(model)

        PostModeTitleComponent(model)

        PostModeTouchController(model, diggViewModel)

        // 开关开启时创建 GraphicPresenter。
        if (FeatureFlagHelper.isEnabled()) {
            GraphicPresenter(model)
        }

        // 若点赞引导次数 > 0，则启动引导组件。
        val digGuideCnt = PhotoModeExperimentHolder.experimentModel.digGuideCnt
        // A count of 0 or below leaves guideComponent null, so onDestroy skips the guide cleanup;
        // digGuideCnt = 2, for example, creates the component.
        if (digGuideCnt > 0) {
            guideComponent = PostModeGuideComponent(model)
        }

        val logParams = videoItemParams
        // Logs with the second argument false, the same call onDestroy makes.
        PostModeEventLogger.logEvent(logParams?.mEventType, false)
    }

    /** View.onAttachedToWindow(): 注册 AUDIO_BECOMING_NOISY 广播接收器。 */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so each attach registers the
        // receiver and each detach removes it.
        ViewUtils.registerReceiver(context, audioNoisyReceiver, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))
    }

    /** View.onDetachedFromWindow(): 取消注册广播接收器并释放 lifecycleHelper。 */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtils.unregisterReceiver(context, audioNoisyReceiver)
        lifecycleHelper?.release()
    }

    override fun onDestroy() {
        // Released here as well as on detach; the field is cleared further down.
        lifecycleHelper?.release()
        val component = guideComponent
        if (component != null) {
            // 移除引导组件挂起的回调并停止动画
            val group = component.postModeModel.detailRoot
            val showRunnable = component.showGuideRunnable
            // Callbacks are removed only when both the runnable and detailRoot exist, but the
            // runnable fields are cleared either way.
            if (showRunnable != null && group != null) {
                HandlerHook.viewRemoveCallbacks(group, showRunnable)
            }
            component.showGuideRunnable = null
            val hideRunnable = component.hideGuideRunnable
            if (hideRunnable != null && group != null) {
                HandlerHook.viewRemoveCallbacks(group, hideRunnable)
            }
            component.hideGuideRunnable = null
            component.guideAnimationView?.cancelAnimation()
            // The animation view is cancelled, made invisible and then dropped.
            component.guideAnimationView?.let { ViewUtils.changeVisibility(it, View.INVISIBLE) }
            component.guideAnimationView = null
        }
        eventHelper?.release()
        // Pending tasks are cancelled before the field is cleared below.
        injectHelper?.cancelPendingTasks()
        // 清理引用以允许 GC。
        eventHelper = null
        guideComponent = null
        lifecycleHelper = null
        injectHelper = null
        val logParams = videoItemParams
        // Logs with the same eventType and flag as setUpComponents.
        PostModeEventLogger.logEvent(logParams?.mEventType, false)
    }

    /**
     * The layout has no host owner, host receiver or pager listener; it is its own lifecycle owner
     * and receiver, while the lifecycle itself comes from postModeModel.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val lifecycle: Lifecycle
        get() = postModeModel.lifecycle

    override val ownLifecycleOwner: LifecycleOwner
        get() = actualLifecycleOwner

    override val view: View
        get() = this

    override val uniqueOnlyDefault: Boolean
        get() = true

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val realPageViewPagerLis: PageViewPagerListener?
        get() = null

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
}
