/*
 * Immutable ParseEvent like LabeledEvent, except that its constructor takes the data before the
 * type string.
 */
package app.ui;

public final class PayloadEvent implements ParseEvent {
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

    public PayloadEvent(Object obj, String str) {
        this.data = obj;
        this.type = str;
    }
}
