package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Utility for finding and extracting template anchor information from Aweme.
 */
public final class AnchorTemplateFinder {

    /**
     * Finds the first template anchor (PUGC, UGC, AutoCut, MV, TT CC, AIGT, SGT) in the Aweme.
     *
     * @param aweme The Aweme object to search.
     * @return AnchorTemplateResult containing subType and id, or a result holding nulls if not found.
     */
    public static final AnchorTemplateResult findTemplateAnchor(Aweme aweme) {
        // Never returns null: a null Aweme, a null anchor list or no matching anchor all yield a
        // result with both fields null.
        if (aweme != null && aweme.getAnchors() != null) {
            if (aweme.getAnchors().size() > 0) {
                // The first template anchor in list order wins and later ones are ignored. A null
                // entry throws NullPointerException on getType().
                for (AnchorCommonStruct anchor : aweme.getAnchors()) {
                    // Other anchor types are skipped even when they come first.
                    if (anchor.getType() == AnchorType.ANCHOR_PUGC_TEMPLATE.getTYPE()
                        || anchor.getType() == AnchorType.ANCHOR_UGC_TEMPLATE.getTYPE()
                        || anchor.getType() == AnchorType.ANCHOR_AUTO_CUT.getTYPE()
                        || anchor.getType() == AnchorType.MV_TEMPLATE.getTYPE()
                        || anchor.getType() == AnchorType.ANCHOR_TT_CC_TEMPLATE.getTYPE()
                        || anchor.getType() == AnchorType.ANCHOR_AIGT_TEMPLATE.getTYPE()
                        || anchor.getType() == AnchorType.ANCHOR_SGT_TEMPLATE.getTYPE()) {
                        String subType = anchor.subType();
                        String id = anchor.getId();
                        return new AnchorTemplateResult(subType, id);
                    }
                }
            }
            return new AnchorTemplateResult(null, null);
        } else {
            return new AnchorTemplateResult(null, null);
        }
    }
}
