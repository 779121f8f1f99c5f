/*
 * Works like the hint observer but for tooltip states. For a tooltip that is not dismissed and
 * whose content mentions another user, reports the cameo UI state as an upload-state code.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observer for selection state changes.
 */
public final class SelectionStateObserver<T> implements Observer {

  public final AiTheaterCameoControlComponent component2;

  public SelectionStateObserver(AiTheaterCameoControlComponent component) {
    this.component2 = component;
  }

  @Override
  public final void onChanged(Object obj) {

    TooltipState2 obj2 = (TooltipState2) obj;
    // A dismissed tooltip returns before the mention check reads the current user ID.
    if (obj2.dismissed) return;
    String str = obj2.content;
    if (CoordinateConverter.hasMentions(str)
            && !CoordinateConverter.isMentionOf(str, AppEnvironment.current(), ServiceLocator.getInstance().getAccountService().getCurrentUserID())) {
      CreationInputCallbacks mobApi = component2.getMobApi2();
      if (mobApi != null) {
        Object value = ((LiveData) component2.stateLiveData).getValue();
        // Same mapping as the hint observer: ReadyState to 3, NeedUpdateState to 1,
        // GeneratingState5 to 4, other states to 2, and null when stateLiveData has no value yet.
        mobApi.reportUploadState(value != null ? (
          value instanceof ReadyState ? "3" :
            value instanceof NeedUpdateState ? "1" :
              value instanceof GeneratingState5 ? "4" :
                "2") : null);
      }
    }
  }
}
