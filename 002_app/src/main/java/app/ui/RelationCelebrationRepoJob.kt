/*
 * Handles the response of a story friend-anniversary request stored under a string key, acting
 * only on celebrations whose celebrationType equals 8. For each such entry it caches the full
 * celebration list, optionally hands the targets to a presenter, and sends a follow-up request
 * whose subscription goes into the shared disposables. It also saves the response as JSON in keva.
 * After the loop it runs the completion callback and then writes the cache once more, so the
 * shared celebrationsCache and keva hold state keyed by the same key.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import com.ss.android.ugc.aweme.social.service.ICelebrationDataService
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipCelebrationInfo
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipInfo
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse

/**
 * Receives the untyped result and casts it to StoryRelationshipCelebrationsResponse, so any other
 * result type throws ClassCastException before any state changes.
 */
class RelationCelebrationRepoJob<T>(
    onComplete: CelebrationDoneAction?,
    @JvmField val key: String
) : Consumer2 {
    /**
     * Optional callback, invoked once per accept after all type-8 handling has run.
     */
    @JvmField
    val onComplete: Function0<Unit>? = onComplete

    override fun accept(result: Any?) {
        MethodTrace.begin("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$1")
        val response = result as StoryRelationshipCelebrationsResponse
        val celebrations: List<RelationshipCelebrationInfo>? = response.celebrations
        if (celebrations != null) {
            val key2 = this.key
            for (obj in celebrations) {
                val celebrationType = obj.celebrationType
                // The loop does not stop at the first match, so each type-8 entry repeats the
                // cache write, request and keva save.
                if (celebrationType != null && celebrationType == 8) {
                    val list2: List<RelationshipCelebrationInfo>? =
                        response.celebrations
                    if (list2 != null) {
                        RelationCelebrationRepo.celebrationsCache[key2] = list2
                    }
                    val list3: List<RelationshipCelebrationTarget>? =
                        obj.celebratingTargets
                    if (list3 != null) {
                        val sb = StringBuilder("request data success: ")
                        sb.append(list3.size)
                        if (CelebrationSwitch.isEnabled()) {
                            val storyService = RelationCelebrationRepo.storyService
                            // The presenter is looked up by the same key that indexes the cache.
                            val presenter = if (storyService == null) null else storyService.getPresenter(key2)
                            if (presenter != null) {
                                presenter.showTargets(list3)
                            }
                        }
                    }

                    // A missing start time becomes the current epoch milliseconds, which is then
                    // sent as the request timestamp.
                    val timestamp = obj.celebrationStartTime ?: System.currentTimeMillis()
                    val targetsList = ArrayList<RelationshipInfo>()
                    val itemList = obj.celebratingTargets
                    if (itemList != null) {
                        // Leaves the block without sending the request when the key is not a number
                        run request@{
                            // Targets without a user id are dropped, so the null check before
                            // adding a RelationshipInfo only re-reads a field already known to be
                            // set.
                            val validTargets = itemList.filter { it.celebratingUserId != null }
                            for (target in validTargets) {
                                val userId = target.celebratingUserId
                                val uid = ImRuntimeBridge.longToString(
                                    if (userId != null) CastLongProtector.parseLong(userId) else null
                                )
                                // The key is parsed again for each target; a failure also drops
                                // any targets already collected, and no subscription is recorded.
                                val conversationId = NumberParsing.toLongOrNull(key2) ?: return@request
                                val repository = ServiceLocator.resolve(MessageRepository.Companion)
                                // minSeq stays null when no MessageRepository resolves, and the
                                // RelationshipInfo is still added with that null.
                                val minSeq = repository?.getMinSeq(uid, intArrayOf(1, 15), longArrayOf(conversationId))
                                val celebratingUserId = target.celebratingUserId
                                if (celebratingUserId != null) {
                                    targetsList.add(RelationshipInfo(celebratingUserId, minSeq, null))
                                }
                            }

                            val serviceItem = pluggableSpi(ICelebrationDataService::class.java)
                            val subscription = if (serviceItem != null) {
                                // A null serialization result is sent as an empty string.
                                val targetsJson = JsonParser2.toJson(targetsList) ?: ""
                                serviceItem.requestCelebration(timestamp, targetsJson)
                                    ?.subscribeOn(SchedulerProvider.scheduler())
                                    ?.observeOn(SchedulerProvider.scheduler())
                                    ?.subscribe(
                                        CelebrationResultConsumer(key2, obj),
                                        CelebrationErrorHandler.instance
                                    )
                            } else null
                            // The subscription is null when the service is missing or
                            // requestCelebration returns null, and that value is added as it is.
                            RelationCelebrationRepo.disposables.add(subscription)
                        }
                    }

                    val manager = RelationCelebrationRepo.keva
                    val sb = StringBuilder("info")
                    sb.append(key2)
                    val json = JsonParser2.toJson(response)
                    val str2 = "saveRequestDataIntoKeva data: " + json
                    // The keva key is "info" followed by the key, e.g. key "123" gives "info123".
                    manager.storeString(sb.toString(), json)
                }
            }
        }
        // The callback runs before the final cache write below, so it sees the cache as the loop
        // left it.
        val callback = this.onComplete
        callback?.invoke()

        // This runs for every response, including ones with no type-8 entry, and stores a null
        // list when celebrations is null.
        RelationCelebrationRepo.celebrationsCache[this.key] = response.celebrations
        MethodTrace.end("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$1")
    }
}
