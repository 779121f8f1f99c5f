/*
 * Runs the onboarding step where the user picks an identity from a two-row list, built in initView
 * from image asset names and string resources. The next button is enabled only while the view
 * model's selectedIdentityIndex is not -1. onResume copies that index back onto each option's
 * isSelected flag, so initView must fill options first. Until then options is empty and the bounds
 * check skips the sync. Show and click analytics events carry the step's required flags as 1 or 0.
 * Lifecycle logs skip work while isRestoring is set.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step;

import common.BaseItemAnimator;
import app.ui.BindingUtils;
import common.BooleanUtils;
import common.EmptyList;
import common.IdentityAdapter;
import app.ui.IdentityFragmentBinding;
import app.ui.IdentityOption;
import app.ui.ItemAnimator;
import app.ui.ItemDecorationFactory;
import app.ui.ListUtils;
import common.NavBarConfig;
import common.NextClickListener;
import common.OnboardingEventReporter;
import common.OnboardingLogger;
import common.OnboardingUiHelper;
import common.OptionSelectListener;
import app.ui.PageEventParams;
import app.ui.PlaybookButtonHolder;
import app.ui.RecyclerAdapter;
import common.StateCallback;
import app.ui.StepUtils;
import common.StringBuilderUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

public final class PcsOnboardingIdentityFragment extends PcsOnboardingStepFragment<IdentityFragmentBinding> {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2HELIOSOjMlKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9OzEpOWEDKzYDJy08KTcoICE0ASEpJzs6PDwKOy40JSAiPQ==";
    public final int layoutResId = R.layout.gt2;
    public final String pageName = "OnboardingIdentitySelectionPage";
    /**
     * Starts as the empty list so that onResume's bounds check fails and does nothing until
     * initView replaces it with the real options.
     */
    public List<IdentityOption> options = EmptyList.INSTANCE;
    /**
     * Sent as this page's code in the PageEventParams built in onCreate, next to the base class's
     * sourcePageCode.
     */
    public final int pageCode = 1300;

    @Override
    public final void refreshNextButtonState() {
        // -1 is the "nothing chosen" value; any other index enables next. For example, an index of
        // 0 after the first row is tapped gives true.
        PcsOnboardingStepFragment.setNextEnabled(this, getViewModel().selectedIdentityIndex != -1);
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final void trackClickEvent() {
        // The base tracking runs first, then an identity "click" event with action "close". Each
        // Boolean from StepUtils is turned into 1 or 0 through BooleanUtils.isTrue.
        super.trackClickEvent();
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        Boolean isPrimaryRequired = StepUtils.isPrimaryRequired(getViewModel().getStepInfo());
        String clientPageSource = getViewModel().getPageSource();
        Boolean isSecondaryRequired = StepUtils.isSecondaryRequired(getViewModel().getStepInfo());
        Boolean isTertiaryRequired = StepUtils.isTertiaryRequired(getViewModel().getStepInfo());
        OnboardingEventReporter.reportIdentityEvent(BooleanUtils.isTrue(isPrimaryRequired) ? 1 : 0, "click", BooleanUtils.isTrue(isSecondaryRequired) ? 1 : 0, showEntrance, clientPageSource, BooleanUtils.isTrue(isTertiaryRequired) ? 1 : 0, "close");
    }

    @Override
    public final NavBarConfig buildNavBar() {
        NavBarConfig navBarConfig = new NavBarConfig();
        // The bar holds exactly one button, whose listener is bound to this fragment.
        navBarConfig.addButtons(Collections.singletonList(new PlaybookButtonHolder(getString(2131858134), R.style.a7q, new NextClickListener<>(this))));
        return navBarConfig;
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
        ((IdentityFragmentBinding) getBinding()).titleText.setText(getString(2131858118));
        ((IdentityFragmentBinding) getBinding()).optionList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The list order fixes the indices that selectedIdentityIndex refers to: 0 is the first
        // entry and 1 the second.
        options = ListUtils.listOf(new IdentityOption[]{
            new IdentityOption("ttlive_pcs_onboarding_individual.png", getString(2131858119), getString(2131858120)),
            new IdentityOption("ttlive_pcs_onboarding_enterprise.png", getString(2131858116), getString(2131858117))
        });
        ((IdentityFragmentBinding) getBinding()).optionList.setAdapter(new IdentityAdapter(options, new OptionSelectListener(this)));
        // supportsChangeAnimations is set to false only when the animator is a BaseItemAnimator;
        // any other animator is left unchanged.
        ItemAnimator itemAnimator = ((IdentityFragmentBinding) getBinding()).optionList.getItemAnimator();
        if (itemAnimator instanceof BaseItemAnimator) {
            ((BaseItemAnimator) itemAnimator).supportsChangeAnimations = false;
        }
        BindingUtils.addItemDecoration(((IdentityFragmentBinding) getBinding()).optionList, new ItemDecorationFactory(12));
        // Called after the adapter is set, so an index already held by the view model enables next
        // straight away.
        refreshNextButtonState();
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        Boolean isPrimaryRequired = StepUtils.isPrimaryRequired(getViewModel().getStepInfo());
        String clientPageSource = getViewModel().getPageSource();
        Boolean isSecondaryRequired = StepUtils.isSecondaryRequired(getViewModel().getStepInfo());
        Boolean isTertiaryRequired = StepUtils.isTertiaryRequired(getViewModel().getStepInfo());
        // Same flag encoding as trackClickEvent, but with event "show" and an empty action string.
        OnboardingEventReporter.reportIdentityEvent(BooleanUtils.isTrue(isPrimaryRequired) ? 1 : 0, "show", BooleanUtils.isTrue(isSecondaryRequired) ? 1 : 0, showEntrance, clientPageSource, BooleanUtils.isTrue(isTertiaryRequired) ? 1 : 0, "");
        // The callback is installed before loadInitialState is requested at the end of this
        // method.
        setStateCallback(new StateCallback(this));
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingIdentitySelectionPage initView show_entrance=");
        String currentEntrance = getViewModel().getEntrance().getShowEntrance();
        // A null entrance is logged as an empty string rather than "null".
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(currentEntrance == null ? "" : currentEntrance)));
        getViewModel().loadInitialState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While isRestoring is set, the log line and the page event are both skipped.
        if (isRestoring) return;
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingIdentitySelectionPage onCreate show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)));
        PageEventParams params = new PageEventParams(sourcePageCode, getViewModel().getEntrance().getShowEntrance(), pageCode);
        StringBuilder paramsBuilder = StringBuilderUtils.obtain().append("show_entrance=");
        String currentEntrance = getViewModel().getEntrance().getShowEntrance();
        // The page event gets this page's name, the params, and a "show_entrance=<value>" string
        // in which null becomes empty.
        PcsOnboardingStepFragment.reportPageEvent(pageName, params, StringBuilderUtils.release(paramsBuilder.append(currentEntrance != null ? currentEntrance : "")));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same restoring guard as onCreate; only the log line is affected.
        if (isRestoring) return;
        StringBuilder builder = StringBuilderUtils.obtain().append("OnboardingIdentitySelectionPage onDestroy show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (isRestoring) return;
        StringBuilder builder = StringBuilderUtils.obtain().append("show_entrance=");
        String showEntrance = getViewModel().getEntrance().getShowEntrance();
        // The lifecycle report is sent before the log line, with common params from
        // OnboardingUiHelper.
        reportLifecycleEvent("onDestroyView", StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)), OnboardingUiHelper.createCommonParams());
        StringBuilder logBuilder = StringBuilderUtils.obtain().append("OnboardingIdentitySelectionPage onDestroyView show_entrance=");
        String currentEntrance = getViewModel().getEntrance().getShowEntrance();
        OnboardingLogger.log(StringBuilderUtils.release(logBuilder.append(currentEntrance != null ? currentEntrance : "")));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isRestoring) return;
        int selectedIndex = getViewModel().selectedIdentityIndex;
        // A selection only counts if it falls inside options, so -1 or an index past the list
        // skips the sync.
        if (selectedIndex >= 0 && selectedIndex < options.size()) {
            // Rows are rewritten only when the chosen option is not already flagged, which avoids
            // a redundant adapter update.
            if (!ListProtector.get(options, selectedIndex).isSelected) {
                int index = 0;
                for (Object option : options) {
                    int nextIndex = index + 1;
                    // index can only go negative if the counter overflows. In that case
                    // ListUtils.throwIndexOverflow is called, and if it returns, throw null raises
                    // a NullPointerException.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ((IdentityOption) option).isSelected = (index == selectedIndex);
                    index = nextIndex;
                }
                RecyclerAdapter adapter = ((IdentityFragmentBinding) getBinding()).optionList.getAdapter();
                if (adapter != null) {
                    // Only the selected position is notified, with the "PAYLOAD_SELECT" payload,
                    // and only if an adapter is attached.
                    adapter.notifyItemChanged(selectedIndex, "PAYLOAD_SELECT");
                }
            }
        }
        // Runs whether or not the sync happened, so the button matches the view model after every
        // resume.
        refreshNextButtonState();
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }
}
