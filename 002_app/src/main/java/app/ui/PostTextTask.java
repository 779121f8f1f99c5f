/*
 * Zero-argument function that hands a Y.ARunnableS76S0200000_25_I1 built from a search video
 * holder and a text to HandlerHook.viewPost with the holder's item view; invoke itself returns
 * Unit without running that runnable.
 */
package app.ui;

import Y.ARunnableS76S0200000_25_I1;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostTextTask extends BaseLambda implements Function0 {
    public final SearchVideoHolder holder;
    public final CharSequence text;

    public PostTextTask(SearchVideoHolder holder, CharSequence text) {
        super(0);
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The holder is widened to RecyclerView.ViewHolder only to reach its itemView.
        RecyclerView.ViewHolder viewHolder = holder;
        HandlerHook.viewPost(viewHolder.itemView, new ARunnableS76S0200000_25_I1(viewHolder, text, 51));
        return Unit.INSTANCE;
    }
}
