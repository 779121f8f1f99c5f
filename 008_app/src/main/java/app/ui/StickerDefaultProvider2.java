/*
 * Returns a new sticker category adapter on each invoke, needing no captured state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerDefaultProvider2 extends LambdaBase implements Function0<StickerCategoryAdapter2> {
  public StickerDefaultProvider2() {
    super(0);
  }

@Override
  public final StickerCategoryAdapter2 invoke() {
    return new StickerCategoryAdapter2();
  }
}
