/*
 * Singleton banner UI state with no fields of its own, shared through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.ISearchCSIProfilerBannerRepoV3;

public final class EmptyBannerState extends ISearchCSIProfilerBannerRepoV3.CSIBannerUIState {
    public static final EmptyBannerState INSTANCE = new EmptyBannerState();

}
