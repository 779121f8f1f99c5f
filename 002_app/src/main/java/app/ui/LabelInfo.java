/*
 * Immutable value holding a label's title, subtitle, link text, image URL and BioLinkType action;
 * each constructor parameter maps directly onto its final field without validation.
 */
package app.ui;

public final class LabelInfo {
    public final BioLinkType action;
    public final String imageUrl;
    public final String linkText;
    public final String subtitle;
    public final String titleText;

    public LabelInfo(String titleText, String subtitle, String linkText, String imageUrl, BioLinkType action) {
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.linkText = linkText;
        this.imageUrl = imageUrl;
        this.action = action;
    }
}
