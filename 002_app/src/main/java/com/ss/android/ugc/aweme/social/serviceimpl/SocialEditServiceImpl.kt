/*
 * Registers sticker components for the video editor on the host's registry, chosen from the
 * CreativeModel. Story event sticker posts get the video-publish and story-event sticker pairs.
 * After those, the external sticker pair is added when the model needs it and an SPI provider
 * exists. Every registration is IMMEDIATE, is preceded by a log of the implementation and API
 * class names, and gets a creator built from a new binder and the host.
 */
package com.ss.android.ugc.aweme.social.serviceimpl

import app.ApiComponent
import app.BaseComponent
import app.ui.ComponentBinder
import app.ui.ComponentRegistry3
import app.ui.EditModelUtils
import app.ui.LoadMode
import app.Logger2
import app.ui.SceneHost
import app.StoryEventStickerComponent
import app.StoryEventStickerHost
import app.StringBuilderUtils
import app.VideoPublishHost
import app.ui.VideoPublishStickerComponent
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixExternalStickerComponentProvider
import com.ss.android.ugc.gamora.editor.services.ExternalVideoEditComponentService
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

class SocialEditServiceImpl : ExternalVideoEditComponentService {
    override fun registerComponents(
        host: ComponentRegistry3,
        editModel: CreativeModel,
        sceneHost: SceneHost
    ) {
        // Both story-event checks read the same flag. A story event sticker post therefore gets
        // the video-publish sticker and then the story-event sticker, and any other post gets
        // neither.
        if (editModel.storyEventStickerData.isStoryEventStickerPost) {
            val loadMode = LoadMode.IMMEDIATE
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(VideoPublishStickerComponent::class.java.name)
                        .append(" api ").append(VideoPublishHost::class.java.name)
                )
            )
            val binder = ComponentBinder()
            // Registration takes the host key, the load mode, null, the API class and the
            // implementation class, in that order. The creator comes last and wraps the new binder
            // and the host.
            host.registry
                .register(
                    host.key,
                    loadMode,
                    null,
                    VideoPublishHost::class.java,
                    VideoPublishStickerComponent::class.java,
                    AwS548S0100000_14_I1(binder, host, 292)
                )
        }

        if (editModel.storyEventStickerData.isStoryEventStickerPost) {
            val loadMode = LoadMode.IMMEDIATE
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(StoryEventStickerComponent::class.java.name)
                        .append(" api ").append(StoryEventStickerHost::class.java.name)
                )
            )
            val binder = ComponentBinder()
            host.registry
                .register(
                    host.key,
                    loadMode,
                    null,
                    StoryEventStickerHost::class.java,
                    StoryEventStickerComponent::class.java,
                    AwS548S0100000_14_I1(binder, host, 293)
                )
        }

        // This check runs only after both story-event pairs. EditModelUtils decides whether an
        // external sticker is needed, and a missing SPI provider skips this registration with no
        // log line.
        if (EditModelUtils.needsExternalSticker(editModel)) {
            // Null here means no implementation was found. When one is found, the provider is
            // passed into the creator along with the binder and host.
            val provider = pluggableSpi(IStoryRemixExternalStickerComponentProvider::class.java)
            if (provider != null) {
                val loadMode = LoadMode.IMMEDIATE
                Logger2.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(BaseComponent::class.java.name)
                            .append(" api ").append(ApiComponent::class.java.name)
                    )
                )
                val binder = ComponentBinder()
                host.registry
                    .register(
                        host.key,
                        loadMode,
                        null,
                        ApiComponent::class.java,
                        BaseComponent::class.java,
                        AwS379S0200000_14_I1(binder, host, provider, 63)
                    )
            }
        }
    }
}
