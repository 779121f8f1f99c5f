/*
 * Zero-argument function that returns the current snapshot of the presenter's sticker repository
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerRepositoryProvider2 extends LambdaBase implements Function0 {
  public final StickerPresenter component;

  public StickerRepositoryProvider2(StickerPresenter component) {
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    return this.component.messageListener.getStickerRepository().getSnapshot();
  }
}
