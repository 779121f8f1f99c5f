package app.ui;

/**
 * Boolean key whose default, given to DefaultValueKey, is false.
 */
public final class SpeakerDefaultTypeToken extends DefaultValueKey<Boolean> {
    public SpeakerDefaultTypeToken() {
        super(false);
    }
}
