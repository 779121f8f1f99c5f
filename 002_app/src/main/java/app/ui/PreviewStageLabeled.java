/*
 * A stage with code 3 that also carries a label string.
 */
package app.ui;

public final class PreviewStageLabeled extends PreviewStage {
    public final String value;

    public PreviewStageLabeled(String label) {
        super(3);
        this.value = label;
    }
}
