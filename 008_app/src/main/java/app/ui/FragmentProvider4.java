/*
 * Returns the same fragment captured at construction on every invoke, as a zero-argument supplier.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider4 extends LambdaBase implements Function0<Fragment> {
  public final Fragment fragment;

  public FragmentProvider4(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
