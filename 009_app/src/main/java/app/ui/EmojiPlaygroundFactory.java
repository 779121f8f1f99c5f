/*
 * Creates an EmojiAnimPlayground, adds it to the holder, applies the default visibility settings
 * and returns it. Every call adds another new view rather than reusing one.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground;

import kotlin.jvm.functions.Function0;

public final class EmojiPlaygroundFactory extends LambdaBase implements Function0<EmojiAnimPlayground> {
  public final Context context;
  public final AnimationHolder holder;
  public EmojiPlaygroundFactory(Context context, AnimationHolder holder) { super(0); this.context = context; this.holder = holder; }
  @Override public final Object invoke() {
  EmojiAnimPlayground view = new EmojiAnimPlayground(this.context);
  // The -1 values are MATCH_PARENT, so the playground fills the holder in both directions.
  this.holder.addView(view, new FrameLayout.LayoutParams(-1, -1));
  ViewVisibility2.applyDefaults(view);
  return view;
  }
}
