/*
 * Builds the CreationExtras for a fragment's activity-scoped ViewModel. A caller-given producer
 * has priority, and the host activity's default extras fill in.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityExtrasSource extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityExtrasSource(Function0 function, Fragment fragment) {
        super(0);
        this.extrasProducer = function;
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // The assignment inside the condition keeps the producer's value, but only when the
        // producer exists and returns non-null.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        // The fragment must be attached, since requireActivity throws otherwise. The host is cast
        // to ComponentActivity to read its default extras.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
