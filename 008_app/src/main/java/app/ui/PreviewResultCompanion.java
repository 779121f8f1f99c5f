/*
 * Returns the shared PreviewResult serializer singleton from this companion.
 */
package app.ui;

public final class PreviewResultCompanion {
    public final ResultType<PreviewResult> serializer() {
        return PreviewResultSerializer.INSTANCE;
    }
}
