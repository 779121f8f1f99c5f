/*
 * Returns the full-screen height for the stored context. It is recomputed through ScreenUtils on
 * every call and boxed as the Integer result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import kotlin.jvm.functions.Function0;

public final class FullScreenHeightProvider extends LambdaBase implements Function0<Integer> {
  public final Context context;
  public FullScreenHeightProvider(Context context) { super(0); this.context = context; }
  @Override public final Object invoke() {
  return ScreenUtils.getFullScreenHeight(this.context);
  }
}
