/*
 * Holds one notification tool entry, whose values NotificationToolItemParser fills from a raw map.
 */
package app.ui

data class NotificationToolItem(
    val signal: String,

    val actionType: ActionType,

    val paramsType: ParamsType,

    val params: String,

    val persistent: Boolean,

    val scope: Scope,

    val triggerSpec: Map<String, Any>?,

    val dryRun: Boolean,
) {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
