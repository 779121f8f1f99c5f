package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class VibrateDefaultTypeToken extends DefaultValueKey<Boolean> {
    public VibrateDefaultTypeToken() {
        super(false);
    }
}
