/*
 * Request body setting an integer open status for the live AI assistant, plus a list of sub
 * switches that starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveAiAssistantSubSwitch;

public final class SetLiveAiAssistantConfigRequest {
  @SerializedName("live_ai_assistant_open_status")
  public int liveAiAssistantOpenStatus;

  @SerializedName("sub_ai_assistant")
  public List<LiveAiAssistantSubSwitch> subAiAssistant = new ArrayList();
}
