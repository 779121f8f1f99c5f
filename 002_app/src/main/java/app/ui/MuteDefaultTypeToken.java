package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is false.
 */
public final class MuteDefaultTypeToken extends DefaultValueKey<Boolean> {
    public MuteDefaultTypeToken() {
        super(false);
    }
}
