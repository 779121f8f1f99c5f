/*
 * A bottom sheet that draws its content with Compose and can hand off to
 * PrioritizeCoinsAmountChooseDialog. The caller sets liveContext before showing it.
 * openPrioritizeDialog passes that context and a chosen index to a new prioritize sheet, shows it
 * through the FragmentManager stored in the context's data channel, and then closes this sheet.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.panel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.ui.AnchorPanelContext
import app.ui.ColorUtils3
import app.ui.ComposableLambda
import app.ui.ComposeHost
import app.ui.FragmentManagerKey
import app.ui.MutableStateFlow2
import app.ui.PlaybookEditorUtils
import app.ui.StateFlowFactory
import app.ui.ViewCompositionStrategy2
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class MultiGuestSetCustomCoinsAmountDialog : LiveSheetFragment() {

    var liveContext: AnchorPanelContext? = null
    /**
     * Both selectedIndexFlow and selectedIndex start at -1 until a choice is made.
     */
    val selectedIndexFlow: MutableStateFlow2 = StateFlowFactory.create(-1)
    var selectedIndex = -1
    
    override fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        ComposeHost.setContent(
            this,
            ViewCompositionStrategy2.Auto,
            ComposableLambda(true, -1730252417, AwS583S0100000_18_I1(this@MultiGuestSetCustomCoinsAmountDialog, 17))
        )
    }
    
    override fun getBackgroundColor(context: Context): Int = ColorUtils3.resolveAttr(R.attr.f2v, context)
    
    fun openPrioritizeDialog(index: Int) {
        // Without a liveContext nothing is shown and this sheet stays open, because the early
        // return also skips close(1).
        val context = liveContext ?: return
        val fragment = PrioritizeCoinsAmountChooseDialog().apply {
            liveContext = context
            selectedIndex = index
        }
        (context.dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?)?.let {
            PlaybookEditorUtils.show(it, fragment, "PrioritizeCoinsAmountChooseDialog")
        }
        // Runs after the hand-off, so openPrioritizeDialog(2) leaves a prioritize sheet created
        // with selectedIndex 2 while this sheet closes.
        close(1)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZy49HELIOSKy0jO2EgLTE4ICE0ZjN+Zz8yJiAgZwImJDElDjo2OzEfLDsQPTY4JiIQJywiOg4+JzAiPQs6KSkjLg=="
    }
}
