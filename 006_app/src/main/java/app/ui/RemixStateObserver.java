/*
 * For a hint that is not dismissed and whose content mentions someone other than the current user,
 * reports the current cameo UI state to the report API as a code.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observer for remix state changes.
 */
public final class RemixStateObserver<T> implements Observer {

  public final AiTheaterCameoControlComponent component2;

  public RemixStateObserver(AiTheaterCameoControlComponent component) {
    this.component2 = component;
  }

  @Override
  public final void onChanged(Object obj) {

    HintState obj2 = (HintState) obj;
    if (obj2.dismissed) return;
    String str = obj2.content;
    // Content with no mentions, or content that isMentionOf matches to the current user, reports
    // nothing.
    if (CoordinateConverter.hasMentions(str)
            && !CoordinateConverter.isMentionOf(str, AppEnvironment.current(), ServiceLocator.getInstance().getAccountService().getCurrentUserID())) {
      CreationInputCallbacks mobApi = component2.getMobApi2();
      if (mobApi != null) {
        Object value = ((LiveData) component2.stateLiveData).getValue();
        // ReadyState gives 3, NeedUpdateState gives 1, GeneratingState5 gives 4, any other state
        // gives 2, and no state yet gives null.
        mobApi.reportCameoState(value != null ? (
          value instanceof ReadyState ? "3" :
            value instanceof NeedUpdateState ? "1" :
              value instanceof GeneratingState5 ? "4" :
                "2") : null);
      }
    }
  }
}
