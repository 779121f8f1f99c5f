/*
 * Stores AI theater tooltip, banner and guide-frequency records in a Keva repository, and every
 * accessor goes through getKevaRepo. Times are stored as epoch milliseconds from
 * System.currentTimeMillis, and 0 means never recorded. shouldShowGuideToday checks the daily and
 * total guide counters against GuideConfig limits, and recordGuideShown advances those counters.
 * The daily window is 24 hours from the last stored window start.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.theater.common.experiment.GuideConfig;
import com.ss.android.ugc.aweme.theater.consumption.entrance.AITheaterCastInfoTrigger;
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;

import kotlin.jvm.functions.Function0;

public final class TheaterTooltipPrefs implements ConsumptionModelProvider {
    public Keva repo;
    /**
     * Read once when the object is built. A negative value makes the constructor create lazyRepo,
     * and otherwise lazyRepo stays null and the repo field is used.
     */
    public final int featureFlag = FeatureFlags52.lazyMode;

    public final LazyValue lazyRepo;

    public TheaterTooltipPrefs() {
        this.lazyRepo = this.featureFlag < 0 ? LazyFactory.create(new TooltipRepoProvider()) : null;
    }

    /**
     * With a negative flag, the repository comes from the lazy provider. Otherwise
     * "ai_theater_tooltip" is opened on the first call and cached in repo for later calls.
     */
    public final Keva getKevaRepo() {
        if (this.featureFlag < 0) {
            return (Keva) this.lazyRepo.getValue();
        }
        Keva keva = this.repo;
        if (keva == null) {
            keva = Keva.getRepo("ai_theater_tooltip");
            this.repo = keva;
        }
        return keva;
    }

    public final boolean isFirstEnter() {
        // Defaults to true while the key has never been stored, so it stays true until
        // markNotFirstEnter runs.
        return getKevaRepo().getBoolean("is_first_enter", true);
    }

    @Override
    public final void markNotFirstEnter() {
        getKevaRepo().storeBoolean("is_first_enter", false);
    }

    public final long getTooltipFirstShownTime() {
        return getKevaRepo().getLong("tooltip_first_shown_time_in_a_day", 0L);
    }

    public final void markFirstShown() {
        getKevaRepo().storeLong("tooltip_first_shown_time_in_a_day", System.currentTimeMillis());
    }

    public final int getTooltipShowTimesInADay() {
        return getKevaRepo().getInt("tooltip_show_times_in_a_day", 0);
    }

    /**
     * Stores the count exactly as given. No daily reset of this counter happens in this class.
     */
    public final void setTooltipShowTimesInADay(int i14) {
        getKevaRepo().storeInt("tooltip_show_times_in_a_day", i14);
    }

    public final void markTooltipShownTime() {
        getKevaRepo().storeLong("tooltip_shown_time", System.currentTimeMillis());
    }

    public final long getBannerTemporaryQuitTime() {
        return getKevaRepo().getLong("record_banner_temporary_quit_time_ms", 0L);
    }

    public final void markBannerTemporaryQuit() {
        getKevaRepo().storeLong("record_banner_temporary_quit_time_ms", System.currentTimeMillis());
    }

    /**
     * Defaults to false. Once markBannerForeverQuit stores true, nothing here sets it back.
     */
    public final boolean isBannerForeverQuit() {
        return getKevaRepo().getBoolean("record_banner_forever_quit", false);
    }

    public final void markBannerForeverQuit() {
        getKevaRepo().storeBoolean("record_banner_forever_quit", true);
    }

    public final int getBannerConsecutiveIgnore() {
        return getKevaRepo().getInt("record_banner_consecutive_ignore", 0);
    }

    public final void setBannerConsecutiveIgnore(int i14) {
        getKevaRepo().storeInt("record_banner_consecutive_ignore", i14);
    }

    public final int getBannerConsecutiveClick() {
        return getKevaRepo().getInt("record_banner_consecutive_click", 0);
    }

    public final void setBannerConsecutiveClick(int i14) {
        getKevaRepo().storeInt("record_banner_consecutive_click", i14);
    }

    @Override
    public final boolean shouldShowGuideToday() {
        LazyValue lazyValue = GuideConfigHolder.guideConfig;
        // A day limit of 0 or less turns the guide off before any counter is read.
        int i14 = ((GuideConfig) lazyValue.getValue()).dayShowLimit;
        if (i14 <= 0) {
            return false;
        }
        int i15 = getKevaRepo().getInt("day_show_count", 0);
        // The total limit is checked before the daily reset, so once the total count reaches
        // totalShowLimit the guide never shows again.
        if (getKevaRepo().getInt("total_show_count", 0) >= ((GuideConfig) lazyValue.getValue()).totalShowLimit) {
            return false;
        }
        // A new day has started: reset the daily counter
        if (System.currentTimeMillis() - getKevaRepo().getLong("last_day_show_guide_time", 0L) >= 86400000) {
            getKevaRepo().storeInt("day_show_count", 0);
            return true;
        }
        // For example, with a day limit of 2 and a day count of 2 inside the window, the result is
        // false. With a count of 1 it is true.
        if (i15 < i14) {
            return true;
        }
        return false;
    }

    @Override
    public final AITheaterConsumptionModel toConsumptionModel(Aweme aweme) {
        return AwemeTheaterHelper.toConsumptionModel(aweme);
    }

    @Override
    public final void recordGuideShown() {
        int i14 = getKevaRepo().getInt("day_show_count", 0);
        int i15 = getKevaRepo().getInt("total_show_count", 0);
        getKevaRepo().storeInt("day_show_count", i14 + 1);
        getKevaRepo().storeInt("total_show_count", i15 + 1);
        if (System.currentTimeMillis() - getKevaRepo().getLong("last_day_show_guide_time", 0L) >= 86400000) {
            // For example, if the last start was 25 hours ago and the day count was reset to 0,
            // this show makes the day count 1 and sets the window start to now.
            getKevaRepo().storeLong("last_day_show_guide_time", System.currentTimeMillis());
        }
    }

    public final Function0<ClassToken<? extends ReusedUISlotAssem<?>>> createBannerSlotProvider() {
        return new BannerSlotClassProvider();
    }

    public final KClassRef createCastInfoTrigger() {
        return ClassRefs.of(AITheaterCastInfoTrigger.class);
    }
}
