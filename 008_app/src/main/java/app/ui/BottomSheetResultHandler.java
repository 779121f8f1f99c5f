/*
 * Wraps a creator bottom-sheet dialog fragment in a one-argument function object over bottom-sheet
 * events; the 1 passed to the base matches invoke's single parameter.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.view.CreatorBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetResultHandler extends LambdaBase implements Function1<BottomSheetEvent, Unit> {
  public final CreatorBottomSheetDialogFragment fragment;

  public BottomSheetResultHandler(CreatorBottomSheetDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

@Override
  public final Unit invoke(BottomSheetEvent bottomSheetEvent) {
    throw null;
  }
}
