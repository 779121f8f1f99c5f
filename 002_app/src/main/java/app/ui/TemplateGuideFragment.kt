package app.ui

import app.lambda.RunnableLambda
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.util.ToolSafeHandler
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1
import online.lihon.tiktok.R

class TemplateGuideFragment :
    BaseFragment2<TemplateState3, TemplateCallbacks>() {
    // 开关为负时改用懒加载创建的实例
    val featureFlag = FeatureFlags52.value
    var adapter: TemplateAdapter? = null
    val lazyAdapter = if (featureFlag < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 980)) else null
    val adapterListener = AdapterListener(this)
    // 确认使用按钮
    var useTemplateButton: View? = null
    var viewPager: TemplateViewPager? = null
    var scrollView: RefreshLayout? = null
    var panelView: LoadingView? = null
    var closeButton: View? = null
    var headerView: View? = null
    var secondaryPanel: LoadingView? = null
    var tipView: View? = null
    var tipViewPrimary: View? = null
    var indicatorView: View? = null
    var hintView: View? = null
    var skipButton: View? = null

    var dismissView: View? = null
    var tipViewSecondary: View? = null
    var textSwitcher: TextSwitcherView? = null

    var isPendingShow = false
    var isFirstShow = false
    var isReady = false
    var isDismissed = false
    var hideAnimation: AnimationSet? = null
    var showAnimation: AnimationSet? = null
    var cachedOffset: Float? = null
    var toast: ToastBuilder4? = null

    var hasShownOnce = false
    val guidePreferences = GuidePreferences()
    val handlerLazy = if (featureFlag < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 981)) else null
    var handler: ToolSafeHandler? = null
    val offsetLazy = if (featureFlag < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(331)) else null
    var currentPosition = -1

    fun handleFilteredAsset(asset: MixAsset) {
       val item = callbacks.filterAsset(asset)
        if (item != null) {
            val filterReason = item.filter_reason
            useTemplateButton?.let { ViewUtils.setAlpha(it, 0.4f) }
            if (filterReason != null) {
                showToast(filterReason.filter_reason)
                return
            }
        }
        toast?.cancel()
        useTemplateButton?.let { ViewUtils.setAlpha(it, 1.0f) }
    }

    fun getTemplateAdapter(): TemplateAdapter {
        if (featureFlag < 0) {
           return lazyAdapter!!.value as TemplateAdapter
        }
        var currentAdapter = adapter
        if (currentAdapter == null) {
            val adapterListener = adapterListener
            val fragmentRefer = requireActivity() as HostActivity
            currentAdapter = TemplateAdapter(fragmentRefer, this, adapterListener)
            adapter = currentAdapter
        }
        return currentAdapter
    }

    val currentTemplate: MixAsset?
        get() {
            val currentViewPager = viewPager
            return if (currentViewPager != null) {
                ListUtils3.getOrNull(currentViewPager.currentItem, getTemplateAdapter().assets) as MixAsset?
            } else {
                null
            }
        }

    val defaultOffsetDp: Float
        get() {
            if (featureFlag < 0) {
                return offsetLazy!!.value as Float
            }
            var tempCachedOffset = cachedOffset
            if (tempCachedOffset == null) {
                tempCachedOffset = DensityUtils3.dpToPx(36.0f)
                cachedOffset = tempCachedOffset
            }
            return tempCachedOffset
        }

    fun cancelAnimations() {
        isDismissed = true
        tipView?.let { ViewUtils.applyVisibility(8, it) }
        showAnimation?.cancel()
        hideAnimation?.cancel()
        tipView?.clearAnimation()
        tipViewPrimary?.clearAnimation()
    }

    fun showToast(message: String?) {
        var currentToast = toast
        if (currentToast == null) {
            currentToast = ToastBuilder4(requireActivity())
            currentToast.setText(message)
            currentToast.setDuration(3000L)
            toast = currentToast
        }
        currentToast.show()
    }

    fun setPanelVisible(visible: Boolean, syncState: Boolean) {
        if (syncState) {
            isFirstShow = visible
        }
        if (visible) {
            panelView?.let { ViewUtils.setVisibility(it, 0) }
            panelView?.expand()
        } else {
            panelView?.collapse()
            panelView?.let { ViewUtils.setVisibility(it, 8) }
        }
    }

    fun notifyVideoProgress() {
        val pager = viewPager
        val holder = pager?.let { getTemplateAdapter().getItemAt(it.currentItem) }
        val progress = if (holder != null) {
            holder.isPaused = false
            ViewVisibility3.show(holder.loadingView)
            holder.videoProgress
        } else {
            0.0f
        }
        callbacks.onVideoProgress(progress)
        toast?.cancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.closeButton = findViewById(R.id.bs3)
        this.headerView = findViewById(R.id.hvk)
        this.useTemplateButton = findViewById(R.id.use_template)
        this.viewPager = findViewById(R.id.viewpager) as TemplateViewPager?
        this.scrollView = findViewById(R.id.x15) as RefreshLayout?
        this.panelView = findViewById(R.id.od2) as LoadingView?
        this.secondaryPanel = findViewById(R.id.p36) as LoadingView?
        this.tipView = findViewById(R.id.jt1)
        this.tipViewPrimary = findViewById(R.id.f5z)
        this.indicatorView = findViewById(R.id.hr3)
        this.hintView = findViewById(R.id.ugz)
        this.skipButton = findViewById(R.id.vec)
        this.dismissView = findViewById(R.id.v8q)
        this.tipViewSecondary = findViewById(R.id.vah)
        this.textSwitcher = findViewById(R.id.vh7) as TextSwitcherView?
        useTemplateButton?.let { ViewUtils.bindClickListener(ClickListener6(this, 17), it) }
        closeButton?.let { ViewUtils.bindClickListener(ClickListener6(this, 18), it) }
        headerView?.let { ViewUtils.bindClickListener(ClickListener6(this, 9), it) }
        hintView?.let { ViewUtils.bindClickListener(ClickListener6(this, 10), it) }
        val abResult = CacheGate.isEnabled()
        textSwitcher?.setTuxFont(42)
        textSwitcher?.setTextSizeSp(15.0f)
        textSwitcher?.setTextColorAttr(R.attr.es)
        if (!abResult) {
            skipButton?.let { ViewUtils.bindClickListener(ClickListener6(this, 14), it) }
        } else {
            dismissView?.let { ViewUtils.bindClickListener(ClickListener6(this, 15), it) }
            tipViewSecondary?.let { ViewUtils.bindClickListener(ClickListener6(this, 16), it) }
        }
        scrollView?.setMaxOverScrollDistance(ViewVisibility.dp(70.0f, getSceneContext()))
        scrollView?.setOnScrollChangeListener(AwS629S0100000_34_I1(this, 16))

        viewPager?.adapter = getTemplateAdapter()
        viewPager?.let { (it.pageChangeListeners as ArrayList<Any>).add(PageChangeListener9(this)) }
        val state = getFlowState()
        observeWithState(state, LoadingSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 330))
        val state1 = getFlowState()
        observeWithState(state1, ErrorSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 332))
        val state2 = getFlowState()
        observeWithState(state2, ProgressSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 335))
        val state3 = getFlowState()
        observeWithState(state3, ReadySelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 337))
        val state4 = getFlowState()
        observeWithState(state4, FilterSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 334))
        val state5 = getFlowState()
        observeWithState(state5, PlaySelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 336))
        val state6 = getFlowState()
        observeSelector(this, state6, SelectedItemSelector, AwS568S0100000_34_I1(this, 338))
        val state7 = getFlowState()
        observeSelector(this, state7, ScrollSelector, AwS568S0100000_34_I1(this, 340))
        val state8 = getFlowState()
        observeSelector(this, state8, MuteSelector, AwS568S0100000_34_I1(this, 320))
        val state9 = getFlowState()
        observeSelector(this, state9, PageSelector, AwS568S0100000_34_I1(this, 321))
        val state10 = getFlowState()
        observeSelector(this, state10, RetrySelector, AwS568S0100000_34_I1(this, 322))
        val state11 = getFlowState()
        observeWithState(state11, DismissSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 323))
        val state12 = getFlowState()
        observeWithState(state12, ShowSelector, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 329))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return ViewUtils.inflate(inflater, R.layout.sp, container, false) as ViewGroup?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val pager = viewPager
        val holder = pager?.let { getTemplateAdapter().getItemAt(it.currentItem) }
        holder?.stopPlayback(false)
    }

    override fun onPause() {
        super.onPause()
        VisibilityNotifier2.notify(this, null)
        val pager = viewPager
        val holder = pager?.let { getTemplateAdapter().getItemAt(it.currentItem) }
        holder?.pausePlayback(true)
    }

    override fun onResume() {
        super.onResume()
        VisibilityNotifier2.notify(this, true)
        val hasShown = hasShownOnce
        val enabled = FeatureGate63.isEnabled()
        if (enabled && hasShown) {
            return
        }
        viewPager?.let {
            val position = it.currentItem
            val holder = getTemplateAdapter().getItemAt(position)
            holder?.resumePlayback(true)
        }
    }

    override fun onShow() {
        val schema = getFlowState().select(SchemaSelector).getSchema()
        if ("template_schema" == schema) return

        val showTip = isDismissed.not() && guidePreferences.sharedPreferences.getBoolean("template_guidance_should_show", true)
        if (showTip) {
            val handler = if (featureFlag < 0) {
                handlerLazy!!.value as Handler
            } else {
                handler ?: ToolSafeHandler(this).also { handler = it }
            }

            handler.postDelayed(RunnableLambda(this, 118), 1350L)
        }
    }
}
