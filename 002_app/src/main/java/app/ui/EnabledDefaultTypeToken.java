package app.ui;

/**
 * Boolean key whose default, given to DefaultValueKey, is true.
 */
public final class EnabledDefaultTypeToken extends DefaultValueKey<Boolean> {
    public EnabledDefaultTypeToken() {
        super(true);
    }
}
