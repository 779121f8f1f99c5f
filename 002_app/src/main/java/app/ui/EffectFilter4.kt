/*
 * Decides whether a live effect should be skipped by comparing its msgId and filePath with a
 * stored reference. The reference comes either from sticker node data or from caller-saved fields.
 * Both methods return true (skip) unless both values match; a null effect or an empty effect
 * filePath is always skipped.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.live.render.engine.sticker.TtlhReceiveExtra

/**
 * 过滤贴纸
 *
 */
object EffectFilter4 {
    private const val DEFAULT_VALUE = 0

    /**
     * 是否过滤effect,仅看msgId和filePath
     *
     * @param effect liveEffect
     * @param nodeInfo 贴纸信息
     * @return true if we should filter effect
     */
    fun shouldSkipEffect(effect: LiveEffect?, nodeInfo: TtlhReceiveExtra): Boolean {
        if (effect == null) return true
        if (TextUtils.isEmpty(effect.filePath)) return true
        val msgIdEqual: Boolean
        var filePathEqual = false
        val nodeList = zipLists(
            nodeInfo.nodePaths, nodeInfo.nodeTags
        )
        if (!nodeList.isNullOrEmpty()) {
            // Only the first zipped path/tag pair is compared, and any later nodes are ignored.
            val pair = nodeList[DEFAULT_VALUE]
            // effect.msgId goes through a string template, so it is compared as text. An empty
            // node msgId never matches.
            msgIdEqual = !TextUtils.isEmpty(pair.second.msgId) &&
                    pair.second.msgId == "${effect.msgId}"
            if (!TextUtils.isEmpty(pair.first) && pair.first == effect.filePath) {
                filePathEqual = true
            }
            return !(msgIdEqual && filePathEqual)
        }
        return true
    }

    /**
     * 是否过滤effect,仅看msgId和filePath
     *
     * @param msgId 自己保存的msgId
     * @param filePath 自己保存的filePath
     * @param effect liveEffect
     * @return true if we should filter effect
     */
    fun shouldSkipEffectByFields(msgId: String?, filePath: String?, effect: LiveEffect?): Boolean {
        if (effect == null) return true
        if (TextUtils.isEmpty(effect.filePath)) return true
        // Unlike shouldSkipEffect, an empty saved msgId is not rejected here. A null msgId never
        // equals the template string, so it leads to skipping.
        val msgIdEqual = msgId == "${effect.msgId}"
        val filePathEqual = !TextUtils.isEmpty(filePath) && filePath == effect.filePath
        return !(msgIdEqual && filePathEqual)
    }
}
