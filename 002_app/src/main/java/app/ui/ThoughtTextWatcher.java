/*
 * After each edit, forwards the full text to a callback along with a flag that is the negation of
 * suppressed[0]. The owner of the shared array can therefore mark changes that should not count as
 * user input. The before and during hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThoughtTextWatcher implements TextWatcher {
   public final Function2<String, Boolean, Unit> onTextChange;
   public final boolean[] suppressed;

   @Override
   public final void afterTextChanged(Editable editable) {
      Function2<String, Boolean, Unit> callback = this.onTextChange;
      String text;
      if (editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      // A null Editable is reported as an empty string, never null.
      if (text == null) {
         text = "";
      }

      // Example: suppressed[0] true sends false. The array is read on every call, so the owner's
      // later writes take effect.
      callback.invoke(text, this.suppressed[0] ^ true);
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }

   public ThoughtTextWatcher(Function2<? super String, ? super Boolean, Unit> onTextChange, boolean[] suppressed) {
      this.onTextChange = (Function2<String, Boolean, Unit>)onTextChange;
      this.suppressed = suppressed;
   }
}
