/*
 * Clears the fragment reference in a shared holder when invoked; any other code holding the same
 * holder then sees null in its element.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentReferenceClearer extends LambdaBase implements Function0<Unit> {
  public final ObjectHolder<Fragment> ref;

  public FragmentReferenceClearer(ObjectHolder<Fragment> ref) {
    super(0);
    this.ref = ref;
  }

  @Override
  public final Unit invoke() {
    ref.element = null;
    return Unit.INSTANCE;
  }
}
