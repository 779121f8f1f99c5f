/*
 * Writes the received string into the held ProfileAvatarAssem's avatarUrl field, letting a
 * one-argument callback update the avatar URL.
 */
package app.ui;

import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function to update avatar URL
public final class AvatarUrlUpdater extends Lambda implements Function1<String, Unit> {
    public final ProfileAvatarAssem assem;

    public AvatarUrlUpdater(ProfileAvatarAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(String url) {
        // Null is stored as given, replacing any earlier URL.
        this.assem.avatarUrl = url;
        return Unit.INSTANCE;
    }
}
