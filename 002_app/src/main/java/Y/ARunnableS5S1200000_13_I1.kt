/*
 * Groups three deferred tasks behind one Runnable. run() picks a companion helper by $id, and that
 * helper casts $arg0 and $arg2 to the types it needs and passes $arg1 along as a string. Each
 * helper sits between TraceLogger begin/end markers and rethrows a caught Throwable only when
 * ExceptionFilter declines to swallow it.
 */
package Y

import android.app.Activity
import android.os.Bundle
import app.ui.EventBus9
import app.ui.EventExecutor
import app.ui.EventType4
import app.ui.ExceptionFilter
import app.ui.LiveComposerManager
import app.ui.NodeEvent
import app.ui.SecurityCheckupHelper
import app.ui.TraceLogger
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.tiktok.ssc.event.SSCEvent
import kotlin.jvm.internal.AwS139S1100000_13_I1

class ARunnableS5S1200000_13_I1(
    @JvmField var `$arg0`: Any?,
    @JvmField var `$arg1`: String?,
    @JvmField var `$arg2`: Any?,
    @JvmField val `$id`: Int
) : Runnable {
    companion object {
        /**
         * Adds a sticker using $arg1 and the LiveEffect in $arg2. The timestamp is taken when the
         * task runs, not when it was created.
         */
        private fun addCurrentSticker(runnable: ARunnableS5S1200000_13_I1) {
            TraceLogger.begin("LiveComposerManagerB@e202.addCurrentSticker$1")
            try {
                (runnable.`$arg0` as LiveComposerManager).addSticker(runnable.`$arg1`, runnable.`$arg2` as LiveEffect, true, true, System.currentTimeMillis())
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveComposerManagerB@e202.addCurrentSticker$1")
        }

        private fun openCheckupWhenMainReady(runnable: ARunnableS5S1200000_13_I1) {
            TraceLogger.begin("SecurityCheckupCoordinator@c45e.openCheckupWhenMainReady$1")
            try {
                // The activity may have finished or been destroyed between posting and running, so
                // the checkup opens only on a live activity. $arg2 must be a Bundle.
                if (!((runnable.`$arg0` as Activity).isFinishing || (runnable.`$arg0` as Activity).isDestroyed)) {
                    SecurityCheckupHelper.openCheckup(runnable.`$arg0` as Activity, runnable.`$arg1`, runnable.`$arg2` as Bundle)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("SecurityCheckupCoordinator@c45e.openCheckupWhenMainReady$1")
        }

        private fun nxetNodeEventCallback(runnable: ARunnableS5S1200000_13_I1) {
            TraceLogger.begin("SSCNxETEventService@337e.nxetNodeEventCallback$1\$onEvent$1")
            try {
                val oid: String? = (runnable.`$arg0` as NodeEvent).oid
                // Only SHOW events whose oid is non-null and non-empty post an event. Any other
                // event type, or a null or empty oid, does nothing.
                if (runnable.`$arg2` == EventType4.SHOW && oid != null && oid.isNotEmpty()) {
                    EventBus9.post(SSCEvent(oid, null, AwS139S1100000_13_I1(runnable.`$arg0` as NodeEvent, runnable.`$arg1`, 3), EventExecutor.BTM))
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("SSCNxETEventService@337e.nxetNodeEventCallback$1\$onEvent$1")
        }
    }

    /**
     * Ids other than 0, 1 and 2 match no branch and do nothing.
     */
    override fun run() {
        when (`$id`) {
            0 -> addCurrentSticker(this)
            1 -> openCheckupWhenMainReady(this)
            2 -> nxetNodeEventCallback(this)
        }
    }

    /**
     * Prefixes the default Object string with the id so logs show which task this instance
     * carries.
     */
    override fun toString(): String = "${`$id`}_${super.toString()}"
}
