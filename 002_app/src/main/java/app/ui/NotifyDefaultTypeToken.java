package app.ui;

/**
 * Boolean key whose default, given to DefaultValueKey, is true.
 */
public final class NotifyDefaultTypeToken extends DefaultValueKey<Boolean> {
    public NotifyDefaultTypeToken() {
        super(true);
    }
}
