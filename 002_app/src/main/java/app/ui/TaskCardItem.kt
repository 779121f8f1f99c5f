/*
 * Models one generation task card in a list and decides, for diffing, whether two snapshots are
 * the same card, have the same content, or differ only in image URLs. Cards match by taskId.
 * Content checks use sameCore plus the two image resource ids and the two URLs. getChangePayload
 * returns IMAGE_URL_REFRESH when everything but those URLs is unchanged. equals and hashCode also
 * cover message, which the diff checks ignore.
 */
package app.ui

import kotlin.text.b0

class TaskCardItem(
    val taskId: String,
    val state: CardStatus2,
    val title: String,
    val generateStartTimeMs: Long,
    val estimatedCostMs: Long,
    val imageUrl: String,
    val imageResourceId: String,
    val previewImageUrl: String,
    val previewImageResourceId: String,
    val imageWidthPx: Int,
    val imageHeightPx: Int,
    val aspectRatio: Float,
    val needsWatermark: Boolean,
    val errorText: String,
    val hasImageCard: Boolean,
    val retryable: Boolean,
    val text: String,
    val isThinkingSubStatus: Boolean,
    val scene: String,
    val platformTaskId: String,
    val stickerMetadata: DmCanvasStickerMetadata?,
    val message: ChatMessage2
) : ListItem2 {

    /**
     * Two cards are the same card whenever taskId matches, whatever their state or images. Any
     * other ListItem2 type never matches.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        if (u !is TaskCardItem) return false
        return u.taskId == taskId
    }

    /**
     * Content counts as unchanged only when sameCore holds and both resource ids and both URLs
     * match. message is not compared, so a card whose message alone changed is reported unchanged.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        if (u is TaskCardItem) {
            val i2 = u
            if (sameCore(i2) && i2.imageResourceId == imageResourceId && 
                i2.previewImageResourceId == previewImageResourceId) {
                if (i2.imageUrl == imageUrl && i2.previewImageUrl == previewImageUrl) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The payload is only reached after the content check failed. If the resource ids and every
     * sameCore field still match, only imageUrl or previewImageUrl can differ. For example, the
     * same task with a new preview URL and unchanged resource ids yields IMAGE_URL_REFRESH. Every
     * other case yields null.
     */
    override fun getChangePayload(u: ListItem2): Any? {
        if (u is TaskCardItem) {
            val i2 = u as TaskCardItem?
            if (i2 != null) {
                // When b0.LJJJJIZL returns true for this card's preview resource id, null is
                // returned even if only a URL changed.
                if (!b0.LJJJJIZL(previewImageResourceId)) {
                    if (previewImageResourceId == i2.previewImageResourceId && 
                        imageResourceId == i2.imageResourceId && 
                        sameCore(i2)) {
                        return TaskCardPayload.IMAGE_URL_REFRESH
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Compares every field except message and the four image URL and resource id fields.
     * aspectRatio uses Float ==, so NaN never matches here, although it does in equals.
     */
    private fun sameCore(i2: TaskCardItem): Boolean {
        return i2.taskId == taskId && 
            state == i2.state && 
            i2.title == title && 
            generateStartTimeMs == i2.generateStartTimeMs && 
            estimatedCostMs == i2.estimatedCostMs && 
            imageWidthPx == i2.imageWidthPx && 
            imageHeightPx == i2.imageHeightPx && 
            aspectRatio == i2.aspectRatio && 
            needsWatermark == i2.needsWatermark && 
            i2.errorText == errorText && 
            hasImageCard == i2.hasImageCard && 
            retryable == i2.retryable && 
            i2.text == text && 
            isThinkingSubStatus == i2.isThinkingSubStatus && 
            i2.scene == scene && 
            i2.platformTaskId == platformTaskId && 
            i2.stickerMetadata == stickerMetadata
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskCardItem) return false

        if (taskId != other.taskId) return false
        if (state != other.state) return false
        if (title != other.title) return false
        if (generateStartTimeMs != other.generateStartTimeMs) return false
        if (estimatedCostMs != other.estimatedCostMs) return false
        if (imageUrl != other.imageUrl) return false
        if (imageResourceId != other.imageResourceId) return false
        if (previewImageUrl != other.previewImageUrl) return false
        if (previewImageResourceId != other.previewImageResourceId) return false
        if (imageWidthPx != other.imageWidthPx) return false
        if (imageHeightPx != other.imageHeightPx) return false
        // compareTo keeps equals in line with the toBits hash. NaN equals NaN, and 0.0f differs
        // from -0.0f.
        if (aspectRatio.compareTo(other.aspectRatio) != 0) return false
        if (needsWatermark != other.needsWatermark) return false
        if (errorText != other.errorText) return false
        if (hasImageCard != other.hasImageCard) return false
        if (retryable != other.retryable) return false
        if (text != other.text) return false
        if (isThinkingSubStatus != other.isThinkingSubStatus) return false
        if (scene != other.scene) return false
        if (platformTaskId != other.platformTaskId) return false
        if (stickerMetadata != other.stickerMetadata) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + generateStartTimeMs.hashCode()
        result = 31 * result + estimatedCostMs.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageResourceId.hashCode()
        result = 31 * result + previewImageUrl.hashCode()
        result = 31 * result + previewImageResourceId.hashCode()
        result = 31 * result + imageWidthPx
        result = 31 * result + imageHeightPx
        result = 31 * result + aspectRatio.toBits()
        result = 31 * result + needsWatermark.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + hasImageCard.hashCode()
        result = 31 * result + retryable.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isThinkingSubStatus.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + platformTaskId.hashCode()
        // A null stickerMetadata contributes 0 to the hash.
        result = 31 * result + (stickerMetadata?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * The label reads DmCanvasTaskCardItem rather than the class name.
     */
    override fun toString(): String {
        return "DmCanvasTaskCardItem(taskId=$taskId, state=$state, title=$title, generateStartTimeMs=$generateStartTimeMs, estimatedCostMs=$estimatedCostMs, imageUrl=$imageUrl, imageResourceId=$imageResourceId, previewImageUrl=$previewImageUrl, previewImageResourceId=$previewImageResourceId, imageWidthPx=$imageWidthPx, imageHeightPx=$imageHeightPx, aspectRatio=$aspectRatio, needsWatermark=$needsWatermark, errorText=$errorText, hasImageCard=$hasImageCard, retryable=$retryable, text=$text, isThinkingSubStatus=$isThinkingSubStatus, scene=$scene, platformTaskId=$platformTaskId, stickerMetadata=$stickerMetadata, message=$message)"
    }
}
