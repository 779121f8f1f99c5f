/*
 * Runnable that refreshes a profile nickname view inside the badge-variant trace section; it makes
 * the same refreshNicknameView call as NicknameNormalViewRunnable.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public final class NicknameBadgeViewRunnable implements Runnable {
    public final ProfileInfoNicknameProtocol protocol;

    public NicknameBadgeViewRunnable(ProfileInfoNicknameProtocol profileInfoNicknameProtocol) {
        this.protocol = profileInfoNicknameProtocol;
    }

    public final void run() {
        TraceLogger.beginSection("ProfileInfoNicknameProtocol@8e9f.showNormalViewWithBadge$1$1");
        try {
            // Only the trace section name tells this path apart from the normal-view one.
            this.protocol.refreshNicknameView();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileInfoNicknameProtocol@8e9f.showNormalViewWithBadge$1$1");
    }
}
