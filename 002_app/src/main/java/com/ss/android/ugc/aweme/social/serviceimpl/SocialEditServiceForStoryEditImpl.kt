/*
 * Decides from a CreativeModel which sticker components the story editor gets, and registers them
 * on the host's registry in a fixed order: video-publish sticker, then external sticker, then
 * story-event sticker. Before each registration a line naming the implementation and API classes
 * is logged. The registry then receives the host key, IMMEDIATE load mode, the API class, the
 * implementation class and a creator built from a fresh binder and the host.
 */
package com.ss.android.ugc.aweme.social.serviceimpl

import app.ApiComponent
import app.BaseComponent
import app.ui.ComponentBinder
import app.ui.ComponentRegistry3
import app.ui.EditModelUtils
import app.ui.LoadMode
import app.Logger2
import app.StoryEventStickerComponent
import app.StoryEventStickerHost
import app.StringBuilderUtils
import app.VideoPublishHost
import app.ui.VideoPublishStickerComponent
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.service.ISocialEditServiceForStoryEdit
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixExternalStickerComponentProvider
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

class SocialEditServiceForStoryEditImpl : ISocialEditServiceForStoryEdit {
    override fun registerComponents(host: ComponentRegistry3, editModel: CreativeModel) {
        // Only story event sticker posts get the video-publish sticker. For any other post, this
        // block and the last one both do nothing, so the method can end with nothing registered.
        if (editModel.storyEventStickerData.isStoryEventStickerPost) {
            val loadMode = LoadMode.IMMEDIATE
            Logger2.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(VideoPublishStickerComponent::class.java.name)
                        .append(" api ").append(VideoPublishHost::class.java.name)
                )
            )
            // Each registration gets its own binder, and this one goes only into the creator
            // below.
            val binder = ComponentBinder()
            // The argument order is key, load mode, null, API class, then implementation class,
            // which is the reverse of the order in the log message above.
            host.registry.register(
                host.key,
                loadMode,
                null,
                VideoPublishHost::class.java,
                VideoPublishStickerComponent::class.java,
                AwS548S0100000_14_I1(binder, host, 553),
            )
        }

        if (EditModelUtils.needsExternalSticker(editModel)) {
            // The provider comes from the pluggable SPI lookup and is null when none is available.
            // In that case the external sticker is skipped and no log line is written.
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
                host.registry.register(
                    host.key,
                    loadMode,
                    null,
                    ApiComponent::class.java,
                    BaseComponent::class.java,
                    AwS379S0200000_14_I1(binder, host, provider, 128),
                )
            }
        }

        // This is the same condition as the first block, checked again so that the story-event
        // sticker is registered after the external sticker.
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
            host.registry.register(
                host.key,
                loadMode,
                null,
                StoryEventStickerHost::class.java,
                StoryEventStickerComponent::class.java,
                AwS548S0100000_14_I1(binder, host, 554),
            )
        }
    }
}
