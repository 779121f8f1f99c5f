/*
 * Supplies view model creation extras for a fragment. The caller's extras producer wins when it
 * exists and returns non-null; otherwise the host activity's default creation extras are used.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import X._01Du;
import X._02pH;
import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasProvider extends _02pH implements Function0<_01Du> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public _01Du invoke() {
        Function0 function0 = this.extrasProducer;
        _01Du creationExtras = function0 != null ? (_01Du) function0.invoke() : null;
        // requireActivity throws when the fragment is not attached, so this must run only after
        // attach, and the cast requires the host to be a ComponentActivity.
        return creationExtras == null ? ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelCreationExtras() : creationExtras;
    }
}
