/*
 * Checks every node of the request's NodeList3 against registered validators and reports true,
 * false or the first error found. execute decides at the first TangramRegistries among the items,
 * and without one it throws a NullPointerException.
 */
package app.ui

class ConfigValidator : ParseRequestTask<Any?, BooleanFlag2>() {

    override fun parseInput(source: PrefabSublistResult): Any? {
        return source.items.firstOrNull { it is NodeList3 }
    }

    override fun execute(source: PrefabSublistResult, input: Any?, callback: ResultCallback31<BooleanFlag2>) {
        val nodes = input as NodeList3?
        source.items.forEach { item ->
            when (item) {
                is TangramRegistries -> {
                    val validators = item.validators
                    if (nodes == null) {
                        callback.callback.onResult(BooleanFlag2(false), false)
                        // This return leaves execute, not just the loop, because forEach is
                        // inline. A missing node list reports false before the validators are
                        // looked at.
                        return
                    }
                    if (validators.isEmpty()) {
                        callback.callback.onResult(BooleanFlag2(true), false)
                        return
                    }
                    nodes.nodes.forEach { node ->
                        val validator = validators.firstOrNull { it.matches(node.model) }
                        val check =
                            if (validator != null) validator.check(node.model) else return@forEach
                        if (check != null) {
                            callback.callback.onError(check.errorCode, check)
                            return
                        }
                        return@forEach
                    }
                    callback.callback.onResult(BooleanFlag2(true), false)
                    return
                }
                else -> {
                }
            }
        }
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramRegistries")
    }
}
