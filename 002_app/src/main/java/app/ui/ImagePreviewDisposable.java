/*
 * On dispose, marks the captured image's item as selected through the bridge, keyed by the image's
 * itemUUID.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

public final class ImagePreviewDisposable implements DisposableResult {
	public final TakoContentPreviewItem.Image image;
	public final TakoImageBridge bridge;

	@Override
	public final void dispose() {
		TakoImageBridge LocalImageBridge = this.bridge;
		// With no bridge, dispose does nothing.
		if (LocalImageBridge != null) {
			LocalImageBridge.setItemSelected(this.image.itemUUID, true);
		}
	}

	public ImagePreviewDisposable(TakoImageBridge imageBridge, TakoContentPreviewItem.Image image) {
		this.bridge = imageBridge;
		this.image = image;
	}
}
