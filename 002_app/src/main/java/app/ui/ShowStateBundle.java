/*
 * Immutable carrier for a state pair with an optional position and visibility, where null fields
 * mean no value was given.
 */
package app.ui;

public final class ShowStateBundle {
    public final Boolean visible;
    public final Integer position;
    public final KeyValuePair state;

    public ShowStateBundle(KeyValuePair keyValuePair, Integer num, Boolean bool) {
        this.state = keyValuePair;
        this.position = num;
        this.visible = bool;
    }
}
