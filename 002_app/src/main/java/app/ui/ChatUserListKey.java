/*
 * Single shared DataKey instance for a list of pairs, each pairing a string with an IMUser.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

import kotlin.Pair;

public final class ChatUserListKey extends DataKey<List<? extends Pair<? extends String, ? extends IMUser>>> {
    public static final ChatUserListKey INSTANCE;

    static {
        ChatUserListKey userListKey = new ChatUserListKey();
        INSTANCE = userListKey;
    }
}
