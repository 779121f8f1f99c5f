package app.ui

/** Which monitoring hooks are on, and which broadcast actions they ignore. */
object FeatureGate5 {
    @JvmField
    val ignoredActions: List<String> = emptyList()

    @JvmStatic
    fun isEnabled(hook: String): Boolean = hook == "onBroadcastReceiverReceive"
}
