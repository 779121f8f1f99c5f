/*
 * Shows a feedback form inside a TuxSheet, with selectable options, a free text field and a submit
 * button. onViewCreated reads a FeedbackModel from the "tako_feedback_model" argument, and that
 * model supplies the input hint, the option list, the button title and the nav bar title and close
 * icon. Picking an option stores its id in feedbackId, and a tap on submit passes that id and the
 * typed text to submitListener. The view fields look up their view the first time they are read
 * and are cleared in onDestroyView, so a recreated view is found again.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityHostBinder
import app.ui.ButtonView
import app.ui.EditTextHolder
import app.ui.FeedbackModel
import app.ui.FeedbackObserver
import app.ui.FeedbackSheetListener
import app.ui.HostActivity
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NavBarProvider
import app.ui.SelectionState
import app.ui.ViewUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.flexbox.FlexboxLayoutManager
import online.lihon.tiktok.R

class TakoFeedbackSheetFragment : Fragment(), NavBarProvider {
    /**
     * The getter caches the first lookup; while no view exists it returns null and stores nothing.
     */
    private var editText: EditTextHolder? = null
        get() = field ?: view?.findViewById<EditTextHolder>(R.id.hs7).also { field = it }
    private var optionList: RecyclerView? = null
        get() = field ?: view?.findViewById<RecyclerView>(R.id.uxj).also { field = it }
    private var submitButton: ButtonView? = null
        get() = field ?: view?.findViewById<ButtonView>(R.id.csh).also { field = it }
    private var rootView: View? = null


    var dismissListener: ((String, Bundle) -> Unit)? = null
    var submitListener: ((String, Bundle) -> Unit)? = null
    /**
     * Stays empty until an option with a non-empty id is picked; empty ids never overwrite an
     * earlier choice.
     */
    var feedbackId = ""
        get() = field
    var feedbackModel: FeedbackModel? = null


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        submitButton = null
        editText = null
        optionList = null
    }

    /**
     * Reads feedbackModel, so before onViewCreated the title is empty and the icon resource is 0.
     */
    override fun getNaviConfig() = NavActions().apply {
        title = NavBarItemModel().apply {
            text = feedbackModel?.naviTitle?.let { getString(it) }.orEmpty()
        }
        setActions(
            arrayOf<NavAction>(
                NavBarIconConfig()
                    .apply {
                        reset()
                        iconRes = feedbackModel?.naviCloseDrawable ?: 0
                        // The close icon only dismisses when the parent fragment is a TuxSheet;
                        // otherwise the tap does nothing.
                        setOnClick {
                            (this@TakoFeedbackSheetFragment.parentFragment as? TuxSheet)?.dismiss()
                        }
                    }
            )
        )
        visible = true
    }

    fun getFeedbackLayout(): EditTextHolder? {
        return editText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or one of another type leaves the model null, so the hint becomes
        // empty, the list is not set up and the button keeps its layout text.
        feedbackModel =
            arguments?.getSerializable("tako_feedback_model") as? FeedbackModel
        rootView = view


        getFeedbackLayout()?.hint = feedbackModel?.hintTitle?.let { getString(it) }.orEmpty()
        // The layout manager and adapter are only installed when the model has at least one
        // option.
        feedbackModel?.data?.takeIf { it.isNotEmpty() }?.let { options ->
            optionList?.also { list ->
                // 初始化FlexboxLayoutManager
                val layoutManager = FlexboxLayoutManager(context, 0).apply {
                    LJJII(1)
                    LJJIFFI(0)
                    LJJI(4)
                    LJJIII(0)
                }
                list.layoutManager = layoutManager
                list.adapter = SelectionState(context, options) { id ->
                    if (id.isNotEmpty()) {
                        this.feedbackId = id
                    }
                }
            }
        }
        feedbackModel?.also {
            val title = it.submitTitle
            submitButton?.also { it1 ->
                it1.text = getString(title)
            }
        }
        submitButton?.apply {
            ViewUtils.setListener(this) {
                val text = getFeedbackLayout()?.text.toString()
                // The selected id goes both as the first argument and under "id" in the bundle,
                // with the typed text under "input".
                submitListener?.invoke(
                    feedbackId, bundleOf(
                        "input" to text,
                        "id" to (this@TakoFeedbackSheetFragment.feedbackId)
                    )
                )
            }
        }
        (this@TakoFeedbackSheetFragment.parentFragment as? TuxSheet)?.also {
            activity?.also { act ->
                val decorView = act.window.decorView
                FeedbackObserver(decorView, act).attach(FeedbackSheetListener(this))
            }
            // ADJUST_NOTHING keeps the sheet's window from resizing or panning when the keyboard
            // opens.
            it.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            getFeedbackLayout()?.also { inputText ->
                inputText.isFocusable = true
                inputText.isFocusableInTouchMode = true

            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.fvx, container, false)?.apply {
            // Any failure while binding the view tree owners is swallowed, so the inflated view is
            // still returned.
            runCatching {
                // These owners let views inside the tree find the lifecycle, ViewModel store and
                // saved state owner by walking up from themselves.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@TakoFeedbackSheetFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@TakoFeedbackSheetFragment)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjHELIOSJyspJzsgZiMpLCsxKSYnZxsyIyoKLCo3KiQvIhw7LSA4Dz0yLygpJzs="
    }
}
