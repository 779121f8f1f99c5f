/*
 * Returns the captured fragment itself, for use as the owner producer when a fragment's view
 * models should be scoped to that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelsFragmentProducer extends Lambda implements Function0<Fragment> {
    public final Fragment this_viewModels;

    public ViewModelsFragmentProducer(Fragment fragment) {
        super(0);
        this.this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.this_viewModels;
    }
}
