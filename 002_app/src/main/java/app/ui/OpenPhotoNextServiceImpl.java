/*
 * Implements the photo-next service: it opens the edit page for a list of images using a
 * short-video context read from a bundle, and runs next-page navigation on the activity's UI
 * thread.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.services.external.ability.IOpenPhotoNextService;
import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;

public final class OpenPhotoNextServiceImpl implements IOpenPhotoNextService {
    @Override
    public final void openEditPageForImages(HostActivity context, Bundle bundle, List<String> list) {
        PhotoEditLauncher builder = new PhotoEditLauncher(context, false, false);
        ShortVideoContext context2 = ShortVideoContextFactory.fromBundle(bundle);
        HippoManager manager = HippoManager.getInstance();
        // The shoot way is copied into both shootWay and currentShootWay, with the shoot source,
        // on the shared manager before the edit page opens.
        manager.currentShootWay = manager.shootWay = context2.shootWay;
        HippoManager.getInstance().shootFrom = context2.mShootFrom;
        // The bundle supplies the image media list and id; a missing key yields null for that
        // argument.
        PhotoEditLauncher.openEditPage(builder, context2, list, null, false, null, System.currentTimeMillis(), false, bundle.getParcelableArrayList("extra_image_model_media_list"), bundle.getString("id"), null, null, null, 15360);
    }

    @Override
    public final void gotoNextPage(HostActivity context, boolean z, Bundle params, List<String> list, IPageToFinish iPageToFinish) {
        // Work is wrapped in GotoNextPageRunnable and handed to runOnUiThread, so navigation runs
        // on the UI thread whichever thread calls this.
        context.runOnUiThread(new GotoNextPageRunnable(context, z, params, list, iPageToFinish));
    }
}
