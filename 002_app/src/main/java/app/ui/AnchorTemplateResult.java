/*
 * Holds a found template anchor's subtype and id; both are null when none matched.
 */
package app.ui;

/**
 * Result holder for AnchorTemplateFinder helper.
 */
public final class AnchorTemplateResult {

    public final String subType;
    public final String id;

    public AnchorTemplateResult(String subType, String id) {
        this.subType = subType;
        this.id = id;
    }
}
