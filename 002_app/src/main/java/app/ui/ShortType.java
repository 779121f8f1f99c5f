/*
 * Singleton ParamType marker for Short values, with no behavior of its own.
 */
package app.ui;

public final class ShortType extends ParamType<Short> {

    public static final ShortType instance;

    static {
        instance = new ShortType();
    }

}
