/*
 * Renders the profile header's school entry as a tappable text pill and sends taps into the campus
 * school flow. createView builds either a TuxTextView or an icon ButtonView, chosen by the bio
 * lazy flag and the edit-profile optimization experiment, and stores it in titleView. refreshText
 * later fills that same view from bizData, which parseData sets from JSON. refreshText branches on
 * the same pair of flags as createView, so the ButtonView-specific styling runs only when
 * createView made a ButtonView. getSchoolTagHeight and the lazy margin providers supply the layout
 * sizes used when the view is created.
 */
package com.ss.android.ugc.profile.platform.business.header.business.bio.business.school;

import app.ui.AbilityLocator;
import app.ui.AssemEventBinder;
import app.ui.BackgroundBuilder;
import app.ui.ButtonView;
import app.ui.CampusExperimentHolder;
import app.ui.CampusFlowParams;
import app.ui.CampusLandingPage;
import app.ui.CapsuleChecker;
import app.ui.ColorResolver;
import app.ui.ComponentArgs;
import app.ui.ConfigBinder;
import app.ui.DensityUtils;
import app.ui.DimensionUtils;
import app.ui.DrawableUtils;
import app.ui.EnterFrom;
import app.ui.EnterFrom2;
import app.ui.EnterFromReporter;
import app.ui.ExperimentFlags;
import app.ui.FeatureFlags25;
import app.ui.FeatureFlags9;
import app.ui.FragmentFinder;
import app.ui.HostActivity;
import app.ui.IconDrawableBuilder;
import app.ui.JsonSerializer;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LeftAlignSchoolFlagHolder;
import app.ui.MarginSizeProvider;
import app.ui.MaskType;
import app.ui.NicknameUtils;
import app.ui.OptimizeEditProfileExperiments;
import app.ui.ProfileAddSchoolCallback;
import app.ui.ProfileEventType;
import app.ui.SchoolContainerProvider;
import app.ui.SettingsManager2;
import app.ui.TextBackgroundStyler;
import app.ui.TextIconSpan;
import app.ui.VerifyIconSpan;
import app.ui.ViewMaskHelper;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.Describe;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel;
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent;
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.IHeaderBioAbility;
import com.ss.android.ugc.profile.platform.exp.CampusExperimentResponse;
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher;

import online.lihon.tiktok.R;

public final class ProfileHeaderAddSchoolComponent extends BioBaseUIComponent<BizBaseData> {
    /**
     * Lazily supplied height used by getSchoolTagHeight. It is created only when currentTag is
     * negative and is null otherwise, so it must not be read unless that check passes.
     */
    public final LazyValue<Integer> viewPager;
    public TuxTextView titleView;
    /**
     * Cached pixel height of 28dp for the non-negative currentTag case, filled on the first
     * getSchoolTagHeight call.
     */
    public Integer isFirstShow;

    /**
     * Provides the school container's top and bottom margins. It is lazy, so the provider is built
     * only when a layout path asks for it.
     */
    public final LazyValue<ComponentArgs> schoolContainerLazy;

    /**
     * Flag value captured once at construction; the constructor and getSchoolTagHeight both branch
     * on its sign.
     */
    public final int currentTag = FeatureFlags9.tagHeightMode;

    public ProfileHeaderAddSchoolComponent() {
        this.viewPager = this.currentTag < 0 ? LazyFactory.lazy(new MarginSizeProvider()) : null;
        this.schoolContainerLazy = LazyFactory.lazy(new SchoolContainerProvider(this));
    }

    @Override
    public final void bindViewModel() {
        // Subscribes to bio edit events so the callback can react to profile changes; when no
        // platform view model is available, nothing is subscribed.
        ProfilePlatformViewModel viewModel = getPlatformViewModel();
        if (viewModel != null) {
            AssemEventBinder.subscribe(this, viewModel, ProfileEventType.BIO_EDIT, null, new ProfileAddSchoolCallback(this), 6);
        }
    }

    @Override
    public final boolean shouldShow() {
        // Visibility depends only on the campus experiment being enabled, not on bizData.
        return CampusExperimentHolder.isCampusEnabled();
    }

    @Override
    public final void onClick() {
        // Returns before any reporting or navigation when the checker blocks the click for the
        // current lifecycle.
        if (CapsuleChecker.isBlocked(this.lifecycleHelper)) {
            return;
        }
        EnterFrom enterFrom = new EnterFrom(EnterFrom2.PERSONAL_HOMEPAGE, null, null);
        EnterFromReporter.report(enterFrom, false);
        // Without a host activity the enter-from report has already been sent, but no flow is
        // launched.
        HostActivity host = FragmentFinder.findHost(this);
        if (host != null) {
            CampusLandingPage landingPage = CampusLandingPage.FIND_SCHOOL_FRIENDS;
            // Reads the campus experiment settings; a null result falls back to the holder's
            // default response, so campusExperiment is never null below.
            CampusExperimentResponse configured = (CampusExperimentResponse) SettingsManager2.getSettings().getCampusExperiment(CampusExperimentResponse.class, CampusExperimentHolder.defaultResponse, "campus", false);
            CampusExperimentResponse campusExperiment = configured != null ? configured : CampusExperimentHolder.defaultResponse;
            // Switches the landing page from finding school friends to editing the school when the
            // experiment routes the school name to editing.
            if (campusExperiment.profileSchoolNameRouterToEdit) {
                landingPage = CampusLandingPage.EDIT_SCHOOL;
            }
            ServiceManager.get().getService(SchoolFlowLauncher.class).launch(host, new CampusFlowParams(landingPage, new EnterFrom(EnterFrom2.PERSONAL_HOMEPAGE, null, null), false, null, null, null, false, null, 252));
        }
    }

    @Override
    public final void refreshText() {
        // When createView has not yet set titleView, the text work is skipped, but the padding and
        // masking steps below still run.
        TextView view = this.titleView;
        Integer iconSizeDp = 12;
        Integer pillRadiusDp = 200;
        if (view != null) {
            boolean booleanValue = (Boolean) ExperimentFlags.bioLazyFlag.getValue();
            String str = null;
            CharSequence charSequence = null;
            // This is the same condition under which createView built a ButtonView, so the
            // ButtonView cast below matches that path; the raw describe text is shown here without
            // nickname formatting.
            if (booleanValue && !OptimizeEditProfileExperiments.isEnabled()) {
                if (view instanceof ButtonView) {
                    ButtonView buttonView = (ButtonView) view;
                    if (buttonView != null) {
                        buttonView.setButtonStartIcon(R.raw.icon_plus);
                    }
                }
                BizBaseData data = this.bizData;
                if (data != null) {
                    Describe describe = data.getDescribe();
                    if (describe != null) {
                        str = describe.getText();
                    }
                }
                view.setText(str);
            } else {
                // Applies a 4dp rounded background for both remaining paths; a null context clears
                // the background instead.
                View backgroundView = this.titleView;
                if (backgroundView != null) {
                    Context context = getComponentContext();
                    Drawable customTextBackground;
                    if (context != null) {
                        BackgroundBuilder builder = new BackgroundBuilder();
                        builder.cornerRadius = DimensionUtils.dp(4);
                        customTextBackground = builder.build(context);
                    } else {
                        customTextBackground = null;
                    }
                    backgroundView.setBackground(customTextBackground);
                }
                BizBaseData data = this.bizData;
                Describe describe;
                String text = null;
                if (!(data == null || (describe = data.getDescribe()) == null)) {
                    text = describe.getText();
                }
                // When formatting yields an empty string, charSequence stays null and the view's
                // text is cleared.
                String nickname = NicknameUtils.formatNickname(text, "");
                if (nickname.length() != 0) {
                    if (OptimizeEditProfileExperiments.isEnabled()) {
                        Context context = getComponentContext();
                        if (context != null) {
                            // For a nickname such as "Add school", spanString becomes the
                            // placeholder plus ten characters, length 11; the icon span covers 0
                            // to 1 and the color span covers 1 to 11.
                            SpannableStringBuilder spanString = new SpannableStringBuilder();
                            // placeholder character replaced by the icon span
                            spanString.append((char) 65532);
                            spanString.append(nickname);
                            // Value passed as the second argument of setIconStyle, derived from
                            // 4dp.
                            int iconSize = DensityUtils.toPx(DimensionUtils.dp(4));
                            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                            iconBuilder.width = DensityUtils.toPx(DimensionUtils.dp(iconSizeDp));
                            iconBuilder.height = DensityUtils.toPx(DimensionUtils.dp(iconSizeDp));
                            iconBuilder.iconRes = R.raw.icon_plus_fill;
                            iconBuilder.tintAttr = R.attr.a2a;
                            TextIconSpan span = iconBuilder.buildSpan(2, context);
                            span.setIconStyle(0, iconSize, DrawableUtils.defaultTint(context));
                            // Exceptions from setSpan are swallowed, so a failing span leaves the
                            // text without that styling rather than aborting refreshText.
                            try {
                                spanString.setSpan(span, 0, 1, 33);
                            } catch (Throwable unused) {
                            }
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolve(R.attr.a2a, context));
                            try {
                                spanString.setSpan(colorSpan, 1, spanString.length(), 33);
                            } catch (Throwable unused) {
                            }
                            // Replaces the 4dp background set earlier with a pill background using
                            // a 200dp corner radius and the a0q color attribute.
                            View pillView = this.titleView;
                            if (pillView != null) {
                                Drawable pillBackground = null;
                                Context pillContext = getComponentContext();
                                if (pillContext != null) {
                                    BackgroundBuilder pillBuilder = new BackgroundBuilder();
                                    pillBuilder.colorAttr = R.attr.a0q;
                                    pillBuilder.cornerRadius = DimensionUtils.dp(pillRadiusDp);
                                    pillBackground = pillBuilder.build(pillContext);
                                }
                                pillView.setBackground(pillBackground);
                            }
                            // If context is null, charSequence remains null and the text is
                            // cleared even though the nickname was non-empty.
                            charSequence = spanString;
                        }
                    } else {
                        SpannableStringBuilder spanString = new SpannableStringBuilder();
                        spanString.append((CharSequence) nickname);
                        Object verifyIcon = null;
                        Context context = getComponentContext();
                        if (context != null) {
                            // The span takes the nickname as its label and covers the whole text
                            // from 0 to its length. Without a context, verifyIcon stays null and
                            // any exception from setSpan is swallowed.
                            VerifyIconSpan verifySpan = new VerifyIconSpan(context);
                            verifySpan.setSize(3);
                            verifySpan.setLabel(nickname);
                            verifySpan.setTint(ColorResolver.resolve(R.attr.a2c, context));
                            verifySpan.setBackgroundColor(ColorResolver.resolve(R.attr.bs, context));
                            verifyIcon = verifySpan;
                        }
                        try {
                            spanString.setSpan(verifyIcon, 0, spanString.length(), 17);
                        } catch (Throwable unused) {
                        }
                        charSequence = spanString;
                    }
                }
                view.setText(charSequence);
            }
        }
        // Under the experiment, the text gets start padding of 12dp (the same value as the icon
        // size) and 5dp, 6dp and 5dp on the other sides.
        if (OptimizeEditProfileExperiments.isEnabled()) {
            TuxTextView paddedView = this.titleView;
            if (paddedView != null) {
                DrawableUtils.setPadding(paddedView, DensityUtils.toPx(DimensionUtils.dp(iconSizeDp)), DensityUtils.toPx(DimensionUtils.dp(5)), DensityUtils.toPx(DimensionUtils.dp(6)), DensityUtils.toPx(DimensionUtils.dp(5)), 16);
            }
        }
        TuxTextView buttonView = this.titleView;
        MaskType maskType = MaskType.LIGHT_MASK;
        float f = 0.0f;
        // The mask corner radius follows the 200dp pill radius under the experiment and is zero
        // otherwise.
        if (OptimizeEditProfileExperiments.isEnabled()) {
            f = DimensionUtils.dp(pillRadiusDp);
        }
        ViewMaskHelper.apply(buttonView, maskType, f);
    }

    public final int getSchoolTagHeight() {
        // A negative currentTag delegates to the lazy provider. Otherwise the 28dp height is
        // converted once and cached, so later calls reuse the same pixel value.
        if (this.currentTag < 0) {
            return this.viewPager.getValue();
        }
        Integer num = this.isFirstShow;
        if (num == null) {
            num = DensityUtils.toPx(DimensionUtils.dp(28));
            this.isFirstShow = num;
        }
        return num;
    }

    @Override
    public final void bindView(View view) {
        if (view != null) {
            // Registers the created view with the header bio ability under this component's tag,
            // substituting an empty string when no tag is set; if the ability is absent, nothing
            // is bound.
            IHeaderBioAbility tagAbility = AbilityLocator.find(AbilityLocator.resolveOwner(this), IHeaderBioAbility.class, null);
            if (tagAbility != null) {
                String assemTag = this.assemTagInternal;
                if (assemTag == null) {
                    assemTag = "";
                }
                tagAbility.bindTag(bioTagId, view, assemTag);
            }
        }
    }

    @Override
    public final View createView(ProfileComponentUIConfig profileComponentUIConfig) {
        Context context = getComponentContext();
        // Returns null without a context, leaving titleView unset so refreshText skips its text
        // work.
        if (context == null) {
            return null;
        }
        LinearLayout.LayoutParams layoutParams;
        // Text path, used when the lazy flag is off or the optimization experiment is on. Width is
        // WRAP_CONTENT (-2), and height is either the school tag height or WRAP_CONTENT.
        if (!((Boolean) ExperimentFlags.bioLazyFlag.getValue()) || OptimizeEditProfileExperiments.isEnabled()) {
            layoutParams = new LinearLayout.LayoutParams(-2, OptimizeEditProfileExperiments.isEnabled() ? getSchoolTagHeight() : -2);
            // Start margin is zero in compact layout and 3dp otherwise.
            int startMargin = FeatureFlags25.isCompactLayout() ? 0 : DensityUtils.toPx(DimensionUtils.dp(3));
            // The top margin comes from the school container only when both the left-align flag
            // and compact layout are on; otherwise it is 8dp.
            int topMargin = (!((Boolean) LeftAlignSchoolFlagHolder.lazyFlag.getValue()) || !FeatureFlags25.isCompactLayout()) ? DensityUtils.toPx(DimensionUtils.dp(8)) : this.schoolContainerLazy.getValue().getTopMargin();
            DrawableUtils.applyMargins(layoutParams, context, startMargin, topMargin, DensityUtils.toPx(DimensionUtils.dp(3)), DensityUtils.toPx(DimensionUtils.dp(0)), 32);
            TuxTextView view = new TuxTextView(context, null, 6, 0);
            if (OptimizeEditProfileExperiments.isEnabled()) {
                // Optimized text is limited to one line with a minimum text size of 8 and no
                // ellipsis; the other text path allows five lines ending in an ellipsis.
                view.setTuxFont(62);
                view.setMinTextSize(8.0f);
                view.setMaxLines(1);
                view.setEllipsize(null);
            } else {
                view.setMaxLines(5);
                view.setEllipsize(TextUtils.TruncateAt.END);
            }
            this.titleView = view;
        } else {
            // Button path: fixed school tag height, 2dp and 5dp margins, a 12dp tinted icon, and a
            // TextBackgroundStyler attached as the text watcher.
            layoutParams = new LinearLayout.LayoutParams(-2, getSchoolTagHeight());
            DrawableUtils.applyMargins(layoutParams, context, FeatureFlags25.isCompactLayout() ? 0 : DensityUtils.toPx(DimensionUtils.dp(2)), DensityUtils.toPx(DimensionUtils.dp(5)), DensityUtils.toPx(DimensionUtils.dp(2)), DensityUtils.toPx(DimensionUtils.dp(5)), 32);
            ButtonView buttonView = new ButtonView(context, null, 6, 0);
            buttonView.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(12)));
            buttonView.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(12)));
            buttonView.setIconTintColorRes(R.attr.a2c);
            buttonView.setTextColorRes(R.attr.a2c);
            buttonView.setTuxFont(72);
            buttonView.setMinWidth(0);
            buttonView.setTextWatcher(new TextBackgroundStyler(context, buttonView));
            buttonView.setEllipsize(TextUtils.TruncateAt.END);
            this.titleView = buttonView;
        }
        // When the margin flag is on, the container margins and an 8dp end margin override the
        // margins the branch above set.
        if (FeatureFlags25.isMarginEnabled()) {
            layoutParams.topMargin = this.schoolContainerLazy.getValue().getTopMargin();
            layoutParams.bottomMargin = this.schoolContainerLazy.getValue().getBottomMargin();
            this.schoolContainerLazy.getValue();
            layoutParams.setMarginEnd(DensityUtils.toPx(DimensionUtils.dp(8)));
        }
        // The fixed id and centered gravity are applied to whichever of the two views was built.
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView != null) {
            ViewUtils.applyLayoutParams(tuxTextView, layoutParams);
            tuxTextView.setGravity(17);
            tuxTextView.setId(R.id.t1c);
        }
        // Binds the UI config to titleView, which is then returned as the component's view.
        ConfigBinder.bind(this.titleView, profileComponentUIConfig, false, true);
        return this.titleView;
    }

    @Override
    public final void parseData(n_2 jsonObject) {
        // Round-trips the JSON through its string form into bizData, which refreshText reads for
        // the describe text.
        this.bizData = JsonSerializer.fromJson(jsonObject.toString(), BizBaseData.class);
    }
}
