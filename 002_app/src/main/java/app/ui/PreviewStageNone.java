/*
 * A stage with code 0, also available as a shared singleton.
 */
package app.ui;

public final class PreviewStageNone extends PreviewStage {
    public static final PreviewStageNone INSTANCE = new PreviewStageNone();

    public PreviewStageNone() {
        super(0);
    }
}
