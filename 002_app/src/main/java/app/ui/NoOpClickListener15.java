/*
 * Shared singleton click listener that ignores every click; use INSTANCE rather than constructing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener15 implements View.OnClickListener {
   public static final NoOpClickListener15 INSTANCE = new NoOpClickListener15();

   @Override
   public final void onClick(View view) {
   }
}
