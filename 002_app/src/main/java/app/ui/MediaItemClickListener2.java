/*
 * Forwards a thumbnail tap to the holder's clickCallback with the media currently bound to that
 * holder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaItemClickListener2 extends ClickListener {
    public final MediaViewHolder holder;

    public MediaItemClickListener2(MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The media is read at click time, so rebinding the holder changes what is reported. A tap
        // while nothing is bound is dropped.
        MediaModel model = holder.selectedMedia;
        if (model != null) {
            holder.clickCallback.invoke(model);
        }
    }
}
