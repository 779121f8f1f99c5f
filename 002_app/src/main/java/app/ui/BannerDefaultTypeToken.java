package app.ui;

/**
 * Boolean value that defaults to false until a value is set.
 */
public final class BannerDefaultTypeToken extends DefaultValueKey<Boolean> {
    public BannerDefaultTypeToken() {
        super(false);
    }
}
