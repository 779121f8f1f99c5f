/*
 * Tracks the follow status between the current user and the guest of a weakly held
 * GuestMaskHolder, keeping known statuses in a map keyed by user id that all controllers share.
 * onEvent copies a matching follow change into followStatus and then calls updateFollowStatus.
 * That call either hands off to a lazily built FollowStatusDelegate, or it caches a known status
 * and fetches the user while the status is unknown. release drops the holder's cache entry and
 * disposes the subscription.
 */
package app.ui

import Y.ConsumerDispatcher3
import com.bytedance.android.livesdk.userservice.UserService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS521S0100000_18_I1

class GuestMaskController<T>(holder: GuestMaskHolder<T>) {

    @JvmField
    var disposable: SubscriptionHandle? = null

    @JvmField
    val statusDelegateLazy: LazyValue = LiveUtils.createLazy(AwS521S0100000_18_I1(this, 344))

    @JvmField
    val secondaryValue: LazyValue = LiveUtils.createLazy(AwS521S0100000_18_I1(this, 345))

    @JvmField
    val holderRef: WeakReference<GuestMaskHolder<T>> = WeakReference(holder)

    // -1 means the follow status is not known yet
    @JvmField
    var followStatus: Long = -1L

    fun release() {
        // Once the holder has been collected, its userId cannot be read, so only the subscription
        // is disposed and any cache entry stays.
        val holder = holderRef.get()
        if (holder != null) {
            val userId = holder.userId()
            if (userId != null) {
                FOLLOW_STATUS_CACHE.remove(userId)
            }
        }
        disposable?.dispose()
        disposable = null
    }

    fun onEvent(cg: FollowEvent?) {
        cg ?: return
        val pair = cg.followPair ?: return
        val z = holderRef.get()
        if (z == null) {
            release()
            return
        }
        val l: Long = pair.userId
        val l2 = z.userId()
        // Only follow changes of the masked guest are relevant
        if (l2 != null && l == l2) {
            LiveLog.info("VoiceChatGuestMaskController",
                StringBuilders.build(StringBuilders.obtain().append("onEvent, userId=").append(z.userId())
                    .append(", last_followStatus=").append(followStatus).append(", followStatus = ")
                    .append(pair.followStatus)))
            // Only codes 0 to 3 are copied; any other code leaves followStatus as it was. For
            // example, 2 sets it to 2, while 7 keeps the previous value.
            when (pair.followStatus) {
                0 -> followStatus = 0L
                1 -> followStatus = 1L
                2 -> followStatus = 2L
                3 -> followStatus = 3L
            }
            updateFollowStatus(null, "onEvent")
        }
    }

    fun updateFollowStatus(l: Long?, s: String?) {
        // A non-null delegate takes over entirely, so none of the logging, caching or fetching
        // below runs.
        val value = statusDelegateLazy.getValue() as FollowStatusDelegate?
        if (value != null) {
            value.updateFollowStatus(l, s)
            return
        }
        LiveLog.info("VoiceChatGuestMaskController",
            StringBuilders.build(StringBuilders.obtain().append("updateFollowStatus\uff0cfollowStatus=").append(followStatus)
                .append(", source = ").append(s)))
        val z = holderRef.get()
        if (z == null) {
            release()
            return
        }
        // An explicit id wins over the holder's user id. If both are null nothing happens, and the
        // current user's own id is skipped.
        val userId: Long = l ?: z.userId() ?: return
        if (userId != UserService.getInstance().user().getCurrentUserId()) {
            // The cache is written only once a subscription exists and the status is known, so -1
            // never reaches FOLLOW_STATUS_CACHE.
            if (disposable != null && followStatus != -1L) {
                LiveLog.info("VoiceChatGuestMaskController",
                    StringBuilders.build(StringBuilders.obtain().append("onEvent, userId:").append(userId)
                        .append(", update followStatus = ").append(followStatus)))
                FOLLOW_STATUS_CACHE[userId] = followStatus
            }
            if (followStatus == -1L) {
                UserService.getInstance().user()
                    .fetchUser(userId, "VoiceChatGuestMaskController_updateFollowStatus",
                        "VoiceChatGuestMaskController_updateFollowStatus")
                    .subscribe(ConsumerDispatcher3(this, 185), ErrorHandlers.DEFAULT)
            }
        }
    }

    companion object {
        @JvmField
        val FOLLOW_STATUS_CACHE: MutableMap<Long, Long> = LinkedHashMap()
    }

}
