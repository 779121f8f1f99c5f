/*
 * Creates a new sticker page view model holder for the captured page fragment each time it is
 * invoked; nothing is cached in this object.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment;

import kotlin.jvm.functions.Function0;

public final class StickerPageViewModelProvider extends LambdaBase implements Function0<StickerPageViewModelHolder> {
  public final StickerPageFragment fragment;

  public StickerPageViewModelProvider(StickerPageFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final StickerPageViewModelHolder invoke() {
    return new StickerPageViewModelHolder(this.fragment);
  }
}
