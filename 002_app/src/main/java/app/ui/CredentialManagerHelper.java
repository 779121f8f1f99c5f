package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ICredentialManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Checks whether the activity's task is currently running a credential manager flow.
 */
public final class CredentialManagerHelper {
    public static final CredentialManagerHelper INSTANCE = new CredentialManagerHelper();

    /**
     * Returns false when the service is not registered. Otherwise the check uses the activity's
     * own task id.
     */
    public static boolean isCredentialTaskActive(Activity activity) {
        ICredentialManagerService cm = ServiceManager.get().getService(ICredentialManagerService.class);
        return cm != null && cm.isTaskActive(activity.getTaskId());
    }

}
