/*
 * Caches a list of interest choices and its duration in InterestRegistry, and skips a list equal
 * to the one already cached. It then builds a JSON payload and hands it, with a new callback
 * object, to the service read from InterestSubmitServiceHolder.
 */
package app.ui

import Y.AObjectS85S0000000_18_I1

/**
 * 把一组兴趣选择结果通过 InterestSubmitService 提交。
 *
 * 提交前把入参写回 [InterestRegistry]，并记录本次的选择时长。
 */
object InterestListSubmitter {

    /**
     * 预期出现在本次选择结果中的条目 id；为 null 时不做检查。
     */
    @JvmField
    var pendingItemId: String? = null

    @JvmStatic
    fun submitInterests(displayDuration: Int, interests: List<InterestItem>) {
        // An empty list changes nothing in InterestRegistry and never reaches the service, so the
        // callback is not invoked.
        if (interests.isEmpty()) return

        // 与当前记录完全一致时不再重复提交
        if (interests == InterestRegistry.interests) return

        // A copy is stored, so later edits to the caller's list cannot affect the equality check
        // on the next call.
        InterestRegistry.interests = ArrayList(interests)
        InterestRegistry.selectDuration = displayDuration

        // 新记录非空却不包含预期条目时先通知服务
        val pending = pendingItemId
        if (pending != null && InterestRegistry.interests.isNotEmpty() &&
            InterestRegistry.interests.none { it.itemId == pending }
        ) {
            InterestSubmitServiceHolder.service?.PushNotifSheetCoroutine()
        }

        InterestSubmitServiceHolder.service?.showHintDialog()
        // For a duration of 5 the payload reads {"interest_list_v2":...,"select_duration":5},
        // where appendInterestLevels writes the list part.
        val payload = buildString {
            append("{\"interest_list_v2\":")
            appendInterestLevels(interests)
            displayDuration?.let { append(",\"select_duration\":").append(it) }
            append("}")
        }
        val callback = AObjectS85S0000000_18_I1(26)
        val submitService = InterestSubmitServiceHolder.service
        if (submitService == null) {
            // 没有可用的服务时直接按失败回调
            callback.invoke(false)
            return
        }
        submitService.submit(payload, callback)
    }
}
