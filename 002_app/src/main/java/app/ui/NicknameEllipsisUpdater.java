/*
 * Runs as a posted task that reports whether another user's nickname is shown truncated. Unless
 * FeatureFlags25 is on, it reads the nickname TextView from the protocol and takes the user id
 * from the common info when present. It then checks the first laid-out line for ellipsized
 * characters and logs that, together with the protocol's showFullNickname flag. Any throwable goes
 * to CrashGuard and is rethrown only if CrashGuard does not report it as handled.
 */
package app.ui;

import android.text.Layout;
import android.widget.TextView;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoOtherNicknameProtocol;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;

public final class NicknameEllipsisUpdater implements Runnable {
    public final ProfileInfoOtherNicknameProtocol protocol;

    public NicknameEllipsisUpdater(ProfileInfoOtherNicknameProtocol profileInfoOtherNicknameProtocol) {
        this.protocol = profileInfoOtherNicknameProtocol;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ProfileInfoOtherNicknameProtocol@e271.updateComponentUIAndData$1");
        try {
            ProfileInfoOtherNicknameProtocol profileInfoOtherNicknameProtocol = this.protocol;
            profileInfoOtherNicknameProtocol.getClass();
            if (!FeatureFlags25.isEnabled()) {
                TextView nicknameView = profileInfoOtherNicknameProtocol.getNicknameView();
                if (nicknameView != null) {
                    ProfileCommonInfo info = profileInfoOtherNicknameProtocol.getCommonInfo();
                    UserProfileInfo userProfileInfo;
                    String uid;
                    // A missing common info or profile info yields a null uid, which is still
                    // logged.
                    if (info != null && (userProfileInfo = info.getUserProfileInfo()) != null) {
                        uid = userProfileInfo.getUid();
                    } else {
                        uid = null;
                    }
                    // getLayout returns null before the view is laid out, and the ellipsis flag is
                    // then false.
                    Layout layout = nicknameView.getLayout();
                    // Whether the first line of the nickname is cut off with an ellipsis
                    boolean ellipsized = layout != null && layout.getEllipsisCount(0) > 0;
                    boolean showFullNickname = profileInfoOtherNicknameProtocol.showFullNickname;
                    NicknameEventLogger.logNicknameEllipsis(uid, showFullNickname, ellipsized);
                }
            }
        } catch (Throwable th) {
            // Unhandled throwables propagate to the caller, and the trace section below is then
            // not closed.
            if (!CrashGuard.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileInfoOtherNicknameProtocol@e271.updateComponentUIAndData$1");
    }
}
