package app.ui;

/**
 * Boolean key whose default, given to DefaultValueKey, is false.
 */
public final class ReadDefaultTypeToken extends DefaultValueKey<Boolean> {
    public ReadDefaultTypeToken() {
        super(false);
    }
}
