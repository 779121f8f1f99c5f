/*
 * Magnifier detector that answers alignment requests by asking the cutout panel to update its side
 * alignment.
 */
package app.ui;

public final class MagnifierSource implements MagnifierDetector {
    public final CutoutPanel panel;

    public MagnifierSource(CutoutPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAlignmentRequested() {
        panel.updateSideAlignment();
    }
}
