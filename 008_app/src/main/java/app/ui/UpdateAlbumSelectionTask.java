/*
 * Runnable that reapplies a media selection list to a PhotoPanel between TraceLogger begin and end
 * calls. It swallows throwables that ExceptionFilter.isIgnorable accepts and rethrows the others.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;

import java.util.List;

public final class UpdateAlbumSelectionTask implements Runnable {
    public final PhotoPanel pageAdapter;
    public final List<EditMedia> selectedMedia;

    public UpdateAlbumSelectionTask(final PhotoPanel pageAdapter,
                                    final List<EditMedia> selectedMedia) {
        this.pageAdapter = pageAdapter;
        this.selectedMedia = selectedMedia;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PrefabPhotosEditPageFragment@8917.updateAlbumSelected$1");
        try {
            // Unlike RestoreSelectionTask, this records no page index, so the fragment's
            // restoredPages stays unchanged.
            this.pageAdapter.setSelection(this.selectedMedia);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("PrefabPhotosEditPageFragment@8917.updateAlbumSelected$1");
    }
}
