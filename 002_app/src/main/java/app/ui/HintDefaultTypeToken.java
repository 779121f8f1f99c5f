package app.ui;

/**
 * Boolean key that hands false to DefaultValueKey as its default.
 */
public final class HintDefaultTypeToken extends DefaultValueKey<Boolean> {
    public HintDefaultTypeToken() {
        super(false);
    }
}
