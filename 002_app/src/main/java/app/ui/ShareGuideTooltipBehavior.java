/*
 * Tooltip behavior for share-guide suggestions that blocks showing entirely when built with
 * suppressed set. Each handled decision stores a ShareGuide holding the target user and reason
 * from the decision's shareGuideBiz. A later stage change outside 6, 7 and 8 clears it. The reason
 * and the tracking params are read from the same decision: show_time comes from the trigger name
 * and content from the tooltip text's key.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import alrelin.api.epiphron.ShareGuideBiz;
import alrelin.api.epiphron.TooltipDecision;

public final class ShareGuideTooltipBehavior extends TooltipBehavior {
  public final boolean suppressed;
  /**
   * Null until recordDecision runs, and set back to null by onStageChanged for other stages.
   */
  public ShareGuide shareGuide;

  public ShareGuideTooltipBehavior(ButtonHolder scene, boolean suppressed) {
    super(scene);
    this.suppressed = suppressed;
  }

  @Override
  public final boolean shouldShow() {
    return !suppressed;
  }

  @Override
  public final boolean canShowForChannel(DataChannel channel, Object context) {
    return !suppressed;
  }

  @Override
  public final void onStageChanged(int newStage) {
    // Keep the share guide for stages 6, 7 and 8; drop it otherwise
    if (newStage != 6 && newStage != 8 && newStage != 7) {
      shareGuide = null;
    }
  }

  @Override
  public final void handleStageChange(DataChannel channel, TooltipDecision decision, int newStage) {
    onStageChanged(newStage);
  }

  @Override
  public final String get_reason(DataChannel channel, Object decision) {
    // Casts the decision, so a decision object that is not a TooltipDecision throws
    // ClassCastException here.
    ShareGuideBiz shareGuideBiz = ((TooltipDecision) decision).shareGuideBiz;
    return shareGuideBiz != null ? shareGuideBiz.toUserReason : null;
  }

  @Override
  public final String getDecisionReason(TooltipDecision decision) {
    ShareGuideBiz shareGuideBiz = decision.shareGuideBiz;
    return shareGuideBiz != null ? shareGuideBiz.toUserReason : null;
  }

  @Override
  public final void fill_params(DataChannel channel, Object decision, Map params) {
    fillDecisionParams((TooltipDecision) decision, params);
  }

  @Override
  public final void fillDecisionParams(TooltipDecision decision, Map params) {
    params.put("show_time", decision.triggerName);
    Text tooltipText = decision.tooltipText;
    String content;
    // The content falls back to an empty string when the text or its key is null, so the params
    // map never gets a null content.
    if (tooltipText == null || (content = tooltipText.key) == null) {
      content = "";
    }

    params.put("content", content);
  }

  @Override
  public final void handleDecision(DataChannel channel, TooltipDecision decision) {
    recordDecision(decision);
  }

  @Override
  public final void recordDecision(TooltipDecision decision) {
    ShareGuideBiz shareGuideBiz = decision.shareGuideBiz;
    User toUser = shareGuideBiz != null ? shareGuideBiz.toUser : null;
    // A ShareGuide is stored even when shareGuideBiz is null; both its user and its reason are
    // then null.
    shareGuide =
        new ShareGuide(
            toUser,
            shareGuideBiz != null ? shareGuideBiz.toUserReason : null);
  }
}
