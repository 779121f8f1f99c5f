/*
 * Adapts a plain dismiss lambda to the third-party callback interface and ignores the context and
 * url it receives.
 */
package app.ui

import android.content.Context

class DismissCallback9(val onDismiss: () -> Unit) : SparkThirdCallback {
    override fun onCallback(context: Context, url: String) {
        onDismiss()
    }
}
