/*
 * Payload holding one arbitrary object; the no-argument form holds null.
 */
package app.ui;

public final class ObjectPayload extends BasePayload {

    public final Object value;

    public ObjectPayload() {
        this(null);
    }

    public ObjectPayload(Object obj) {
        this.value = obj;
    }
}
