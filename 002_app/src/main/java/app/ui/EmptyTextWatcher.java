/*
 * Makes beforeTextChanged and onTextChanged final no-ops, so subclasses implement only
 * afterTextChanged.
 */
package app.ui;

import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
