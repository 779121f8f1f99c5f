package app.ui;

/**
 * Float key whose default, given to DefaultValueKey, is 0.0f.
 */
public final class ScaleDefaultTypeToken extends DefaultValueKey<Float> {
    public ScaleDefaultTypeToken() {
        super(Float.valueOf(0.0f));
    }
}
