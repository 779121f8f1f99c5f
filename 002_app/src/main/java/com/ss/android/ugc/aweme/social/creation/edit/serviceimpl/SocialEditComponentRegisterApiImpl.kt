/*
 * Registers the social story editing parts into a component registry. There are two slot
 * components, each registered hidden against a fixed view id. A story filter and its indicator use
 * a mode and holder resolved from the edit timeline. A reshare hint is added only for photo
 * canvases. Every method logs the classes it registers and supplies a factory that builds the
 * component from the passed scene and binds it through a new binder. The filter and indicator
 * resolve their mode and holder with identical arguments.
 */
package com.ss.android.ugc.aweme.social.creation.edit.serviceimpl

import app.ui.ActivityEventType
import app.ui.ApiComponentHost
import app.ui.AudienceDialog
import app.ui.BaseFragment2
import app.ui.CanvasUtils
import app.ui.CollageApi
import app.ui.CollageSlotComponent
import app.ui.ColorToolHolderB
import app.ui.ComponentBinder
import app.ui.ComponentRegistry3
import app.ui.EditEventType
import app.ui.EditFilterConfig
import app.ui.EditModelTimeline
import app.ui.EditRootScene
import app.ui.FilterIndicatorScene
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.ResharingStoryHintScene
import app.ui.StoryEditFilterSceneProvider
import app.ui.StorySlotUiApi
import app.ui.ValueHolder3
import app.ui.VisibilityState
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.ISocialEditComponentRegisterApi
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorViewModel
import online.lihon.tiktok.R

class SocialEditComponentRegisterApiImpl : ISocialEditComponentRegisterApi {
    override fun registerStorySlot(componentRegistry: ComponentRegistry3, scene: ImageEditRootScene) {
        // The slot starts hidden and is registered against the view id passed below.
        val visibility = VisibilityState.HIDE
        val mode = LoadMode.IMMEDIATE
        Logger2.log("register slotUIComponent ${StorySlotUiApi::class.java.name} api ${AudienceDialog::class.java.name}")
        val binder = ComponentBinder()
        componentRegistry.componentRegistry.registerSlot(
            componentRegistry.owner,
            mode,
            null,
            AudienceDialog::class.java,
            StorySlotUiApi::class.java,
            ColorToolHolderB::class.java,
            R.id.mz2,
            visibility,
        ) {
            binder.bind(componentRegistry, StorySlotUiApi(scene, false))
        }
    }

    override fun registerCollageSlot(componentRegistry: ComponentRegistry3, scene: ImageEditRootScene) {
        val visibility = VisibilityState.HIDE
        val mode = LoadMode.IMMEDIATE
        Logger2.log("register slotUIComponent ${CollageApi::class.java.name} api ${BaseFragment2::class.java.name}")
        val binder = ComponentBinder()
        componentRegistry.componentRegistry.registerSlot(
            componentRegistry.owner,
            mode,
            null,
            BaseFragment2::class.java,
            CollageApi::class.java,
            CollageSlotComponent::class.java,
            R.id.n0k,
            visibility,
        ) {
            binder.bind(componentRegistry, CollageApi(scene))
        }
    }

    override fun registerFilterComponent(
        componentRegistry: ComponentRegistry3,
        rootScene: EditRootScene,
        editModel: VideoPublishEditModel,
        holder: ValueHolder3,
        type: ActivityEventType,
        config: EditFilterConfig,
    ) {
        // LAZY is only the requested mode; the registered mode is whatever resolveMode returns for
        // this edit model, the lazy mode and the constant 4.
        val lazyMode = LoadMode.LAZY
        val mode = EditModelTimeline.resolveMode(editModel, lazyMode, 4)
        // This local shadows the holder parameter. It is resolved from the lazy mode, the passed
        // holder and whether the event type includes EDIT_VIDEO_FRAME_AVAILABLE, and only the
        // resolved value is registered.
        val holder = EditModelTimeline.resolveHolder(
            lazyMode,
            holder,
            type.hasEvent(EditEventType.EDIT_VIDEO_FRAME_AVAILABLE),
        )
        Logger2.log("register component ${StoryEditFilterSceneProvider::class.java.name} api ${StoryEditFilterViewModel::class.java.name}")
        val binder = ComponentBinder()
        componentRegistry.componentRegistry.register(
            componentRegistry.owner,
            mode,
            holder,
            StoryEditFilterViewModel::class.java,
            StoryEditFilterSceneProvider::class.java,
        ) {
            // The factory captures config, so each provider it builds uses the config given when
            // this method was called.
            binder.bind(componentRegistry, StoryEditFilterSceneProvider(rootScene, config))
        }
    }

    override fun registerFilterIndicator(
        componentRegistry: ComponentRegistry3,
        rootScene: EditRootScene,
        editModel: VideoPublishEditModel,
        holder: ValueHolder3,
        type: ActivityEventType,
    ) {
        val lazyMode = LoadMode.LAZY
        // Resolved with the same arguments as in registerFilterComponent, so the indicator follows
        // the same loading rules as the filter it belongs with.
        val mode = EditModelTimeline.resolveMode(editModel, lazyMode, 4)
        val holder = EditModelTimeline.resolveHolder(
            lazyMode,
            holder,
            type.hasEvent(EditEventType.EDIT_VIDEO_FRAME_AVAILABLE),
        )
        Logger2.log("register component ${FilterIndicatorScene::class.java.name} api ${StoryEditFilterIndicatorViewModel::class.java.name}")
        val binder = ComponentBinder()
        componentRegistry.componentRegistry.register(
            componentRegistry.owner,
            mode,
            holder,
            StoryEditFilterIndicatorViewModel::class.java,
            FilterIndicatorScene::class.java,
        ) {
            binder.bind(componentRegistry, FilterIndicatorScene(rootScene))
        }
    }

    /**
     * Register canvas component for the story flow.
     * Only active when canvas data exists and is a photo canvas.
     */
    override fun bindCanvasComponent(
        componentRegistry: ComponentRegistry3,
        rootScene: EditRootScene,
        editModel: VideoPublishEditModel,
    ) {
        val canvasData = editModel.canvasVideoData ?: return
        if (!CanvasUtils.isPhotoCanvas(canvasData)) return

        val mode = LoadMode.IMMEDIATE
        Logger2.log("register component ${ApiComponentHost::class.java.name} api ${ResharingStoryHintScene::class.java.name}")
        val binder = ComponentBinder()
        // Here the hint scene is the API key and ApiComponentHost is the component class; the
        // factory wraps the root scene in a new host.
        componentRegistry.componentRegistry.register(
            componentRegistry.owner,
            mode,
            null,
            ResharingStoryHintScene::class.java,
            ApiComponentHost::class.java,
        ) {
            binder.bind(componentRegistry, ApiComponentHost(rootScene))
        }
    }
}
