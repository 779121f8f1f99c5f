/*
 * Drives an onboarding introduction page that fills a two-part step container and reacts to four
 * named JS events. onCreate logs the step list, subscribes this instance on EventBus5 and resolves
 * the step index that initView later uses to build the secondary step list, so onCreate must run
 * before initView. initView binds the title, subtitle and both step bindings, then hands control
 * to the view model. onResume plays a one-time fade-in of the description. A PageTracker2 timer
 * starts when the page-show event arrives and is ended on finish, resume, view destruction and
 * destroy, where the subscriptions are also dropped.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase;

import X.ActionBarScene;
import X.ActivityHolder;
import X.AnchorsScene;
import X.ApplyCoroutine;
import X.BattleStateListener;
import X.BindingUtils;
import X.CollectionUtils;
import X.ColorUtils3;
import X.ContextUtils;
import X.CoroutineLauncher;
import X.EventBus5;
import X.FormBinding;
import X.FormState;
import X.InitViewCoroutine;
import X.IntroAnimCoroutine;
import X.ItemDecorationFactory;
import X.JsEvent;
import X.LazyFactory;
import X.LazyValue;
import X.Logger42;
import X.PageEventParams;
import X.PageTracker2;
import X.PrimaryStepBinding;
import X.PrimaryTitleSupplier;
import X.SafeListWrapper;
import X.SecondaryStepBinding;
import X.SecondaryTitleSupplier;
import X.StepContainerView;
import X.StepListAdapter;
import X.StepListener;
import X.StepUtils;
import X.StringBuilderUtils;
import X.ValueLinearlyUtils2;
import X.ViewUtils;
import X.ViewUtils4;
import X.WriteManuallyCoroutine;
import X.runner;
import X.viewUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PcsOnboardingChatBuilderFragment extends PcsOnboardingShowcaseStepFragment implements BattleStateListener {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2OjMlHELIOSKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLgw7KTEOPCY/LCA+Dz0yLygpJzs=";

    /**
     * Description text view of the primary step, kept from initView so onResume can animate it;
     * stays null when the primary binding is absent.
     */
    public TuxTextView lazyValue;
    /**
     * Becomes true the first time onResume sees a non-empty description, after which the fade-in
     * is never started again for this instance.
     */
    public boolean viewModel;
    /**
     * Step index from StepUtils.resolveStepIndex, set in onCreate and read by initView to build
     * the secondary list's items.
     */
    public int liveStateHolder;
    public final String minX;
    public final String groupId;
    /**
     * Passed, together with livePlayer and the show entrance, into the page-show tracking params
     * built in onCreate.
     */
    public final int unpinnedStateHolder;
    public final boolean previousStateHolder;
    /**
     * Primary title, produced by PrimaryTitleSupplier on the first getPrimaryTitle call and reused
     * afterwards.
     */
    public final LazyValue parser;
    public final ActionBarScene eventSource;
    public final LazyValue armReference;
    public final AnchorsScene mainScope;
    public final PageTracker2 eventHolder;

    {
        // The action objects returned by getPrimaryAction and getSecondaryAction are built once
        // here, so each call hands back the same instance.
        this.eventSource = new ActionBarScene(this);
        this.parser = LazyFactory.lazy(new PrimaryTitleSupplier(this));
        this.previousStateHolder = true;
        this.minX = "OnboardingChatBuilderIntroductionPage";
        this.armReference = LazyFactory.lazy(new SecondaryTitleSupplier(this));
        this.unpinnedStateHolder = 1313;
        this.groupId = "OnboardingChatBuilderIntroductionPage";
        this.mainScope = new AnchorsScene(this);
        // Page timer that only the page-show event starts; end is called from several lifecycle
        // points, and release only from onDestroy.
        this.eventHolder = new PageTracker2("OnboardingChatBuilderConfigurationPage", 1314);
    }

    @Override
    public final Function0<Unit> getPrimaryAction() {
        return this.eventSource;
    }

    @Override
    public final String getPageKey() {
        return this.groupId;
    }

    @Override
    public final boolean isShowcase() {
        return this.previousStateHolder;
    }

    @Override
    public final String getPrimaryTitle() {
        return (String) this.parser.getValue();
    }

    @Override
    public final String getFooterText() {
        // This page has no footer text.
        return null;
    }

    @Override
    public final String getPageName() {
        return this.minX;
    }

    @Override
    public final String getSecondaryTitle() {
        return (String) this.armReference.getValue();
    }

    // 1-based position of the first step of type 2, or 0 when there is none.
    @Override
    public final int getStepPosition() {
        Iterator iterator = SafeListWrapper.wrap(((FormState) getViewModel().getState_2()).editExitApi).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // For step types [1, 2, 2] the loop returns 2 on the second item; an empty list falls
            // through to 0.
            if (((SMBOptInStep) iterator.next()).type == 2) {
                return index + 1;
            }
            index++;
        }
        return 0;
    }

    @Override
    public final void initView(FormBinding formBinding) {
        // Reports a show event with the entrance before any binding, then syncs the progress
        // indicator to the view model's step index and step count.
        String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
        ColorUtils3.report("show", showEntrance, "");
        updateProgress(getViewModel().getCurrentStepIndex(), getViewModel().getTotalSteps());
        getViewModel().markShown();
        CharSequence string = getString(2131853398);
        // ImageSpan sizes itself from the drawable bounds, so the icon gets an explicit 24dp
        // square; when the theme attribute yields no drawable, the title stays plain text.
        int size = ValueLinearlyUtils2.dpToPx(24);
        Drawable drawable = ViewUtils.getDrawableAttr(R.attr.dls, requireContext());
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
        TextView textView = formBinding.titleView;
        if (drawable != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            // Two spaces are appended and only the last one is covered by the icon, leaving the
            // first as a gap: a 5-character title becomes length 7, with the span on 6..7.
            spannableStringBuilder.append("  ");
            // 2 is ImageSpan.ALIGN_CENTER (API 29+), 1 is ImageSpan.ALIGN_BASELINE
            ImageSpan imageSpan = new ImageSpan(drawable, Build.VERSION.SDK_INT >= 29 ? 2 : 1);
            int length = spannableStringBuilder.length() - 1;
            int length2 = spannableStringBuilder.length();
            try {
                // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(imageSpan, length, length2, 17);
            } catch (Throwable unused) {
                // the text is shown without the icon if the span cannot be set
            }
            string = spannableStringBuilder;
        }
        textView.setText(string);
        formBinding.subtitleView.setText(getString(2131853397));
        StepContainerView stepContainerView = formBinding.stepContainer;
        // Both content layouts are set before the bindings are read, because the bindings are
        // taken from the container afterwards and each may be null.
        stepContainerView.setPrimaryContentLayout(R.layout.har);
        stepContainerView.setSecondaryContentLayout(R.layout.has);
        PrimaryStepBinding stepBinding = (PrimaryStepBinding) stepContainerView.getPrimaryBinding();
        if (stepBinding != null) {
            // Shows the step image, a fixed title, and the view model's description text, whose
            // view is kept for the onResume animation.
            stepBinding.delegatedProperties.setImageURI(getImageUri());
            stepBinding.titleText.setText(getString(2131837468));
            stepBinding.descriptionText.setText(getViewModel().debugMatcherView);
            this.lazyValue = stepBinding.descriptionText;
            BindingUtils.bindFooter(stepContainerView, stepBinding.footerView);
        }
        SecondaryStepBinding stepBinding2 = (SecondaryStepBinding) stepContainerView.getSecondaryBinding();
        if (stepBinding2 != null) {
            stepBinding2.titleText.setText(getString(2131837468));
            stepBinding2.descriptionText.setText(getString(2131858040));
            stepBinding2.delegatedProperties.setLayoutManager(new LinearLayoutManager(stepContainerView.getContext()));
            // The list items depend on liveStateHolder, which onCreate has already resolved; 8 is
            // handed to the item decoration factory.
            stepBinding2.delegatedProperties.setAdapter(new StepListAdapter(getStepItems(this.liveStateHolder)));
            BindingUtils.addItemDecoration(stepBinding2.delegatedProperties, new ItemDecorationFactory(8));
            BindingUtils.bindFooter(stepContainerView, stepBinding2.footerView);
        }
        // Launched in the view's lifecycle scope rather than the fragment's.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new InitViewCoroutine(formBinding, null), 3);
        setStepListener(new StepListener(this));
        FormState state = (FormState) getViewModel().getState_2();
        List<SMBOptInStep> steps = state.editExitApi;
        // Maps each step to its type name for the log line; the initial capacity falls back to 10
        // when the size is not known.
        ArrayList<Object> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
        for (SMBOptInStep step : steps) {
            arrayList.add(getStepTypeName(step.type));
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingChatBuilderIntroductionPage initView show_entrance=");
        String showEntrance2 = getViewModel().getEntranceInfo().getShowEntrance();
        // Boolean flags are logged as 1 or 0; has_opt_in_response is 1 exactly when the step list
        // is non-empty.
        Logger42.log(StringBuilderUtils.release(builder.append(showEntrance2 != null ? showEntrance2 : "").append(", is_resume=")
                .append(viewUtil.isTrue(Boolean.valueOf(getViewModel().delegatedProperties)) ? 1 : 0).append(", steps=").append(arrayList)
                .append(", skip_form=").append(viewUtil.isTrue(Boolean.valueOf(getViewModel().darkCardColors)) ? 1 : 0)
                .append(", has_opt_in_response=")
                .append(viewUtil.isTrue(Boolean.valueOf(!state.editExitApi.isEmpty())) ? 1 : 0)));
        // The view model is told the introduction view exists only after all bindings, the
        // listener and the log are done.
        getViewModel().onIntroductionViewCreated();
    }

    @Override
    public final void onEvent(JsEvent event) {
        String name = event.name;
        // Only the four names registered in onCreate are handled; any other name is ignored.
        switch (name) {
            case "ttsmb_dm_chatbuilder_page_show": {
                StringBuilder builder = StringBuilderUtils.obtain().append("show_entrance=");
                String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
                reportEvent(name, StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)), null);
                // The page timer starts here rather than in onCreate, so time is counted from the
                // page-show event.
                this.eventHolder.start(runner.now());
                return;
            }
            case "ttsmb_dm_chatbuilder_apply": {
                logCurrentStep("ttsmb_dm_chatbuilder_apply");
                getViewModel().applyChatBuilder(event);
                // Activity.finish only schedules the close, so the view lifecycle scope is still
                // available for the launch that follows the flag update.
                finishActivity();
                getViewModel().isPaused = true;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                        new ApplyCoroutine(this, null), 3);
                return;
            }
            // Close only logs and finishes, leaving the view model untouched.
            case "ttsmb_dm_chatbuilder_close":
                logCurrentStep("ttsmb_dm_chatbuilder_close");
                finishActivity();
                return;
            case "ttsmb_dm_chatbuilder_write_manually_click": {
                logCurrentStep("ttsmb_dm_chatbuilder_write_manually_click");
                finishActivity();
                // Write-manually sets isPaused to false, the opposite of the apply path, and also
                // marks writeManually.
                getViewModel().writeManually = true;
                getViewModel().isPaused = false;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                        new WriteManuallyCoroutine(this, null), 3);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Logs the given label with the view model's current step index and the type name of its
     * current step.
     */
    public final void logStepEvent(String str) {
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingChatBuilderIntroductionPage ").append(str)
                .append(" current_step_index=").append(getViewModel().darkTextColors).append(", current_step_type=");
        // With no current step, type 0 is passed to getStepTypeName.
        SMBOptInStep sMBOptInStep = getViewModel().debugScoreView;
        Logger42.log(StringBuilderUtils.release(builder.append(getStepTypeName(sMBOptInStep != null ? sMBOptInStep.type : 0))));
    }

    /**
     * Same format as logStepEvent but tagged as a received completion event; each terminating
     * branch of onEvent calls it with its event name.
     */
    public final void logCurrentStep(String str) {
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("OnboardingChatBuilderIntroductionPage received_complete_jsb_event event_name=").append(str)
                .append(", current_step_index=").append(getViewModel().darkTextColors).append(", current_step_type=");
        SMBOptInStep sMBOptInStep = getViewModel().debugScoreView;
        Logger42.log(StringBuilderUtils.release(builder.append(getStepTypeName(sMBOptInStep != null ? sMBOptInStep.type : 0))));
    }

    public final void finishActivity() {
        // The timer is ended even when no activity can be found below.
        this.eventHolder.end(runner.now());
        // The activity comes from ActivityHolder's current context reference, not this fragment's
        // host; if the reference is empty or yields no activity, nothing is finished.
        Context context = (Context) ActivityHolder.currentContextRef().get();
        if (context != null) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                activity.finish();
                // The transition is overridden right after finish so the close uses these two
                // animations.
                ViewUtils4.overrideTransition(R.anim.lu, activity, R.anim.lw);
            }
        }
    }

    @Override
    public final Function0<Unit> getSecondaryAction() {
        return this.mainScope;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logs the same step summary as initView, tagged with onCreate.
        FormState state = (FormState) getViewModel().getState_2();
        List<SMBOptInStep> steps = state.editExitApi;
        ArrayList<Object> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
        for (SMBOptInStep step : steps) {
            arrayList.add(getStepTypeName(step.type));
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingChatBuilderIntroductionPage onCreate show_entrance=");
        String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
        Logger42.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
                .append(viewUtil.isTrue(Boolean.valueOf(getViewModel().delegatedProperties)) ? 1 : 0).append(", steps=").append(arrayList)
                .append(", skip_form=").append(viewUtil.isTrue(Boolean.valueOf(getViewModel().darkCardColors)) ? 1 : 0)
                .append(", has_opt_in_response=")
                .append(viewUtil.isTrue(Boolean.valueOf(!state.editExitApi.isEmpty())) ? 1 : 0)));
        // These subscriptions are paired with the unregister calls in onDestroy, so they last for
        // the whole fragment rather than just its view.
        EventBus5.register("ttsmb_dm_chatbuilder_page_show", this);
        EventBus5.register("ttsmb_dm_chatbuilder_write_manually_click", this);
        EventBus5.register("ttsmb_dm_chatbuilder_apply", this);
        EventBus5.register("ttsmb_dm_chatbuilder_close", this);
        // Must be set here, before initView reads it for the step list.
        this.liveStateHolder = StepUtils.resolveStepIndex(getViewModel().getConfiguration());
        int i = this.livePlayer;
        int i2 = this.unpinnedStateHolder;
        String showEntrance2 = getViewModel().getEntranceInfo().getShowEntrance();
        // Page-show params combine livePlayer, the show entrance and 1313.
        PageEventParams genericPageParams = new PageEventParams(i, showEntrance2, i2);
        StringBuilder builder2 = StringBuilderUtils.obtain().append("show_entrance=");
        String showEntrance3 = getViewModel().getEntranceInfo().getShowEntrance();
        PcsOnboardingStepFragment.trackPageShow("OnboardingChatBuilderIntroductionPage", genericPageParams,
                StringBuilderUtils.release(builder2.append(showEntrance3 != null ? showEntrance3 : "")));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume ends the page timer, whether or not the animation below runs.
        this.eventHolder.end(runner.now());
        // The fade-in runs only on the first resume with a non-empty description; the flag is set
        // even when the description view is missing, so a later resume never retries.
        if (!this.viewModel && getViewModel().debugMatcherView.length() > 0) {
            TuxTextView textView = this.lazyValue;
            if (textView != null) {
                ViewUtils4.setAlpha(textView, 0.0f);
                // The text starts 10dp below its place: at a density of 3.0 that is 30 pixels.
                ViewUtils4.setTranslationY(textView, 10 * getResources().getDisplayMetrics().density);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                        new IntroAnimCoroutine(textView, null), 3);
            }
            this.viewModel = true;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StringBuilder builder = StringBuilderUtils.obtain().append("show_entrance=");
        String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
        reportEvent("onDestroyView", StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)), null);
        StringBuilder builder2 = StringBuilderUtils.obtain()
                .append("OnboardingChatBuilderIntroductionPage onDestroyView show_entrance=");
        String showEntrance2 = getViewModel().getEntranceInfo().getShowEntrance();
        Logger42.log(StringBuilderUtils.release(builder2.append(showEntrance2 != null ? showEntrance2 : "").append(", is_resume=")
                .append(viewUtil.isTrue(Boolean.valueOf(getViewModel().delegatedProperties)) ? 1 : 0)));
        // The timer is ended again after the report and the log line.
        this.eventHolder.end(runner.now());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingChatBuilderIntroductionPage onDestroy show_entrance=");
        String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
        Logger42.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
                .append(viewUtil.isTrue(Boolean.valueOf(getViewModel().delegatedProperties)) ? 1 : 0)));
        EventBus5.unregister("ttsmb_dm_chatbuilder_page_show", this);
        EventBus5.unregister("ttsmb_dm_chatbuilder_write_manually_click", this);
        EventBus5.unregister("ttsmb_dm_chatbuilder_apply", this);
        EventBus5.unregister("ttsmb_dm_chatbuilder_close", this);
        // The timer is ended before it is released.
        this.eventHolder.end(runner.now());
        this.eventHolder.release();
    }

    public final void updateStepTarget() {
        // The view model advances first, so the current step read below is the one after the move.
        getViewModel().moveToNextStep();
        StringBuilder builder = StringBuilderUtils.obtain().append("show_entrance=");
        String showEntrance = getViewModel().getEntranceInfo().getShowEntrance();
        String params = StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance));
        // The destination defaults to a4h when there is no current step, its type is null, or the
        // type is not 2, 3, 4 or 8; for example, type 3 navigates to a4j.
        int i = R.id.a4h;
        SMBOptInStep sMBOptInStep = getViewModel().debugScoreView;
        if (sMBOptInStep != null) {
            Integer num = sMBOptInStep.type;
            i = R.id.a4h;
            if (num != null) {
                int intValue = num.intValue();
                if (intValue == 4) {
                    i = R.id.a4e;
                } else if (intValue == 2) {
                    i = R.id.a4i;
                } else if (intValue == 3) {
                    i = R.id.a4j;
                } else if (intValue == 8) {
                    i = R.id.a4g;
                } else {
                    i = R.id.a4h;
                }
            }
        }
        // Navigates from qbu to the chosen destination, passing the show-entrance string as
        // params.
        navigate(R.id.qbu, i, null, null, params);
    }
}
