/*
 * Holder for one video cell that finds its child views by id and gets a player for the cell. The
 * player comes from the adapter's playerBinding: the registry finds the provider for the binding's
 * key, and the provider creates a view for the page context. That view is kept as player and also
 * added to the binding's players list.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field hides RecyclerView.ViewHolder's own itemView field, but it is set to the same
     * view passed to super.
     */
    public final View itemView;
    public final VideoPlayer player;
    public final ViewGroup videoContainer;
    public final ImageView coverImage;
    public final TextView coverTitle;
    public final ImageView anchorAvatar;
    public final TextView anchorName;
    public final TextView likesCount;
    public final LiveIconView liveIcon;
    public final View muteContainer;
    public final TuxIconView muteIcon;
    public final View controlsView;

    public VideoViewHolder(VideoCardAdapter adapter, View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.videoContainer = (ViewGroup) itemView.findViewById(R.id.video_view_container);

        // Obtain a player instance from the manager
        VideoPlayerBinding bind = adapter.playerBinding;
        // Stays null when the binding, provider or created view is missing, so users such as
        // MuteClickListener must check for null.
        VideoPlayer player = null;
        if (bind != null) {
            VideoProviderRegistry registry = bind.registry;
            GameVideoTabPlugin host = registry.getProvider(bind.key);
            if (host != null) {
                // The context comes from the page, not from itemView.
                Context ctx = registry.page.getContext();
                VideoTabView vt = host.createView(ctx);
                if (vt != null) {
                    bind.players.add(vt);
                    player = vt;
                }
            }
        }
        this.player = player;

        this.coverImage = itemView.findViewById(R.id.j9o);
        this.coverTitle = itemView.findViewById(R.id.tv_cover_title);
        this.anchorAvatar = itemView.findViewById(R.id.lvd);
        this.anchorName = itemView.findViewById(R.id.tv_anchor_name);
        this.likesCount = itemView.findViewById(R.id.tv_likes_num);
        this.liveIcon = itemView.findViewById(R.id.ke4);
        this.muteContainer = itemView.findViewById(R.id.j8s);
        this.muteIcon = itemView.findViewById(R.id.kcy);
        this.controlsView = itemView.findViewById(R.id.j8j);
    }
}
