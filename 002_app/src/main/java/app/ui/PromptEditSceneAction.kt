/*
 * Bundles the editor scene's UI callbacks for back, next, prompt change and dice, plus an optional
 * mob action handler.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

data class PromptEditSceneAction(
    val onBackClick: Function0<Unit>,
    val onNextClick: Function0<Unit>,
    val onPromptChange: Function1<PromptEditResult, Unit>,
    val onDiceClick: Function0<Unit>,
    val mobAction: PromptEditMobAction?
)
