/*
 * Shows the long-press reply panel inside a DialogFragment whose window is full screen,
 * transparent, undimmed and without animation, with the keyboard kept visible and the layout
 * resized around it. The caller must set content and the callbacks before the view is created;
 * without content, the dialog dismisses itself at once and returns an empty View. onCloseAction
 * runs at most once because it is cleared after being invoked, and onProgress receives 0 on
 * dismissal or view destruction before it is dropped.
 */
package com.ss.android.ugc.aweme.social.thought.ui.aggregated.longpress

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHost
import app.ui.DialogKeyListener
import app.ui.ObservableState
import app.ui.OverlayParams
import app.ui.SnapshotStates
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import online.lihon.tiktok.R

/**
 * 长按回复浮层：在全屏透明 Dialog 中承载 ComposeView
 */
class ThoughtLongPressReplyOverlay : GlobalHookDialogFragment() {

    var isDismissed = false
    var content: OverlayParams? = null
    /**
     * Invoked and then cleared, either when content is missing or when the view is destroyed.
     */
    var onCloseAction: (() -> Unit)? = null
    var onDestroyAction: (() -> Unit)? = null
    val isVisibleState: ObservableState<Boolean> = SnapshotStates.stateOf(false)
    var onProgress: ((Long) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = this.content
        val view: View
        // With no content there is nothing to show, so the close callback fires and the dialog
        // dismisses itself even during state saving.
        if (content == null) {
            onCloseAction?.invoke()
            onCloseAction = null
            dismissAllowingStateLoss()
            view = View(requireContext())
        } else {
            view = ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategies.overlayStrategy)
                ComposeHost.setContent(this, ViewCompositionStrategy2.Auto) {
                    ThoughtLongPressReplyPanel(content, this@ThoughtLongPressReplyOverlay)
                }
            }
        }
        // Failures while wiring the owners are swallowed, so the view is still returned. The
        // content view gets the view lifecycle owner, plus this fragment as ViewModel store and
        // saved-state registry owner.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onDestroyView() {
        onCloseAction?.invoke()
        onCloseAction = null
        // onProgress may already be null here if onDismiss ran first, so it is reported as 0 only
        // once.
        onProgress?.invoke(0)
        onProgress = null
        onDestroyAction = null
        // Clearing content means a later onCreateView, without new content, takes the dismiss
        // branch.
        content = null
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        onProgress?.invoke(0)
        onProgress = null
        super.onDismiss(dialogInterface)
    }

    /**
     * These window settings are applied again on every onStart, once the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setWindowAnimations(0)
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                dialog.setOnKeyListener(DialogKeyListener(this))
            }
        }
        // The decor view registers the fragment itself as lifecycle owner, unlike the content
        // view, which uses the view lifecycle owner.
        dialog?.window?.let { window ->
            window.decorView?.let {
                ViewTreeLifecycleOwner.set(it, this)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJGs4ISAmLy04Zzo6ZiQrLjHELIOS02LyQ4LCt9JCoiLj8hLTY/Zxs7JzArITsfJysrGT02OzYeLD8/MQo6LD0/KTw="
    }
}
