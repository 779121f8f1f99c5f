package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class PinDefaultTypeToken extends DefaultValueKey<Boolean> {
    public PinDefaultTypeToken() {
        super(false);
    }
}
