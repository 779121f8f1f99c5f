/*
 * Immutable pair of a result code and its Intent, both fixed at construction.
 */
package app.ui;

import android.content.Intent;

public final class ActivityResultHolder {
    public final int code;
    public final Intent intent;

    public ActivityResultHolder(int code, Intent intent) {
        this.code = code;
        this.intent = intent;
    }
}
