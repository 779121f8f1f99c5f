/*
 * Click listener that forwards each click to PhotoMuteHelper.handleClick with the view, the
 * holder's photo data and the holder's position, passing null as the fourth argument.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoClickListener implements View.OnClickListener {
    public final SearchPhotoHolder holder;

    public PhotoClickListener(SearchPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // the trailing 8 is the bitmask of arguments left at their defaults
        PhotoMuteHelper.handleClick(PhotoMuteHelper.INSTANCE, v, holder.photoData,
            holder.getPosition(), null, 8);
    }
}
