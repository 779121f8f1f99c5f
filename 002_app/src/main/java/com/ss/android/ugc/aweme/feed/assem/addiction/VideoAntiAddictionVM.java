/*
 * Builds the anti-addiction view state for a feed video. On each params sync it pairs whether the
 * video is restricted with the compliance service's anti-addiction switch into an
 * AntiAddictionParams and wraps it in a new VideoAntiAddictionState. The default state holds no
 * value. The static initializer creates one shared AntiAddictionHelper, which the toast trigger
 * reads through this class.
 */
package com.ss.android.ugc.aweme.feed.assem.addiction;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import helpers.AntiAddictionHelper;
import helpers.AntiAddictionParams;
import helpers.ContextFactory;
import helpers.DelegatedProperty;
import app.ui.MutableBlockCountProperty;
import app.ui.ValueHolder5;
import helpers.VideoAntiAddictionState;
import app.ui.ViewState;
import app.ui.WeakHolder;

public final class VideoAntiAddictionVM extends FeedBaseViewModel {
    public static final DelegatedProperty<Object>[] delegatedProperties;
    public static final AntiAddictionHelper antiAddictionHelper;
    public boolean firstShow;
    public final WeakHolder context = new WeakHolder<>(new ContextFactory());

    @Override
    public final ViewState defaultState() {
        return new VideoAntiAddictionState(null);
    }

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        // Describes the single delegated property, context, by name and getter signature.
        MutableBlockCountProperty property = new MutableBlockCountProperty(VideoAntiAddictionVM.class, "context", "getContext()Landroid/content/Context;", 0);
        properties[0] = property;
        delegatedProperties = properties;
        antiAddictionHelper = new AntiAddictionHelper();
    }

    @Override
    public final ViewState paramSync2StateAccept(final ViewState state, final VideoItemParams videoItemParams) {
        final ValueHolder5 value2 = ((VideoAntiAddictionState) state).value;
        if (value2 != null) {
            Object previous = value2.value;
        }
        // Restriction is taken from the incoming params, not from the previous state.
        final boolean restricted = AntiAddictionHelper.isRestricted(videoItemParams);
        final Boolean enabled = ComplianceServiceProvider.getComplianceService().getAntiAddictionSwitch();
        boolean booleanValue;
        // A null switch becomes false, so the params always carry a definite flag.
        if (enabled != null) {
            booleanValue = enabled;
        } else {
            booleanValue = false;
        }
        final AntiAddictionParams antiAddictionParams = new AntiAddictionParams(restricted, booleanValue);
        // The switch alone decides this: firstShow is cleared whenever the switch is on, whether
        // or not the video is restricted.
        if (booleanValue) {
            firstShow = false;
        }
        // Each sync returns a fresh state object rather than changing the one passed in.
        return new VideoAntiAddictionState(new ValueHolder5<AntiAddictionParams>(antiAddictionParams));
    }

}
