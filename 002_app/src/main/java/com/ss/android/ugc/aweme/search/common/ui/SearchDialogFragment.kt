/*
 * Shows a search bottom sheet as a fragment. onCreateView inflates the layout and attaches
 * lifecycle, view-model and saved-state owners to its root view. onViewCreated then looks up the
 * child views, wires the click and cancel listeners, registers the fragment as the sheet's
 * show-height listener and opens the sheet. As the sheet's visible height changes,
 * updateBackgroundAlpha blends the background from color 0 toward a theme color and also sets a
 * bar color. The root view takes focus on resume and whenever the fragment becomes visible again,
 * so that its key listener receives key events.
 */
package com.ss.android.ugc.aweme.search.common.ui

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.listeners.ParamListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppContextHolder6
import app.ui.AttrResolver
import app.ui.DarkModeChecker
import app.ui.DebugFlags3
import app.ui.DialogCallback
import app.ui.DisplayUtils2
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.FeatureFlags8
import app.ui.FocusKeyListener
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LazyFactory
import app.ui.NestedScrollContainer
import app.ui.NonMainPageTracker
import app.ui.SearchDismissHandler
import app.ui.ShowHeightChangeListener
import app.ui.ViewInjector
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class SearchDialogFragment : AmeBaseFragment(), ShowHeightChangeListener {
    var bottomSheet: SearchDismissHandler? = null
    var bottomContainer: ViewGroup? = null
    var placeholderContainer: ViewGroup? = null
    var titleView: TextView? = null
    var confirmButton: AppCompatTextView? = null
    var subtitleView: TextView? = null
    var backgroundView: ViewGroup? = null
    var dividerView: View? = null

    /**
     * This cached evaluator is used only when featureFlag is not negative, and it is created on
     * the first blend.
     */
    var argbEvaluator: ArgbEvaluator? = null
    var isShowing: Boolean = false
    /**
     * The flag is read once per instance. A negative value selects the lazy evaluator, and any
     * other value selects the nullable cached field.
     */
    val featureFlag = FeatureFlags52.flag
    /**
     * This is non-null only when featureFlag is negative, which is the only case in which
     * updateBackgroundAlpha dereferences it.
     */
    val lazyArgbEvaluator = if (featureFlag < 0) LazyFactory.create {
        ArgbEvaluator()
    } else null
    /**
     * This is the end color of the background blend, resolved once on first use. It comes from the
     * theme attribute when a context exists, and from the fixed fallback otherwise.
     */
    val lazyEndColor = LazyFactory.create {
        context?.let { AttrResolver.resolveColor(R.attr.bx, it) } ?: 0x808080
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGHELIOSsvJiI+JytiPCZ9GyAtOyw7DCwtJSA0DjctLiI2JjE="
    }

    /**
     * When the debug flag is on and the hosting activity is not the main page, the fragment's
     * class name is reported before the normal resume runs.
     */
    override fun onResume() {
        if (DebugFlags3.isEnabled() && !ServiceManager.get()
                .getService(IMainService::class.java).isMainPage(activity)
        ) {
            NonMainPageTracker.onNonMainPage(SearchDialogFragment::class.java.name)
        }
        super.onResume()
        focusView()
    }

    /**
     * Each call does nothing while the fragment has no view, because every step uses a null-safe
     * call on the view.
     */
    fun focusView() {
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
        this.view?.setOnKeyListener(FocusKeyListener(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Registered hooks may intercept the call or replace its argument.
        val hookResult = HookCallBuilder()
            .intercept(
                10501,
                "com/ss/android/ugc/aweme/search/common/ui/SearchDialogFragment",
                "onHiddenChanged",
                this,
                arrayOf<Any>(hidden),
                "void",
                HookConfig(
                    false,
                    "(Z)V",
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzyAj5DuM6qcmwXQPuBX7QElE2DgHMOCfj/F05/fBPlU6GhSX9vxZr515uEVng0SssYiDk=",
                        null
                    )
                )
            )
        // An intercepting hook replaces this call entirely, so super and the refocus are both
        // skipped.
        if (hookResult.intercepted) {
            return
        }
        // A hook may substitute the hidden flag. A null args array or a null first element keeps
        // the original value, while hidden=true with args [false] passes false to super.
        var hiddenArg = hidden
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                hiddenArg = arg as Boolean
            }
        }
        super.onHiddenChanged(hiddenArg)
        // This checks the fragment's actual state after super, not the argument.
        if (!isHidden) {
            focusView()
        }
    }

    override fun updateBackgroundAlpha(showHeight: Float, totalHeight: Float) {
        // This is the fraction of the sheet shown. For example, 300 of 600 gives 0.5, which is the
        // midpoint of the blend.
        val alphaPercent = showHeight * 1.0f / totalHeight
        // A negative ratio leaves the background and the bar color unchanged.
        if (alphaPercent < 0.0f) {
            return
        } else {
            val evaluator = if (featureFlag < 0) {
                lazyArgbEvaluator!!.value as ArgbEvaluator
            } else {
                argbEvaluator ?: ArgbEvaluator().also {
                    argbEvaluator = it
                }
            }
            // Blends from color 0 toward the end color. The end color is read as a Number and
            // narrowed to Int.
            val color = evaluator.evaluate(alphaPercent, 0, (lazyEndColor.value as Number).toInt()) as Int
            // Any exception thrown while applying either color is swallowed, and the method simply
            // returns.
            try {
                backgroundView?.setBackgroundColor(color)
                // The bar color does not follow the blend. In dark mode it is the theme attribute
                // color, or 0 without a context; otherwise it is the fixed value.
                val defaultColor = if (context?.let {
                        DarkModeChecker.isDarkMode(it)
                    } == true) {
                    context?.let {
                        AttrResolver.resolveColor(R.attr.bx, it)
                    } ?: 0x000000
                } else {
                    0x808080
                }
                DisplayUtils2.applyBarColor(defaultColor, activity)
            } catch (ex: Exception) {
                return
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        backgroundView = view.findViewById(R.id.f16)
        bottomSheet = view.findViewById(R.id.uuy)
        bottomContainer = view.findViewById(R.id.z8c)
        titleView = view.findViewById(R.id.e_n)
        confirmButton = view.findViewById(R.id.ez0)
        placeholderContainer = view.findViewById(R.id.g4y)
        subtitleView = view.findViewById(R.id.g5u)
        // The local variable shadows the field, which is why the field is written as
        // this.bottomSheet. The found container gets the sheet as its nested scrolling parent.
        val bottomSheet = view.findViewById<NestedScrollContainer?>(R.id.g5_)
        bottomSheet?.let {
            it.setNestedScrollingParent(this.bottomSheet)
        }
        // Collapses the placeholder to zero height. If the placeholder has no layout params, null
        // is passed on instead.
        placeholderContainer?.let {
            ViewUtils.setLayoutParams(it.layoutParams?.let { lp ->
                lp.height = 0
                lp
            }, it)
        }
        val titleText: String? = null
        if (!TextUtils.isEmpty(titleText)) {
            titleView?.text = titleText
        }
        // Each ParamListener pairs this fragment with an integer code. Code 12 serves the sheet's
        // cancel and code 199 serves the title click.
        val cancelListener = ParamListener(this, 12)
        titleView?.let {
            ViewUtils.setOnClickListener(it, ParamListener(this, 199))
        }
        this.bottomSheet?.setOnCancelListener(cancelListener)
        val confirmText: String? = null
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton?.text = confirmText
        }
        // The confirm listener is wrapped by ClickGuardWrapper only while FeatureFlags8 is
        // enabled, and then always by TrackedClickListener. In offline mode the button is also
        // handed to ViewInjector first.
        confirmButton?.let {
            val listener: View.OnClickListener = ParamListener(this, 11)
            val wrappedListener: View.OnClickListener =
                if (FeatureFlags8.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(wrappedListener)
            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(it)
            }
            it.setOnClickListener(trackedListener)
        }
        val checkboxText: String? = null
        subtitleView?.text = checkboxText
        // Visibility 0 is View.VISIBLE.
        bottomContainer?.let {
            ViewUtils.setVisibility(0, it)
        }
        dividerView = view.findViewById(R.id.view_divider)
        // The text color falls back to 0 if the context is lost between the check and the lookup.
        if (this.context != null) {
            confirmButton?.setTextColor(this.context?.let { context ->
                AttrResolver.resolveColor(R.attr.a0r, context)
            } ?: 0x000000)
            confirmButton?.isClickable = true
        }
        // Both listeners are registered before show(true, true), so height changes during showing
        // reach updateBackgroundAlpha.
        this.bottomSheet?.let {
            it.setMOnShowHeightChangeListener(this)
            it.setOnDialogListener(DialogCallback(this))
            it.show(true, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = R.layout.f42
        // The layout is inflated without attaching it to the container. It may be null, and in
        // that case no owners are set.
        val view: View? = ViewUtils.inflate(inflater, layoutId, container, false)
        // Failures while setting the owners are swallowed by runCatching, so the view is still
        // returned.
        runCatching {
            if (view != null) {
                // These calls register the fragment as the lifecycle, view-model store and
                // saved-state registry owner for the view tree, so code that looks them up from
                // any view in the tree finds this fragment.
                ViewTreeLifecycleOwner.set(view, this@SearchDialogFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@SearchDialogFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@SearchDialogFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}
