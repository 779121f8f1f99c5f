/*
 * Builds and shows an alert dialog with a message resource, an optional title, and positive and
 * negative callbacks.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DialogHelper8 {
    public static final DialogHelper8 INSTANCE = new DialogHelper8();

    public static void showAlertDialog(Context context, Integer titleRes, int messageRes, Function0 positiveCallback, Function0 negativeCallback) {
        DialogBuilder3 builder = new DialogBuilder3(context);
        builder.setMessage(messageRes);
        DialogHelper3.setCallbacks(builder, new DialogCallbacks(positiveCallback, negativeCallback));
        // A null titleRes leaves the title unset, while any non-null value, zero included, is
        // passed to setTitle.
        if (titleRes != null) {
            builder.setTitle(titleRes);
        }
        new DialogShower(builder).show();
    }
}
