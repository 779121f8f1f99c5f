package app.ui;

/**
 * Float key whose default, passed to DefaultValueKey, is 0.0f.
 */
public final class FloatDefaultTypeToken extends DefaultValueKey<Float> {
    public FloatDefaultTypeToken() {
        super(Float.valueOf(0.0f));
    }
}
