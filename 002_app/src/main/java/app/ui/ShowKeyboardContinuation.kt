package app.ui

import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlinx.coroutines.delay

/** After a short delay, focuses the edit text, moves the cursor to its end and shows the keyboard. */
suspend fun showKeyboardContinuation(scene: AiLivePhotoPromptFragment) {
    TraceLogger.beginSection("AILivePhotoScene@4ddd.showKeyBoard\$1")
    // If the coroutine is cancelled during this wait, none of the steps below run.
    delay(48)
    // The listener is attached before the keyboard is shown, so it is in place when the keyboard
    // opens.
    scene.getKeyboardListener().attach(scene)
    scene.getEditText().requestFocus()
    // The cursor goes to the end of the current text, or to 0 when the text is null.
    scene.getEditText().setSelection(
        EditTextUtils.getText(
            scene.getEditText(),
            CallDescriptor(
                "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9SdOOpmZTFjztWs4BJQP1JXj8gpkfRHFlIWjICGkGykPnKz19WMTTWKNAU4U9Mj/enHPREAUkgQ9w3nb+NjDuYmVi0BvrQ==",
                null
            )
        )?.length ?: 0
    )
    KeyboardUtils.showKeyboard(scene.getEditText(), scene.requireSceneContext())
    TraceLogger.endSection("AILivePhotoScene@4ddd.showKeyBoard\$1")
}
