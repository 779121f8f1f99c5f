/*
 * Composer bar for the canvas, extending AbstractCanvasComposerAssem. onViewCreated restyles the
 * bar background and attaches textWatcher to the input, and onDestroy detaches it. onComposerReady
 * subscribes to the creation VM's stage property and starts a state collector in the lifecycle
 * scope. createBindingConfig ties a bottom-bar composer owner to the chat list found in the parent
 * view.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.lui

import androidx.lifecycle.lifecycleScope
import android.view.View
import android.widget.EditText
import app.ui.AssemVMFactory
import app.ui.BackgroundBuilder
import app.ui.BindingConfig
import app.ui.ComposerOwner
import app.ui.ComposerSlot
import app.ui.ComposerStateCollector
import app.ui.CoroutineLauncher
import app.ui.CreationVmStateProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.LuiComposerBinding
import app.ui.LuiImeFollowerFactory
import app.ui.LuiStageProperty
import app.ui.LuiTextWatcher
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.ReadBridgeStateProvider
import app.ui.RtlUtils
import app.ui.SubscribeHelper
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AbstractCanvasComposerAssem
import com.ss.android.ugc.aweme.im.ai.canvas.lui.read.LuiReadStateBridgeVM
import app.lambda.VmFactoryLambda
import app.ui.ChatListBinder
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS455S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R

/**
 * AI Lui composer — text-input bar of the AI Canvas, built on
 * [AbstractCanvasComposerAssem].
 *
 * Adds a bubble-shaped background on the inner input container and
 * watches the input text.
 */
class AiLuiComposerAssem : AbstractCanvasComposerAssem() {

    /**
     * Plain JVM field; it is not read or written in this class.
     */
    @JvmField
    var bound = false

    /**
     * Plain JVM field; it is not assigned in this class.
     */
    @JvmField
    var binding: LuiComposerBinding? = null

    /**
     * Kept so that onDestroy can remove the watcher from the same EditText it was added to.
     */
    @JvmField
    var inputText: EditText? = null

    /**
     * Resolved lazily; it is first touched when onComposerReady subscribes to it.
     */
    val creationVm: AiLuiCreationVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, AiLuiCreationVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        VmFactoryLambda(AiLuiCreationVM::class, 78),
        CreationVmStateProvider,
        null,
        true,
    )

    private val readStateBridge: LuiReadStateBridgeVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, LuiReadStateBridgeVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        VmFactoryLambda(LuiReadStateBridgeVM::class, 79),
        ReadBridgeStateProvider,
        null,
        true,
    )

    /**
     * A single instance is created with the assem. This matters because removeTextChangedListener
     * only removes the exact object that was added.
     */
    @JvmField
    val textWatcher = LuiTextWatcher(this)

    /**
     * The subscription callback gets both this assem and the binder. The collector is launched in
     * lifecycleScope, so it is cancelled when the lifecycle is destroyed.
     */
    override fun onComposerReady(binder: ChatListBinder) {
        SubscribeHelper.selectSubscribe(this, creationVm, LuiStageProperty, null, AwS455S0200000_29_I1(this, binder, 3), 6)
        CoroutineLauncher.launch(lifecycleScope, null, null, ComposerStateCollector(this, null), 3)
    }

    /**
     * The watcher is detached and the reference dropped before the parent teardown runs.
     */
    override fun onDestroy() {
        inputText?.removeTextChangedListener(textWatcher)
        inputText = null
        super.onDestroy()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        contentView.findViewById<View>(R.id.kpr)?.let { barView ->
            val originalBg = barView.getBackground()
            // A new background is applied only when the bar already has one. The old and new
            // drawables are passed together to RtlUtils.mirrorDrawable, and its result replaces
            // the background.
            if (originalBg != null) {
                val barBg = BackgroundBuilder().apply {
                    // Sizes are given in dp (26 corner, 2 stroke, 10 shadow) and converted before
                    // use.
                    cornerRadius = DpConverter.dp(26).toFloat()
                    elevation = 0f
                    strokeWidth = DpConverter.dp(2).toFloat()
                    shadowRadius = DpConverter.dp(10).toFloat()
                    color = 0x0D000000
                }.build(barView.context)
                barView.background = RtlUtils.mirrorDrawable(originalBg, barBg)
            }
        }

        // Without the input view this returns early, so inputText stays null and onDestroy has
        // nothing to remove.
        val editText = contentView.findViewById<EditText>(R.id.kr3) ?: return
        inputText = editText
        editText.addTextChangedListener(textWatcher)
    }

    override fun createBindingConfig(contentView: View): BindingConfig {
        // The owner pairs the bottom-bar slot with the id of the current composer state held in
        // the inherited vm.
        val owner = ComposerOwner(ComposerSlot.BOTTOM_BAR, vm.composerHolder.value.composerState.id)
        // The list is searched in the parent of contentView. If there is no View parent, listView
        // is null, and that null is passed on.
        val listView = (contentView.parent as? View)
            ?.let { rootView -> rootView.findViewById<PowerListView>(R.id.ks1) }
        // The item animator is read once, when the config is built.
        val itemAnimator = listView?.itemAnimator
        return BindingConfig(
            AwS394S0200000_29_I1(this, owner, 16),
            LuiImeFollowerFactory(),
            false,
            false,
            owner,
            AwS532S0100000_29_I1(listView, 171),
            AwS425S0200000_29_I1(listView, itemAnimator, 17),
        )
    }
}
