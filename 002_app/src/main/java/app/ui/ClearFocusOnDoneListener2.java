/*
 * Shared editor-action listener that clears the view's focus when the action ID is 6,
 * EditorInfo.IME_ACTION_DONE.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ClearFocusOnDoneListener2 implements TextView.OnEditorActionListener {
   public static final ClearFocusOnDoneListener2 instance = new ClearFocusOnDoneListener2();

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      if (actionId == 6 && view != null) {
         view.clearFocus();
      }

      // Returning false leaves the action unconsumed, so the editor's default handling still runs.
      return false;
   }
}
