/*
 * Holds the edit-profile experiment switches. Each switch is a lazy value whose provider reads the
 * shared data through getData. The settings lookup and every derived flag are computed on first
 * use and then reused. Field initializers create the switch holders first; the static block then
 * builds the default data object before creating dataProvider, because that provider passes the
 * default to the settings lookup.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData;

public final class OptimizeEditProfileExperiments {
    /**
     * Default data handed to the settings lookup; the static block creates it as a new empty
     * instance.
     */
    public static final OptimizeEditProfileData data;
    public static final LazyValue dataProvider;
    /**
     * Each holder is created when the class loads but is evaluated only on its first getValue. The
     * AB-group enablement reads abGroupProvider, so it depends on that value.
     */
    public static final LazyValue abGroupProvider = LazyFactory.lazy(new AbGroupProvider());
    public static final LazyValue abGroupEnabledProvider = LazyFactory.lazy(new AbGroupEnabledProvider());
    public static final LazyValue eventTrackerEnabled = LazyFactory.lazy(new EventTrackerEnabledProvider());
    public static final LazyValue processBioClickEnabled = LazyFactory.lazy(new ProcessBioClickEnabledProvider());
    public static final LazyValue editProfileStyleEnabled = LazyFactory.lazy(new EditProfileStyleEnabledProvider());
    public static final LazyValue bottomBannerEnabled = LazyFactory.lazy(new BottomBannerEnabledProvider());
    public static final LazyValue guideCardEnabled = LazyFactory.lazy(new GuideCardEnabledProvider());
    public static final LazyValue guideAvatarEnabled = LazyFactory.lazy(new GuideAvatarEnabledProvider());
    public static final LazyValue emptyNewStyleEnabled = LazyFactory.lazy(new EmptyNewStyleEnabledProvider());
    public static final LazyValue nicknameAnimationEnabled = LazyFactory.lazy(new NicknameAnimationEnabledProvider());
    public static final LazyValue additionalFlag = LazyFactory.lazy(new AdditionalFlagProvider());
    public static final LazyValue additionalOption = LazyFactory.lazy(new AdditionalOptionProvider());
    public static final LazyValue additionalSwitch = LazyFactory.lazy(new AdditionalSwitchProvider());
    public static final LazyValue additionalToggle = LazyFactory.lazy(new AdditionalToggleProvider());
    public static final LazyValue additionalSetting = LazyFactory.lazy(new AdditionalSettingProvider());
    public static final LazyValue additionalValue = LazyFactory.lazy(new AdditionalValueProvider());

    static {
        OptimizeEditProfileData optimizeEditProfileData = new OptimizeEditProfileData();
        data = optimizeEditProfileData;
        dataProvider = LazyFactory.lazy(new OptimizeEditProfileDataProvider());
    }

    /**
     * The first call runs the settings lookup; later calls return the same cached object.
     */
    public static OptimizeEditProfileData getData() {
        return (OptimizeEditProfileData) dataProvider.getValue();
    }

    /**
     * These accessors unbox the Boolean, so the providers behind them must return non-null values.
     * The empty-style, avatar and card providers always do.
     */
    public static boolean isEmptyNewStyleEnabled() {
        return ((Boolean) emptyNewStyleEnabled.getValue()).booleanValue();
    }

    public static boolean isGuideAvatarEnabled() {
        return ((Boolean) guideAvatarEnabled.getValue()).booleanValue();
    }

    public static boolean isGuideCardEnabled() {
        return ((Boolean) guideCardEnabled.getValue()).booleanValue();
    }

    public static boolean isAdditionalToggleEnabled() {
        return ((Boolean) additionalToggle.getValue()).booleanValue();
    }
}
