/*
 * Collects tooltip guide registrations on the main thread and shows at most one guide per priority
 * group. Registering triggers an immediate handler post and a one-second delayed post, each at
 * most once per instance. Both posts mark the roster ready and run showNextGuides, which picks the
 * highest-ranked showable guide in each group not yet shown. Per-user guides persist their dedupe
 * key in GuideRepo.keva, so isDismissed skips them on later checks.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class ImageEditGuideCenter(
    private val diContainer: DiContainer
) : BaseComponent(), EditGuideApi, DiContainerOwner {
    /**
     * The same instance, returned by both getApiComponent and getGuideCenter.
     */
    private val guideCenter: EditGuideApi = this
    private val handler: Handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Kept in registration order, and guideId is unique in it because registerGuide drops repeats.
     */
    private val registrations = mutableListOf<ImageEditGuideRegistration>()
    /**
     * Holds TooltipPriority values of groups that have shown a guide, not guide ids; isGroupShown
     * reads it.
     */
    private val shownIds = mutableSetOf<Int>()

    private var rosterReady = false
    /**
     * This flag and the next are set once and never cleared, so later registrations schedule no
     * further flush.
     */
    private var flushPosted = false
    private var delayedFlushScheduled = false

    /**
     * Run by the delayed flush; it does the same steps as the immediate post in postRosterFlush.
     */
    private val flushTask = Runnable { rosterReady = true; showNextGuides() }

    override fun getApiComponent(): ApiComponent = guideCenter

    override fun getDiContainer(): DiContainer = diContainer

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending flushes and reposted off-thread registrations so none run after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun registerGuide(
        guideId: String,
        type: TooltipType,
        priority: TooltipPriority,
        displayRule: TooltipDisplayRule,
        dedupeKey: String?,
        canShow: () -> Boolean,
        show: () -> Unit
    ) {
        // Off the main thread, the call is reposted to the main-looper handler with the same
        // arguments, so the list and flags are touched only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.warn(LogTag.GUIDE, TAG, "registerGuide must be called on the main thread, id=${guideId}")
            HandlerProxy.post(handler, Runnable {
                registerGuide(guideId, type, priority, displayRule, dedupeKey, canShow, show)
            })
            return
        }
        // A repeated guideId is ignored, keeping the first registration's callbacks.
        if (registrations.any { it.guideId == guideId }) return
        // The argument type fills the registration's priority field and the argument priority
        // fills its group field, matching the log line below.
        registrations += ImageEditGuideRegistration(
            guideId, type, priority, displayRule, dedupeKey, canShow, show
        )
        Logger.info(LogTag.GUIDE, TAG, "register id=${guideId} group=${priority.value} priority=${type.value}")
        scheduleDelayedFlush()
        postRosterFlush()
    }

    override fun isGroupShown(group: TooltipPriority): Boolean = group.value in shownIds

    fun getGuideCenter(): EditGuideApi = guideCenter

    private fun postRosterFlush() {
        if (flushPosted) return
        flushPosted = true
        HandlerProxy.post(handler, Runnable { rosterReady = true; showNextGuides() })
    }

    private fun scheduleDelayedFlush() {
        if (delayedFlushScheduled) return
        delayedFlushScheduled = true
        HandlerProxy.postDelayed(DEBOUNCE_DELAY_MS, handler, flushTask)
    }

    private fun showNextGuides() {
        // Distinct group values in first-registration order; each group is handled on its own
        // within one pass.
        val priorities = registrations.map { it.group.value }.toSet()
        for (groupValue in priorities) {
            if (groupValue in shownIds) continue
            // A group is skipped while some of its required guides are unregistered, unless the roster is ready
            if (!isGroupComplete(groupValue) && !rosterReady) {
                Logger.info(
                    LogTag.GUIDE,
                    TAG,
                    "wait roster group=$groupValue pending=${missingGroups(groupValue).joinToString()}"
                )
                continue
            }
            // Highest TooltipType value first, and the first entry not dismissed whose canShow
            // returns true wins. For example, with values 3 and 1 where 3 is dismissed per user, 1
            // is shown.
            val next = registrations
                .filter { it.group.value == groupValue }
                .sortedWith(compareByDescending { it.priority.value })
                .firstOrNull { !isDismissed(it) && it.canShow() }
            if (next != null) {
                showGuide(next)
            }
        }
    }

    private fun showGuide(reg: ImageEditGuideRegistration) {
        // The group is marked before show runs, so every later flush skips the whole group.
        shownIds.add(reg.group.value)
        if (reg.scope == TooltipDisplayRule.PER_USER) {
            // Null or empty keys are not stored. A stored key makes isDismissed return true for
            // this guide from then on.
            reg.dedupeKey?.takeIf { it.isNotEmpty() }?.let { GuideRepo.keva.storeBoolean(it, true) }
        }
        Logger.info(
            LogTag.GUIDE,
            TAG,
            "show id=${reg.guideId} group=${reg.group.value} priority=${reg.priority.value}"
        )
        reg.show()
    }

    private fun isDismissed(reg: ImageEditGuideRegistration): Boolean = when (reg.scope) {
        // These scopes never read storage; within one instance, repeats are blocked by shownIds
        // marking the group.
        TooltipDisplayRule.EVERY_TIME, TooltipDisplayRule.PER_SESSION -> false
        TooltipDisplayRule.PER_USER -> reg.dedupeKey?.takeIf { it.isNotEmpty() }
            ?.let { GuideRepo.keva.getBoolean(it, false) }
            ?: false
    }

    /**
     * Only the NEW_FEATURE group can be complete, and it needs a registration for every
     * TooltipType value. Other groups resolve to an empty set and are never complete.
     */
    private fun isGroupComplete(groupValue: Int): Boolean =
        resolveGroups(groupValue).isNotEmpty() && missingGroups(groupValue).isEmpty()

    private fun missingGroups(groupValue: Int): Set<Int> {
        val required = resolveGroups(groupValue)
        if (required.isEmpty()) return emptySet()
        val registered = registrations
            .filter { it.group.value == groupValue }
            .map { it.priority.value }
            .toSet()
        // For example, with required {1,2,3} and registered {1,3}, the result is {2}.
        return required - registered
    }

    private fun resolveGroups(groupValue: Int): Set<Int> {
        if (groupValue != TooltipPriority.NEW_FEATURE.value) return emptySet()
        return TooltipType.values().map { it.value }.toSet()
    }

    companion object {
        const val TAG = "ImageEditGuideCenter"
        /**
         * Delay in milliseconds for the one-time delayed flush.
         */
        const val DEBOUNCE_DELAY_MS = 1_000L
    }
}
