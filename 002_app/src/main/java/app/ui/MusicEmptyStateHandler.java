/*
 * Sets up the empty state of the music detail video list when tab position 0 is reported. Other
 * positions do nothing. It inflates an empty view whose texts depend on whether the music can be
 * reused, and builds a centered retry text bound to a click observer. Both views go into a fresh
 * StatusViewBuilder, which is installed on the fragment's status view before the empty state is
 * shown.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment;

import listeners.FavoriteMusicObserver;
import online.lihon.tiktok.R;

public final class MusicEmptyStateHandler implements TabPositionListener {
    public final Context context;
    public final MusicDetail musicDetail;
    public final MusicDetailAwemeListFragment fragment;

    @Override
    public final void onTabPosition(int i) {
        if (i == 0) {
            View emptyView = ViewUtils.inflate(R.layout.bll, ViewUtils.getInflater(this.context), null);
            Music music = this.musicDetail.music;
            boolean z2 = true;
            // z2 is true only when music exists and reports that it cannot be reused. A null music
            // takes the second pair of texts.
            if (music == null || !music.isCanNotReuse()) {
                z2 = false;
            }
            if (z2) {
                ((TextView) emptyView.findViewById(R.id.txt_detail_music_empty_main)).setText(2131831179);
                ((TextView) emptyView.findViewById(R.id.txt_music_empty)).setText(2131831178);
            } else {
                ((TextView) emptyView.findViewById(R.id.txt_detail_music_empty_main)).setText(2131851852);
                ((TextView) emptyView.findViewById(R.id.txt_music_empty)).setText(2131850207);
            }
            // The retry label is centered (gravity 17 is CENTER) and colored from the a2c
            // attribute for the current context.
            TextView retryView = new TuxTextView(this.context, null, 6, 0);
            retryView.setGravity(17);
            retryView.setTextColor(DarkModeChecker.getColor(R.attr.a2c, this.context));
            retryView.setText(R.string.lxv);
            ViewUtils.bindClickListener(new FavoriteMusicObserver(this.fragment, 13), retryView);
            // Unlike the list-state handler, this path does not null-check statusView, so the
            // fragment's status view must exist when position 0 arrives.
            StatusView statusView = this.fragment.statusView;
            // A new builder is made on each call, so any views from an earlier call are replaced,
            // not merged.
            StatusViewBuilder builder = StatusViewBuilder.create(this.fragment.getContext());
            builder.setEmptyView(emptyView);
            builder.setErrorView(retryView);
            statusView.setBuilder(builder);
            this.fragment.statusView.showEmpty();
        }
    }

    public MusicEmptyStateHandler(Context context, MusicDetail musicDetail, MusicDetailAwemeListFragment musicDetailAwemeListFragment) {
        this.context = context;
        this.musicDetail = musicDetail;
        this.fragment = musicDetailAwemeListFragment;
    }
}
