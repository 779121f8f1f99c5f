/*
 * Lyrics view that uses ShortLyricsViewModel and works out how far the list must scroll to bring a
 * given line to the top. getScrollOffset sums line heights from the adapter's list twice: once up
 * to the current scroll position and once up to the target line. It returns the difference between
 * the two sums. It returns null when the adapter, the LinearLayoutManager or the first visible
 * view is missing, or when an index is out of range.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.dsp.playpage.pageitem.audioview.lyric.BaseLyricsViewModel;
import com.ss.android.ugc.aweme.dsp.playpage.pageitem.audioview.lyric.short_.ShortLyricsViewModel;

import java.util.ArrayList;

public final class ShortLyricsView extends LyricsViewBase {

    @Override
    public final Class<? extends BaseLyricsViewModel> getViewModelClass() {
        return ShortLyricsViewModel.class;
    }

    @Override
    public final Integer getScrollOffset(int lineIndex) {
        LyricsAdapter adapter = this.getMAdapter();
        ArrayList<LyricLine> source = adapter != null ? adapter.lines : null;
        if (source == null) {
            return null;
        }

        RecyclerView.LayoutManager layoutManager;

        RecyclerView lyricsRlv = this.getMLyricsRlv();
        if (lyricsRlv != null) {
            layoutManager = lyricsRlv.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 拿到第一个可见itemView的位置
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            // 确保索引没有越界
            if ((firstVisibleItem < source.size()) && (lineIndex < source.size())) {
                // When no view is laid out at the first visible position, null is returned instead
                // of an estimate.
                View firstItemView = linearLayoutManager.findViewByPosition(firstVisibleItem);
                if (firstItemView == null) {
                    return null;
                }
                // The absolute top of the first visible view is the part of that item already
                // scrolled out of sight.
                int offsetTop = Math.abs(firstItemView.getTop());
                int num = 0;

                // 累加第一个可见itemView之前的所有item的高度
                if (firstVisibleItem > 0) {
                    for (LyricLine item : source.subList(0, firstVisibleItem)) {
                        offsetTop += item.height;
                    }
                }
                // 累加传入的索引之前的item高度
                if (lineIndex > 0) {
                    // A lineIndex of 0 or less skips this loop, so num stays 0 and the result is
                    // the distance back to the top of the list.
                    for (LyricLine item : source.subList(0, lineIndex)) {
                        num += item.height;
                    }
                }
                return num - offsetTop;
            }
        }
        return null;
    }

    @Override
    public final Integer getFadingEdgeLen() {
        // 10 dp is converted to pixels for this view's context and truncated to an int.
        return (int) ViewVisibility.dpToPx(10.0f, this.getContext());
    }

    public ShortLyricsView(Context context) {
        super(context);
    }
}
