/*
 * Sends the given toast text through emitNotify on the session's hit-limit toast key, inside a
 * named trace section.
 */
package app.ui

suspend fun VisualSearchOperatorHandler.emitHitLimitToastIfNeededCoroutined(
    session: VisualSearchSession2,
    text: String,
) {
    TraceLogger.beginSection("VisualSearchOperatorHandler@6c4c.emitHitLimitToastIfNeeded\$1")
    emitNotify(session.keys.hitLimitToastKey, text)
    TraceLogger.endSection("VisualSearchOperatorHandler@6c4c.emitHitLimitToastIfNeeded\$1")
}
