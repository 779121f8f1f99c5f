/*
 * Immutable wrapper around a single Android Intent, set in the constructor.
 */
package app.ui;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
