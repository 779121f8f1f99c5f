/*
 * Builds an ImeFollower that moves the panel itself up by the reported IME height through
 * translation.
 */
package app.ui

import android.view.View
import android.widget.EditText

class EditorImeFollowerFactory : ImeFollowerFactory {
    override fun createFollower(
        panelRoot: View,
        inputField: EditText,
        onVisibilityChange: (Int, Boolean) -> Unit,
        onResume: (() -> Unit)?,
        onPause: (() -> Unit)?,
    ): ImeFollower {
        // With navigation metrics off, ImeFollower's applyImeHeight only records the height and
        // applyBottomPadding does nothing, so the passed lambda shifts panelRoot up by the given
        // height.
        return ImeFollower(
            inputField = inputField,
            panelRoot = panelRoot,
            targetViewProvider = { panelRoot },
            restoreDecider = { imeVisible -> imeVisible },
            onImeHeightChanged = { height -> ViewUtils.setTranslationY(panelRoot, -height.toFloat()) },
            onVisibilityChanged = onVisibilityChange,
            onResumeCallback = onResume,
            onPauseCallback = onPause,
            debugTag = "EDITOR",
            appliesNavigationMetrics = false,
        )
    }
}
