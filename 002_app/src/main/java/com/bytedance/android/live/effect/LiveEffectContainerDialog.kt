/*
 * Shows an already-built primary panel, and a secondary panel when one is attached, inside a sheet
 * dialog's container view. The owner must set primaryPanel before the view is created.
 * onViewCreated adds the panel's view to the container, or dismisses the dialog when there is no
 * view or the view already has a parent. onStart and onStop pass foreground and background to the
 * panels, and onDestroyView detaches their views and releases them.
 */
package com.bytedance.android.live.effect

import Y.ACListenerS144S0100000_17_I1
import app.ui.BoardSyncPayload
import app.ui.ContainerFragment2
import app.ui.ContainerMarker
import app.ui.DialogParams2
import app.ui.SecondaryContainerFragment
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.BroadcastBgClearMemory
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import online.lihon.tiktok.R

class LiveEffectContainerDialog : LiveDialogFragment() {
    @JvmField
    var primaryPanel: ContainerFragment2? = null
    @JvmField
    var secondaryPanel: SecondaryContainerFragment? = null
    @JvmField
    var effectContainer: ViewGroup? = null

    override fun requireE2EAdaption(): Boolean = true

    override fun onBackPressed(): Boolean {
        val handled = primaryPanel is ContainerMarker
        return super.onBackPressed()
    }

    override fun isSheet(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching leaves each panel view without a parent, which onViewCreated needs before it
        // will add that view again.
        effectContainer?.let { ViewUtils.detachView(primaryPanel?.getView(), it) }
        effectContainer?.let { ViewUtils.detachView(secondaryPanel?.getView(), it) }
        primaryPanel?.release()
        primaryPanel = null
        secondaryPanel?.release()
        secondaryPanel = null
    }

    override fun createParams(): DialogParams2 {
        val params = DialogParams2(R.layout.gmj)
        BoardSyncPayload.configure(params)
        return params
    }

    override fun onStart() {
        super.onStart()
        BoardSyncPayload.attach(this)
        primaryPanel?.onDialogForeground()
        // The secondary panel is told only while its view sits in a parent, that is, while it is
        // shown.
        if(secondaryPanel?.getView()?.parent != null) secondaryPanel?.onDialogForeground()
        // Register this dialog fragment as the view tree owners of the dialog's decor view
        val root: View? = dialog?.window?.decorView
        if (root != null) {
            ViewTreeLifecycleOwner.set(root, this)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onStop() {
        super.onStop()
        primaryPanel?.onDialogBackground()
        if(secondaryPanel?.getView()?.parent != null) secondaryPanel?.onDialogBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // endMethod is called at the end only when beginMethod reported that tracing started.
        val traced = MethodIDManager.beginMethod(202258)
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(this, 15), view.findViewById(R.id.g_h))
        effectContainer = view.findViewById(R.id.h92)
        val pp = primaryPanel
        var panelView: View? = null
        // Show the primary panel's view; close when it is missing or already attached elsewhere
        if (pp != null) {
            panelView = pp.getView()
            if (panelView != null && panelView.parent == null) {
                effectContainer?.addView(panelView)
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
        // dismiss() does not return early, so attachHost still runs on a dialog that is closing.
        primaryPanel?.attachHost(this)
        // panelView is non-null even when it had a parent and was not added here, so onAttached
        // runs in that case too.
        if (panelView != null) {
            ViewUtils4.onAttached(panelView)
        }
        val channel = this.dataChannel
        // Either a sticker search event or a broadcast background clear-memory event closes the
        // dialog; both observers are registered with this fragment as owner.
        channel?.observe(this, StickerSearchDialogEvent::class.java){ dismiss() }
        val channel2 = this.dataChannel
        channel2?.observe(this, BroadcastBgClearMemory::class.java){dismiss() }
        if (traced) {
            MethodIDManager.endMethod()
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1HELIOSLSY4ZwM6PiAJLyk2KzEPJiEnKSwiLD0XISQgJig="
    }
}
