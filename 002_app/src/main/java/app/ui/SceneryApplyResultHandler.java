/*
 * Two-argument callback that reacts to a value holder: when the holder's value is non-null, it
 * makes sure a layout type is selected and then applies the default scenery mode. A null value
 * changes nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.type.SceneryLayoutTypeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryApplyResultHandler extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryApplyResultHandler(SceneryLayoutSelectorAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object state, Object valueHolder) {
    if (((ValueHolder5) valueHolder).value != null) {
      SceneryLayoutSelectorAssem assem = this.assem;
      SceneryLayoutTypeViewModel typeVm = assem.getTypeViewModel();
      // A selection of 0 is moved to 1 through SceneryLayoutTypeReducer before the mode is
      // applied; any non-zero selection is kept.
      if (((SceneryLayoutState) typeVm.getState()).selectedLayoutType == 0) {
        typeVm.withState(new SceneryLayoutTypeReducer(typeVm, 1));
      }
      SceneryApplyViewModel applyVm = assem.getApplyViewModel();
      // The mode passed in comes from sceneryConfig.getDefaultMode(), not from the current state.
      applyVm.applySceneryMode(applyVm.sceneryConfig.getDefaultMode());
    }

    return Unit.INSTANCE;
  }

}
