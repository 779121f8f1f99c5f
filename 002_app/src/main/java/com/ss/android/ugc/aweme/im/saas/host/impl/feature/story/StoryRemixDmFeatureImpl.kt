/*
 * Implements direct-message story remix for messages whose scene is canvas_ai_image_story:
 * deciding whether such a message can be remixed, building the remix label text, and opening or
 * sending the remix. The checks build on each other. isCanvasAiImage needs the scene and
 * isEnabled, isRemixable adds a single-chat and user-id match, and isRemixSent adds a successful
 * send status. Entrance creation, sending and lookup by id all gate on isRemixSent. findRemixBag
 * resolves a send id to a stored message, so getRemixInfo and hasRemixFor share one lookup.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.story

import android.content.Context
import app.ui.AiCanvasLauncher
import app.ui.CanvasEntrance
import app.ui.CanvasGateConfig
import app.ui.ChatMessage2
import app.ui.ComposerConfig
import app.ui.ConversationType2
import app.ui.ExperimentConfig
import app.ui.HostActivity
import app.ui.ImRuntimeBridge
import app.ui.LongParser
import app.ui.MessageRepository
import app.ui.ServiceLocator16
import app.ui.ServiceLocator3
import app.ui.StoryRemixInfoReader
import app.ui.StoryRemixPrepareInfoCache
import app.ui.StoryRemixSender
import app.ui.TemplateExtractor
import app.ui.UserService2
import app.ui.RemixEntrance
import app.ui.RemixInfo
import app.ui.RemixTextInfo
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import online.lihon.tiktok.R

class StoryRemixDmFeatureImpl : StoryRemixDmFeature {

    override fun initRemixDm() {
        // Eviction runs under the cache object's monitor, so it does not interleave with other
        // blocks synchronized on that cache.
        synchronized(StoryRemixPrepareInfoCache.cache) {
            StoryRemixPrepareInfoCache.cache.evictAll()
        }

    }

    override fun isCanvasAiImage(bag: ChatMessage2?): Boolean {
        return bag?.scene == "canvas_ai_image_story" && isEnabled()

    }

    override fun getRemixText(
        context: Context,
        bag: ChatMessage2?,
        currentUserId2Key: String?,
        remixAuthorDisplayName: String?
    ): RemixTextInfo? {
        // A missing template, or either missing user id, returns null.
        val template = TemplateExtractor.extract(bag, BaseTemplate::class.java) ?: return null
        val remixMessageExtUserId = StoryRemixInfoReader.getMessageExtUserId(template) ?: return null
        val remixAuthorUserId = StoryRemixInfoReader.getAuthorUserId(template) ?: return null
        val currentUserId = (ServiceLocator3.getService() as UserService2).curUserId
        return when {
            // The two branches mirror each other. The first matches when the author is the current
            // user and yields text with the display name. The second swaps the two ids and yields
            // a fixed string.
            remixMessageExtUserId == currentUserId2Key && remixAuthorUserId == currentUserId -> {
                if (remixAuthorDisplayName.isNullOrBlank()) null else {
                    // The placeholder is passed as the format argument so its position in the
                    // localized result can be found. For a result "A{story_remix_display_name}B",
                    // prefix is "A" and suffix is "B".
                    val format = context.getString(R.string.bpm, "{story_remix_display_name}")
                    val index = format.indexOf("{story_remix_display_name}")
                    if (index >= 0) {
                        RemixTextInfo(
                            prefix = format.substring(0, index),
                            displayName = remixAuthorDisplayName,
                            suffix = format.substring(index + "{story_remix_display_name}".length)
                        )
                    } else {
                        // When the placeholder is not found, the name is formatted straight into
                        // one string with no separate parts.
                        RemixTextInfo(context.getString(R.string.bpm, remixAuthorDisplayName))
                    }
                }
            }
            remixMessageExtUserId == currentUserId && remixAuthorUserId == currentUserId2Key -> {
                RemixTextInfo(context.getString(R.string.bpk))
            }
            else -> null
        }
    }

    override fun createRemixEntrance(activity: HostActivity, bag: ChatMessage2?): RemixEntrance? {
        return if (isRemixSent(bag)) bag?.let { RemixEntrance(activity, it) } else null
    }

    override fun isRemixable(bag: ChatMessage2?): Boolean {
        return if (!isCanvasAiImage(bag) || bag == null) false else {
            if (bag.conversationType != ConversationType2.SINGLE_CHAT) return false
            val template = TemplateExtractor.extract(bag, BaseTemplate::class.java) ?: return false
            val currentUserId = (ServiceLocator3.getService() as UserService2).curUserId
            // A conversation id that parses to zero or less becomes null, which makes the message
            // not remixable.
            val conversationId = ImRuntimeBridge.parseTimestamp(bag.conversationId).takeIf { it > 0 }?.toString()
            val remixAuthorUserId = StoryRemixInfoReader.getAuthorUserId(template)
            val remixMessageExtUserId = StoryRemixInfoReader.getMessageExtUserId(template)
            val valid = !(currentUserId.isNullOrBlank() || conversationId.isNullOrBlank() || remixAuthorUserId.isNullOrBlank() || remixMessageExtUserId.isNullOrBlank())
            // The author and ext user ids must match the current user and the parsed conversation
            // id, in either order. With current "1" and conversation "2", both author "1"/ext "2"
            // and author "2"/ext "1" pass.
            valid && (currentUserId == remixAuthorUserId && conversationId == remixMessageExtUserId || currentUserId == remixMessageExtUserId && conversationId == remixAuthorUserId)
        }
    }

    override fun isRemixSent(bag: ChatMessage2?): Boolean {
        return bag != null && bag.isSuccessStatus() && isRemixable(bag)
    }

    override fun sendRemix(activity: HostActivity, bag: ChatMessage2?) {
        if (!isRemixSent(bag)) return
        StoryRemixSender.send(null, activity, bag)

    }

    override fun getRemixInfo(sendApplyId: String?): RemixInfo? {
        return findRemixBag(sendApplyId)?.let { RemixInfo(it) }
    }

    override fun hasRemixFor(sendApplyId: String?): Boolean {
        return findRemixBag(sendApplyId) != null
    }

    override fun onRemixSelected(activity: HostActivity, bag: ChatMessage2?) {
        // Only the scene and the feature switch are checked here, not isRemixable; when no request
        // can be built, nothing opens.
        if (!isCanvasAiImage(bag)) return
        val dispatchOptions = ComposerConfig()
        AiCanvasLauncher.buildRequest(bag)?.let { request ->
            request.service.openCanvas(activity, request.scene, CanvasEntrance.REMIX, request.extra, dispatchOptions, null)
        }

    }

    fun findRemixBag(sendApplyId: String?): ChatMessage2? {
        // A null or unparsable id, a missing repository, or an unknown sequence number each return
        // null.
        val seqId = LongParser.parse(sendApplyId ?: return null) ?: return null
        val messageRepository = ServiceLocator16.get(MessageRepository) ?: return null
        val sentMsg = messageRepository.getMessageBySeq(seqId) ?: return null
        // The stored message must still be a canvas AI image story that passes isRemixSent.
        return if (sentMsg.scene == "canvas_ai_image_story" && isRemixSent(sentMsg)) sentMsg else null
    }

    override fun isEnabled(): Boolean {
        // Both the experiment flag and the canvas gate must be on.
        return ExperimentConfig.get().enable && CanvasGateConfig.isEnabled()
    }
}
