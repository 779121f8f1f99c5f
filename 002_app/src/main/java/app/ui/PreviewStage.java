/*
 * The base for preview stages, each identified by a fixed integer code.
 */
package app.ui;

public abstract class PreviewStage {
    public final int code;

    public PreviewStage(int t) {
        this.code = t;
    }
}
