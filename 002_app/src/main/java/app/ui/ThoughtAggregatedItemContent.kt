/*
 * Builds the item content lambda for a lazy list of aggregated thought models. For each index it
 * fetches the model, binds every list-level callback to that model, and renders a ThoughtFloatCard
 * with the bound callbacks.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel

/**
 * Composes nothing itself. It returns a lambda that the lazy list calls once per visible index.
 */
fun ThoughtAggregatedItemContent(
    items: List<ThoughtAggregatedModel>,
    anchorStart: Boolean,
    onPrimaryAction: (ThoughtAggregatedModel) -> Unit,
    onSecondaryAction: (ThoughtAggregatedModel) -> Unit,
    onTertiaryAction: (ThoughtAggregatedModel) -> Unit,
    onTextChanged: (ThoughtAggregatedModel) -> Unit,
    onSizeChanged: (Any?) -> Unit,
    onDismiss: (ThoughtAggregatedModel) -> Unit,
    onCustomAction: ((ThoughtAggregatedModel, Any?) -> Unit)?,
    onClick: () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val model = ListProtector.get(items, index) as ThoughtAggregatedModel
    val onPrimaryActionItem: () -> Unit = remember(onPrimaryAction, model) { { onPrimaryAction(model) } }
    val onSecondaryActionItem: () -> Unit = remember(onSecondaryAction, model) { { onSecondaryAction(model) } }
    val onTertiaryActionItem: () -> Unit = remember(onTertiaryAction, model) { { onTertiaryAction(model) } }
    val onTextChangedItem: (Any?) -> Unit = remember(onTextChanged, model, onSizeChanged) {
        { value: Any? ->
            onTextChanged(model)
            onSizeChanged(value)
        }
    }
    val onDismissItem: () -> Unit = remember(onDismiss, model) { { onDismiss(model) } }
    val onCustomActionItem: ((Any?) -> Unit)? =
        onCustomAction?.let { currentCustomAction ->
            remember(currentCustomAction, model) { { value: Any? -> currentCustomAction(model, value) } }
        }
    ThoughtFloatCard(
        card = model,
        index = index,
        anchorStart = anchorStart,
        onPrimaryAction = onPrimaryActionItem,
        onSecondaryAction = onSecondaryActionItem,
        onTertiaryAction = onTertiaryActionItem,
        onTextChanged = onTextChangedItem,
        onDismiss = onDismissItem,
        onCustomAction = onCustomActionItem,
        onClick = onClick,
    )
}
