package app.ui;

/**
 * Integer key whose default, handed to DefaultValueKey, is 0.
 */
public final class TotalDefaultTypeToken extends DefaultValueKey<Integer> {
    public TotalDefaultTypeToken() {
        super(0);
    }
}
