/*
 * Turns the assem's content view into the video selection list. It installs the assem's custom
 * layout manager with a span size lookup, adds an item decoration and registers the content cell
 * class, then returns the same list instance.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionListAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionListAssem$list$2$1$customLayoutManager$1;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.videolist.VideoSelectionContentCell;

import kotlin.jvm.functions.Function0;

public final class VideoSelectionListLambda extends LambdaBase implements Function0<PowerListView> {
    public final VideoSelectionListAssem assem;

    public VideoSelectionListLambda(VideoSelectionListAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // The content view must be a PowerListView that is also a RecyclerView, or the casts throw
        // ClassCastException.
        PowerListView list = ((PowerListView) ((UIAssem) assem).getContentView());
        VideoSelectionListAssem assem = this.assem;
        Context context = ((View) list).getContext();
        VideoSelectionListAssem$list$2$1$customLayoutManager$1 layoutManager =
                new VideoSelectionListAssem$list$2$1$customLayoutManager$1(assem, context);
        // The span size lookup receives the layout manager itself, so the manager is created first
        // and the lookup is set before the manager is attached to the list.
        layoutManager.setSpanSizeLookup(new VideoSelectionSpanSizeLookup(assem, layoutManager));
        ((RecyclerView) list).setLayoutManager(layoutManager);
        ((RecyclerView) list)
                .addItemDecoration(new VideoSelectionItemDecoration());
        // VideoSelectionContentCell is the only cell class registered here.
        list.registerCells(new Class[]{
                VideoSelectionContentCell.class
        });
        return list;
    }
}
