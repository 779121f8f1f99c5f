/*
 * Shows a feedback form inside a parent sheet, with a layout chosen by the "key_is_satisfied"
 * argument. The satisfied layout sets one input hint and 24dp submit padding. The unsatisfied
 * layout sets another hint, adds a wrapping row of tags whose selection is stored in keyword, and
 * uses 12dp padding. Both the close icon and the submit button dismiss the parent when it is a
 * DialogFragment. onViewCreated stores rootView and may create layoutListener; onResume attaches
 * that listener and focuses the input, onPause detaches it, and onDestroyView drops the cached
 * views.
 */
package com.ss.android.ugc.aweme.search.pages.result.bot.ui.feedback

import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DimenUtils
import app.ui.DividerDecoration
import app.ui.DpConverter
import app.ui.EditTextView
import app.ui.LayoutListener
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ScrollPadding
import app.ui.ThrottledSelector
import app.ui.ViewUtils

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import online.lihon.tiktok.R

import u4.AppConfig

class TakoFeedbackSheetFragment : Fragment(), NavBarProvider {
    /**
     * The close icon dismisses the parent only when it is a DialogFragment; under any other parent
     * the click does nothing.
     */
    override fun buildNavBar(): NavActionsBuilder {
        val navBar = NavActionsBuilder()
        navBar.title = NavTitle().apply {
            text = getString(R.string.core_bot_tako_chat_feedback_title)
        }
        navBar.setActions(
            arrayOf<NavAction>(
                NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_x_mark_small
                    onClick {
                        (parentFragment as? DialogFragment)?.dismiss()
                    }
                }
            )
        )
        navBar.closeable = true

        return navBar
    }

    /**
     * Looks the view up on the first read that finds it and caches it; before the view exists it
     * returns null and retries on the next read.
     */
    var searchInput: EditTextView? = null
        get() {
            if (field == null) {
                field = view?.findViewById(R.id.hs7)
            }
            return field
        }

    var submitButton: ActionButton? = null
        get() {
            if (field == null) {
                field = view?.findViewById(R.id.csh)
            }
            return field
        }

    /**
     * Resolved only in the unsatisfied branch of onViewCreated, so it stays null in the satisfied
     * layout.
     */
    @JvmField
    var tagList: RecyclerView? = null

    @JvmField
    var rootView: View? = null

    /**
     * Created only below Android R and only under a TuxSheet parent; when null, onResume and
     * onPause skip the layout listener calls.
     */
    @JvmField
    var layoutListener: LayoutListener? = null

    /**
     * Holds the string form of the last tag chosen in the adapter, or null when the callback
     * passes null.
     */
    @JvmField
    var keyword: String? = null

    @JvmField
    var isSatisfied: Boolean = true

    @JvmField
    var selectedIndex: Int = -1

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        // With no arguments at all the default is true; a Bundle without the key gives false from
        // getBoolean.
        isSatisfied = arguments?.getBoolean("key_is_satisfied") ?: true

        if (isSatisfied) {
            searchInput?.hint = getString(R.string.core_bot_feedback_input_hint_satisfied)

            submitButton?.let {
                // 24dp is converted to pixels and rounded, for example 48 at a density of 2.0.
                val padding = DimenUtils.roundToInt(DpConverter.dpToPx(24.0))
                ScrollPadding.setPadding(padding, it)
            }
        } else {
            searchInput?.hint = getString(R.string.core_bot_feedback_input_hint_unsatisfied)
            if (tagList == null) {
                tagList = this.view?.findViewById(R.id.uxj)
            }
            tagList?.let { list ->
                list.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    LJJII(1)
                    LJJIFFI(0)
                    LJJI(4)
                    LJJIII(0)
                }
                context?.let {
                    list.addItemDecoration(
                        DividerDecoration(it).apply {
                            setDrawable(it.getDrawable(R.drawable.d7l))
                            orientation = 3
                        }
                    )
                }

                // Each selection overwrites keyword, so only the latest tag is kept.
                list.adapter = ThrottledSelector(context) { selected ->
                    keyword = selected?.toString()
                }
            }

            submitButton?.let {
                val padding = DimenUtils.roundToInt(DpConverter.dpToPx(12.0))
                ScrollPadding.setPadding(padding, it)
            }
        }

        // Submitting only dismisses the parent; neither the typed text nor keyword is read here.
        submitButton?.let {
            ViewUtils.setOnClick(it) {
                (parentFragment as? DialogFragment)?.dismiss()
            }
        }

        (parentFragment as? TuxSheet)?.run {
            // The listener is only built here; onResume registers it on the root view's tree
            // observer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                layoutListener = LayoutListener(this@TakoFeedbackSheetFragment, view)
            }

            // Asks for the soft keyboard to stay visible while the sheet's dialog window is shown.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            searchInput?.isFocusable = true
            searchInput?.isFocusableInTouchMode = true
        }
    }

    override fun onPause() {
        super.onPause()

        // Any exception while detaching is caught and dropped, so pause still completes.
        try {
            rootView?.run {
                layoutListener?.let {
                    ViewUtils.removeLayoutListener(viewTreeObserver, it)
                }
                AppConfig.setInsetsListener(this, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Focus is requested on every resume, so the input regains focus after returning to
            // the sheet.
            searchInput?.requestFocus()

            rootView?.run {
                layoutListener?.let {
                    ViewUtils.addLayoutListener(viewTreeObserver, it)
                }
                AppConfig.setInsetsListener(this, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing these lets the getters resolve the views of the next created view instead of
        // detached ones.
        searchInput = null
        submitButton = null
        tagList = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container only supplies layout params.
        val view = ViewUtils.inflate(inflater, R.layout.f49, container, false)

        // Any failure while wiring the owners is dropped and the view is still returned.
        runCatching {
            // Registers the view lifecycle, the view model store and this fragment on the view
            // tree, so code under this view can look them up from the view.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)

            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDHELIOSFiKyAnZjAlZyk2LSEuKCw4ZhEtIiAVLSAoKy4wIxYkLConDjctLiI2JjE="
    }
}
