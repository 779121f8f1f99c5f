/*
 * Supplies a preview bitmap and view geometry for an image album edit by delegating to the edit
 * panel that the presenter holds lazily. renderBitmap combines the panel's current single image
 * data with the model's album data, its creative model and a render config. The config targets the
 * preview workspace path and carries the image edit map. It then renders through an
 * ImageSynthesisHost. The other methods forward the edit rect, the content view and an interaction
 * lock to that same panel.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.HashMap;

public final class AlbumPreviewBitmapProvider implements PreviewBitmapSource {
    public final FilterPresenter2 panelHost;

    public AlbumPreviewBitmapProvider(FilterPresenter2 presenter) {
        this.panelHost = presenter;
    }

    @Override
    public final Bitmap renderBitmap(VideoPublishEditModel model) {
        // Reading the lazy value creates the panel on first use, so each method here can trigger
        // that creation.
        EditPanel panel = this.panelHost.editPanelLazy.getValue();
        SingleImageData imageData = panel.getImageData();
        ImageAlbumData albumData = model.getImageAlbumData();
        // A model without album data cannot be rendered, so this fails fast with
        // IllegalArgumentException instead of handing null to the synthesis host.
        if (albumData == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        CreativeModel creativeModel = model.creativeModel;
        // Output goes to a path in the VE preview workspace, derived from this draft's creative
        // info.
        String previewOutputPath = PathBuilder2.buildPath(ServiceLocator5.getInstance().getCreativeService().getPathService(), model.getCreativeInfo(), DraftBizType.VE_PREVIEW_WORKSPACE, null, false, 12);
        // The model's image edit map is passed by reference into the render config.
        HashMap<String, String> imageEditModel = model.creativeModel.imageEditModel.map;
        ImageRenderConfig renderConfig = new ImageRenderConfig(null, previewOutputPath, imageEditModel, 18);

        ImageSynthesisHost host = new ImageSynthesisHost(imageData, albumData, creativeModel, null, renderConfig, null, null, 232);
        return host.render(0, 0);
    }

    @Override
    public final Rect getEditRect() {
        EditPanel panel = this.panelHost.editPanelLazy.getValue();
        CropScene params = panel.getEditParams();
        Rect rect = params.getEditRect();
        return rect;
    }

    @Override
    public final View getContentView() {
        EditPanel panel = this.panelHost.editPanelLazy.getValue();
        View view = panel.getContentView();
        return view;
    }

    @Override
    public final void disableInteraction() {
        EditPanel panel = this.panelHost.editPanelLazy.getValue();
        // Switches interaction off without a completion callback.
        panel.setInteractive(false, null);
    }
}
