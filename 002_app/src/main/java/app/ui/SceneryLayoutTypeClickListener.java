/*
 * Click listener for a layout type cell. When a background picture exists, it submits the item's
 * layout type to the type view model through SceneryLayoutTypeReducer. Otherwise it shows a toast
 * and leaves the selection unchanged.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.type.SceneryLayoutTypeCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.type.SceneryLayoutTypeViewModel;

public final class SceneryLayoutTypeClickListener implements View.OnClickListener {

  public final SceneryLayoutTypeCell cell;

  public SceneryLayoutTypeClickListener(SceneryLayoutTypeCell cell) {
    this.cell = cell;
  }

  @Override
  public final void onClick(View view) {
    SceneryLayoutTypeItem item = (SceneryLayoutTypeItem) cell.getItem();
    // A cell with no bound item ignores the click.
    if (item == null) {
      return;
    }
    SceneryLayoutTypeCell cell = this.cell;
    // The picture view model's bitmap decides the branch, and null means no picture has been
    // picked yet.
    if (((SceneryPictureViewModel) cell.pictureVmLazy.getValue()).getBitmap() != null) {
      SceneryLayoutTypeViewModel typeVm = (SceneryLayoutTypeViewModel) cell.typeVmLazy.getValue();
      int layoutType = item.layoutType;

      // This goes through the same reducer that SceneryApplyResultHandler and
      // SceneryBitmapSelectedHandler use to select type 1.
      typeVm.withState(new SceneryLayoutTypeReducer(typeVm, layoutType));
    } else {
      // No background picture chosen yet: show a toast instead of switching the layout
      ParamsBundle params = new ParamsBundle();
      params.text = ResourceUtils.getString(2131852965);
      // textKey names the string, and the text is resolved from resources just before it.
      params.textKey = "ttlive_aiBoards5_noBgPick_toast";
      ToastUtils.show(params);
    }
  }
}
