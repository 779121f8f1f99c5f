/*
 * Hosts a privacy-highlights page whose layout depends on the "enter_from" argument read in
 * onCreate. The values "new_user_journey" and "account_privacy_page" switch to an onboarding
 * layout: 32dp side margins, a hidden close icon, and a visible action button that runs the
 * completion callback. The view model is scoped to the host activity. onViewCreated subscribes to
 * its streams to hide the loading view, redraw the list, style the button and finish the activity
 * on dismissal. A main-thread handler records an uptime timestamp one second after each create or
 * resume, and reportExit sends that timestamp with the entry source and the list size.
 */
package com.ss.android.ugc.aweme.compliance.privacy.phl

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CompletionAware
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.ParamBuilder
import app.ui.PhlAdapter
import app.ui.RecyclerAdapter
import app.ui.ScrollContainer
import app.ui.ScrollListener
import app.ui.StatusView
import app.ui.ValueObserver
import app.ui.ViewModelFactory
import app.ui.ViewUtils

import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.tiktok.privacy.api.phl.vm.PhlViewModel

import online.lihon.tiktok.R

class PhlFragment : BaseFragment(), CompletionAware {

    companion object {

        @JvmField
        val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/HELIOSISQiKip9ODclPy4wMWs8ISN9GC0gDz0yLygpJzs="

    }

    // A negative mode makes the handler, view model and adapter come from lazy holders
    private val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Cache for the view model when lazyInitMode is zero or positive; it is filled on the first
     * read of viewModel.
     */
    private var cachedViewModel: PhlViewModel? = null
    /**
     * Built only when lazyInitMode is negative. Either way requireActivity throws if viewModel is
     * read before the fragment is attached.
     */
    private val viewModelLazy: Lazy<PhlViewModel>? = if (lazyInitMode < 0) lazy {
        ViewModelProviders.of(requireActivity(), ViewModelFactory.instance)
            .get(PhlViewModel::class.java)
    } else null

    /**
     * Assigned only in the non-lazy path of onViewCreated; when lazyInitMode is negative it stays
     * null and the list uses adapterLazy instead.
     */
    var adapter: PhlAdapter? = null
        private set
    private val adapterLazy: Lazy<RecyclerAdapter>? = if (lazyInitMode < 0) lazy<RecyclerAdapter> {
        PhlAdapter(enterFrom)
    } else null

    var loadingView: StatusView? = null
        private set
    var iconView: TuxIconView? = null
        private set
    var headerView: View? = null
        private set
    var titleView: TextView? = null
        private set
    var subtitleView: TuxTextView? = null
        private set
    var descriptionView: TuxTextView? = null
        private set

    var scrollView: ScrollContainer? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    var bottomView: View? = null
        private set
    var actionButton: ActionButton2? = null
        private set

    /**
     * Set by the host through setCompletionCallback and invoked only by the action button click in
     * the onboarding layout.
     */
    private var completionCallback: (() -> Unit)? = null
    private var cachedHandler: Handler? = null
    private val handlerLazy: Lazy<Handler>? = if (lazyInitMode < 0) lazy {
        Handler(Looper.getMainLooper())
    } else null

    /**
     * Overwritten in onCreate with the "enter_from" argument, so it becomes null when the
     * arguments or the key are absent.
     */
    private var enterFrom: String? = ""
    /**
     * Holds the SystemClock.uptimeMillis value captured when the delayed runnable fires, not a
     * duration; it stays 0 if every create or resume is paused within a second.
     */
    private var stayTime = 0L
    private var dismissRunnable: Runnable? = null

    override fun setCompletionCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage { }
        val arguments: BaseBundle? = arguments
        // Any exception or OutOfMemoryError while reading the bundle yields null instead of
        // failing creation.
        val value: Any? = if (arguments != null) {
            try {
                arguments.get("enter_from")
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        } else {
            null
        }
        // The cast is not type-checked, so a non-String "enter_from" value throws
        // ClassCastException here.
        enterFrom = value as String?

        handler.removeCallbacksAndMessages(null)
        // Pending handler messages were just cleared, so this is the only queued timestamp
        // runnable; onResume repeats the same cancel-and-post sequence.
        dismissRunnable = Runnable {
            stayTime = SystemClock.uptimeMillis()
        }
        // Delay is 1000 ms; for example, a create at uptime 50000 sets stayTime to about 51000
        // unless onPause cancels it first.
        ViewUtils.postDelayed(1000L, handler, dismissRunnable!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast gives null if inflation returns something other than a View, and
        // onCreateView then returns null.
        val view = ViewUtils.inflate(inflater, R.layout.be6, container, false) as? View

        // Attaches the view lifecycle, this fragment's view model store and its saved-state owner
        // to the view tree; runCatching discards any failure, so the view is still returned.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.r38)

        // The loading view shows for every entry except new_user_journey and hides on the first
        // phlFeature emission; 0 and 8 are Android's VISIBLE and GONE values.
        if (enterFrom != "new_user_journey") {
            loadingView?.let { ViewUtils.setStatusViewVisibility(it, 0) }
            loadingView?.showLoading()

            viewModel.phlFeature.observe(viewLifecycleOwner, Observer {
                loadingView?.let { statusView -> ViewUtils.setStatusViewVisibility(statusView, 8) }
            })
        } else {
            loadingView?.let { ViewUtils.setStatusViewVisibility(it, 8) }
        }

        iconView = view.findViewById(R.id.r34)
        // Onboarding entries hide the close icon; otherwise tapping it finishes the whole host
        // activity.
        if (isFromOnboarding()) {
            ViewUtils.setIconViewVisibility(iconView, 8)
        } else {
            ViewUtils.setIconViewVisibility(iconView, 0)
            ViewUtils.setIconViewClickListener(iconView, View.OnClickListener {
                activity?.finish()
            })
        }

        headerView = view.findViewById(R.id.r39)
        titleView = view.findViewById(R.id.r3a)
        subtitleView = view.findViewById(R.id.r3b)
        if (isFromOnboarding()) {
            // The margin cast requires the subtitle's LayoutParams to extend MarginLayoutParams,
            // and the same holds for the description, list and button below.
            val params = subtitleView!!.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = DimenUtils.roundToInt(DpConverter.toPx(32))
            params.marginEnd = DimenUtils.roundToInt(DpConverter.toPx(32))
            ViewUtils.setTextViewLayoutParams(subtitleView, params)
            // Text size is given in dip units, so the 36 dp subtitle ignores the user's font
            // scale.
            subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
        }
        descriptionView = view.findViewById(R.id.r3_)
        if (isFromOnboarding()) {
            val params = descriptionView!!.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = DimenUtils.roundToInt(DpConverter.toPx(32))
            params.marginEnd = DimenUtils.roundToInt(DpConverter.toPx(32))
            params.topMargin = DimenUtils.roundToInt(DpConverter.toPx(8))
            ViewUtils.setTextViewLayoutParams(descriptionView, params)
        }

        scrollView = view.findViewById(R.id.r37)
        scrollView!!.setOnScrollChangeListener(ScrollListener(this))
        viewModel.defaultTextColor.observe(viewLifecycleOwner, ValueObserver(this))
        // A dismissFeature emission closes the activity whatever the entry source.
        viewModel.dismissFeature.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        recyclerView = view.findViewById(R.id.r36)
        if (isFromOnboarding()) {
            val params = recyclerView!!.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = DimenUtils.roundToInt(DpConverter.toPx(32))
            params.marginEnd = DimenUtils.roundToInt(DpConverter.toPx(32))
            ViewUtils.setRecyclerViewLayoutParams(recyclerView, params)
        }
        val layoutManager =
            LinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager
        // Both adapter paths pass enterFrom, so onCreate must have run before this line.
        recyclerView!!.adapter = if (lazyInitMode < 0) adapterLazy!!.value else {
            var tmp = adapter
            if (tmp == null) {
                tmp = PhlAdapter(enterFrom)
                adapter = tmp
            }
            tmp
        }
        // Any avatarView emission rebinds the whole list; reportExit also reads its size.
        viewModel.avatarView.observe(viewLifecycleOwner, Observer {
            recyclerView?.adapter?.notifyDataSetChanged()
        })

        bottomView = view.findViewById(R.id.r35)
        actionButton = view.findViewById(R.id.r2v)
        if (isFromOnboarding()) {
            ViewUtils.setViewVisibility(0, bottomView)
            ViewUtils.setButtonVisibility(actionButton, 0)

            val params = actionButton!!.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = DimenUtils.roundToInt(DpConverter.toPx(32))
            params.marginEnd = DimenUtils.roundToInt(DpConverter.toPx(32))
            ViewUtils.setButtonLayoutParams(actionButton, params)

            // The click only forwards to completionCallback and does nothing if no callback was
            // set.
            ViewUtils.setButtonClickListener(actionButton, View.OnClickListener {
                completionCallback?.invoke()
            })

            viewModel.actionButtonStyle.observe(viewLifecycleOwner, Observer {
                actionButton?.setButtonVariant(it)
            })
            // Under the experiment, the variant is forced to -1 and the text color is read from a
            // resource using the context captured here.
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                val actionButton = this.actionButton
                // Returning early skips only the experiment styling, since nothing else follows in
                // onViewCreated.
                val context = this.context ?: return

                with(actionButton!!) {
                    setButtonVariant(-1)

                    setTextColorProvider {
                        ContextCompat.getColor(
                            context,
                            R.color.d_res_0x7f06039c
                        )
                    }
                }
            }
        } else {
            // Non-onboarding entries hide both the bottom area and the button, so this page never
            // triggers completionCallback.
            ViewUtils.setViewVisibility(8, bottomView)
            ViewUtils.setButtonVisibility(actionButton, 8)
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume restarts the one-second wait from zero.
        handler.removeCallbacksAndMessages(null)
        dismissRunnable = Runnable {
            stayTime = SystemClock.uptimeMillis()
        }
        ViewUtils.postDelayed(1000L, handler, dismissRunnable!!)
    }

    override fun onPause() {
        super.onPause()

        // Clears pending runnables so stayTime is not updated while paused.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * exitMethod is passed through unchanged, and video_cnt is null while avatarView has no value.
     */
    fun reportExit(exitMethod: String) {
        val params = ParamBuilder().apply {
            putString("enter_from", enterFrom)
            putInteger(viewModel.avatarView.value?.size, "video_cnt")
            putString("exit_method", exitMethod)

            putLong(stayTime, "staytime")
        }
        EventTracker2.logEvent("exit_privacy_highlights_teens_page", params.values)
    }

    /**
     * Two entry sources count as onboarding; only new_user_journey also skips the loading view.
     */
    fun isFromOnboarding(): Boolean {
        return enterFrom == "new_user_journey" ||
                enterFrom == "account_privacy_page"
    }

    /**
     * Either path builds one main-looper handler and returns that same instance on later reads.
     */
    val handler: Handler
        get() = if (lazyInitMode < 0) handlerLazy!!.value else {
            var tmp = cachedHandler
            if (tmp == null) {
                tmp = Handler(Looper.getMainLooper())
                cachedHandler = tmp
            }
            tmp
        }

    /**
     * Activity-scoped, so fragments in the same host activity share one PhlViewModel; the manual
     * path caches it after the first lookup.
     */
    val viewModel: PhlViewModel
        get() = if (lazyInitMode < 0) viewModelLazy!!.value else {
            var tmp = cachedViewModel
            if (tmp == null) {
                tmp = ViewModelProviders.of(requireActivity(), ViewModelFactory.instance)
                    .get(PhlViewModel::class.java)
                cachedViewModel = tmp
            }
            tmp
        }
}
