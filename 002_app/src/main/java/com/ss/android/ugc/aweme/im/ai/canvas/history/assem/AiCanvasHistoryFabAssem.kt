package com.ss.android.ugc.aweme.im.ai.canvas.history.assem

import app.lambda.VmFactoryLambda
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.FabStateMapper
import app.ui.FabStateProvider
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import app.ui.ViewClickUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistoryVM
import android.view.View
import kotlin.jvm.internal.AwS455S0200000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R

/**
 * AiCanvasHistoryFabAssem — floating action button of the AI canvas history page.
 *
 * Shares [AiCanvasHistoryVM] with the page and updates the button from its state.
 */
class AiCanvasHistoryFabAssem : UIContentAssem() {

    @JvmField
    var needsRefresh = false

    /**
     * The VM is looked up by a key built from this Assem and AiCanvasHistoryVM, so Assems
     * resolving the same key get one shared instance.
     */
    private val vm: AiCanvasHistoryVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, AiCanvasHistoryVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        VmFactoryLambda(AiCanvasHistoryVM::class, 76),
        FabStateProvider,
        null,
        true,
    )

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // If the layout has no button view, neither the click listener nor the state subscription
        // is set up.
        val fab = contentView.findViewById<View>(R.id.kqb) ?: return

        ViewClickUtils.setClickListener(fab, AwS563S0100000_29_I1(this, 66))

        // Keeps the button in sync with the selected VM state.
        SubscribeHelper.selectSubscribe(this, vm, FabStateMapper, null, AwS455S0200000_29_I1(fab, this, 2), 6)
    }
}
