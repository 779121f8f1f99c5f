/*
 * Timer state registered under the name "mask_panel" for an editor host, carrying an int mask type
 * fixed at construction.
 */
package app.ui;

public final class MaskPanelState extends MagicTimer {
    public final int maskType;

    public MaskPanelState(EditorHost3 editorHost, int i) {
        super(editorHost, "mask_panel");
        this.maskType = i;
    }
}
