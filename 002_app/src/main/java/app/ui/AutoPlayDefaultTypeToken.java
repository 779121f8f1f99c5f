package app.ui;

/**
 * Boolean value that defaults to false until a value is set.
 */
public final class AutoPlayDefaultTypeToken extends DefaultValueKey<Boolean> {
    public AutoPlayDefaultTypeToken() {
        super(false);
    }
}
