/*
 * Singleton ParamType marker for Float values, with no behavior of its own.
 */
package app.ui;

public final class FloatType extends ParamType<Float> {

    public static final FloatType instance;

    static {
        instance = new FloatType();
    }

}
