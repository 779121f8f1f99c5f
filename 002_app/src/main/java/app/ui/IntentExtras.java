/*
 * Singleton holding a helper that reads a string extra and returns null instead of throwing if the
 * read fails, including when the intent itself is null.
 */
package app.ui;

import android.content.Intent;

public final class IntentExtras {
    public static final IntentExtras INSTANCE;

    static {
        IntentExtras pitayaIntentUtilsKt = new IntentExtras();
        INSTANCE = pitayaIntentUtilsKt;
    }

    public static String getStringExtraSafe(Intent intent, String str) {
        try {
            return intent.getStringExtra(str);
        } catch (Exception unused) {
            return null;
        }
    }
}
