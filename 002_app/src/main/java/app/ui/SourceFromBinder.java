/*
 * Binds entity wording, avatar counts and images to an avatar stack and optional text, and wires
 * clicks on a view. bindSourceFromEntities turns an entity model into a wording string, two counts
 * and image entries, then hands them to bindAvatarStack. bindAvatarStack sizes the stack, loads
 * one image per shown entry with a no-op listener and a placeholder binder, and hides the stack
 * when the display count is not positive.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SourceFromBinder {
    public static void bindSourceFromEntities(AvatarStackView avatarStackView, SourceFromEntities sourceFromEntities) {
        String str = sourceFromEntities.wording;
        if (str == null) {
            str = "";
        }
        int totalAvatarNum = sourceFromEntities.getTotalAvatarNum();
        int displayAvatarNum = sourceFromEntities.getDisplayAvatarNum();
        List imageEntries = CardDataHelper.toImageEntries(sourceFromEntities);
        bindAvatarStack(null, avatarStackView, str, totalAvatarNum, displayAvatarNum, imageEntries, NimbleComponentPerfOpt.isPerfOptEnabled());
    }

    public static void bindClick(View view, RefSourceModel refSourceModel, String str, Function0 function0) {
        // There are three outcomes: a non-null target gets a tracking, dispatching listener; no
        // target with the fallback flag on gets NoOpClickListener; otherwise the view is made
        // non-clickable.
        if (refSourceModel != null) {
            ViewUtils.setOnClickListener(new DebouncedClickListener4(function0, refSourceModel, str, view), view);
        } else if (((Boolean) FallbackClickFlag.fallbackClickEnabled.getValue()).booleanValue()) {
            ViewUtils.setOnClickListener(NoOpClickListener.INSTANCE, view);
        } else {
            view.setClickable(false);
        }
    }

    public static void bindAvatarStack(TuxTextView tuxTextView, AvatarStackView avatarStackView, String str, int i, int i2, List list, boolean z) {
        if (tuxTextView != null) {
            tuxTextView.setText(str);
        }
        if (avatarStackView != null) {
            // one more image is shown when it completes the whole set
            int i3 = i2 + 1;
            // Example: total 4 and display 3 show 4 images, while total 10 and display 3 show 3.
            if (i != i3) {
                i3 = i2;
            }
            // Both counts are raised to at least 1, so a zero or negative input still gives the
            // stack a valid size.
            avatarStackView.setMaxImageNum(i3 < 1 ? 1 : i3);
            avatarStackView.setTotalCount(i < 1 ? 1 : i);
            int i4 = 0;
            // Only the first i3 entries are loaded, each into the slot matching its index; a
            // shorter list just loads fewer images.
            for (Object obj : ListUtils3.take(list, i3)) {
                int i5 = i4 + 1;
                // Guards the index counter, which can only go negative after more than
                // Integer.MAX_VALUE iterations.
                if (i4 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ImageEntry imageEntry = (ImageEntry) obj;
                // The entry's title is passed as the single image URL.
                ImageUrlList imageUrlList = new ImageUrlList(Collections.singletonList(imageEntry.title));
                // 248 is the mask of arguments left at their defaults
                AvatarStackView.loadImageWithDefaults(avatarStackView, i4, imageUrlList, "", null, new NoOpImageListener(), z, new PlaceholderDrawableBinder(imageEntry, avatarStackView), 248);
                i4 = i5;
            }
            // Visibility follows the requested display count, not the list size: 0 or less gives
            // GONE (8), anything else VISIBLE (0).
            ViewUtils.setVisibility(i2 <= 0 ? 8 : 0, avatarStackView);
        }
    }
}
