/*
 * Computes how far the bottom edge of the interact info area sits above the bottom of a view,
 * using the area rect from the host's InteractInfoAreaAttachAbility.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class InteractAreaUtil {
    public static final int DEFAULT_VALUE = 0;

    public static float getInteractAreaBottomOffset(View view, AbilityHost abilityHost) {
        if (view != null && abilityHost != null) {
            Rect areaRect = null;
            InteractInfoAreaAttachAbility interactInfoAreaAttachAbility =
                    AbilityLocator.getAbility(abilityHost, InteractInfoAreaAttachAbility.class, null);
            if (interactInfoAreaAttachAbility != null) {
                areaRect = interactInfoAreaAttachAbility.getAreaRect();
            }
            int height = view.getHeight();
            // Returns 0 for a null view or host, a missing ability or rect, or a height of 0.
            // Example: height 1920 and rect bottom 1700 give 220.
            if (areaRect != null && height != 0) {
                return height - areaRect.bottom;
            }
        }
        return 0.0f;
    }
}
