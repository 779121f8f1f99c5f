/*
 * Shows the popup for syncing nickname and username for the widget's user, using the activity
 * resolved from the widget's context.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.popup.popuphelper.SyncNicknameAndUsernamePopUpHelper;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncNicknamePopupAction extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public SyncNicknamePopupAction(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    MyProfileGuideWidgetV2 widget = this.widget;
    HostActivity act = ActivityResolver.resolveActivity(ContextProvider2.getContext(widget));
    if (act != null) {
      SyncNicknameAndUsernamePopUpHelper instance = SyncNicknameAndUsernamePopUpHelper.getInstance();
      // The popup is skipped entirely when no activity resolves. The SyncNicknameCallback receives
      // the widget.
      instance.showPopup(act, widget.userId, new SyncNicknameCallback(widget));
    }
    return Unit.INSTANCE;
  }
}
