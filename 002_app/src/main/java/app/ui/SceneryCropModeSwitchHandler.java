/*
 * Two-argument callback that reacts to a page mode change on the crop picture assem. In CROP mode
 * it sends an analytics event and sets the content view's visibility to 0. LAYOUT and every other
 * mode set it to 8, and the first argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.operationbtm.SceneryModeOperationListViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.zoom.SceneryCropPictureAssem;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryCropModeSwitchHandler extends Lambda implements Function2 {

  public final SceneryCropPictureAssem assem;

  public SceneryCropModeSwitchHandler(SceneryCropPictureAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public Object invoke(Object state, Object mode) {
    SceneryPageMode sceneryPageMode = (SceneryPageMode) mode;
    switch(sceneryPageMode) {
      default:
        ViewUtils.setVisibility(8, assem.getContentView());
        break;

      // Entering CROP sends a "show" event for the crop editing page, with the current user id as
      // anchor_id and the entrance from the mode list view model.
      case CROP:
        SceneryModeOperationListViewModel value = (SceneryModeOperationListViewModel) assem.modeListLazy.getValue();
        EventBuilder eventBuilder = EventFactory.create("livesdk_decoration_scenery_crop_editing_page");
        // put takes the value first and the key second, so the string literals here are the keys.
        eventBuilder.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventBuilder.put(((DecorationEntranceInfo) value.entranceLazy.getValue()).entrance, "decoration_entrance");
        eventBuilder.put("show", "action_type");
        eventBuilder.send();

        // The visibility is set only after the event is sent.
        ViewUtils.setVisibility(0, assem.getContentView());
        break;

      case LAYOUT:
        ViewUtils.setVisibility(8, assem.getContentView());
        break;
    }

    return Unit.INSTANCE;
  }
}
