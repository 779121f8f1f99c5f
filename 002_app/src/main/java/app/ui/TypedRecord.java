/*
 * Immutable record made of an integer code, a message string and the RequestContext it belongs to.
 */
package app.ui;

public final class TypedRecord {
    public final int code;
    public final String message;
    public final RequestContext context;

    public TypedRecord(int code, String message, RequestContext context) {
        this.code = code;
        this.message = message;
        this.context = context;
    }
}
