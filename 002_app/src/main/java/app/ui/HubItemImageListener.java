/*
 * Updates the background of a hub item's cover as its image loads. A failed load puts the cell's
 * placeholder drawable behind the cover, and a completed load clears the background.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem;

public final class HubItemImageListener extends BaseControllerListener {


    public final AddYoursHubItemCellAssem cell;

    public HubItemImageListener(AddYoursHubItemCellAssem addYoursHubItemCellAssem) {
        this.cell = addYoursHubItemCellAssem;
    }

    @Override
    public void onLoadFailed(Uri str, View obj, Throwable a) {
        this.cell.getCoverView().setBackgroundDrawable((Drawable) this.cell.coverPlaceholder.getValue());
    }

    @Override
    public void onLoadCompleted(Uri a, View b, ImageInfo3 c, Animatable d) {
        // Clearing removes any placeholder left from an earlier failed load, so it no longer shows
        // behind the image.
        this.cell.getCoverView().setBackground((Drawable) null);
    }
}
