/*
 * A stage with code 5, the highest of the stage codes here.
 */
package app.ui;

public final class PreviewStageEnded extends PreviewStage {
    public PreviewStageEnded() {
        super(5);
    }
}
