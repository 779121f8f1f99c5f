/*
 * Holds the fixed tag string that NotInterestedAction puts in its event.
 */
package app.ui;

public final class VsaCardTagHolder {
    public final String tag;

    public VsaCardTagHolder() {
        this.tag = "vsa_card_not_interested";
    }
}
