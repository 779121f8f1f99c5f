/*
 * Immutable ParseEvent with the same shape and constructor order as LabeledEvent: type string
 * first, data second.
 */
package app.ui;

public final class TaggedEvent implements ParseEvent {
    public final Object data;
    public final String type;

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public TaggedEvent(String str, Object obj) {
        this.type = str;
        this.data = obj;
    }
}
