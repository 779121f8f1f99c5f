/*
 * Returns the shared AssistantRequestItem serializer singleton from this companion.
 */
package app.ui;

public final class AssistantRequestItemCompanion {
    public final ResultType<AssistantRequestItem> serializer() {
        return AssistantRequestItemSerializer.INSTANCE;
    }
}
