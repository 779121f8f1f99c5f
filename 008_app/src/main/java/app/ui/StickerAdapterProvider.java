/*
 * Creates a fresh sticker adapter holder for the captured sticker fragment on every invoke; this
 * object keeps no instance between calls.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.jvm.functions.Function0;

public final class StickerAdapterProvider extends LambdaBase implements Function0<StickerAdapterHolder> {
  public final CreatorStickerFragment fragment;

  public StickerAdapterProvider(CreatorStickerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final StickerAdapterHolder invoke() {
    return new StickerAdapterHolder(this.fragment);
  }
}
