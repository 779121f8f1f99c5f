/*
 * Click handler that hides the sticker fragment's status view and then forwards the clicked view
 * to an optional listener.
 */
package app.ui;

import android.view.View;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerHideClickHandler extends LambdaBase
    implements Function1<View, Unit> {
  public final CreatorStickerFragment fragment;
  public final Function1<View, Unit> listener;

  public StickerHideClickHandler(CreatorStickerFragment fragment, Function1<? super View, Unit> listener) {
    super(1);
    this.fragment = fragment;
    this.listener = (Function1<View, Unit>) listener;
  }

  @Override
  public final Unit invoke(View view) {
    fragment.statusView.hide();
    Function1<View, Unit> l = listener;
    // A null listener is allowed; the status view has already been hidden either way, so hiding
    // never depends on the listener.
    if (l != null) {
      ((Function1<View, Unit>) l).invoke(view);
    }
    return Unit.INSTANCE;
  }
}
