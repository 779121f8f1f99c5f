package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class MicDefaultTypeToken extends DefaultValueKey<Boolean> {
    public MicDefaultTypeToken() {
        super(false);
    }
}
