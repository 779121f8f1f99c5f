/*
 * Builds a new _01g8 view and adds it to the holder at full size with default visibility. It then
 * attaches an AssetDelegate and an AnimationListener, both bound to the same holder, before
 * returning the view.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import X._01g8;

import kotlin.jvm.functions.Function0;

public final class LottieViewFactory extends LambdaBase implements Function0<_01g8> {
  public final Context context;
  public final AnimationHolder holder;
  public LottieViewFactory(Context context, AnimationHolder holder) { super(0); this.context = context; this.holder = holder; }
  @Override public final Object invoke() {
  _01g8 lottieView = new _01g8(this.context);
  // The -1 values are MATCH_PARENT for both width and height.
  this.holder.addView(lottieView, new FrameLayout.LayoutParams(-1, -1));
  ViewVisibility2.applyDefaults(lottieView);
  lottieView.setImageAssetDelegate(new AssetDelegate(this.holder));
  lottieView.addAnimatorListener(new AnimationListener(this.holder));
  return lottieView;
  }
}
