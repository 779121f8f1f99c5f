/*
 * Returns the shared ContentPayload serializer singleton from this companion.
 */
package app.ui;

public final class ContentCompanion {
    public final ResultType<ContentPayload> serializer() {
        return ContentPayloadSerializer.INSTANCE;
    }
}
