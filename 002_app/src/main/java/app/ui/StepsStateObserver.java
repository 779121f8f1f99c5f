/*
 * LiveData observer that PlaybookStepsView registers on attach. It casts each value to
 * PlaybookStateValue and passes it to render, which returns early on null.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class StepsStateObserver<T> implements Observer {
   public final PlaybookStepsView owner;

   public StepsStateObserver(PlaybookStepsView owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      PlaybookStateValue it = (PlaybookStateValue) value;
      this.owner.render(it);
   }
}
