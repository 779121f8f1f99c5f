/*
 * Returns the shared AssistantPayloadItem serializer singleton from this companion.
 */
package app.ui;

public final class AssistantPayloadItemCompanion {
    public final ResultType<AssistantPayloadItem> serializer() {
        return AssistantPayloadItemSerializer.INSTANCE;
    }
}
