/*
 * Function that dismisses the behavior's share dialog when it is currently showing, but only if
 * the landscape share experiment is on and the behavior is not split. The argument is ignored, and
 * Unit is returned on every path.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarShareLandscapeAction implements Function1 {
  public final ToolbarShareBehavior behavior;

  public ToolbarShareLandscapeAction(ToolbarShareBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final Object invoke(Object value) {
    ToolbarShareBehavior behavior = this.behavior;
    if (!GameLandscapeExperienceConfigSetting.isLandShareExp()) {
      return Unit.INSTANCE;
    }
    if (behavior.isSplit()) {
      return Unit.INSTANCE;
    }

    DialogFragment dialog = behavior.shareDialog;
    if (dialog != null
        && dialog.getDialog() != null
        && behavior.shareDialog.getDialog().isShowing()) {
      ViewUtils.dismissDialog(behavior.shareDialog.getDialog());
    }

    return Unit.INSTANCE;
  }
}
