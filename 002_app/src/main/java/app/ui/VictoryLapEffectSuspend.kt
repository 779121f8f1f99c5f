/*
 * Logs the effect name and resource id, then converts the id to a string and hands it to the
 * effect manager to apply.
 */
package app.ui

suspend fun victoryLapEffectSuspend(
        name: String,
        resId: Long?,
        effectManager: MatchEffectManager
) {
    TraceLogger.enter("LiveMatchManager@3ccf.updateVictoryLapEffect\$1\$1")
    LiveLogger.info(
            "LiveMatchManager",
            StringBuilderUtils.toText(
                    StringBuilderUtils.create()
                            .append("victoryLapEffect, Setting effect for loser, name: ")
                            .append(name)
                            .append(", resId: ")
                            .append(resId)
            )
    )
    // A null resId becomes the text "null", and applyEffect receives it as is.
    val resIdStr = resId.toString()
    effectManager.applyEffect(resIdStr)
    TraceLogger.exit("LiveMatchManager@3ccf.updateVictoryLapEffect\$1\$1")
}
