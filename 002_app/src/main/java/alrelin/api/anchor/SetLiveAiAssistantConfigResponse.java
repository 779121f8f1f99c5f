/*
 * Response wrapper whose nested Data returns a LiveAiAssistantConfig, null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.LiveAiAssistantConfig;

public final class SetLiveAiAssistantConfigResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    @SerializedName("config")
    public LiveAiAssistantConfig config;
  }
}
