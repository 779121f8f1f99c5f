package com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday

import app.ui.ActivityRequester
import common.ComponentHolder
import common.ComponentLogger
import common.EditApi
import common.EditComponent
import common.EditFeatureGate
import common.EditSession
import common.EditStateApi
import common.EditStateComponent
import common.EditToolbarComponent
import common.EditorState
import common.LazyFactory
import common.LazyValue
import app.ui.LoadMode
import common.MusicComponent
import app.ui.MusicControllerApi
import common.MusicFeatureGate
import common.PreviewApi
import app.ui.PreviewComponent
import common.PreviewConfig
import common.PreviewEventApi
import common.PreviewEventComponent
import common.PreviewFeatureGate
import common.PreviewStateApi
import common.PreviewStateComponent
import common.SceneHost
import common.SceneStateProvider
import common.StickerApi
import common.StickerComponent
import common.StickerFeatureGate
import common.StringBuilderUtils
import common.ToolbarApi
import common.ToolbarComponent
import common.ToolbarState

import observers.LiveEventObserver

import android.os.Bundle

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

import providers.SceneProviderFactory

class CreationOnThisDayPreviewScene : OnThisDayCardPreviewScene() {
    init {
        feedView = true
    }

    var editSession: EditSession? = null
    var toolbarState: ToolbarState? = null
    val previewLoadType: Int = PreviewConfig.loadType

    // Only created when the preview load type is negative
    val previewSessionLazy: LazyValue? =
        if (previewLoadType < 0) LazyFactory.createLazy(AwS526S0100000_23_I1(this, 487)) else null
    val sharedConfigLazy: LazyValue? =
        if (previewLoadType < 0) LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(331)) else null
    val providerLazy: LazyValue = LazyFactory.createLazy(AwS526S0100000_23_I1(this, 486))

    override fun registerComponents(host: SceneHost) {
        if (PreviewFeatureGate.isEnabled()) {
            val mode = LoadMode.IMMEDIATE
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(PreviewComponent::class.java.name)
                        .append(" api ").append(PreviewApi::class.java.name)
                )
            )
            val holder = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, PreviewApi::class.java, PreviewComponent::class.java,
                AwS548S0100000_14_I1(holder, host, 309)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(PreviewStateComponent::class.java.name)
                        .append(" api ").append(PreviewStateApi::class.java.name)
                )
            )
            val holder1 = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, PreviewStateApi::class.java, PreviewStateComponent::class.java,
                AwS548S0100000_14_I1(holder1, host, 310)
            )
        }
        if (EditFeatureGate.isEnabled()) {
            val mode = LoadMode.IMMEDIATE
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(PreviewEventComponent::class.java.name)
                        .append(" api ").append(PreviewEventApi::class.java.name)
                )
            )
            val holder = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, PreviewEventApi::class.java, PreviewEventComponent::class.java,
                AwS379S0200000_14_I1(holder, host, this, 70)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(EditComponent::class.java.name)
                        .append(" api ").append(EditApi::class.java.name)
                )
            )
            val holder1 = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, EditApi::class.java, EditComponent::class.java,
                AwS388S0200000_23_I1(holder1, host, this, 83)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(EditStateComponent::class.java.name)
                        .append(" api ").append(EditStateApi::class.java.name)
                )
            )
            val holder2 = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, EditStateApi::class.java, EditStateComponent::class.java,
                AwS388S0200000_23_I1(holder2, host, this, 84)
            )
            if (MusicFeatureGate.isEnabled()) {
                ComponentLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ").append(MusicComponent::class.java.name)
                            .append(" api ").append(MusicControllerApi::class.java.name)
                    )
                )
                val holder3 = ComponentHolder()
                host.registry.register(
                    host.owner, mode, null, MusicControllerApi::class.java, MusicComponent::class.java,
                    AwS557S0100000_23_I1(holder3, host, 348)
                )
            }
            if (StickerFeatureGate.isEnabled()) {
                ComponentLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ").append(StickerComponent::class.java.name)
                            .append(" api ").append(StickerApi::class.java.name)
                    )
                )
                val holder3 = ComponentHolder()
                host.registry.register(
                    host.owner, mode, null, StickerApi::class.java, StickerComponent::class.java,
                    AwS557S0100000_23_I1(holder3, host, 349)
                )
            }
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(EditToolbarComponent::class.java.name)
                        .append(" api ").append(EditToolbarViewModel::class.java.name)
                )
            )
            val holder3 = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, EditToolbarViewModel::class.java, EditToolbarComponent::class.java,
                AwS388S0200000_23_I1(holder3, host, this, 85)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ").append(ToolbarComponent::class.java.name)
                        .append(" api ").append(ToolbarApi::class.java.name)
                )
            )
            val holder4 = ComponentHolder()
            host.registry.register(
                host.owner, mode, null, ToolbarApi::class.java, ToolbarComponent::class.java,
                AwS557S0100000_23_I1(holder4, host, 350)
            )
        }
    }

    override fun registerProviders(nxt: ActivityRequester) {
        if (EditFeatureGate.isEnabled()) {
            nxt.addProvider(SceneStateProvider::class.java, null, SceneProviderFactory(this, 66))
            nxt.addProvider(ToolbarState::class.java, null, SceneProviderFactory(this, 67))
            nxt.addProvider(EditorState::class.java, null, SceneProviderFactory(this, 68))
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val api = previewEventApi
        if (api != null) {
            val event = api.previewEvent()
            if (event != null) {
                event.observe(this, LiveEventObserver(this, 48))
            }
        }
    }
}
