/*
 * Runs the onboarding step where the user writes a service introduction, with an AI chip that can
 * write or remove a draft. Next is enabled only while the input holds text and the chip is not
 * GENERATING. submitForm copies the text into the view model's introText and saves it.
 * onViewStateRestored pulls that saved text back into an empty field through setInputTextSilently,
 * which raises isSettingText while text is set in code. Show and click analytics share flag
 * encodings and an intro status code mapped from the AI intro info. A state collector coroutine
 * runs on the view lifecycle scope.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step;

import app.ui.AigcChipState;
import common.AigcClickListener;
import common.AppEnvironment;
import common.ArrayUtils;
import common.BooleanUtils;
import common.ClickGuardFlags;
import common.CollectionUtils;
import common.CoroutineLauncher;
import app.ui.EditTextUtils;
import app.ui.EditTextView;
import common.EncodedText;
import common.FocusChangeListener;
import common.FocusRunnable;
import common.InputTextWatcher;
import app.ui.IntroFragmentBinding;
import common.IntroInfoUtils;
import common.LengthFilter;
import common.NavBarConfig;
import common.OnboardingEventReporter;
import common.OnboardingLogger;
import common.OnboardingState;
import common.OnboardingUiHelper;
import app.ui.PageEventParams;
import app.ui.PlaybookButtonHolder;
import common.StateCollectorBlock;
import app.ui.StepUtils;
import common.StringBuilderUtils;
import common.SubmitClickListener;
import common.ViewAlphaHelper;
import common.ViewCallback;
import common.ViewInjector;
import app.ui.VisibilityAnimator;
import app.click.TrackedClickListener;
import clickguard.ClickGuardWrapper;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.chatroom.api.SMBAIGCIntroInfo;
import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

public final class PcsOnboardingIntroFragment extends PcsOnboardingStepFragment<IntroFragmentBinding> {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzHELIOSw2OjMlKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9OzEpOWEDKzYDJy08KTcoICE0ASs4OyAVOiQrJCo9PA==";
    /**
     * Written by setContentVisible and reset to false in initView.
     */
    public boolean isContentVisible;
    public final int layoutResId = R.layout.gt3;
    /**
     * Returned by isSwipeEnabled, so this step reports swiping as allowed.
     */
    public final boolean isSwipeEnabled = true;
    public final String pageName = "OnboardingServiceIntroductionPage";
    public final int pageCode = 1302;
    public boolean isSubmitting;
    public boolean isReady;
    /**
     * True only while setInputTextSilently is changing the field's text and selection; the finally
     * block clears it even if setText throws.
     */
    public boolean isSettingText;

    @Override
    public final void refreshNextButtonState() {
        // The current field text is read through EditTextUtils.readEncodedText and may be null.
        Editable text = EditTextUtils.readEncodedText(((IntroFragmentBinding) getBinding()).inputField,
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFirciR2swhp6NqAOsaDwHL4a9ejOmaefh52Hogua0RTqcenlYNND8HhM6NKx2m/MG7Pw6mD//B6cXdCv8VCuM0Ur4BFwh1dc6oK6kfbSzQ=",
                        null));
        // Needs three things: non-null text, length above zero, and a chip not in GENERATING.
        // Typed text while the chip is GENERATING still leaves next disabled.
        PcsOnboardingStepFragment.setNextEnabled(this, text != null && text.length() > 0 && ((IntroFragmentBinding) getBinding()).aigcChip.getState() != AigcChipState.GENERATING);
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final void launchStateCollector() {
        // Collection runs in the view lifecycle owner's scope, which ends with the view rather
        // than with the fragment.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new StateCollectorBlock(this, null), 3);
    }

    @Override
    public final void trackClickEvent() {
        super.trackClickEvent();
        // After the base tracking, reports a "back" action with no skip or force flag and no
        // elapsed time.
        trackAction("back", false, false, null);
    }

    @Override
    public final void submitForm() {
        PcsOnboardingVM viewModel = getViewModel();
        Editable text = EditTextUtils.readEncodedText(((IntroFragmentBinding) getBinding()).inputField,
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFirciR2swhp6NqAOsaDwHL4a9ejOmaefh52Hogua0RTqcenlYNND8HhM6NKx2m/MG7Pw6mD//B6cXdCqdlJqtxSycxr",
                        null));
        String introText;
        // A null Editable, or a null toString result, is stored as the empty string, so introText
        // is never null here.
        if (text == null || (introText = text.toString()) == null) {
            introText = "";
        }
        viewModel.introText = introText;
        // introText is assigned before saveInput and before the base submit runs, so both see the
        // submitted text.
        getViewModel().saveInput();
        super.submitForm();
        // The "close" action is reported only after the base submit has returned.
        trackAction("close", false, false, null);
    }

    @Override
    public final NavBarConfig buildNavBar() {
        NavBarConfig navBarConfig = new NavBarConfig();
        navBarConfig.addButtons(Collections.singletonList(new PlaybookButtonHolder(getString(2131858134), R.style.a7q, new SubmitClickListener<>(this))));
        return navBarConfig;
    }

    /**
     * Maps the AI intro status: 1 gives 2, 2 gives 4, and 3 gives 3. Any other value, a null
     * status, or missing intro info gives 1. For example, status 2 is reported as 4.
     */
    public final int getIntroStatusCode() {
        SMBAIGCIntroInfo smbaigcIntroInfo = getViewModel().aigcIntroInfo;
        if (smbaigcIntroInfo != null) {
            Integer num = smbaigcIntroInfo.status;
            if (num != null) {
                if (num.intValue() != 1) {
                    if (num.intValue() != 2) {
                        return num.intValue() != 3 ? 1 : 3;
                    }
                    return 4;
                }
                return 2;
            }
        }
        return 1;
    }

    /**
     * Shared by the click paths. It reports a "click" intro event in which nullable flags become 1
     * or 0, along with the AI visibility, the mapped status, and the caller's skip, force and
     * elapsed values.
     */
    public final void trackAction(String action, boolean isSkip, boolean isForce, Float elapsedSeconds) {
        String entranceValue = getViewModel().getEntrance().getShowEntrance();
        Boolean isPrimaryRequired = StepUtils.isPrimaryRequired(getViewModel().getStepInfo());
        String clientPageSource = getViewModel().getPageSource();
        Boolean isSecondaryRequired = StepUtils.isSecondaryRequired(getViewModel().getStepInfo());
        Boolean isTertiaryRequired = StepUtils.isTertiaryRequired(getViewModel().getStepInfo());
        boolean isSkipForm = getViewModel().skipForm;
        boolean isResume = getViewModel().isResume;
        boolean hasIntroContent = IntroInfoUtils.isAigcVisible(getViewModel().aigcIntroInfo);
        int introStatus = getIntroStatusCode();
        OnboardingEventReporter.reportIntroEvent("click", entranceValue, BooleanUtils.isTrue(isPrimaryRequired) ? 1 : 0, clientPageSource, BooleanUtils.isTrue(isSecondaryRequired) ? 1 : 0, BooleanUtils.isTrue(isTertiaryRequired) ? 1 : 0, BooleanUtils.isTrue(isSkipForm) ? 1 : 0, BooleanUtils.isTrue(isResume) ? 1 : 0, action, hasIntroContent, introStatus, isSkip, isForce, elapsedSeconds);
    }

    /**
     * Works in opposite directions on two views. visible = true makes the input fully transparent
     * and shows the footer (View.VISIBLE). false restores alpha 1 and hides the footer
     * (View.GONE).
     */
    public final void setContentVisible(boolean visible) {
        isContentVisible = visible;
        View inputView = ((IntroFragmentBinding) getBinding()).inputField;
        float alpha = visible ? 0.0F : 1.0F;
        ViewAlphaHelper.prepare(inputView);
        inputView.setAlpha(alpha);
        View footerView = ((IntroFragmentBinding) getBinding()).footerView;
        int targetVisibility = visible ? 0 : 8;
        // The old visibility is captured before the change so VisibilityAnimator receives both the
        // old and the new value.
        int oldVisibility = footerView.getVisibility();
        footerView.setVisibility(targetVisibility);
        VisibilityAnimator.animate(oldVisibility, targetVisibility, footerView);
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
        OnboardingUiHelper.loadImage(((IntroFragmentBinding) getBinding()).headerImage, "ttlive_pcs_onboarding_intro.png");
        View aigcChipView = ((IntroFragmentBinding) getBinding()).aigcChip;
        // The chip is shown only when IntroInfoUtils reports the AI intro info as visible;
        // otherwise it is GONE.
        int targetVisibility = IntroInfoUtils.isAigcVisible(getViewModel().aigcIntroInfo) ? 0 : 8;
        int oldVisibility = aigcChipView.getVisibility();
        aigcChipView.setVisibility(targetVisibility);
        VisibilityAnimator.animate(oldVisibility, targetVisibility, aigcChipView);
        ((IntroFragmentBinding) getBinding()).aigcChip.setState(getViewModel().hasAiDraft ? AigcChipState.REMOVE_AI_DRAFT : AigcChipState.WRITE_FOR_ME);
        int stepType = StepUtils.getStepType(getViewModel().getStepInfo());
        EditTextView editTextView = ((IntroFragmentBinding) getBinding()).inputField;
        // Step types 1, 2, 3, 4 and 6 each pick their own hint string. Every other type, 5 for
        // example, falls through to the last resource.
        editTextView.setHint(stepType != 1 ? (stepType != 2 ? (stepType != 3 ? (stepType != 4 ? (stepType != 6 ? 2131858077 : 2131858080) : 2131858079) : 2131858076) : 2131858078) : 2131858075);
        // The focus runnable is posted to the input field through HandlerHook rather than run
        // inline.
        HandlerHook.viewPost(((IntroFragmentBinding) getBinding()).inputField, new FocusRunnable(this));
        ((IntroFragmentBinding) getBinding()).inputField.setOnFocusChangeListener(new FocusChangeListener(this));
        View aigcChip = ((IntroFragmentBinding) getBinding()).aigcChip;
        View.OnClickListener listener = new AigcClickListener(this);
        // The click guard wrapper is added only when ClickGuardFlags.clickGuardEnabled is set.
        // Either result is then wrapped in TrackedClickListener.
        View.OnClickListener guardedListener = ClickGuardFlags.clickGuardEnabled ? new ClickGuardWrapper(listener) : listener;
        TrackedClickListener trackedListener = new TrackedClickListener(guardedListener);
        // In an offline environment, ViewInjector gets the chip before its listener is set.
        if (AppEnvironment.current.isOffline()) {
            ViewInjector.instance.injectViewListener(aigcChip);
        }
        aigcChip.setOnClickListener(trackedListener);
        isContentVisible = false;
        EditTextView editTextView2 = ((IntroFragmentBinding) getBinding()).inputField;
        InputFilter[] filters = editTextView2.getFilters();
        // The length filter is combined with the field's existing filters instead of replacing
        // them.
        InputFilter[] filters2 = (InputFilter[]) ArrayUtils.plus(new LengthFilter(this), filters);
        editTextView2.setFilters(filters2);
        refreshNextButtonState();
        // Progress is restored only for flows with more than one step.
        if (getViewModel().getStepCount() > 1) {
            restoreProgress(getViewModel().getStepCount(), getViewModel().getCurrentStep());
        }
        String entranceValue = getViewModel().getEntrance().getShowEntrance();
        Boolean isPrimaryRequired = StepUtils.isPrimaryRequired(getViewModel().getStepInfo());
        String clientPageSource = getViewModel().getPageSource();
        Boolean isSecondaryRequired = StepUtils.isSecondaryRequired(getViewModel().getStepInfo());
        Boolean isTertiaryRequired = StepUtils.isTertiaryRequired(getViewModel().getStepInfo());
        boolean isSkipForm = getViewModel().skipForm;
        boolean isResume = getViewModel().isResume;
        boolean hasIntroContent = IntroInfoUtils.isAigcVisible(getViewModel().aigcIntroInfo);
        int introStatus = getIntroStatusCode();
        // Same fields as trackAction, but with event "show", an empty action, no skip or force,
        // and no elapsed time.
        OnboardingEventReporter.reportIntroEvent("show", entranceValue, BooleanUtils.isTrue(isPrimaryRequired) ? 1 : 0, clientPageSource, BooleanUtils.isTrue(isSecondaryRequired) ? 1 : 0, BooleanUtils.isTrue(isTertiaryRequired) ? 1 : 0, BooleanUtils.isTrue(isSkipForm) ? 1 : 0, BooleanUtils.isTrue(isResume) ? 1 : 0, "", hasIntroContent, introStatus, false, false, null);
        setStateCallback(new ViewCallback(this));
        OnboardingState state = (OnboardingState) getViewModel().getState();
        List<SMBOptInStep> optInSteps = state.optInSteps;
        // The capacity comes from the opt-in step list, and each step type is turned into a
        // readable name for the log.
        List<String> stepNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(optInSteps, 10));
        for (SMBOptInStep step : optInSteps) {
            stepNames.add(stepTypeToName(step.type));
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingServiceIntroductionPage initView show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        // has_opt_in_response is 1 whenever the state holds at least one opt-in step.
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0).append(", steps=").append(stepNames)
                .append(", skip_form=").append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().skipForm)) ? 1 : 0)
                .append(", has_opt_in_response=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(!state.optInSteps.isEmpty())) ? 1 : 0)));
        // Requested last, after the callback and the listeners are in place.
        getViewModel().loadInitialState();
    }

    public final void setInputTextSilently(String text) {
        EditTextView inputField = ((IntroFragmentBinding) getBinding()).inputField;
        isSettingText = true;
        try {
            inputField.setText(text);
            // Moves the caret to the end of the new text.
            inputField.setSelection(inputField.length());
        } finally {
            isSettingText = false;
        }
    }

    /**
     * Turns a step type code into a log label: 1 to 8 have names (5 gives "booking"), and any
     * other value gives "unknown".
     */
    public final String stepTypeToName(int type) {
        switch (type) {
            case 1:
                return "intro";
            case 2:
                return "suggested_questions";
            case 3:
                return "welcome_message";
            case 4:
                return "form";
            case 5:
                return "booking";
            case 6:
                return "course";
            case 7:
                return "kyc";
            case 8:
                return "kyb";
            default:
                return "unknown";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same restoring guard as the other lifecycle hooks; logging and the page event are
        // skipped.
        if (isRestoring) return;
        OnboardingState state = (OnboardingState) getViewModel().getState();
        List<SMBOptInStep> optInSteps = state.optInSteps;
        List<String> stepNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(optInSteps, 10));
        for (SMBOptInStep step : optInSteps) {
            stepNames.add(stepTypeToName(step.type));
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingServiceIntroductionPage onCreate show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0).append(", steps=").append(stepNames)
                .append(", skip_form=").append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().skipForm)) ? 1 : 0)
                .append(", has_opt_in_response=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(!state.optInSteps.isEmpty())) ? 1 : 0)));
        // Builds the page event from the base sourcePageCode, the entrance, and this page's code
        // 1302.
        PageEventParams params = new PageEventParams(sourcePageCode, getViewModel().getEntrance().getShowEntrance(), pageCode);
        StringBuilder paramsBuilder = StringBuilderUtils.obtain().append("show_entrance=");
        String currentEntrance = getViewModel().getEntrance().getShowEntrance();
        PcsOnboardingStepFragment.reportPageEvent(pageName, params, StringBuilderUtils.release(paramsBuilder.append(currentEntrance != null ? currentEntrance : "")));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the destroy log depends on this guard.
        if (isRestoring) return;
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingServiceIntroductionPage onDestroy show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both the lifecycle report and the log are skipped while restoring.
        if (isRestoring) return;
        StringBuilder builder = StringBuilderUtils.obtain().append("show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        reportLifecycleEvent("onDestroyView", StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)), OnboardingUiHelper.createCommonParams());
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("OnboardingServiceIntroductionPage onDestroyView show_entrance=");
        String currentEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(logBuilder.append(currentEntrance != null ? currentEntrance : "").append(", is_resume=")
                .append(BooleanUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0)));
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // While restoring, neither the text restore nor the watcher setup runs.
        if (isRestoring) return;
        Editable text = EditTextUtils.readEncodedText(((IntroFragmentBinding) getBinding()).inputField,
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFirciR2swhp6NqAOsaDwHL4a9ejOmaefh52Hogua0RTqcenlYNND8HhM6NKx2m/MG7Pw6me9NdmcXNlntRSvOsUkpFSNvQDQFjBAk9rAjP48lLDoGNdY8mu6J/VnkY=",
                        null));
        // Saved input is pulled from the view model only when the field came back empty; text
        // already in the field is kept.
        if (text == null || text.length() == 0) {
            getViewModel().restoreInput();
            String input = getViewModel().introText;
            // An empty saved text leaves the field alone. Non-empty text is set silently so
            // isSettingText marks the change.
            if (input.length() > 0) {
                setInputTextSilently(input);
            }
            ((IntroFragmentBinding) getBinding()).aigcChip.setState(getViewModel().hasAiDraft ? AigcChipState.REMOVE_AI_DRAFT : AigcChipState.WRITE_FOR_ME);
        }
        ((IntroFragmentBinding) getBinding()).inputField.addTextChangedListener(new InputTextWatcher(this));
        // Recomputed after a possible restore so next matches the field's final contents.
        refreshNextButtonState();
    }

    @Override
    public final boolean isSwipeEnabled() {
        return isSwipeEnabled;
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }
}
