/*
 * Shows a cancelable bottom-sheet grid of the stickers for one playbook id, and reports each tap
 * to onSelect with the sticker's resource id and icon. A SinglePropsViewModel loads the props on
 * the IO dispatcher. Meanwhile, a coroutine on the main dispatcher collects
 * requestStickerDataEvent and pushes each status's stickers and selected position into the adapter
 * and the props panel. onDismiss fires from onDestroyView, and the cached views are then cleared.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.GiftRecyclerView
import app.ui.GridSpacingDecoration5
import app.ui.ImmersionBarHelper
import app.ui.OnDismissCallback
import app.ui.OnSelectCallback
import app.ui.DialogParams2
import app.ui.PanelType4
import app.ui.PropsPanelView
import app.ui.StickerFilter2

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel
import com.bytedance.android.livesdk.model.RoomSticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import app.util.AppConfig

class SinglePropsSelectorDialog(
    @JvmField val playbookId: String,
    onDismiss: OnDismissCallback?,
    onSelect: OnSelectCallback?
) : LiveDialogFragment() {

    /**
     * Invoked from the adapter's click lambda. When it is null, taps lead to no callback from this
     * dialog.
     */
    @JvmField val onSelect: ((String, ImageModel) -> Unit)? = onSelect
    /**
     * Invoked on every onDestroyView, whatever caused the view to be destroyed.
     */
    @JvmField val onDismiss: (() -> Unit)? = onDismiss

    @JvmField var panelContainer: LinearLayout? = null
    @JvmField var stickerRecyclerView: GiftRecyclerView? = null
    @JvmField var propsPanelView: PropsPanelView? = null
    @JvmField var stickerAdapter: StickerFilter2? = null
    @JvmField var viewModel: SinglePropsViewModel? = null
    override fun getPanelType(): PanelType4 = PanelType4.PANEL_STICKER_PLAYBOOK
    override fun isSheet(): Boolean = true

    /**
     * Uses the same layout and height as LiveStickerPropsDialog, but dims the background by half.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.ghw).apply {
            mGravity = Gravity.BOTTOM
            mHeightPercent = 50
            mDimAmount = 0.5f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allows the back button and taps outside the sheet to close it.
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()

        ImmersionBarHelper.with(this, false)
            .apply {
                statusBarDarkFont(false, false)
                barParams.hideStatusBar()
                navigationBarColorInt(Color.BLACK)
                barParams.hideNavigationBar(false)
            }.init()

        // Registers the fragment as the lifecycle, ViewModel store and saved-state owner on the
        // decor view, so views in the dialog window can find them through their view tree.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelContainer = view.findViewById(R.id.uuy)
        stickerRecyclerView = view.findViewById(R.id.tda)
        propsPanelView = view.findViewById(R.id.xb5)

        // Alpha ranges from 0 to 255, so this makes the container background fully opaque.
        panelContainer?.background?.alpha = 255

        panelContainer?.findViewById<View>(R.id.title)
            ?.let { AppConfig.setHeading(it, true) }

        // A tap forwards the sticker's resource id, or an empty string when it is null, together
        // with its icon. The second flag is true here, while LiveStickerPropsDialog passes false.
        stickerAdapter = StickerFilter2({ sticker: RoomSticker ->
            onSelect?.invoke(sticker.resourceId ?: "", sticker.icon)
        }, true)
        // Set after construction and before the adapter is attached to the grid.
        stickerAdapter?.playbookId = playbookId

        // Sticker grid
        stickerRecyclerView?.apply {
            layoutManager = GridLayoutManager(this@SinglePropsSelectorDialog.context, 3)
            adapter = stickerAdapter
            addItemDecoration(GridSpacingDecoration5())
        }

        // Load the props of this playbook
        viewModel = ViewModelProviders.of(this).get(SinglePropsViewModel::class.java)
        viewModel?.let { viewModel ->
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.loadProps(playbookId)
            }
        }

        // Show the loaded stickers
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs on Main, so adapter changes happen on the UI thread. If viewModel is
            // null, nothing is collected. Each status replaces the whole list and the selection,
            // then the entire grid is refreshed.
            viewModel?.requestStickerDataEvent?.collect { status ->
                stickerAdapter?.let {
                    it.data = status.stickers
                    it.selectedPosition = status.selectedPosition
                    it.notifyDataSetChanged()
                    // The selection is pushed to the props panel only when that view was found.
                    propsPanelView?.let { pView ->
                        it.notifySelect(pView)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is destroyed, including cases other than a user dismissal.
        onDismiss?.invoke()
        // Cleared so no destroyed view is held until the next onViewCreated assigns them again.
        panelContainer = null
        stickerRecyclerView = null
        propsPanelView = null
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9Ky0tPTHELIOS08JyhiPCZ9GywiLiM2GDcjOTwALSkpKjs8OgElKCM8Lw=="
    }

}
