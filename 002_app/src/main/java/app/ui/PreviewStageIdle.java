/*
 * A stage with code 2, between Playing at 1 and Labeled at 3.
 */
package app.ui;

public final class PreviewStageIdle extends PreviewStage {
    public PreviewStageIdle() {
        super(2);
    }
}
