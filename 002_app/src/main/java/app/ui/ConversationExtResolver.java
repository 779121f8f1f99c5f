/*
 * Reads one ext entry for a conversation id through the ImMessageStore returned by
 * ServiceLocator15.
 */
package app.ui;

import java.util.Map;

public final class ConversationExtResolver {
    /**
     * Each lookup step can yield null. A missing store, conversation, core info, ext map or key
     * all end in the empty string, so this method never returns null.
     */
    public static final String getExtValue(String str, String str2) {
        ImMessageStore instance = ServiceLocator15.get(ImMessageStore.Companion);
        if (instance != null) {
            Conversation conversation = instance.findMessage(str);
            if (conversation != null) {
                ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                if (coreInfo != null) {
                    Map<String, String> ext = coreInfo.getExt();
                    if (ext != null) {
                        String str3 = ext.get(str2);
                        if (str3 != null) {
                            return str3;
                        }
                    }
                }
            }
        }
        return "";
    }
}
