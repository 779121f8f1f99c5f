/*
 * Singleton ParamType marker for Double values, with no behavior of its own.
 */
package app.ui;

public final class DoubleType extends ParamType<Double> {

    public static final DoubleType instance;

    static {
        instance = new DoubleType();
    }

}
