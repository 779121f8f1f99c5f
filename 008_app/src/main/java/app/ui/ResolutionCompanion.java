/*
 * Returns the shared Resolution3 serializer singleton from this companion.
 */
package app.ui;

public final class ResolutionCompanion {
    public final ResultType<Resolution3> serializer() {
        return ResolutionSerializer.INSTANCE;
    }
}
