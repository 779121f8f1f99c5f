/*
 * Shows a message string in the result scene's message view and does nothing when that view is
 * null.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextViewUpdater extends Lambda implements Function1<String, Unit> {
   public final ResultScene scene;

   public TextViewUpdater(ResultScene scene) {
      super(1);
      this.scene = scene;
   }

   @Override
   public final Unit invoke(String msg) {
      // The field is read on every call, so a view attached or cleared later is picked up.
      TextView messageView = this.scene.messageView;
      if (messageView != null) {
         messageView.setText(msg);
      }

      return Unit.INSTANCE;
   }
}
