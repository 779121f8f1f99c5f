/*
 * Models the inputs a canvas prompt can hold as a parcelable sealed hierarchy with text, image,
 * mention, story, custom-span and unknown variants. Each variant implements getDisplayText, which
 * returns real content or a bracketed placeholder. Image also checks its source fields when built
 * and works out whether an upload is needed.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.api.model

import android.os.Parcelable

import com.ss.android.ugc.aweme.im.ai.canvas.api.composer.ComposerSpanParams

import kotlinx.parcelize.Parcelize

sealed class AiCanvasInput : Parcelable {

    @Parcelize
    data class Text(
        val content: String,
        val locked: Boolean,
    ) : AiCanvasInput() {
        override fun getDisplayText(): String = content
    }

    @Parcelize
    data class Image(
        val url: String? = null,
        val uri: String? = null,
        val localPath: String? = null,
        val widthPx: Int = 0,
        val heightPx: Int = 0,
        val sizeBytes: Long = 0L,
        val requiresUpload: Boolean = true,
        val secretKey: String? = null,
        val stickerId: Long? = null,
        val stickerType: Int? = null,
        val hasStoryMetadata: Boolean = false,
        val storyItemId: String? = null,
    ) : AiCanvasInput() {
        init {
            // At most one of url and localPath may be set.
            val definedCount = listOf(url, localPath).count { !it.isNullOrBlank() }
            require(definedCount <= 1) {
                "Image: url and localPath are mutually exclusive, got url=$url, localPath=$localPath"
            }
        }

        val needsUpload: Boolean
            get() = when {
                !localPath.isNullOrBlank() -> true
                !url.isNullOrBlank() -> requiresUpload
                !uri.isNullOrBlank() -> false
                else -> false
            }

        override fun getDisplayText(): String = "[Image]"
    }

    @Parcelize
    data class Mention(
        val userId: String,
        val nickname: String,
        val avatarUrl: String,
    ) : AiCanvasInput() {
        override fun getDisplayText(): String = "[Mention]"
    }

    @Parcelize
    data class Story(
        val label: String,
        val playId: String,
        val showText: String,
    ) : AiCanvasInput() {
        override fun getDisplayText(): String {
            // Falls back from label to showText to the placeholder, e.g. a blank label with
            // showText "Clip" gives "Clip".
            return label.ifBlank { showText }.ifBlank { "[Story]" }
        }
    }

    @Parcelize
    data class Custom(
        val type: String,
        val params: ComposerSpanParams,
    ) : AiCanvasInput() {
        override fun getDisplayText(): String {
            val nameWithPrefix = params.getDisplayText()
            // A null or blank result from the span params yields the same placeholder as Unknown.
            return if (nameWithPrefix.isNullOrBlank()) "[Unknown]" else nameWithPrefix
        }
    }

    @Parcelize
    object Unknown : AiCanvasInput() {
        override fun getDisplayText(): String = "[Unknown]"
    }

    abstract fun getDisplayText(): String
}
