/*
 * Holds one grid cell of the media picker. The constructor computes a square thumbnail size,
 * forces the root view to that size and routes taps on the thumbnail to clickCallback with the
 * bound media.
 */
package app.ui;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SmartImageView thumbnailView;
    /**
     * Mutable; ThumbnailBitmapCallback disposes it and sets it to null when a thumbnail result
     * arrives.
     */
    public Disposable2 subscription;
    /**
     * Read by MediaItemClickListener2 on every tap; while it is null, taps are ignored.
     */
    public MediaModel selectedMedia;
    public final Size thumbnailSize;
    public final Function1<MediaModel, Unit> clickCallback;

    public MediaViewHolder(View itemView, Function1 clickCallback) {
        super(itemView);
        this.rootView = itemView;
        this.clickCallback = clickCallback;
        this.thumbnailView = (SmartImageView) itemView.findViewById(R.id.gt1);

        // Four cells share the screen width with three 1.5dp gaps between them.
        float spacing = ViewVisibility.dpToPx(1.5F, rootView.getContext());
        int screenWidth = ViewVisibility.getScreenWidth(rootView.getContext());
        double availableWidth = screenWidth - 3 * spacing;
        // Example: a 1080px screen with spacing of 4.5px gives 1080 - 13.5 = 1066.5, divided by 4
        // = 266.625, truncated to 266.
        int thumbnailWidth = (int) (availableWidth / 4.0);
        // The factor is 1.0, so the height always equals the width and the cell is square.
        int thumbnailHeight = (int) ((double) thumbnailWidth * (4.0 / 4.0));

        this.thumbnailSize = new Size(thumbnailWidth, thumbnailHeight);

        // The item view must already carry layout params; getLayoutParams returns null otherwise
        // and the next line would throw.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = thumbnailSize.getWidth();
        params.height = thumbnailSize.getHeight();

        ViewUtils.setClickListener(thumbnailView, new MediaItemClickListener2(this));
    }
}
