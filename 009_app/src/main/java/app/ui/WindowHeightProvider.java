/*
 * Returns the window height for the stored context through DensityUtils3. It is recomputed on each
 * call and boxed as the Integer result.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class WindowHeightProvider extends LambdaBase implements Function0<Integer> {
  public final Context context;
  public WindowHeightProvider(Context context) { super(0); this.context = context; }
  @Override public final Object invoke() {
  return DensityUtils3.windowHeight(this.context);
  }
}
