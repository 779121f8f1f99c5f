package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is true.
 */
public final class ReadyDefaultTypeToken extends DefaultValueKey<Boolean> {
    public ReadyDefaultTypeToken() {
        super(true);
    }
}
