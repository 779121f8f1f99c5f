/*
 * Bundles the shooting context with four callback objects, re-typed at construction as Kotlin
 * function values.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

@Suppress("UNCHECKED_CAST")
class LiveModuleArgs(
    isEnabled: AwS523S0100000_20_I1,
    val context: ShortVideoContext,
    onAction: AwS523S0100000_20_I1,
    onBooleanAction: AwS554S0100000_20_I1,
    indexMapper: AwS554S0100000_20_I1,
) {
    /**
     * These casts check only each object's function arity; argument and result types go unchecked
     * until a function is called.
     */
    val isEnabled: () -> Boolean = isEnabled as () -> Boolean
    val onAction: () -> Unit = onAction as () -> Unit
    val onBooleanAction: (Boolean) -> Unit = onBooleanAction as (Boolean) -> Unit
    val indexMapper: (Int) -> Int = indexMapper as (Int) -> Int
}
