/*
 * Serializable wrapper around one Disposable whose toString shows the wrapped value. The text is
 * built in a pooled StringBuilder, which is released once the string is made.
 */
package app.ui;

import java.io.Serializable;

public final class NotificationDisposable implements Serializable {
    public static final long serialVersionUID = -7482590109178395495L;
    public final Disposable disposable;

    public NotificationDisposable(Disposable disposable2) {
        this.disposable = disposable2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("NotificationLite.Disposable[");
        builder.append(this.disposable);
        builder.append("]");
        return StringBuilderUtils.release(builder);
    }
}
