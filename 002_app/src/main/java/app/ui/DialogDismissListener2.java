/*
 * Dismiss listener that removes a dialog from a DialogCache and then passes the request it was
 * shown for to the cache's callback.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogCache registry;
    public final JsonRpcRequest request;
    public final String key;

    public DialogDismissListener2(DialogCache registry, JsonRpcRequest request, String key) {
        this.registry = registry;
        this.request = request;
        this.key = key;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean removed;
        DialogCache registry = this.registry;
        // The check and the removal run under the map's lock. The dialog is compared by identity,
        // so a newer dialog stored under the same key stays in place and fires no callback.
        synchronized (registry.dialogs) {
            registry = this.registry;
            removed = true;
            if (((LoadingDialog3) registry.dialogs.get(this.key)) == dialog) {
                this.registry.dialogs.remove(this.key);
            } else {
                removed = false;
            }
        }
        // The callback runs outside the lock, and only after this exact dialog was removed.
        if (removed) {
            this.registry.callback.invoke(this.request);
        }
    }
}
