package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;

public final class LandingPageOptimizationExperiment {

    public static final int defaultValue = 0;

    /**
     * @return true if the experiment value is 3
     */
    public static final boolean isExperimentEnabled() {
        // Read fresh on each call with default 0, so an unset experiment yields false.
        int experimentValue = SettingsManager2.getInstance().getExperimentValue(31744, 0,
                "landing_page_optimization_experiment", false);
        return experimentValue == 3;
    }

    /**
     * @return true if the experiment value is 3, or it is 1 or 2 and the aweme's private status is 0
     */
    public static final boolean isAwemeLandingEligible(Aweme aweme) {
        int experimentValue = SettingsManager2.getInstance().getExperimentValue(31744, 0,
                "landing_page_optimization_experiment", false);

        // Value 3 returns true without looking at the aweme.
        if (experimentValue == 3) {
            return true;
        }

        if (experimentValue == 1 || experimentValue == 2) {
            AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(aweme);
            // A missing safety status counts as ineligible; values other than 1, 2 and 3 always
            // return false.
            return statusSafety != null && statusSafety.getPrivateStatus() == 0;
        }

        return false;
    }
}
