/*
 * Returns the shared ContentResultItem serializer singleton from this companion.
 */
package app.ui;

public final class ContentResultCompanion {
    public final ResultType<ContentResultItem> serializer() {
        return ContentResultSerializer.INSTANCE;
    }
}
