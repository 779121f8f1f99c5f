/*
 * A message ability tagged "retry" that renders as a MessageLinkSpan coloured from two theme
 * attributes, whose two actions call the onRetry and onDismiss passed at construction.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import online.lihon.tiktok.R

class RetryMessageAbility(
    val context: Context,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val message: Message,
) : BaseMessageAbility() {

    override fun tags(): Collection<String> = CollectionUtils.of(arrayOf("retry"))

    override fun createSpan(state: RenderState, props: RenderProps, scope: RenderScope): Any {
        // Either colour falls back to 0 when its attribute does not resolve.
        val accentColor = ThemeColors.resolve(R.attr.a2l, context) ?: 0
        val errorColor = ThemeColors.resolve(R.attr.a2a, context) ?: 0

        return MessageLinkSpan(
            accentColor,
            errorColor,
            { onRetry() },
            { onDismiss() },
            message
        )
    }

}
