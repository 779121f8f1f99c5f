/*
 * Runs one of five background jobs, picked by type, against a target that each branch casts to
 * what it needs, and wraps each job in matching TraceLogger begin and end calls. Two branches
 * block the calling thread: one waits on a TimeoutWaiter, and one waits on a settings fetch
 * future. Unknown types return null.
 */
package Y

import app.ui.ExceptionUtils
import app.ui.ShareSettingSyncer
import app.ui.TimeoutConfigHolder
import app.ui.TimeoutWaiter
import app.TraceLogger

import checker.AsyncChecker

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.AwS518S0100000_15_I1

/**
 * Runs one of several background tasks on [target], selected by [type].
 */
class ACallableS381S0100000_15_I1(var target: Any?, val type: Int) : Callable<Any?> {

    /**
     * InterruptedException can come from the blocking waits in types 1 and 3.
     */
    @Throws(InterruptedException::class)
    override fun call(): Any? {

        return when (type) {
            0 -> {
                //ChooseCoverHelper@ec4.doAfterTaskFinishInternal$1
                TraceLogger.begin("ChooseCoverHelper@ec4.doAfterTaskFinishInternal\$1")
                (target as Function1<Boolean, *>).invoke(true)
                TraceLogger.end("ChooseCoverHelper@ec4.doAfterTaskFinishInternal\$1")
                // Calls the callback with true and returns null rather than the callback's result.
                null
            }
            1 -> {
                //ChooseCoverHelper@ec4.doAfterTaskFinishInternal$2
                TraceLogger.begin("ChooseCoverHelper@ec4.doAfterTaskFinishInternal\$2")
                (target as TimeoutWaiter).await(
                    (TimeoutConfigHolder.timeoutValue.value as Number).toLong().let { value ->
                        if (value < 0L) 60000L else value
                    }
                ).also { TraceLogger.end("ChooseCoverHelper@ec4.doAfterTaskFinishInternal\$2") }
            }
            2 -> {
                //Checker@1856.start$1$2$1
                TraceLogger.begin("Checker@1856.start\$1\$2\$1")
                (target as AsyncChecker).let {
                    // Posts a new AwS518S0100000_15_I1 built with this checker and 18 to
                    // featureEnabledCache, then posts null to resultLiveData.
                    it.featureEnabledCache.post(AwS518S0100000_15_I1(it, 18))
                    it.resultLiveData.postValue(null)
                }
                kotlin.Unit.also { TraceLogger.end("Checker@1856.start\$1\$2\$1") }
            }
            3 -> {
                //ShareSettingManager@f74f.syncSetting$1
                TraceLogger.begin("ShareSettingManager@f74f.syncSetting\$1")
                try {
                    (target as ShareSettingSyncer).settingLazy.value.fetch().get().also {
                        TraceLogger.end("ShareSettingManager@f74f.syncSetting\$1")
                    }
                } catch (e: ExecutionException) {
                    // The cause is wrapped through ExceptionUtils and rethrown in place of the
                    // ExecutionException, so no trace end is logged on that path.
                    throw ExceptionUtils.getCompatibleException(e)
                }
            }
            4 -> {
                //AbstractMessageHandler@d62f.async$1
                TraceLogger.begin("AbstractMessageHandler@d62f.async\$1")
                (target as Function0<*>).invoke()
                // The lambda's result is dropped, and Unit is returned.
                kotlin.Unit.also { TraceLogger.end("AbstractMessageHandler@d62f.async\$1") }
            }
            else -> null
        }
    }

}
