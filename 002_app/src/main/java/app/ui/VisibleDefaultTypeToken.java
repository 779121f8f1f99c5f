package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is false.
 */
public final class VisibleDefaultTypeToken extends DefaultValueKey<Boolean> {
    public VisibleDefaultTypeToken() {
        super(false);
    }
}
