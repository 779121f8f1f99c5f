/*
 * Immutable pair holding an integer code and the payload that goes with it.
 */
package app.ui;

public final class StatusWithPayload {
    public final int code;
    public final Payload payload;

    public StatusWithPayload(int code, Payload payload) {
        this.code = code;
        this.payload = payload;
    }

}
