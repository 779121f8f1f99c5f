/*
 * Wraps a ResourceRef2 so that it can be exposed as a ResourceIcon.
 */
package app.ui;

public final class KycIconHolder {
    public final ResourceIcon icon;

    public KycIconHolder(ResourceRef2 resourceRef2) {
        this.icon = resourceRef2;
    }
}
