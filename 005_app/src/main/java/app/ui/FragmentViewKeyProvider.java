/*
 * Builds a string key that is tied to one specific view instance. It appends the view's hashCode
 * to a fixed fragment prefix.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FragmentViewKeyProvider extends LambdaBase implements Function0<String> {
   public final View view;

   public FragmentViewKeyProvider(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      // For a view whose hashCode is 12345, the result is "Top1AIGCLandingPageFragment_12345".
      return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Top1AIGCLandingPageFragment_").append(this.view.hashCode()));
   }
}
