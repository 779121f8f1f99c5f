/*
 * Hands out the host activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity rather than to the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class FragmentActivityStoreProvider extends _02pH implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        // Throws through requireActivity when the fragment is not attached.
        return ((ComponentActivity) this.fragment.requireActivity()).getViewModelStore();
    }
}
