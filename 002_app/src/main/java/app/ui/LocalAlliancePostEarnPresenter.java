/*
 * Presenter for a bottom button tag that decides visibility on each bind from two stored values,
 * the last exposure time and an exposure count. Unless the item is exempt, a bind within the
 * minimum interval of the last exposure is hidden. Within the longer exit window the button shows
 * only while the count is under a limit. Past that window the count is reset and the button is
 * shown.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.experiment.LSContentSettings;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class LocalAlliancePostEarnPresenter extends BaseTagPresenter {

    public final Lifecycle lifecycle;

    public LocalAlliancePostEarnPresenter(Lifecycle lifecycle) {
        super("bottom_button_local_alliance_post_earn");
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public final void onBind(Object item) {
        VideoItemParams videoItemParams = (VideoItemParams) item;
        Aweme aweme = videoItemParams != null ? videoItemParams.getAweme() : null;
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("onBind,aid: ")
                .append(aweme != null ? aweme.getAid() : null));

        long lastShowTime = SensorPrefs.prefs().getLong("sm_exposure_last_time", 0L);
        long currentTime = System.currentTimeMillis();

        // The interval setting is in seconds; for example, 60 hides binds less than 60,000 ms
        // after the last exposure. With no stored time, the default 0 makes the gap the full epoch
        // time.
        if (!ProductSensorHelper.isFrequencyExempt(videoItemParams)
                && currentTime - lastShowTime < SettingsManager2.getInstance().getSetting(
                        31744, 0, "fyp_similar_product_sensor_frequency_interval", false) * 1000L) {
            setVisible(false);
            return;
        }

        int showCount = SensorPrefs.prefs().getInt("sm_exposure_count", 0);
        Long smSensorExitFrequency = LSContentSettings.getConfig().smSensorExitFrequency;
        // The default exit window is 259200 seconds, which is 259,200,000 ms.
        long exitFrequencySec = smSensorExitFrequency != null
                ? smSensorExitFrequency : 259200L;

        if (currentTime - lastShowTime < exitFrequencySec * 1000) {
            StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("exposureCount<3： ")
                    .append(showCount < 3)
                    .append(", exposureCount: ")
                    .append(showCount));
            Integer smSensorExitCount = LSContentSettings.getConfig().smSensorExitCount;
            int exitCount = smSensorExitCount != null ? smSensorExitCount : 3;
            // With the default limit of 3, counts 0 to 2 show the button and 3 or more hide it.
            setVisible(showCount < exitCount);
        } else {
            // Only the count is reset here; the last exposure time stays as stored.
            SensorPrefs.prefs().storeInt("sm_exposure_count", 0);
            setVisible(true);
        }
    }
}
