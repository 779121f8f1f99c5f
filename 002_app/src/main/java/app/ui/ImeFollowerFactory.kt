/*
 * Builds an ImeFollower for a panel and input field; each implementation chooses how the panel
 * follows the IME.
 */
package app.ui

import android.view.View
import android.widget.EditText

interface ImeFollowerFactory {
    fun createFollower(
        panelRoot: View,
        inputField: EditText,
        onVisibilityChange: (Int, Boolean) -> Unit,
        onResume: (() -> Unit)?,
        onPause: (() -> Unit)?,
    ): ImeFollower
}
