package app.ui;

/**
 * Builds no artifacts: always returns an empty map.
 */
public final class NoOpCollector<OUT>
implements ArtifactBuilderInterface {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpCollector INSTANCE =
        new NoOpCollector();

    @Override
    public final Object build(
        Object state,
        _03X3 continuation
    ) {
        // Ignores state and continuation.
        return MapUtils2.emptyMap();
    }
}
