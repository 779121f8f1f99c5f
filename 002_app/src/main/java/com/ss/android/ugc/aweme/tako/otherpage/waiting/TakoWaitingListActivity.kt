/*
 * Hosts the waiting-list screen and chooses one of two layouts from a stored flag. When the flag
 * "tako_waiting_list_finished" is set, it shows a finished screen whose buttons close the
 * activity, whose touch layers consume all touches, and which asks the view model to refresh its
 * state. Otherwise it fills a CellListView with WaitingItem rows built from the view model's
 * whiteList, enables the action button only while that list is non-empty, forwards search text to
 * the view model, and logs an analytics event with the route arguments. View references are looked
 * up on first use and cached in the nullable fields, so every lookup must run after
 * setContentView. Coroutines run in uiScope, whose job is cancelled in onDestroy.
 */
package com.ss.android.ugc.aweme.tako.otherpage.waiting

import app.ui.ActionButton2
import ui.ActivityVmProducers
import ui.AnalyticsProvider
import ui.AttrResolver
import app.ui.BotPageStore
import ui.CellListView
import ui.DefaultArgumentsAcceptor
import app.ui.DpConverter
import app.ui.EditTextView
import ui.IdentityFunction
import ui.ImageViewUtils
import ui.NumberUtils
import app.ui.ThemeConfig
import app.ui.ThemeManager
import ui.ThemeVersion
import ui.ViewUtils

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class TakoWaitingListActivity : BaseActivity() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZzgyITElJyh9HCQnJhgyITElJygfITY4CCwnITMlPTY="
    }

    /**
     * Each view field starts null and is filled the first time the "?: findViewById(...).also"
     * pattern runs; later reads reuse the cached reference.
     */
    var coverImageView: SmartImageView? = null
    var cellList: CellListView? = null
    var closeButton: TuxIconView? = null
    var actionButton: ActionButton2? = null
    var searchInput: EditTextView? = null

    /**
     * This field is set only through setFinishedLayoutFromXml; initFinishedView uses its own
     * parameter of the same name instead.
     */
    var finishedLayout: View? = null
    var finishedIcon: TuxIconView? = null
    var finishedButton: ActionButton2? = null

    /**
     * The two touch layers exist only in the finished layout, where their listeners swallow every
     * touch event.
     */
    var touchLayerTop: FrameLayout? = null
    var touchLayerBottom: FrameLayout? = null

    /**
     * The store and owner come from the activity producers, and the key is the class name of
     * TakoWaitingVM.
     */
    private val vm: TakoWaitingVM by run {
        val viewModelClass = TakoWaitingVM::class
        val keyFactory = { viewModelClass.java.name }
        AssemVMLazy(
            ActivityVmProducers.classProducer(this, viewModelClass),
            keyFactory,
            DefaultArgumentsAcceptor(),
            ActivityVmProducers.storeProducer(this),
            ActivityVmProducers.ownerProducer(this),
            { this },
            IdentityFunction,
        )
    }

    /**
     * Both route arguments default to null when absent, so the analytics event can carry null
     * values.
     */
    val enterFrom = RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    val searchId = RouteArgExtension.optionalArg(this, { null }, "search_id", String::class.java)

    /**
     * The job is the parent of every coroutine launched in uiScope on the main dispatcher;
     * cancelling it in onDestroy stops pending work such as refreshWaitingState.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The search input is looked up on first call and cached, so this is only usable after the
     * list layout has been set.
     */
    fun requireSearchInput(): EditTextView {
        return searchInput ?: findViewById<EditTextView>(R.id.lcc).also { searchInput = it }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Any Throwable from the resource refresh is swallowed, so attaching the context never
        // fails because of it.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (t: Throwable) {
        }
    }

    /**
     * The parameter shadows the field; onCreate passes null, and in that case the safe call below
     * installs no touch listener on it.
     */
    fun initFinishedView(finishedLayout: View?) {
        val icon = finishedIcon ?: findViewById<TuxIconView>(R.id.iel).also { finishedIcon = it }
        ViewUtils.setOnClickListener(icon, View.OnClickListener { finish() })
        val button = finishedButton ?: findViewById<ActionButton2>(R.id.iem).also { finishedButton = it }
        ViewUtils.setOnClickListener(button, View.OnClickListener { finish() })
        // The refresh runs as a coroutine in uiScope and is cancelled together with the job if the
        // activity is destroyed first.
        uiScope.launch { vm.refreshWaitingState() }
        finishedLayout?.setOnTouchListener { _, _ -> true }
        val top = touchLayerTop ?: findViewById<FrameLayout>(R.id.f5_).also { touchLayerTop = it }
        // Returning true consumes every touch, so taps on these layers never reach the views
        // beneath them.
        top.setOnTouchListener { _, _ -> true }
        val bottom = touchLayerBottom ?: findViewById<FrameLayout>(R.id.cgg).also { touchLayerBottom = it }
        bottom.setOnTouchListener { _, _ -> true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onCreate",
            true)
        super.onCreate(savedInstanceState)
        activityConfiguration {
        }
        // The flag defaults to false, so when nothing is stored the list layout is shown.
        if (BotPageStore.base.getBoolean("tako_waiting_list_finished", false)) {
            setContentView(R.layout.fqk)
            initFinishedView(null)
        } else {
            setContentView(R.layout.fqi)
            val cover: ImageView? = coverImageView ?: findViewById<SmartImageView>(R.id.yjt).also { coverImageView = it }
            if (cover != null) {
                ImageViewUtils.resize(
                    cover,
                    NumberUtils.round(DpConverter.toPx(40)),
                    NumberUtils.round(DpConverter.toPx(40)),
                    false
                )
            }
            val list = cellList ?: findViewById<CellListView>(R.id.dyn).also { cellList = it }
            // The cell is registered before the list is updated, so the CellListView can render
            // WaitingItem rows through CheckItemCell.
            list.registerCell(CheckItemCell::class.java)
            val state = list.state
            // The list is filled once from the current whiteList snapshot; the subscription below
            // changes only the action button.
            state.updateList(vm.whiteList.map { WaitingItem(it) }, null)
            val close = closeButton ?: findViewById<TuxIconView>(R.id.bs6).also { closeButton = it }
            ViewUtils.setOnClickListener(close, View.OnClickListener { finish() })

            val viewModel = vm
            // The button is enabled exactly when the list is non-empty: an empty whiteList
            // disables it, and a single entry enables it.
            val onWhiteListChanged = { _: TakoWaitingVM, whiteList: List<String> ->
                actionButton?.isEnabled = whiteList.isNotEmpty()
            }
            // The action button is cached only after this subscription is made, so a delivery that
            // arrives before that finds it null and the safe call skips it.
            viewModel.selectSubscribe(WaitingVMProperty::whiteList) { whiteList ->
                onWhiteListChanged(viewModel, whiteList)
            }

            val action = actionButton ?: findViewById<ActionButton2>(R.id.dcw).also { actionButton = it }
            ViewUtils.setOnClickListener(action, View.OnClickListener { finish() })

            // On every layout pass the input's height is set to its visible height on screen; for
            // example, a visible rect with top 300 and bottom 420 gives a height of 120.
            ViewUtils.addOnGlobalLayoutListener(
                requireSearchInput().viewTreeObserver,
                ViewTreeObserver.OnGlobalLayoutListener {
                    val input = requireSearchInput()
                    val visibleBounds = Rect()
                    input.getGlobalVisibleRect(visibleBounds)
                    val realHeight = visibleBounds.bottom - visibleBounds.top
                    input.updateLayoutParams<LinearLayout.LayoutParams> {
                        height = realHeight
                    }
                }
            )
            requireSearchInput().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only completed edits are forwarded; a null Editable is sent as an empty string.
                override fun afterTextChanged(s: Editable?) {
                    vm.onSearchChanged(s?.toString() ?: "")
                }
            })

            val enterFromValue = enterFrom.value
            val searchIdValue = searchId.value
            // The event is logged once per creation of the list screen and is never logged for the
            // finished screen.
            AnalyticsProvider.get().log(
                "tikbot_beta_card_click",
                mapOf(Pair("enter_from", enterFromValue), Pair("search_id", searchIdValue))
            )
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onCreate",
            false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job is cancelled after the superclass teardown, which ends every coroutine still
        // running in uiScope.
        job.cancel(null)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onResume",
            true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onResume",
            false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onStart",
            true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity", "onStart",
            false)
    }

    override fun onStop() {
        super.onStop()
        // The first pre-draw dispatch happens only when EnterTransitionCrashOptimizer holds a
        // context; the second runs every time; both swallow any Throwable.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (t: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    fun setFinishedLayoutFromXml(finishedLayout: View?) {
        // The stored view is not read anywhere in this class; initFinishedView takes its layout as
        // a parameter.
        this.finishedLayout = finishedLayout
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // The overlays apply only when ThemeConfig.mode() is non-zero and resid is not one of the
        // four preset styles. For example, if g5f resolves to -1 and g5g resolves to 0, then a_1
        // and a9z are applied.
        if (ThemeConfig.mode() != 0) {
            val presetStyles = listOf(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z,
            )
            if (!presetStyles.contains(resid)) {
                val primaryIsWhite =
                    AttrResolver.resolveInt(R.attr.g5f, this) == -1
                val secondaryIsSet =
                    AttrResolver.resolveInt(R.attr.g5g, this) != 0
                if (primaryIsWhite) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (secondaryIsSet) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // After that, version V1 adds a_4 and V2 adds a_5; any other version adds nothing.
        val version = ThemeManager.currentVersion()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
            return
        }
    }
}
