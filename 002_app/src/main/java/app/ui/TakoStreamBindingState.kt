/*
 * A state holding a card context. A default-built `sourceId` is a fresh random UUID.
 */
package app.ui

import java.util.UUID

data class TakoStreamBindingState(
    val streamRoot: CardContext = CardContext(),
    val sourceId: String = UUID.randomUUID().toString()
) : ParamHolder<TakoStreamBindingState>
