package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

/** Checks AB flag for whether chat customize preload should come from conversation. */
public final class ChatCustomizePreloadFromConversationFlag extends Lambda implements Function0<Boolean> {
    public ChatCustomizePreloadFromConversationFlag() { super(0); }

    @Override
    public Boolean invoke() {
        // Calling getClass() throws if getInstance() returns null, before the static read below.
        SettingsManager.getInstance().getClass();
        // Default is true: preloading from the conversation stays on unless the setting disables
        // it.
        return SettingsManager.getBooleanValue("dm_chat_customize_preload_from_conversation", true);
    }
}
