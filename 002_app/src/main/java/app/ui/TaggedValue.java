/*
 * Immutable pair of a string key and a TaggedPayload value.
 */
package app.ui;

public final class TaggedValue {
    public final String key;

    public final TaggedPayload value;

    public TaggedValue(String key, TaggedPayload value) {
        this.key = key;
        this.value = value;
    }
}
