/*
 * Loads the bitmap for the HIGHER_SCORE result emoji through the owner. It is loaded again on
 * every call, and nothing is cached here.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

public final class HigherScoreEmojiBitmap extends LambdaBase implements Function0<Bitmap> {
  public final AnimationHolder owner;
  public HigherScoreEmojiBitmap(AnimationHolder owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  return this.owner.loadEmojiBitmap(ResultPageAction.HIGHER_SCORE.getEmoji());
  }
}
