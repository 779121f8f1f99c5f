/*
 * Applies each emitted wallpaper result to a WallpaperVM. A shared flag makes the first applied
 * result use FIRST_LOAD and later ones use RELOAD. An Unspecified selection resets the wallpaper.
 * Any other selection stores the metadata, refreshes the model and publishes an UploadProgress
 * built from the size, image, info and mode to previewState. Finally, when the view model's
 * supplier returns at least three ints, it refreshes once more with RELOAD.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.ConversationWallpaperSelection;
import com.ss.android.ugc.aweme.im.customize.df.wallpaper.WallpaperVM;

import X._03Fx;
import X._03X3;
import X._04r6;

import kotlin.Unit;

public final class WallpaperSelectionCollector<T> implements _03Fx {
    public final _04r6 flag;
    public final WallpaperVM viewModel;

    public WallpaperSelectionCollector(_04r6 flag, WallpaperVM viewModel) {
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        WallpaperResult result = (WallpaperResult) value;
        // A null result returns before the flag is read, so the next real result is still treated
        // as a first load.
        if (result == null) {
            return Unit.INSTANCE;
        }

        // The flag is shared through its element field and is cleared only further down, after a
        // result has been applied.
        WallpaperMode mode = this.flag.element
                ? WallpaperMode.FIRST_LOAD
                : WallpaperMode.RELOAD;

        if (result.selection instanceof ConversationWallpaperSelection.Unspecified) {
            viewModel.resetWallpaper(mode);
        } else {
            WallpaperVM vm;
            Size size;
            vm = this.viewModel;
            // The metadata is stored before the image check, so it is kept even when the method
            // returns early below.
            vm.currentMetadata = result.metadata;

            WallpaperImage image = result.image;
            WallpaperInfo info = result.info;
            size = result.size;

            // A missing image returns before the flag is cleared and before the supplier check, so
            // the next result still counts as a first load.
            if (image == null) {
                return Unit.INSTANCE;
            }

            vm.refresh(true, mode);
            UploadProgress progress = new UploadProgress(size, image, info, mode);
            // The progress carries the metadata just stored on the view model, not a separate copy
            // from the result.
            progress.metadata = vm.currentMetadata;
            vm.previewState.setValue(progress);
        }

        this.flag.element = false;

        WallpaperVM vm = this.viewModel;
        int[] params = (int[]) vm.valuesSupplier.invoke();
        // For example, a supplier returning {4, 8, 16} triggers a second refresh, while null or a
        // two-element array skips it.
        if (params != null && params.length >= 3) {
            int length = params.length;
            vm.refresh(true, WallpaperMode.RELOAD);
        }
        return Unit.INSTANCE;
    }
}
