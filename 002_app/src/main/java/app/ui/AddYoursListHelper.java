/*
 * Builds two pieces of UI for add-yours stickers: a horizontal RecyclerView list, and a single
 * sticker view configured from a model. setupHorizontalList sets direction-aware padding, a
 * horizontal LinearLayoutManager, an AddYoursAdapter2 and spacing decoration on the given view.
 * createStickerView turns the model's candidate state and the caller's flags into a
 * StickerOptions2 and wraps it in an AddYoursStickerView. Both methods are static and keep no
 * state between calls.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class AddYoursListHelper {
    public static final AddYoursListHelper INSTANCE = new AddYoursListHelper();
    public static Pair<Integer, Integer> defaultSize = new Pair<Integer, Integer>(0, 0);

    public static void setupHorizontalList(List list, HorizontalRecyclerView recyclerView, Function1 onClick, boolean isReply) {
        // In right-to-left contexts the default spacing goes in the first padding argument instead
        // of the second, mirroring the list's padding.
        if (DrawableUtils.isRtlContext(recyclerView.getContext())) {
            recyclerView.setPaddingDp(SpacingConstants.defaultSpacing(), 0.0f);
        } else {
            recyclerView.setPaddingDp(0.0f, SpacingConstants.defaultSpacing());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so items scroll sideways.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        
        recyclerView.setAdapter(new AddYoursAdapter2(recyclerView, list, onClick, isReply));
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration(recyclerView, 3));
    }

    public static AddYoursStickerView createStickerView(Context context, Integer titleRes, boolean isCamera, boolean compact, AddYoursStickerModel model, Function0 onClick) {
        // A null titleRes falls back to a fixed string resource id.
        int title = titleRes != null ? titleRes.intValue() : 2131825265;
        int icon = isCamera ? R.raw.icon_two_person_large_fill : R.raw.icon_camera_plus_fill;
        // Candidate-state models are both forced into their state and shrunk to 0.8 scale; all
        // other models keep scale 1.0.
        boolean forcedState = model.isCandidateState();
        float scale = model.isCandidateState() ? 0.8f : 1.0f;
        
        StickerOptions2 options = new StickerOptions2(icon, title, null, onClick, scale, false, compact, forcedState, 3136991);
        return new AddYoursStickerView(context, options);
    }
}
