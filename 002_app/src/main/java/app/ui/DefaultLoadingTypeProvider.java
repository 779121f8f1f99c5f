/*
 * Picks the loading indicator once at construction: the LOTTIE_ANIMATION mode when
 * DarkModeChecker2 is enabled, and a progress bar otherwise. The choice never changes afterward.
 */
package app.ui;

public final class DefaultLoadingTypeProvider implements LoadingTypeProvider {
    public final ProgressMode loadingType;

    public DefaultLoadingTypeProvider() {
        this.loadingType = DarkModeChecker2.isEnabled()
                ? ProgressMode.LOTTIE_ANIMATION : ProgressMode.PROGRESS_BAR;
    }

    @Override
    public final ProgressMode getLoadingType() {
        return loadingType;
    }
}
