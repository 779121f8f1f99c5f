/*
 * Callback for a pop-up sheet that tracks its shown and dismissed state, dismisses it, shows a
 * TuxSheet, loads an image into a SmartImageView with an ImageLogger, and shows a BasicPopUp
 * tagged with a source string.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;

public interface PopUpSheetCallback {

	void onDismissed();

	void setShown(boolean shown);

	void dismiss();

	void showSheet(TuxSheet sheet);

	void showImage(ImageItem3 item, SmartImageView imageView, ImageLogger logger);

	void showBasicPopUp(BasicPopUp popUp, String source);
}
