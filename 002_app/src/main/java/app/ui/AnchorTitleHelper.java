package app.ui;

/**
 * Formats anchor titles with a type-specific string resource when the
 * "anchor_title_with_type" setting is enabled.
 */
public final class AnchorTitleHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Formats the title for the given anchor type when anchor_title_with_type is enabled.
     * Voice conversion anchors use a formatted string resource; other types keep the title.
     *
     * @param type anchor type (e.g. AnchorType.ANCHOR_VOICECONVERSION)
     * @param rawTitle title to format
     * @return title for display
     */
    public static String localizeAnchorTitle(AnchorType type, String rawTitle) {
        // With the setting off, rawTitle is returned for every type, null included, before the
        // switch runs.
        if (!AnchorTitleExperiment.isAnchorTitleWithTypeEnabled()) {
            return rawTitle;
        }
        // A null type throws NullPointerException here.
        switch (type) {
            case ANCHOR_VOICECONVERSION:
                // rawTitle fills the resource's format argument.
                return AppContextHolder2.getContext().getString(2131826899, rawTitle);
            default:
                return rawTitle;
        }
    }
}
