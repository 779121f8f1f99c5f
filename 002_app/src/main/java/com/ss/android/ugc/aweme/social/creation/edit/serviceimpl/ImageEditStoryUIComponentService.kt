/*
 * Registers image edit components for story editing, but only when called for the edit root
 * target. Two independent checks then run in turn: the multi-image story component needs both the
 * feature flag and a multi-image edit model, and the friends scene needs the gate to accept the
 * edit model. Each registration logs its class names and hands the registry a factory. The factory
 * builds a new component and binds it through a binder created for that registration. Both
 * registrations use immediate loading, so either, both or neither may be registered in one call.
 */
package com.ss.android.ugc.aweme.social.creation.edit.serviceimpl

import app.ui.ApplyHandler
import app.ui.ComponentBinder
import app.ui.ComponentRegistry3
import app.ui.EditTarget
import app.ui.ImageEditComponent
import app.ui.ImageEditFriendsApi
import app.ui.ImageEditFriendsScene
import app.ui.ImageEditGate
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.MultiImageStoryFlag
import app.ui.SceneHost
import com.ss.android.ugc.aweme.shortvideo.componentservices.ImageEditComponentService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper

/**
 * Image edit story UI component service implementation.
 *
 * Registers at [EditTarget.EDIT_ROOT]:
 * - [ImageEditComponent] for multi-image stories
 * - [ImageEditFriendsScene] when [ImageEditGate] allows it
 */
class ImageEditStoryUIComponentService : ImageEditComponentService {
    override fun registerImageEditor(
        componentRegistry: ComponentRegistry3,
        editModel: VideoPublishEditModel,
        scene: SceneHost,
        scope: EditTarget,
    ) {
        // Components are only registered for the edit root
        if (scope != EditTarget.EDIT_ROOT) {
            // Any other target registers nothing, so neither check below runs.
            return
        }

        // Multi-image story component
        if (MultiImageStoryFlag.isEnabled() && VideoPublishHelper.isMultiImage(editModel)) {
            // Loaded immediately; the null third argument sits where the lazily loaded filter
            // registrations in this package pass a resolved value holder.
            val mode = LoadMode.IMMEDIATE
            Logger2.log("register component ${ImageEditComponent::class.java.name} api ${ApplyHandler::class.java.name}")
            val binder = ComponentBinder()
            componentRegistry.componentRegistry.register(
                componentRegistry.owner,
                mode,
                null,
                ApplyHandler::class.java,
                ImageEditComponent::class.java,
            ) {
                binder.bind(componentRegistry, ImageEditComponent())
            }
        }

        // Friends scene, registered when the gate allows it
        if (ImageEditGate.check(editModel)) {
            val mode = LoadMode.IMMEDIATE
            Logger2.log("register component ${ImageEditFriendsScene::class.java.name} api ${ImageEditFriendsApi::class.java.name}")
            val binder = ComponentBinder()
            componentRegistry.componentRegistry.register(
                componentRegistry.owner,
                mode,
                null,
                ImageEditFriendsApi::class.java,
                ImageEditFriendsScene::class.java,
            ) {
                // The factory captures the scene host passed to this method, so every friends
                // scene it creates shares that host.
                binder.bind(componentRegistry, ImageEditFriendsScene(scene))
            }
        }
    }
}
