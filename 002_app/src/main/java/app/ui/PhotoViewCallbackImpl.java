/*
 * Routes photo view events into a SearchPhotoHolder. Image loads mark the holder loaded and notify
 * its item binder, and item-shown events notify the binder with the aweme id. Scroll, shown and
 * progress events pass their first two integers to updateSize. Shown and progress resizes are
 * skipped while the holder's sizeLocked is set, but scroll changes resize regardless.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoViewCallbackImpl extends PhotoViewCallbackAdapter {
    public final SearchPhotoHolder holder;

    public PhotoViewCallbackImpl(SearchPhotoHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(SmartImageView smartImageView, boolean z) {
        SearchPhotoHolder holder = this.holder;
        // The flag is set before the binder check, so it is recorded even when no binder is
        // attached.
        holder.imageLoaded = true;
        ItemBinder2 binder = holder.itemBinder;
        if (binder != null) {
            holder.aweme.getAid();
            // The binder is read from the holder on each event, so one set after construction is
            // still notified.
            binder.onImageLoaded(this.holder);
        }
    }

    @Override
    public final void onScrollChanged(int i, int i2) {
        holder.updateSize(i, i2);
    }

    @Override
    public final void onItemShown(int i, int i2, int i3) {
        SearchPhotoHolder holder = this.holder;
        ItemBinder2 binder = holder.itemBinder;
        if (binder != null) {
            // Binder notification happens before the resize, and it happens even when the size is
            // locked.
            binder.onItemShown(holder.aweme.getAid(), this.holder);
        }
        SearchPhotoHolder holder2 = this.holder;
        if (!holder2.sizeLocked) {
            holder2.updateSize(i, i2);
        }
    }

    @Override
    public final void onProgressUpdate(int i, int i2, long j) {
        SearchPhotoHolder holder = this.holder;
        if (!holder.sizeLocked) {
            holder.updateSize(i, i2);
        }
    }
}
