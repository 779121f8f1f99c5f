/*
 * Handles panel requests by logging a click statistic for effect-apply requests; every request, of
 * any kind, gets back a new empty PanelResult. Tab name and tab key come from the current value of
 * the sticker config's tag LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class MainPanelClickHandler implements PanelRequestHandler {
  public final StickerPresenter messageListener;

  public MainPanelClickHandler(StickerPresenter messageListener) {
    this.messageListener = messageListener;
  }

  @Override
  public final <T> PanelResult handle(PanelRequest<T> req) {
    if (req instanceof EffectApplyRequest) {
      EffectApplyRequest request = (EffectApplyRequest) req;
      Effect effect = request.effect;
      StickerPresenter component = this.messageListener;
      StickerStatistics stickerStatistics = component.stickerStatistics;
      boolean isStickerEntrance = EffectCategoryHelper.matches(component.messageListener, effect);
      PanelView tagSource = this.messageListener.stickerConfig;
      String tabKey = "";
      LiveData tagData;
      StickerTagChangeData tagValue;
      String tabName;
      // A null anywhere in the chain from config to tabName gives an empty tab name instead of a
      // null.
      if (tagSource == null || (tagData = tagSource.getTagLiveData()) == null
          || (tagValue = (StickerTagChangeData) tagData.getValue()) == null
          || (tabName = tagValue.tabName) == null) {
        tabName = "";
      }
      // The same chain is walked again for the key; tabKey keeps its empty default at the first
      // null it meets.
      PanelView keySource = this.messageListener.stickerConfig;
      if (keySource != null) {
        LiveData keyData = keySource.getTagLiveData();
        if (keyData != null) {
          StickerTagChangeData keyValue = (StickerTagChangeData) keyData.getValue();
          if (keyValue != null) {
            String key = keyValue.tabKey;
            if (key != null) {
              tabKey = key;
            }
          }
        }
      }
      // Logged with source click_main_panel, the request's click flag, false and two null strings.
      stickerStatistics.logClick(effect, isStickerEntrance, tabName, tabKey, "click_main_panel", request.clickFlag, false, (String) null, (String) null);
    }

    return new PanelResult();
  }
}
