package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is false.
 */
public final class ShowBadgeDefaultTypeToken extends DefaultValueKey<Boolean> {
    public ShowBadgeDefaultTypeToken() {
        super(false);
    }
}
