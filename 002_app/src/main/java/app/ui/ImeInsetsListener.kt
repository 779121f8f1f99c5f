/*
 * Watches window insets on the fragment root and, when the IME goes from visible to hidden while
 * the prompt holds focus and the IME is not blocked, invokes clickConfigure.
 */
package app.ui

import android.view.View

class ImeInsetsListener(
  private val owner: EditTextFragment,
) : WindowInsetsListener {
  override fun onApplyWindowInsets(view: View, insets: InsetsHolder): InsetsHolder {
    // Inset type 8 is the IME.
    val keyboardVisible = insets.isImeVisible(8)
    val previous = owner.imeWasVisible
    owner.imeWasVisible = keyboardVisible
    if (previous == true && !keyboardVisible) {
      val focused = owner.promptInput.hasFocus() && owner.mView.hasWindowFocus()
      if (focused && !owner.flowState.value.imeBlocked) {
        owner.actions.clickConfigure()
      }
    }
    return insets
  }
}
