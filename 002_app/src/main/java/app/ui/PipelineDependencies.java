/*
 * Immutable pair of smart-movie workspace and processor; the template-list pipeline reads
 * workspace configuration from source.
 */
package app.ui;

public final class PipelineDependencies {

    public final SmartMovieWorkspace source;
    public final SmartMovieProcessor processor;

    public PipelineDependencies(
            SmartMovieWorkspace source,
            SmartMovieProcessor processor
    ) {
        this.source = source;
        this.processor = processor;
    }
}
