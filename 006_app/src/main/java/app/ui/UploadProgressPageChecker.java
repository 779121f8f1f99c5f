/*
 * Decides whether the upload progress page is shown. A context without a custom config shows it;
 * otherwise the config's showUploadProgressPage flag decides.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.ProfileCustomConfig;

public final class UploadProgressPageChecker implements UploadProgressRule {
    public final static UploadProgressPageChecker INSTANCE = new UploadProgressPageChecker();

    @Override
    public boolean shouldShowUploadProgress(ProfileRecordContext context) {
        ProfileCustomConfig customConfig = context.customConfig;
        return customConfig != null ? customConfig.showUploadProgressPage : true;
    }
}
