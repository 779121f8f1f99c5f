/*
 * Click handler for the second-object fragment: each click first hides the fragment's hint view,
 * then passes the clicked view on to an optional wrapped listener.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHideListener extends LambdaBase implements Function1<View, Unit> {
   public final BaseCreatorSecondObjectFragment fragment;
   public final Function1<View, Unit> listener;

   @Override
   public final Unit invoke(View view) {
      // The hint is hidden before the wrapped listener runs, and it is hidden even when no
      // listener was supplied.
      this.fragment.hintView.hide();
      Function1<View, Unit> listener = this.listener;
      if (listener != null) {
         listener.invoke(view);
      }

      return Unit.INSTANCE;
   }

   @SuppressWarnings("unchecked")
   public ClickHideListener(BaseCreatorSecondObjectFragment fragment, Function1<? super View, Unit> listener) {
      super(1);
      this.fragment = fragment;
      // The unchecked cast only narrows the wildcard type; invoke passes the same view through
      // unchanged.
      this.listener = (Function1<View, Unit>) listener;
   }
}
