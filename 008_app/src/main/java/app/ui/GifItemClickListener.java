/*
 * Handles a click on a GIF result at a given position. It looks up the item in the fragment view
 * model's current list and, if the fragment has a tracking set, records a search-sticker event
 * with the item's effect id and the fragment's source name.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GifItemClickListener extends LambdaBase implements Function1<Integer, Unit> {
    public final GifsFragment fragment;

    public GifItemClickListener(GifsFragment gifsFragment) {
        super(1);
        this.fragment = gifsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the clicked position, used as an index into the current item list.
        int intValue = ((Number) obj).intValue();
        List list = (List) ((GifsUiEvent) this.fragment.viewModel().gifsState.getValue()).getItems();
        // Returns without tracking if the list is missing, no item is found or stickerTracking is
        // null.
        if (list != null) {
            GifSearchItem gifSearchItem = (GifSearchItem) ServiceLocator32.elementAt(intValue, list);
            if (gifSearchItem != null) {
                GifsFragment gifsFragment = this.fragment;
                StickerTrackingSet stickerTrackingSet = gifsFragment.stickerTracking;
                if (stickerTrackingSet != null) {
                    // The last argument is always null.
                    stickerTrackingSet.track(gifSearchItem.effect.getId(), "search_sticker", "search_giphy", ChangeStyleReporter.toSourceName(gifsFragment.sourceType), null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
