/*
 * Picks the fragment manager that hosts PDP detail fragments. It uses the SAF host fragment's
 * child manager when the setting allows it and that fragment and manager exist; in every other
 * case it uses the activity's support manager.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class PdpFragmentManagerResolver {

    public static final FragmentManager getDetailFragmentManager(HostActivity hostActivity) {
        boolean enableSafExperiment = true;
        // If the setting cannot be read, the default of true stays, so the SAF path is still
        // tried.
        try {
            enableSafExperiment = SettingsManager2.getInstance().getBooleanValue(31744, "enable_ecom_saf_detail_host", true, true);
        } catch (Throwable t) {
            // keep the default when the setting cannot be read
        }
        if (!enableSafExperiment) {
            return hostActivity.getSupportFragmentManager();
        }
        SafFragment safFragment = SAFExtensionKt.getSafHostFragment(hostActivity);
        if (safFragment != null) {
            FragmentManager childFragmentManager = ((Fragment) safFragment).getChildFragmentManager();
            if (childFragmentManager != null) {
                return childFragmentManager;
            }
        }
        // Reached when there is no SAF host fragment or it has no child manager.
        return hostActivity.getSupportFragmentManager();
    }
}
