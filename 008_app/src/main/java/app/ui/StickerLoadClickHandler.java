/*
 * Click handler that reloads the sticker fragment's data by calling loadData, ignoring which view
 * was clicked, and returns Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerLoadClickHandler extends LambdaBase
    implements Function1<View, Unit> {
  public final CreatorStickerFragment fragment;

  public StickerLoadClickHandler(CreatorStickerFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(View view) {
    fragment.loadData();
    return Unit.INSTANCE;
  }
}
