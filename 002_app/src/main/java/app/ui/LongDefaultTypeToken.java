package app.ui;

/**
 * Long key whose default, given to DefaultValueKey, is 0L.
 */
public final class LongDefaultTypeToken extends DefaultValueKey<Long> {
    public LongDefaultTypeToken() {
        super(0L);
    }
}
