/*
 * Only bindEditModel does any work. It checks that canvas data exists and is a video canvas, then
 * registers a factory that creates a new CanvasVideoApi for immediate loading. The start, stop,
 * edit event and clear callbacks are empty, so clearComponents removes nothing that was registered
 * here.
 */
package com.ss.android.ugc.aweme.social.creation.edit.serviceimpl

import app.ui.CanvasUtils
import app.ui.CanvasVideoApi
import app.ui.ComponentBinder
import app.ui.ComponentRegistry3
import app.ui.EditRootScene
import app.ui.LazyValueHolder2
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.VideoEditArgs
import app.ui.VideoEditEvent
import com.ss.android.ugc.aweme.shortvideo.componentservices.VideoEditComponentService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Provides story-specific video edit components.
 * Registers the canvas video component when the edit model has video canvas data.
 */
class SocialVideoEditComponentService : VideoEditComponentService {
    override fun bindEditModel(
        registry: ComponentRegistry3,
        editModel: VideoPublishEditModel,
    ) {
        // Missing canvas data, or any canvas that is not a video canvas, ends the call here with
        // nothing registered.
        val canvasData = editModel.canvasVideoData ?: return
        if (!CanvasUtils.isVideoCanvas(canvasData)) return

        val mode = LoadMode.IMMEDIATE
        Logger2.log("register component ${CanvasVideoApi::class.java.name} api ${LazyValueHolder2::class.java.name}")
        val binder = ComponentBinder()
        registry.componentRegistry.register(
            registry.owner,
            mode,
            null,
            LazyValueHolder2::class.java,
            CanvasVideoApi::class.java,
        ) {
            // Each call of the factory builds a new CanvasVideoApi and binds it through the binder
            // made for this registration.
            binder.bind(registry, CanvasVideoApi())
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onEditEvent(
        registry: ComponentRegistry3,
        rootScene: EditRootScene,
        args: VideoEditArgs,
        event: VideoEditEvent,
    ) {
        // No-op
    }

    override fun clearComponents() {
        // No-op
    }
}
