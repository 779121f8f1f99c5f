/*
 * Single shared DataKey instance for values typed as IMUser.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class IMUserKey extends DataKey<IMUser> {
    public static final IMUserKey INSTANCE;

    static {
        IMUserKey userKey = new IMUserKey();
        INSTANCE = userKey;
    }
}
