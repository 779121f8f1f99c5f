/*
 * Decides from the ability's header status code whether the nest header counts as visible, with a
 * flag that narrows the accepted codes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility;

public final class PhotoNestHeaderHelper {
    public static final boolean isNestHeaderVisible(IPhotoNestHeaderAbility ability, boolean z) {
        boolean z2 = false;
        Integer headerGone = ability.getHeaderStatus();
        // Codes 0, 2 and 3 count as visible whatever the flag is. Code 1 counts only when the flag
        // is false. Null or any other code gives false.
        if (headerGone != null && (headerGone == 0 || headerGone == 2 || headerGone == 3)) {
            return true;
        }
        if (!z) {
            if (headerGone != null && headerGone == 1) {
                z2 = true;
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }
}
