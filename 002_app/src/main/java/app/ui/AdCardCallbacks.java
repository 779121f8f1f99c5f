/*
 * Bundles a context, an ad card struct and a click callback so an ad card view can read them
 * through AdCardContext. The aweme list is not stored here; it is read from the card struct each
 * time it is requested.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.AIAdCardStruct;

import java.util.List;

import kotlin.Unit;

public final class AdCardCallbacks implements AdCardContext {

    public final AIAdCardStruct cardStruct;
    public final Context context;
    public final Function3<Aweme, String, View, Unit> clickCallback;

    public AdCardCallbacks(Context context,
                           AIAdCardStruct cardStruct,
                           AISummaryCallback clickCallback) {
        this.cardStruct = cardStruct;
        this.context = context;
        this.clickCallback = clickCallback;
    }

    @Override
    public Function3<Aweme, String, View, Unit> getClickCallback() {
        return clickCallback;
    }

    @Override
    public List<Aweme> getAwemeList() {
        // With no card struct this returns null, so callers must handle null as well as an empty
        // list.
        if (cardStruct != null) {
            return cardStruct.getAwemeList();
        }
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
