/*
 * A stage with code 4, between Labeled at 3 and Ended at 5.
 */
package app.ui;

public final class PreviewStageStalled extends PreviewStage {
    public PreviewStageStalled() {
        super(4);
    }
}
