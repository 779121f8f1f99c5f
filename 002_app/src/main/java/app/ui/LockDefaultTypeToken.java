package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is false.
 */
public final class LockDefaultTypeToken extends DefaultValueKey<Boolean> {
    public LockDefaultTypeToken() {
        super(false);
    }
}
