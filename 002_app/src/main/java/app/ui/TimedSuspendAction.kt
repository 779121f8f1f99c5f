/*
 * Base class for suspend actions: run stores the wall-clock start time in startTime, then returns
 * invokeAction's result.
 */
package app.ui

abstract class TimedSuspendAction<PARAM, RESULT> {

    @JvmField
    var startTime: Long = 0L

    open suspend fun run(param: PARAM): RESULT {
        startTime = System.currentTimeMillis()
        val result = invokeAction(param)
        System.currentTimeMillis()
        return result
    }

    abstract suspend fun invokeAction(param: PARAM): RESULT
}
