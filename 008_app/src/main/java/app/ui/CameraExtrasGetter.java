/*
 * Picks the CreationExtras for a camera-related view model. It prefers the optional producer's
 * result and falls back to the host activity's default extras when that result is missing or null.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class CameraExtrasGetter extends Lambda implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_findFragment;

    public CameraExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_findFragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // it stays null when no producer was given, so both the null-producer case and the
        // null-result case reach the activity fallback.
        CreationExtras it = null;
        if (this.$extrasProducer != null) {
            it = (CreationExtras) this.$extrasProducer.invoke();
            if (it != null) {
                return it;
            }
        }
        // Throws if the fragment is detached or its host is not a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
