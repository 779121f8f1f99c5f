package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class SyncDefaultTypeToken extends DefaultValueKey<Boolean> {
    public SyncDefaultTypeToken() {
        super(false);
    }
}
