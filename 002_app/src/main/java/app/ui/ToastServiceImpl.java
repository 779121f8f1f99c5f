/*
 * Implements ToastService by forwarding the context and message to ToastHelper3.show.
 */
package app.ui;

import android.content.Context;

public final class ToastServiceImpl implements ToastService {
    @Override
    public final void showToast(Context context, String message) {
        ToastHelper3.show(context, message);
    }
}
