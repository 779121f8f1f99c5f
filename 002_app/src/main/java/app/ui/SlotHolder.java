/*
 * Holds one ResourceTab reference, assigned once in the constructor.
 */
package app.ui;

public final class SlotHolder {
    public final ResourceTab resourceTab;

    public SlotHolder(ResourceTab resourceTab) {
        this.resourceTab = resourceTab;
    }
}
