package app.ui

import kotlin.jvm.internal.AFwS213S0000000_36_I1

class ImeStateListener(private val scene: AigcPromptScene2) : KeyboardEventListener {

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {}

    override fun onKeyboardShown(keyboardHeight: Int) {
        scene.setState(AFwS213S0000000_36_I1.`get$arr$`(368))
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
        scene.setState(AFwS213S0000000_36_I1.`get$arr$`(367))
    }
}
