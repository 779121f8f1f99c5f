/*
 * Looks up an IMUser by the reference's uid and secUid in the contact repository, reading from the
 * local database source; returns null when the API or its repository is unavailable.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ImUserLookup {
    public static final IMUser find(UserRef userRef) {
        IMContactApi.Companion.getClass();
        IMContactApi api = ContactApiProvider.getApi();
        if (api != null) {
            ContactRepository contactRepository = api.getRepository();
            if (contactRepository != null) {
                return contactRepository.queryUser(userRef.getUid(), userRef.getSecUid(), "im_local_db");
            }
        }
        return null;
    }
}
