package app.ui;

/**
 * Integer key whose default, passed to DefaultValueKey, is 0.
 */
public final class CountDefaultTypeToken extends DefaultValueKey<Integer> {
    public CountDefaultTypeToken() {
        super(0);
    }
}
