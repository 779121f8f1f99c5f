/*
 * Declares a factory that builds a PaymentChannel from a context and a string.
 */
package app.ui;

import android.content.Context;

public interface BridgeFactory {
    PaymentChannel createBridge(Context context, String str);
}
