package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class ShowTipDefaultTypeToken extends DefaultValueKey<Boolean> {
    public ShowTipDefaultTypeToken() {
        super(false);
    }
}
