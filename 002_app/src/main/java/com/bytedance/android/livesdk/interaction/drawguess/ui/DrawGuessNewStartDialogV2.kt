/*
 * Wraps DrawGuessNewStartDialog in a sheet by adding it, with showsDialog off, to a container that
 * has a generated id. Sheet visibility is passed to the dialog as its keyboard state. Sheet
 * actions become channel action 1 or 2, depending on the dialog's isSubmitPending. The dialog
 * instance comes from a cached field or a lazy value, chosen by a feature flag read once when the
 * sheet is constructed.
 */
package com.bytedance.android.livesdk.interaction.drawguess.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ChannelLookup
import app.ui.ContainerLayout
import app.ui.DataChannelProvider
import app.ui.FeatureFlags52
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.model.DrawGuessChannel

class DrawGuessNewStartDialogV2 : LiveSheetFragment() {

    override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return ContainerLayout(inflater.context).apply {
            // The generated id lets onViewCreated target this container; it is saved in
            // containerId.
            id = View.generateViewId()
            ViewUtils.setLayoutParams(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
        }.also {
            containerId = it.id
        }
    }

    override fun createSheetOptions(context: Context?): SheetOptions {
        return SheetOptions().apply {
            configure(0, null)
        }
    }

    override fun onSheetVisibilityChanged(visible: Boolean) {
        // Passing true takes the dialog's branch that saves and clears the word; false takes the
        // branch that submits the word for review.
        startDialog.onSubmitStateChanged(0, visible)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // If the content view was never created, containerId is null and no dialog is added.
        // commitAllowingStateLoss does not throw when the commit comes after the state has been
        // saved.
        containerId?.let { id ->
            parentFragmentManager.beginTransaction().let {
                it.add(id, startDialog, null)
                return@let it
            }.commitAllowingStateLoss()
        }
    }

    override fun onSheetAction(action: Int) {
        // A pending submit sends action 1 and any other state sends action 2; without a data
        // channel or DrawGuessChannel nothing is sent.
        if (startDialog.isSubmitPending) {
            val drawGuessChannel = ChannelLookup.get(DataChannelProvider.from(this) ?: return, DrawGuessChannel::class.java) ?: return
            drawGuessChannel.current()?.dispatchAction(1)
        } else {
            val drawGuessChannel = ChannelLookup.get(DataChannelProvider.from(this) ?: return, DrawGuessChannel::class.java) ?: return
            drawGuessChannel.current()?.dispatchAction(2)
        }
    }

    // A negative flag value selects the lazily created dialog
    val startDialog: DrawGuessNewStartDialog
        get() =
            if (featureFlag >= 0) {
                // The dialog is created on first access and cached, taking the sheet's arguments;
                // with showsDialog false it is embedded as a view instead of opening its own
                // window.
                cachedStartDialog ?: DrawGuessNewStartDialog().also { drawGuessNewStartDialog ->
                    cachedStartDialog = drawGuessNewStartDialog.also {
                        it.arguments = arguments
                        it.setShowsDialog(false)
                    }
                }
            } else {
                // lazyStartDialog is non-null exactly when the flag is negative, and the flag is
                // fixed at construction, so this branch always finds it.
                lazyStartDialog!!.value
            }

    var cachedStartDialog: DrawGuessNewStartDialog? = null

    var containerId: Int? = null

    /**
     * Read once per sheet instance, so startDialog always uses the same branch.
     */
    val featureFlag: Int = FeatureFlags52.value

    /**
     * The arguments are read when the lazy value is first evaluated, not when the sheet is
     * constructed.
     */
    val lazyStartDialog: Lazy<DrawGuessNewStartDialog>? = if (featureFlag < 0) lazy {
        DrawGuessNewStartDialog().also {
            it.arguments = arguments
            it.setShowsDialog(false)
        }
    } else null

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ISs4LD0yKzElJiHELIOSF9LDctPigmLTY/Zzo6ZgE+KDgUPSA/OgE2PxY4KD0nDCwtJSA0Hnc="
    }
}
