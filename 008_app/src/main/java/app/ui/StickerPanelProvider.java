/*
 * Builds a sticker panel holder from the fragment's activity and panel parameters; requireActivity
 * throws if the fragment is not attached when this is invoked.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.jvm.functions.Function0;

public final class StickerPanelProvider extends LambdaBase implements Function0<StickerPanelHolder2> {
  public final CreatorStickerFragment fragment;

  public StickerPanelProvider(CreatorStickerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final StickerPanelHolder2 invoke() {
    return new StickerPanelHolder2(this.fragment.requireActivity(), this.fragment.panelParams);
  }
}
