/*
 * Builds an external-save draft path for a creative and chooses a directory-based or a
 * business-type-based builder according to a feature flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class PathBuilder {
    public static String buildPath(PathService pathService, CreativeInfo creativeInfo, String videoPartId, int type) {
        String id;
        // Bit 2 of the defaults mask replaces the id with an empty one
        if ((type & 2) != 0) {
            id = "";
        } else {
            id = videoPartId;
        }
        // Callers that pass type 4 keep their id, since 4 & 2 is 0; both builders receive the same
        // id and the constant 8.
        if (FeatureFlags.isEnabled()) {
            return DraftPathBuilder.buildPathByDir(pathService, creativeInfo, AiChatEditorDir.EXTERNAL_SAVE, id, 8);
        }
        return DraftPathBuilder.buildPathByBizType(pathService, creativeInfo, DraftBizType.EXTERNAL_SAVE, id, false, 8);
    }
}
