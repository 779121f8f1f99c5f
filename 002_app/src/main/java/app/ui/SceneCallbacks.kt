/*
 * Bundles four caller-supplied functions: one with no arguments, two taking an Int, and one taking
 * a CutoutItem and an Int.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SceneCallbacks(
    val onStopped: Function0<Unit>,
    val onStrengthChanged: Function1<Int, Unit>,
    val onShadowChanged: Function1<Int, Unit>,
    val onRangeChanged: Function2<CutoutItem, Int, Unit>
)
