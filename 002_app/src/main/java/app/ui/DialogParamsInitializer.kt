/*
 * Supplies a one-argument function that fills a DialogBuilder2: it sets the type and coroutine
 * scope, then passes builder.params to an AwS48S1000000_24_I1 built with the tag.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS48S1000000_24_I1

class DialogParamsInitializer(
    private val tag: String,
    private val scope: CoroutineScope
) : LambdaBase(1), Function1<DialogBuilder2, Unit> {
    override fun invoke(builder: DialogBuilder2): Unit {
        builder.type = DialogType.FYP
        builder.scope = scope
        AwS48S1000000_24_I1(tag, 23).invoke(builder.params)
        return Unit
    }
}
