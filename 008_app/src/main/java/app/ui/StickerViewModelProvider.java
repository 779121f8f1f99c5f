/*
 * Creates a new sticker view model holder bound to the captured sticker fragment on each invoke;
 * this object holds no instance between calls.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.jvm.functions.Function0;

public final class StickerViewModelProvider extends LambdaBase implements Function0<StickerViewModelHolder> {
  public final CreatorStickerFragment fragment;

  public StickerViewModelProvider(CreatorStickerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final StickerViewModelHolder invoke() {
    return new StickerViewModelHolder(this.fragment);
  }
}
