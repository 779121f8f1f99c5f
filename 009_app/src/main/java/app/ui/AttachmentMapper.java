/*
 * Turns a one-argument call into a fetch on an attachment source, passing the key and item list
 * captured at construction.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AttachmentMapper implements Function1 {
    public final List items;
    public final String key;
    public final AttachmentSource owner;

    public AttachmentMapper(AttachmentSource source, String str, List list) {
        this.owner = source;
        this.key = str;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CoroutineCallback, or the cast throws.
        return AttachmentSourceHelper.fetch(this.owner, this.key, this.items, (CoroutineCallback) obj);
    }
}
