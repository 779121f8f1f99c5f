/*
 * A LinearLayout that runs an optional hook just before normal click handling, so the hook sees
 * the click before the OnClickListener does.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeforeClickLinearLayout extends LinearLayout {
   public Function0<Unit> beforeClick;

   public BeforeClickLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public final boolean performClick() {
      Function0<Unit> function = this.beforeClick;
      // A null hook is skipped; the click still goes ahead and its result is returned unchanged.
      if(function != null) {
         function.invoke();
      }

      return super.performClick();
   }

   public final Function0<Unit> getOnBeforeClick() {
      return this.beforeClick;
   }

   public final void setOnBeforeClick(Function0<Unit> function) {
      this.beforeClick = function;
   }
}
