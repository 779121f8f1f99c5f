/*
 * A stage with code 1; each construction makes a new object.
 */
package app.ui;

public final class PreviewStagePlaying extends PreviewStage {
    public PreviewStagePlaying() {
        super(1);
    }
}
