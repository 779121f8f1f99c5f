/*
 * Implements one Consumer whose accept sends each incoming value to one of six handlers, chosen by
 * the caseIndex fixed at construction. The four untyped slots owner, baseInfo, activeInfo and
 * fullInfo are reused by every case, and each handler casts them to different types. A consumer
 * whose slots hold another case's types therefore throws a ClassCastException when accept runs.
 * Cases 0 to 2 build an AwS234S0300000_12_I1 action from the slots and pass it to
 * PageMonitorHelper.handleEvent or invoke it. Case 3 forwards reserve info to a
 * LiveShowController. Cases 4 and 5 apply a collab-gift server response or failure to a
 * CollaborateGiftingStateMachine, each inside a TraceLogger begin/end pair.
 */
package Y

import com.bytedance.android.livesdk.model.message.CollabGiftActiveInfo
import com.bytedance.android.livesdk.model.message.CollabGiftBaseInfo
import com.bytedance.android.livesdk.model.message.CollabGiftFullInfo
import com.bytedance.android.livesdk.model.message.ReserveInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import app.ui.ActivityHolder
import app.ui.CollaborateGiftingStateMachine
import common.Consumer
import common.LiveLogger
import app.ui.LiveShowController
import common.PageHost
import common.PageMonitorHelper
import common.PageRecord
import common.StayTimeTracker
import common.StringBuilderUtils
import common.TraceLogger
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS234S0300000_12_I1
import webcast.api.gift.CollabGiftGameplayResponse

class CollabGiftConsumer : Consumer {
    /**
     * Type per case: a Function1 in case 0, a PageHost in cases 1 and 2, a LiveShowController in
     * case 3, the state machine in case 4 and a CollabGiftBaseInfo in case 5.
     */
    var owner: Any?
    val caseIndex: Int
    /**
     * Type per case: a PageRecord in case 0, a Function1 in cases 1 and 2, a Room in case 3, a
     * CollabGiftBaseInfo in case 4 and the state machine in case 5.
     */
    var baseInfo: Any?
    var activeInfo: Any?
    var fullInfo: Any?

    constructor(owner: Any?, baseInfo: Any?, activeInfo: Any?, fullInfo: Any?, caseIndex: Int) {
        // Every argument goes unchanged into the slot of the same name, so the caller must already
        // place each value where the chosen handler will cast it.
        this.caseIndex = caseIndex
        this.owner = owner
        this.baseInfo = baseInfo
        this.activeInfo = activeInfo
        this.fullInfo = fullInfo
    }

    /**
     * Typed constructor for the two state-machine cases, which places its arguments according to
     * caseIndex.
     */
    constructor(
        stateMachine: CollaborateGiftingStateMachine?,
        activeInfo: CollabGiftActiveInfo?,
        baseInfo: CollabGiftBaseInfo?,
        fullInfo: CollabGiftFullInfo?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        // The success handler (case 4) reads the state machine from the first slot, the others the base info
        when(4 - caseIndex) {
            0 -> {
                this.owner = stateMachine
                this.baseInfo = baseInfo
                this.activeInfo = activeInfo
                this.fullInfo = fullInfo
            }
            else -> {
                this.owner = baseInfo
                this.baseInfo = stateMachine
                this.activeInfo = activeInfo
                this.fullInfo = fullInfo
            }
        }
    }

    /**
     * Case 0: the received value is cast to ActivityHolder and handed, with fullInfo as the
     * PageHost, to PageMonitorHelper.handleEvent. The action built from the other three slots and
     * the trailing 0 is passed along, not invoked here.
     */
    private inline fun handleMonitorNextPage(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs${'$'}4")
        val holder = o as ActivityHolder?
        PageMonitorHelper.handleEvent(
            i.fullInfo as PageHost?,
            holder,
            AwS234S0300000_12_I1(
                i.owner as Function1<*, *>?,
                i.baseInfo as PageRecord?,
                i.activeInfo as StayTimeTracker?,
                0
            )
        )
        TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs${'$'}4")
    }

    private inline fun handleMonitorDismiss1(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorCurrentPageDismissMs${'$'}2")
        val reference = i.fullInfo as WeakReference<*>
        val action = AwS234S0300000_12_I1(i.owner as PageHost?, i.baseInfo as Function1<*, *>?, i.activeInfo as StayTimeTracker?, 1)
        
        // Kotlin == compares by equals, so the action runs only when the value equals the weak
        // reference's current referent. After that referent is collected, get() returns null, and
        // only a null value then matches.
        if (reference.get() == o) {
            action.invoke()
        }
        TraceLogger.end("RootPageImpl@f0fe.monitorCurrentPageDismissMs${'$'}2")
    }

    private inline fun handleMonitorDismiss2(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("RootPageImpl@f0fe.monitorCurrentPageDismissMs${'$'}3")
        val reference = i.fullInfo as WeakReference<*>
        // Same as handleMonitorDismiss1, except that the action is built with the trailing 2
        // instead of 1.
        val action = AwS234S0300000_12_I1(i.owner as PageHost?, i.baseInfo as Function1<*, *>?, i.activeInfo as StayTimeTracker?, 2)
        
        if (reference.get() == o) {
            action.invoke()
        }
        TraceLogger.end("RootPageImpl@f0fe.monitorCurrentPageDismissMs${'$'}3")
    }

    /**
     * Case 3 ignores the received value and passes the three stored slots to updateReserveInfo.
     * owner must be non-null because it is cast to a non-null LiveShowController.
     */
    private inline fun handleToolbarApply(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("ToolbarCoHostBehavior@a5e6.apply${'$'}2")
        (i.owner as LiveShowController).updateReserveInfo(
            i.baseInfo as Room?, 
            i.activeInfo as HashMap<*, *>?, 
            i.fullInfo as ReserveInfo?
        )
        TraceLogger.end("ToolbarCoHostBehavior@a5e6.apply${'$'}2")
    }

    private inline fun handleRequestState(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("CollaborateGiftingStateMachine@8efd.requestCollabGiftState${'$'}1")
        // The response itself must be non-null. Its data may be null, in which case the logged
        // session id reads null and null data reaches applyServerState.
        val response = o as CollabGiftGameplayResponse
        
        val log = StringBuilderUtils.obtain().append("requestCollabGiftState: success, server session=")
        LiveLogger.debug(
            "CollaborateGiftingStateMachine",
            StringBuilderUtils.release(log.append(response.data?.baseInfo?.collabSessionId))
        )
        
        (i.owner as CollaborateGiftingStateMachine).applyServerState(
            i.baseInfo as CollabGiftBaseInfo?, 
            i.activeInfo as CollabGiftActiveInfo?, 
            i.fullInfo as CollabGiftFullInfo?, 
            response.data
        )
        TraceLogger.end("CollaborateGiftingStateMachine@8efd.requestCollabGiftState${'$'}1")
    }

    private inline fun handleRequestStateError(i: CollabGiftConsumer, o: Any?) {
        TraceLogger.begin("CollaborateGiftingStateMachine@8efd.requestCollabGiftState${'$'}2")
        val error = o as Throwable?
        
        val log = StringBuilderUtils.obtain().append("requestCollabGiftState: failed, session=")
            .append((i.owner as CollabGiftBaseInfo).collabSessionId)
        // Unlike case 4, the logged session id comes from the stored base info rather than the
        // server, and the throwable is attached to the error log.
        LiveLogger.error("CollaborateGiftingStateMachine", StringBuilderUtils.release(log), error)
        
        (i.baseInfo as CollaborateGiftingStateMachine).applyServerState(
            i.owner as CollabGiftBaseInfo?,
            i.activeInfo as CollabGiftActiveInfo?,
            i.fullInfo as CollabGiftFullInfo?,
            null
        )
        TraceLogger.end("CollaborateGiftingStateMachine@8efd.requestCollabGiftState${'$'}2")
    }

    /**
     * Any caseIndex outside 0 to 5 makes accept do nothing, so the value is dropped without a log.
     */
    override fun accept(p0: Any?) {
        when(caseIndex) {
            0 -> handleMonitorNextPage(this, p0)
            1 -> handleMonitorDismiss1(this, p0)
            2 -> handleMonitorDismiss2(this, p0)
            3 -> handleToolbarApply(this, p0)
            4 -> handleRequestState(this, p0)
            5 -> handleRequestStateError(this, p0)
            else -> return
        }
    }
}
