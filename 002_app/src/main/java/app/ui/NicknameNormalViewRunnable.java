/*
 * Runnable that refreshes the profile nickname view under the normal-view trace section, with
 * ExceptionFilter choosing whether a thrown error is swallowed or rethrown.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public final class NicknameNormalViewRunnable implements Runnable {
    public final ProfileInfoNicknameProtocol protocol;

    public NicknameNormalViewRunnable(ProfileInfoNicknameProtocol profileInfoNicknameProtocol) {
        this.protocol = profileInfoNicknameProtocol;
    }

    public final void run() {
        TraceLogger.beginSection("ProfileInfoNicknameProtocol@8e9f.showNormalView$1$1");
        try {
            // This is the same call as in the badge variant; the trace names keep the two paths
            // distinct.
            this.protocol.refreshNicknameView();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileInfoNicknameProtocol@8e9f.showNormalView$1$1");
    }
}
