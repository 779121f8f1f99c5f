/*
 * Builds a subscription package page: a RecyclerView rendered by a `ComponentAdapter` that picks a
 * delegate by model class, plus subscribe, close, back and retry controls. The host must assign
 * `viewModel`, `eventParams` and `pageState` before creation. `onCreate` derives `showEmailHint`
 * from `pageState`, and `onCreateView` inflates with a wrapped activity context and binds
 * view-tree owners. `onViewCreated` wires the views, renders the first tips list, attaches click
 * listeners and registers LiveData observers tied to `viewLifecycleOwner`. `onDestroyView` stops
 * the loading animator, clears every message queued on the main handler and sets `isDestroyed`,
 * which then stays true.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.ui

import app.ui.ActionButton2
import shared.ActionDelegate
import shared.ActionModel
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.AppContext3
import shared.BenefitDelegate
import shared.BenefitModel
import app.ui.CheckableView2
import app.ui.ComponentAdapter
import app.ui.ComponentModel
import app.ui.EmailTemplate
import app.ui.FeatureFlags52
import app.ui.FeatureFlags96
import shared.FooterDelegate
import shared.FooterModel
import shared.HeaderDelegate
import shared.HeaderModel
import shared.InflaterContextHelper
import app.ui.PackageAdapter
import app.ui.PackageItem
import app.ui.PackageStatus
import app.ui.PageNavigator2
import shared.PriceDelegate
import shared.PriceModel
import shared.ProgressDelegate
import shared.ProgressModel
import shared.RetryClickListener
import app.ui.StatsReporter2
import shared.TipsDelegate
import shared.TipsModel
import shared.TitleDelegate
import shared.TitleModel
import shared.ViewStateUtils
import shared.ViewUtils
import app.ui.ViewVisibilityUtils2
import callbacks.ActionClickListener
import callbacks.PackageObserver183
import callbacks.PackageObserver210

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.ss.android.ugc.aweme.subscription.pgc.commonui.fragment.PgcBaseFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

class SubPackageMultiMonthFragment : PgcBaseFragment() {

    /**
     * Set only in `onDestroyView` and never reset, so it marks that the view has been torn down at
     * least once.
     */
    var isDestroyed: Boolean = false
    var loadStartTime: Long = 0
    var loadEndTime: Long = 0
    var loadStepTime: Long = 0
    var cachedResult: Boolean? = null
    var isCached: Boolean = false
    var items: List<PackageItem>? = null
    /**
     * True only when `pageState.enterFrom` equals "sub_change_price_email". A null or any other
     * value gives false.
     */
    var showEmailHint: Boolean = false

    var pageState: EmailTemplate = EmailTemplate()
    var eventParams: Map<String, String>? = null
    var viewModel: PackagePageViewModel? = null
    var packageAdapter: PackageAdapter? = null
    var recyclerView: RecyclerView? = null
    var tipsAdapter: ComponentAdapter<ComponentModel>? = null
    var loadingAnimator: ObjectAnimator? = null
    var isLoading: Boolean = false
    var subscribeButton: ActionButton2? = null
    var retryView: CheckableView2? = null
    var contentContainer: ViewGroup? = null
    var closeIcon: TuxIconView? = null
    var backIcon: TuxIconView? = null
    var isEmailSubscribed: Boolean = false
    var isPriceChanged: Boolean = false
    var descriptionText: TuxTextView? = null

    /**
     * Read once at construction. Because it is a `val`, the choice between `mainHandler` and
     * `cachedHandler` never changes during the fragment's life.
     */
    val pageMode:Int = FeatureFlags52.mode
    var defaultAction: Function0<Unit> = {}
    var cachedHandler: Handler? = null
    // Only created when pageMode is negative
    @JvmField
    val mainHandler: Lazy<Handler>? = if (pageMode < 0) lazy { Handler(Looper.getMainLooper()) } else null
    /**
     * Always returns the same handler for a given fragment: the lazy one when `pageMode` is
     * negative, otherwise one created on first call and cached. This matters because
     * `onDestroyView` can only clear messages posted to that same handler.
     */
    fun getMainHandler(): Handler {
        // `mainHandler` is non-null here, because it is created under exactly the same `pageMode <
        // 0` condition.
        return if (pageMode < 0) mainHandler!!.value else
            cachedHandler ?: Handler(Looper.getMainLooper()).also { cachedHandler = it }
    }
    var isFpEnableMode:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        showEmailHint = pageState.enterFrom == "sub_change_price_email"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with a wrapped activity context rather than the fragment's own
        // inflater context. `requireActivity` would throw if the fragment were detached, but
        // `onCreateView` runs only while attached.
        val view = ViewUtils.inflate(
            inflater.cloneInContext(InflaterContextHelper.wrapContext(requireActivity())),
            R.layout.flw,
            container,
            false
        ) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled and its listeners removed, so no animation callback touches
        // views after they are destroyed.
        loadingAnimator?.apply {
            cancel()
            removeAllListeners()
        }
        // Passing null removes every pending callback and message on the handler, not just
        // specific ones.
        getMainHandler().removeCallbacksAndMessages(null)
        isDestroyed = true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.qos)
        subscribeButton = view.findViewById(R.id.xnl)
        retryView = view.findViewById(R.id.xmi)
        descriptionText = (view.findViewById(R.id.xmj))
        contentContainer = view.findViewById(R.id.yq_)
        val viewModelInstance = viewModel
        // `viewModel` may still be null here. In that case the adapter gets null, and every
        // `viewModel?.` call below, including the observer registrations, is silently skipped.
        val adapterInstance = PackageAdapter(viewModelInstance, eventParams)
        packageAdapter = adapterInstance
        // Each model class maps to one delegate, so every model passed to `submitItems` must have
        // an entry here. `HeaderDelegate` shares the same `packageAdapter` instance stored above.
        tipsAdapter = ComponentAdapter(
            mapOf(
                HeaderModel::class.java to HeaderDelegate(adapterInstance),
                TitleModel::class.java to TitleDelegate(),
                PriceModel::class.java to PriceDelegate(),
                TipsModel::class.java to TipsDelegate(),
                BenefitModel::class.java to BenefitDelegate(),
                FooterModel::class.java to FooterDelegate(),
                ActionModel::class.java to ActionDelegate(),
                ProgressModel::class.java to ProgressDelegate()
            )
        )
        closeIcon = view.findViewById(R.id.i4v)
        backIcon = view.findViewById(R.id.bsb)
        view.findViewById<TextView>(R.id.title)
            .setTextColor(AppContext3.getColorFromAttr(R.attr.a2a, view.context))
        closeIcon?.let {
            ViewUtils.setOnIconClickListener(it, ActionClickListener(this, view, 73))
        }
        backIcon?.let {
            // 0 and 8 are `View.VISIBLE` and `View.GONE`, so the back icon appears only when
            // `pageState.showBackButton` is true.
            ViewUtils.setVisibility(if (pageState.showBackButton) 0 else 8, it)
            ViewUtils.setOnIconClickListener(it, ActionClickListener(this, it, 74))
        }
        recyclerView?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            adapter = tipsAdapter
            // With no item animator, resubmitting the model list from `updateTips` redraws rows
            // without change animations.
            itemAnimator = null
        }
        // This first render happens before any observer is attached. With no status yet,
        // `updateTips` falls back to `PackageStatus(0)`.
        updateTips(viewModel?.packageStatus?.value)
        subscribeButton?.let {
            ViewUtils.setOnClickListener(it, ActionClickListener(this, it, 68))
        }
        retryView?.let { retry ->
            val product = viewModel?.productDetail?.value
            val loadingMode = FeatureFlags96.getLoadingMode()
            // Loading mode 1 hides the retry view, marks the page as loading, records
            // `loadEndTime` and reports with value 1. Any other mode attaches a listener that
            // captures `product` and the mode as they are at this moment.
            if (loadingMode == 1) {
                ViewVisibilityUtils2.hide(retry)
                isLoading = true
                loadEndTime = System.currentTimeMillis()
                StatsReporter2.reportPackageFPRetry(pageState.reportPageId, product?.templateInfo, 1)
            } else {
                ViewVisibilityUtils2.show(retry)
                ViewUtils.setOnRetryClickListener(retry, RetryClickListener(this, product, loadingMode, retry))
                ViewStateUtils.applyVisibility(8, retry)
            }
        }
        descriptionText?.let {
            it.text = PageNavigator2.getDescriptionSpannable(
                it.context,
                context,
                null
            )
        }
        // `LinkMovementMethod` is what lets clickable spans in the description receive taps. A
        // highlight color of 0 is transparent, so tapped spans show no highlight.
        descriptionText?.movementMethod = LinkMovementMethod.getInstance()
        descriptionText?.let {
            it.spanClickEnabled = true
            it.highlightColor = 0
        }
        // Observers are bound to `viewLifecycleOwner`, so they detach when the view is destroyed.
        // A recreated view registers a fresh set rather than duplicating the old ones.
        viewModel?.subscribeResult?.observe(viewLifecycleOwner, PackageObserver210(this, 67))
        viewModel?.productDetail?.observe(viewLifecycleOwner, PackageObserver210(this, 69))
        viewModel?.userInfo?.observe(viewLifecycleOwner, PackageObserver210(this, 71))

        // The observer reaches its follow-up callback through this shared reference
        val observerRef = Ref.ObjectRef<Any?>()
        val refObserver = PackageObserver183(this, observerRef, 9)
        // The element is filled only after `refObserver` exists, because the stored object wraps
        // `refObserver` itself. Before this line the reference holds null.
        observerRef.element = AwS418S0200000_22_I1(this, refObserver, 77)
        viewModel?.confirmEvent?.observe(viewLifecycleOwner, PackageObserver183(this, refObserver, 7))
        viewModel?.packageStatus?.observe(viewLifecycleOwner, PackageObserver210(this, 66))
    }

    /**
     * Always builds the same eight models in a fixed order. A null status becomes
     * `PackageStatus(0)`, so title, price index, tips and benefit models are still created from a
     * default status rather than being omitted.
     */
    fun updateTips(status: PackageStatus?) {
        val packageStatus = status ?: PackageStatus(0)
        val models = listOfNotNull<ComponentModel>(
            ProgressModel(packageStatus.tipsInfo),
            FooterModel(),
            HeaderModel(),
            TitleModel(packageStatus.title),
            PriceModel(packageStatus.selectedIndex),
            TipsModel(packageStatus.subInfo),
            BenefitModel(packageStatus),
            ActionModel()
        )
        // The key selector is built from the same `packageStatus` used for the models, so each
        // submission uses keys tied to that status.
        val keySelector = AwS556S0100000_22_I1(packageStatus, 550)
        tipsAdapter?.submitItems(models, AwS556S0100000_22_I1(keySelector, 549))
    }

    companion object {

        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiLyHELIOSAmJiEtPSY8Jms8KCw4KSIpOS40LWs5IGEAPSccKCw4KSIpBDo/PCwBJiEnIAM+KCg+LSs4"

        @JvmField
        val paddingPx: Int = AppContext3.dpToPx(12.0f).toInt()
    }
}
