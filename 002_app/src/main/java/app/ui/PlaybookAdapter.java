/*
 * Supplies list cells for playbooks. createItemHolder inflates a layout into a PlaybookViewHolder,
 * and bindItemHolder fills that holder from the PlaybookItem's playbook with a looping animation
 * asset, a rounded cover image, a title, a description and a click listener. The callback in
 * actionCallback is the host passed to the constructor.
 */
package app.ui;

import Y.ACListenerS109S0200000_28_I1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookAdapter extends AddDelegateBase {

    public final PlaybookActionCallback actionCallback;

    public PlaybookAdapter(PlaybookActionHost host) {
        // The host is stored as a PlaybookActionCallback, so PlaybookActionHost must be a subtype
        // of that interface.
        this.actionCallback = host;
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewInflater.inflate(inflater, R.layout.hfk, parent, false);
        return new PlaybookViewHolder(view);
    }

    @Override
    public final void bindItemHolder(RecyclerView.ViewHolder holder, Object data) {
        PlaybookViewHolder playbookHolder = (PlaybookViewHolder) holder;
        // Data must be a PlaybookItem; any other object throws ClassCastException here.
        Playbook playbook = ((PlaybookItem) data).playbook;

        ImageLoader2.loadAsset(playbookHolder.animView,
                "tiktok_live_interaction_normal_3",
                "ttlive_match_playbook_active_playbook_anim.webp",
                ImageView.ScaleType.CENTER_CROP,
                new PlaybookImageConfig());

        // A playbook without content passes a null URL to genBy, and the placeholder set below is
        // used.
        ImageRequestBuilder4 coverBuilder = ImageLoader3.newBuilder().load(ImageModel.genBy(playbook.content != null ? playbook.content.coverUrl : null));
        coverBuilder.setCornerRadius(DpConverter.dpToPx(8));

        // The cover is requested at 47 by 63 dp, converted to pixels for the current screen.
        int width = ViewHider2.dpToPx(47);
        int height = ViewHider2.dpToPx(63);
        coverBuilder.width = width;
        coverBuilder.height = height;
        coverBuilder.autoPlay = Boolean.TRUE;
        String tag = PlaybookItemViewHolder.TAG;
        coverBuilder.placeholderRes = R.drawable.fnl;
        coverBuilder.into(playbookHolder.coverView);


        playbookHolder.titleView.setText(playbook.content != null ? playbook.content.title : null);

        playbookHolder.subtitleView.setText(playbook.content != null ? playbook.content.description : null);

        // Clicks on the whole row, not only the cover, go to this listener, which is built from
        // the adapter and the playbook.
        ClickBinder.bind(new ACListenerS109S0200000_28_I1(this, playbook, 61), playbookHolder.itemView);
    }
}
