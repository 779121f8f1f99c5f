/*
 * Maps a fragment to its parent fragment, which is null when the fragment is attached directly to
 * an activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class ParentFragmentGetter extends LambdaBase implements Function1<Fragment, Fragment> {
  public ParentFragmentGetter() { super(1); }
  @Override public final Object invoke(Object p1) {
  return ((Fragment) p1).getParentFragment();
  }
}
