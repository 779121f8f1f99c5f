/*
 * Function0 that finds the bottom bar block view inside the given widget by its resource id; the
 * lookup runs again on every invoke.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.widget.videobottomblock.VideoBottomBarBlockWidget;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class BottomBarBlockFinder extends Lambda implements Function0<View> {

    public final VideoBottomBarBlockWidget widget;

    public BottomBarBlockFinder(VideoBottomBarBlockWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final View invoke() {
        return this.widget.findViewById(R.id.video_bottom_bar_block);
    }
}
