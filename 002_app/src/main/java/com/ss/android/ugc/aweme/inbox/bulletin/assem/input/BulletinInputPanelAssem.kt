/*
 * Hosts the panel container under the bulletin edit input and routes keyboard requests to the edit
 * view model. On view creation it keeps the root view, adds a window-focus listener, posts a
 * keyboard request for after the container's layout, and subscribes to sticker panel events. A
 * keyboard event opens the keyboard. A sticker event sets a flag that blocks keyboard requests
 * while it is true. It also launches sendEditContent on the lifecycle scope. The keyboard-height,
 * panel-height, show-time and panel-type callbacks do nothing or return fixed values.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.input

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import kotlinx.coroutines.launch
import ui.ArgumentsAcceptor
import ui.AssemViewModels
import ui.BulletinBoardParam
import ui.BulletinEditParam
import ui.BulletinWindowFocusListener
import app.ui.ChatSessionState
import ui.DefaultAssemVMInitializer
import ui.DefaultAssemVMScope
import ui.HierarchyDataLazy
import ui.HierarchyDataProvider
import ui.HierarchyViewModelLazy
import ui.InputPanelParam
import ui.InputStateInitializer
import ui.LifecycleBinder
import ui.PanelKeyboardEvent
import ui.PanelStickerEvent
import app.ui.StickerActionHost
import app.ui.SubscribeHelper
import ui.ViewModelFactories
import ui.ViewModelScopeConfig

class BulletinInputPanelAssem :
    BasePanelContainerAssem(),
    ChatSessionState {

    var rootView: View? = null
    /**
     * Driven by PanelStickerEvent: true makes requestKeyboard return without focusing, and false
     * lets requests through again.
     */
    var keyboardSuppressed = false

    val inputStateVm: BulletinInputStateViewModel by AssemViewModels.create(
        this,
        AssemViewModels.storeOf(this, BulletinInputStateViewModel::class),
        DefaultAssemVMScope.INSTANCE,
        DefaultAssemVMInitializer.INSTANCE,
        { BulletinInputStateViewModel::class.java.name },
        InputStateInitializer.INSTANCE,
        null,
        true
    )
    val boardParamData = HierarchyDataLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )
    val editParamData = HierarchyDataLazy<BulletinEditParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinEditParam::class.java, "bulletin_board_edit_param")
    )
    val panelParamData = HierarchyDataLazy<InputPanelParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, InputPanelParam::class.java, null)
    )
    val editViewModel: BulletinEditViewModel by HierarchyViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        ArgumentsAcceptor(),
        AssemViewModels.hostOf(this),
        ViewModelFactories.of(this),
        { it },
        { this },
        ViewModelScopeConfig(this, true, true),
        LifecycleBinder(this)
    )
    val stickerViewModel: IMStickerPanelEventViewModel by HierarchyViewModelLazy(
        IMStickerPanelEventViewModel::class,
        { this },
        ArgumentsAcceptor(),
        AssemViewModels.hostOf(this),
        ViewModelFactories.of(this),
        { it },
        { this },
        ViewModelScopeConfig(this, true, true),
        LifecycleBinder(this)
    )
    /**
     * Always true, so isPanelEnabled never reports the panel as disabled.
     */
    val panelEnabled = true

    /**
     * Held in a field so that onDestroy removes the same instance that onViewCreated added.
     */
    val windowFocusListener = BulletinWindowFocusListener(this)

    override fun getKeyboardHeight(): Int = 0

    override fun onKeyboardHeightChanged(height: Int) {
    }

    override fun onPanelHeightChanged(height: Int) {
    }

    override fun getPanelBackgroundColor(): Int? = null

    override fun requestKeyboard() {
        // Every keyboard request, whether from the post-layout callback or a PanelKeyboardEvent,
        // passes through this check.
        if (keyboardSuppressed) return
        editViewModel.requestFocus(true)
    }

    override fun onDestroy() {
        // rootView is null if no view was created. The listener is removed only while the observer
        // is alive, because a dead ViewTreeObserver throws when used.
        rootView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnWindowFocusChangeListener(windowFocusListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = view
        view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)

        // Throws ClassCastException if the panel container view is not a ViewGroup.
        val container = getPanelContainerView() as ViewGroup
        // evaluated for their side effects only; the results are not used
        panelParamData.value
        lifecycleScope
        // The first keyboard request runs after the container's layout pass, not during view
        // creation.
        StickerActionHost.helper.postLayout(container) { requestKeyboard() }
        SubscribeHelper.subscribe(
            this,
            stickerViewModel,
            PanelKeyboardEvent.INSTANCE
        ) { openKeyboard ->
            if (openKeyboard) {
                requestKeyboard()
            }
        }
        // While this event reports true, keyboardSuppressed stays set, so later keyboard events
        // are ignored until a false value arrives.
        SubscribeHelper.subscribe(
            this,
            stickerViewModel,
            PanelStickerEvent.INSTANCE
        ) { show ->
            keyboardSuppressed = show
        }
        // Runs in the lifecycle scope, so the coroutine is cancelled if the assem's lifecycle is
        // destroyed before sendEditContent finishes.
        lifecycleScope.launch {
            editViewModel.sendEditContent()
        }
    }

    override fun getLastShowTime(): Long = 0L

    override fun setLastShowTime(time: Long) {
    }

    override fun onPanelTypeChanged(type: Int) {
    }

    override fun isPanelEnabled(): Boolean = panelEnabled
}
