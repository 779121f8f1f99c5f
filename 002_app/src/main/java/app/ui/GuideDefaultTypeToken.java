package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class GuideDefaultTypeToken extends DefaultValueKey<Boolean> {
    public GuideDefaultTypeToken() {
        super(false);
    }
}
