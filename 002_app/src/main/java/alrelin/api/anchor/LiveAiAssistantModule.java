/*
 * Module holding one AI assistant entry with the module name and description. The entry starts
 * null and the strings start empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.LiveAiAssistantEntry;

public final class LiveAiAssistantModule {
   @SerializedName("live_ai_assistant_entry")
   public LiveAiAssistantEntry liveAiAssistantEntry;
   @SerializedName("module_name")
   public String moduleName = "";
   @SerializedName("desc")
   public String desc = "";
}
