/*
 * Base class for tooltip behaviors whose defaults allow showing and otherwise do nothing. Each
 * channel-taking hook forwards to a narrower hook, so a subclass may override either layer:
 * canShowForChannel to shouldShow, handleStageChange to onStageChanged, and handleDecision to
 * recordDecision. get_reason and fill_params cast to TooltipDecision and forward too.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import alrelin.api.epiphron.TooltipDecision;

public abstract class TooltipBehavior {
  public final ButtonHolder scene;

  public TooltipBehavior(ButtonHolder scene) {
    this.scene = scene;
  }

  public boolean shouldShow() {
    return true;
  }

  public boolean canShowForChannel(DataChannel channel, Object context) {
    return shouldShow();
  }

  public void onStageChanged(int newStage) {
  }

  public void handleStageChange(DataChannel channel, TooltipDecision decision, int newStage) {
    onStageChanged(newStage);
  }

  public String get_reason(DataChannel channel, Object decision) {
    // The cast throws ClassCastException when the decision is not a TooltipDecision.
    return getDecisionReason((TooltipDecision) decision);
  }

  public String getDecisionReason(TooltipDecision decision) {
    return null;
  }

  public void fill_params(DataChannel channel, Object decision, Map params) {
    // Subclasses overriding only fillDecisionParams still receive calls made through this
    // channel-taking entry point.
    fillDecisionParams((TooltipDecision) decision, params);
  }

  public void fillDecisionParams(TooltipDecision decision, Map params) {
  }

  public void handleDecision(DataChannel channel, TooltipDecision decision) {
    recordDecision(decision);
  }

  public void recordDecision(TooltipDecision decision) {
  }
}
