/*
 * Single shared DataKey instance for values typed as Boolean.
 */
package app.ui;

public final class BooleanKey extends DataKey<Boolean> {
    public static final BooleanKey INSTANCE;

    static {
        BooleanKey booleanKey = new BooleanKey();
        INSTANCE = booleanKey;
    }
}
