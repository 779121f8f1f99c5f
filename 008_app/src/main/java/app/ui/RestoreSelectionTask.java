/*
 * Runnable that applies a saved media selection to a PhotoPanel and records the page index in the
 * fragment's restoredPages. Both steps run between TraceLogger begin and end calls; ignorable
 * throwables are swallowed and others rethrown.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment;

import java.util.List;

public final class RestoreSelectionTask implements Runnable {
    public final PhotoPanel pageAdapter;
    public final List<EditMedia> selectedMedia;
    public final PrefabPhotosEditPageFragment fragment;
    public final int pageIndex;

    public RestoreSelectionTask(final PhotoPanel pageAdapter, final List<EditMedia> selectedMedia,
                                final PrefabPhotosEditPageFragment fragment, final int pageIndex) {
        this.pageAdapter = pageAdapter;
        this.selectedMedia = selectedMedia;
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PrefabPhotosEditPageFragment@8917.restoreSelectionForPage$1");
        try {
            this.pageAdapter.setSelection(this.selectedMedia);
            // The page is recorded only after setSelection returns normally, so a page whose
            // restore threw is never added to restoredPages.
            this.fragment.restoredPages.add(this.pageIndex);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("PrefabPhotosEditPageFragment@8917.restoreSelectionForPage$1");
    }
}
