/*
 * Filters cache tasks by mode: 1 tests reuse for the probe, 2 is sticky after target appears
 * (tasks A, target, B give false, true, true), and others probe.
 */
package app.ui

import kotlin.jvm.internal.Ref

class ResultMatcher(
    val mode: Int,
    val probe: CacheProbe,
    val target: CacheTask,
    val matched: Ref.BooleanRef
) : Function1<CacheTask, Boolean> {

    override fun invoke(t: CacheTask): Boolean {
        val cacheTask = t
        when (mode) {
            1 -> return cacheTask.canReuse(probe)
            2 -> {
                if (cacheTask == target) matched.element = true
                return matched.element
            }
        }
        return cacheTask.probe(probe)
    }
}
