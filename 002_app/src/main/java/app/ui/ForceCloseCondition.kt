/*
 * Boolean check that is true only when text is non-blank and reason is "force_close".
 */
package app.ui

import kotlin.jvm.functions.Function0

class ForceCloseCondition(val text: String, val reason: String) : Function0<Boolean> by condition@{
    text.isNotBlank() && reason == "force_close"
}
