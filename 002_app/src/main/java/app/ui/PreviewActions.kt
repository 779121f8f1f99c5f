/*
 * Bundles the three callbacks the preview UI invokes: dismiss, show, save.
 */
package app.ui

import android.content.Context

class PreviewActions(
    val onDismiss: () -> Unit,
    val onShow: (context: Context) -> Unit,
    val onSave: (context: Context) -> Unit
)
