/*
 * Key named owner_id with long default 0, shared through INSTANCE.
 */
package app.ui;

public final class OwnerIdKey extends ChannelKey<Long> {
    public OwnerIdKey() {
        super("owner_id",0L);
    }

    public static final OwnerIdKey INSTANCE = new OwnerIdKey();
}
