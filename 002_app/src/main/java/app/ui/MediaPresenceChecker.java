/*
 * Checks a list of attachments for one that has a local file but no uri yet.
 */
package app.ui;

import java.util.List;

import kotlin.text.StringsKt;

public final class MediaPresenceChecker {
    public static final int DEFAULT_FLAGS = 0;

    // True when some attachment has no uri yet but does have a local path.
    public static boolean hasNonBlankMedia(List<Attachment> attachments) {
        if (attachments.isEmpty()) {
            return false;
        }

        for (Attachment attachment : attachments) {
            String uri = attachment.getUri();
            // Blank and null count the same: a uri of "  " with a path of "/p" returns true, while
            // a uri of "a" is skipped whatever its path.
            if (uri != null && !StringsKt.isBlank(uri)) {
                continue;
            }
            String localPath = attachment.localPath;
            if (localPath != null && !StringsKt.isBlank(localPath)) {
                return true;
            }
        }
        return false;
    }
}
