/*
 * On each call, reads a parcelable extra stored under the given key from the intent of the
 * fragment's activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class IntentExtraProvider extends LambdaBase implements Function0 {
    public final Fragment fragment;
    public final String key;

    @Override
    public final Object invoke() {
        // Returns null when the fragment, its activity or the intent is missing, as happens while
        // the fragment is not attached to an activity.
        Fragment frag = this.fragment;
        if (frag != null) {
            Activity activity = frag.getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    return intent.getParcelableExtra(this.key);
                }
            }
        }
        return null;
    }

    public IntentExtraProvider(Fragment fragment, String key) {
        super(0);
        this.fragment = fragment;
        this.key = key;
    }
}
