package app.ui

import android.view.View

/**
 * Updates the input decorations and syncs the field with the latest text.
 */
class TextInputWatcher(private val `owner`: InputState,
    private val `holder`: LabelHolder) : Function1<String, Unit> {
  /**
   * Non-empty text shows the icons at full opacity and the hint; empty text dims them to 0.6 and
   * hides the hint.
   */
  override fun invoke(text: String) {
      if (text.isNotEmpty()) {
        holder.leadingIcon.alpha = 1.0F
        holder.trailingIcon.alpha = 1.0F
        holder.hintContainer.visibility = View.VISIBLE
      } else {
        holder.leadingIcon.alpha = 0.6F
        holder.trailingIcon.alpha = 0.6F
        holder.hintContainer.visibility = View.GONE
      }
      
      val editText = holder.editText
      // Writing back only when the field differs avoids a needless setText and keeps the cursor
      // where the user left it.
      if (TextAccessProxy.readText(editText,
              CallDescriptor("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPbwzRhHDu353Q4o2LGYKw+3djC9DhTSDS1mYuc8hXA0Hm4hS/SmehpZNULldfRBNQD8pAhCiCDvSzhKlPUvWx6hg=",
                  null)).toString() != text) {
        // Guards the text watcher against reacting to this programmatic change.
        owner.isUpdating = true
        editText.setText(text)
        // Puts the cursor after the new text.
        editText.setSelection(text.length)
        owner.isUpdating = false
      }
  }
}
