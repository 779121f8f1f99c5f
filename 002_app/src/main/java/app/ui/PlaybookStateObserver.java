/*
 * LiveData observer that casts each emitted value to PlaybookStateValue and hands it to the owning
 * sheet view's render method.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PlaybookStateObserver<T> implements Observer {
   public final PlaybookSheetView owner;

   public PlaybookStateObserver(PlaybookSheetView owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      PlaybookStateValue it = (PlaybookStateValue) value;
      this.owner.render(it);
   }
}
