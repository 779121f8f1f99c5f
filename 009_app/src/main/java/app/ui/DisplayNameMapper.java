/*
 * Maps an IMUser to the name UserNameFormatter builds from that user and its display name. A null
 * user throws at getDisplayName.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.jvm.functions.Function1;

public final class DisplayNameMapper extends LambdaBase implements Function1<IMUser, String> {
    @Override
    public final String invoke(IMUser user) {
        return UserNameFormatter.formatName(UserNameFormatter.INSTANCE, user, user.getDisplayName());
    }

    public DisplayNameMapper() {
        super(1);
    }
}
