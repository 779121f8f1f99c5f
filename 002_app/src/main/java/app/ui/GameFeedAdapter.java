/*
 * Drawer adapter for game feeds that maps item types to layouts and supplies its own footer
 * holders. Types 1, 1001, 1005 and 1006 each get a distinct layout, and any other type returns
 * -8888, the same value the parent uses for an unknown or null item.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import online.lihon.tiktok.R;

public class GameFeedAdapter extends FeedDrawerAdapter {

    public GameFeedAdapter(Map<Integer, FeedViewFactory> set) {
        super(set);
    }

    @Override
    public int layoutForType(int i) {
        if (i != 1) {
            if (i != 1001) {
                if (i == 1005) {
                    return R.layout.i0_;
                }
                if (i != 1006) {
                    return -8888;
                }
                return R.layout.gm7;
            }
            return R.layout.i0v;
        }
        return R.layout.gym;
    }

    @Override
    public final RecyclerView.ViewHolder createFooterHolder(int i, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The two footer codes are the ones the base adapter uses for its status footer. Each gets
        // a game-specific layout and a holder that shares the adapter's viewModel; any other code
        // falls through to the base method, which throws for codes it does not know.
        if (i != -1091576148) {
            if (i != -1091576149) {
                return super.createFooterHolder(i, viewGroup);
            }
            View view = ViewUtils.inflate(ViewUtils.inflaterFrom(context), R.layout.gas, viewGroup, false);
            return new GameLoadingFooterViewHolder(view, this.viewModel);
        }
        View view = ViewUtils.inflate(ViewUtils.inflaterFrom(context), R.layout.glp, viewGroup, false);
        return new LiveCardViewHolder3(view, this.viewModel);
    }
}
