/*
 * Turns a list of Aweme objects into GroupChatAwemeItem wrappers that all carry the same chat id,
 * dropping any item that AwemeUtils reports as unavailable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AwemeWrapperUtil {
    /**
     * Keeps the input order. An empty list yields an empty list, and an element that is not an
     * Aweme throws ClassCastException.
     */
    public static final List wrapAwemes(String chatId, List aweme) {
        List<GroupChatAwemeItem> result = new ArrayList<GroupChatAwemeItem>();
        Iterator iterator = aweme.iterator();

        while(iterator.hasNext()) {
            Aweme it = (Aweme)iterator.next();
            Aweme aw = it;
            if (!AwemeUtils.isUnavailable(it)) {
                result.add(new GroupChatAwemeItem(aw, chatId));
            }
        }

        return result;
    }
}
