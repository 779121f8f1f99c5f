package app.ui;

/**
 * Boolean key whose default, passed to DefaultValueKey, is false.
 */
public final class RecordDefaultTypeToken extends DefaultValueKey<Boolean> {
    public RecordDefaultTypeToken() {
        super(false);
    }
}
