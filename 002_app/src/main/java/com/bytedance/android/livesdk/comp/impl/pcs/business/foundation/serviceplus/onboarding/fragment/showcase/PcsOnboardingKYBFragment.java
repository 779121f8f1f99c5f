/*
 * Builds and instruments one skippable onboarding showcase step that introduces a verification
 * flow, exposing its identity, lazily built title and subtitle, and fixed next and back actions to
 * the step host. onCreate logs the step list and reports a page-enter event only when the fragment
 * is not restored from saved state. initView fills texts, images and a three-item option list,
 * hides parts of the layout and posts their entrance animations, logs, and only then notifies the
 * view model that the page is ready. Show and click events share one reporter, and
 * hasReportedClick limits clicks to one event per instance.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListFactory;
import app.ui.CollectionUtils;
import app.ui.BoolUtils;
import app.ui.LayoutAnimRunnable;
import app.ui.OptionsAdapter;
import app.ui.TitleFadeInRunnable;
import app.ui.ContainerRevealRunnable;
import app.ui.ItemDecorationFactory;
import app.ui.PageEventParams;
import app.ui.ShowcaseCallback;
import app.ui.BindingUtils;
import app.ui.FormState;
import app.ui.StepUtils;
import app.ui.FormBinding;
import app.ui.BackAction;
import app.ui.KybEventReporter;
import app.ui.NextAction;
import app.ui.ButtonTextLazyFactory;
import app.ui.SecondaryStepBinding;
import app.ui.TitleLazyFactory;
import app.ui.PcsLogger;
import app.ui.StepContainerView;
import app.ui.OnboardingHelper;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PcsOnboardingKYBFragment extends PcsOnboardingShowcaseStepFragment {
   public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzHELIOSw2OjMlKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLgQKCgM+KCg+LSs4";
   public final String pageId;
   public final int pageCode;
   public final String pageName;
   public final boolean skippable;
   /**
    * Resolved on the first getTitle call by a factory that holds this fragment, so the text comes
    * from fragment state at that moment rather than at construction, and is then reused.
    */
   public final LazyValue titleLazy;
   public final BackAction backAction;
   public final LazyValue subtitleLazy;
   public final NextAction nextAction;
   /**
    * Starts false and is only ever set to true by reportClick; nothing in this class resets it.
    */
   public boolean hasReportedClick;

   /**
    * pageId and pageName hold the same string, and pageCode is later passed into the page-enter
    * event built in onCreate.
    */
   public PcsOnboardingKYBFragment() {
      this.pageId = "OnboardingKYBVerificationIntroductionPage";
      this.pageName = "OnboardingKYBVerificationIntroductionPage";
      this.pageCode = 1309;
      this.skippable = true;
      this.titleLazy = LazyFactory.lazy(new TitleLazyFactory(this));
      this.backAction = new BackAction(this);
      // Backs getSubtitle the same way titleLazy backs getTitle: computed once on first read.
      this.subtitleLazy = LazyFactory.lazy(new ButtonTextLazyFactory(this));
      this.nextAction = new NextAction(this);
   }

   @Override
   public final String getPageId() {
      return this.pageId;
   }

   @Override
   public final String getPageName() {
      return this.pageName;
   }

   @Override
   public final boolean isSkippable() {
      return this.skippable;
   }

   @Override
   public final String getTitle() {
      return (String)this.titleLazy.getValue();
   }

   @Override
   public final String getSubtitle() {
      return (String)this.subtitleLazy.getValue();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // A restored fragment skips both the log and the page-enter report, so recreation from saved
      // state does not count as a new entry to this page.
      if (this.restoredFromState) {
         return;
      }
      FormState state = (FormState) getViewModel().getState_2();
      List<SMBOptInStep> steps = state.steps;
      // Presizes the name list from the steps, with 10 passed as the fallback capacity.
      int capacity = CollectionUtils.collectionSizeOrDefault(steps, 10);
      ArrayList<Object> stepNames = new ArrayList<>(capacity);
      for (SMBOptInStep step : steps) {
         stepNames.add(getStepTypeName(step.type));
      }
      // Booleans are written as 1 or 0 and a null entrance as an empty string; for example a null
      // entrance, resumed flow and two steps give "show_entrance=, is_resume=1, steps=[a, b],
      // ...". has_opt_in_response is 1 exactly when the step list is non-empty.
      StringBuilder builder = StringBuilderUtils.acquire().append("OnboardingKYBVerificationIntroductionPage onCreate show_entrance=");
      String showEntrance = getViewModel().getEntryParams().getShowEntrance();
      PcsLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
            .append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0).append(", steps=").append(stepNames)
            .append(", skip_form=").append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().skipForm)) ? 1 : 0)
            .append(", has_opt_in_response=")
            .append(BoolUtils.isTrue(Boolean.valueOf(!state.steps.isEmpty())) ? 1 : 0)));
      int index = this.pageIndex;
      int code = this.pageCode;
      String entrance = getViewModel().getEntryParams().getShowEntrance();
      // Combines the inherited pageIndex, the entrance and pageCode into the event payload.
      PageEventParams params = new PageEventParams(index, entrance, code);
      StringBuilder extraBuilder = StringBuilderUtils.acquire().append("show_entrance=");
      String extraEntrance = getViewModel().getEntryParams().getShowEntrance();
      // The extra field is "show_entrance=" followed by the entrance, or by nothing when it is
      // null.
      PcsOnboardingStepFragment.reportPageEnter("OnboardingKYBVerificationIntroductionPage", params,
            StringBuilderUtils.release(extraBuilder.append(extraEntrance != null ? extraEntrance : "")));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      StringBuilder builder = StringBuilderUtils.acquire().append("OnboardingKYBVerificationIntroductionPage onDestroy show_entrance=");
      String showEntrance = getViewModel().getEntryParams().getShowEntrance();
      // Logs only after super.onDestroy has run, still reading entry params from the view model.
      PcsLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
            .append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0)));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      StringBuilder builder = StringBuilderUtils.acquire().append("show_entrance=");
      String showEntrance = getViewModel().getEntryParams().getShowEntrance();
      // Reports the view teardown with the shared common parameters before writing the local log
      // line.
      reportLifecycle("onDestroyView", StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance)), OnboardingHelper.commonParams());
      StringBuilder logBuilder = StringBuilderUtils.acquire()
            .append("OnboardingKYBVerificationIntroductionPage onDestroyView show_entrance=");
      String logEntrance = getViewModel().getEntryParams().getShowEntrance();
      PcsLogger.log(StringBuilderUtils.release(logBuilder.append(logEntrance != null ? logEntrance : "").append(", is_resume=")
            .append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0)));
   }

   @Override
   public final void reportShow() {
      String showEntrance = getViewModel().getEntryParams().getShowEntrance();
      // Each of the three step-config flags and the resume flag is reduced to 1 or 0; a show event
      // always carries an empty click target.
      int primaryFlag = BoolUtils.isTrue(StepUtils.readPrimaryFlag(getViewModel().getStepConfig())) ? 1 : 0;
      String entranceSource = getViewModel().getEntranceSource();
      KybEventReporter.reportIntroEvent(primaryFlag, BoolUtils.isTrue(StepUtils.readSecondaryFlag(getViewModel().getStepConfig())) ? 1 : 0,
            BoolUtils.isTrue(StepUtils.readTertiaryFlag(getViewModel().getStepConfig())) ? 1 : 0,
            BoolUtils.isTrue(getViewModel().isResume) ? 1 : 0, "show", showEntrance, entranceSource, "");
   }

   @Override
   public final void reportClick(String clickTarget) {
      // The click is reported only once per page instance.
      if (!this.hasReportedClick) {
         // The flag is set before reporting, so any later call on this instance, whatever its
         // target, sends nothing.
         this.hasReportedClick = true;
         String showEntrance = getViewModel().getEntryParams().getShowEntrance();
         int primaryFlag = BoolUtils.isTrue(StepUtils.readPrimaryFlag(getViewModel().getStepConfig())) ? 1 : 0;
         String entranceSource = getViewModel().getEntranceSource();
         KybEventReporter.reportIntroEvent(primaryFlag, BoolUtils.isTrue(StepUtils.readSecondaryFlag(getViewModel().getStepConfig())) ? 1 : 0,
               BoolUtils.isTrue(StepUtils.readTertiaryFlag(getViewModel().getStepConfig())) ? 1 : 0,
               BoolUtils.isTrue(getViewModel().isResume) ? 1 : 0, "click", showEntrance, entranceSource, clickTarget);
      }
   }

   @Override
   public final void initView(FormBinding binding) {
      // Progress is refreshed from the view model before any text is bound.
      updateProgress(getViewModel().getCurrentStepNumber(), getViewModel().getTotalStepCount());
      binding.titleText.setText(getString(2131858504));
      // The description switches between two string resources depending on whether verification
      // has already started.
      binding.descriptionText.setText(getString(getViewModel().verificationStarted.get() ? 2131858326 : 2131858122));
      binding.headerImage.setImageURI(getHeaderImageUri());
      OnboardingHelper.loadAsset(binding.badgeImage, "ttlive_pcs_onboarding_badge.png");
      StepContainerView container = binding.stepContainer;
      // The primary layout must be set before getPrimaryBinding; if that binding comes back null
      // the option list is not set up at all.
      container.setPrimaryContentLayout(R.layout.hap);
      SecondaryStepBinding primaryBinding = (SecondaryStepBinding) container.getPrimaryBinding();
      if (primaryBinding != null) {
         // Three fixed labels are shown in a vertical list spaced by an item decoration built with
         // 14, and the container is tied to the list's footer view.
         List options = ListFactory.listOf(new String[]{"Email", "Phone number", "Address"});
         primaryBinding.titleView.setText(getString(2131858324));
         primaryBinding.optionList.setLayoutManager(new LinearLayoutManager(container.getContext()));
         primaryBinding.optionList.setAdapter(new OptionsAdapter(options));
         BindingUtils.addItemDecoration(primaryBinding.optionList, new ItemDecorationFactory(14));
         BindingUtils.bindFooter(container, primaryBinding.footerView);
      }
      TuxTextView titleView = binding.titleText;
      // Title and description start fully transparent and their fade-in runnables are queued on
      // each view, so they run after this method returns rather than inside it.
      ViewUtils.setAlpha(0.0F, titleView);
      HandlerHook.viewPost(titleView, new TitleFadeInRunnable(titleView));
      TuxTextView descriptionView = binding.descriptionText;
      ViewUtils.setAlpha(0.0F, descriptionView);
      HandlerHook.viewPost(descriptionView, new TitleFadeInRunnable(descriptionView));
      StepContainerView stepContainer = binding.stepContainer;
      View contentView = binding.contentView;
      // The reveal runnable receives both the content view and the step container, queued on the
      // content view.
      HandlerHook.viewPost(contentView, new ContainerRevealRunnable(contentView, stepContainer));
      ConstraintLayout bottomLayout = binding.bottomLayout;
      // 0 is the Android value for visible; the bottom layout is shown at zero offset so its
      // posted animation starts from the resting position.
      ViewUtils.setVisibility(0, bottomLayout);
      ViewUtils.setTranslationX(bottomLayout, 0.0F);
      ViewUtils.setTranslationY(bottomLayout, 0.0F);
      HandlerHook.viewPost(bottomLayout, new LayoutAnimRunnable(bottomLayout));
      // Registers the callback that ties showcase events back to this fragment.
      setShowcaseListener(new ShowcaseCallback(this));
      FormState state = (FormState) getViewModel().getState_2();
      List<SMBOptInStep> steps = state.steps;
      // Repeats the step-name collection from onCreate so this log also runs when onCreate skipped
      // it after a restore.
      ArrayList<Object> stepNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
      for (SMBOptInStep step : steps) {
         stepNames.add(getStepTypeName(step.type));
      }
      StringBuilder builder = StringBuilderUtils.acquire().append("OnboardingKYBVerificationIntroductionPage initView show_entrance=");
      String showEntrance = getViewModel().getEntryParams().getShowEntrance();
      PcsLogger.log(StringBuilderUtils.release(builder.append(showEntrance == null ? "" : showEntrance).append(", is_resume=")
            .append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().isResume)) ? 1 : 0).append(", steps=").append(stepNames)
            .append(", skip_form=").append(BoolUtils.isTrue(Boolean.valueOf(getViewModel().skipForm)) ? 1 : 0)
            .append(", has_opt_in_response=")
            .append(BoolUtils.isTrue(Boolean.valueOf(!state.steps.isEmpty())) ? 1 : 0)));
      // Called last, after all binding, animation scheduling and logging are in place.
      getViewModel().notifyPageReady();
   }

   /**
    * Logs the given event with the current step index and type name; when there is no current
    * step, type 0 is named instead.
    */
   public final void logStepState(String event) {
      StringBuilder builder = StringBuilderUtils.acquire().append("OnboardingKYBVerificationIntroductionPage ").append(event)
            .append(" current_step_index=").append(getViewModel().currentStepIndex).append(", current_step_type=");
      SMBOptInStep step = getViewModel().currentStep;
      PcsLogger.log(StringBuilderUtils.release(builder.append(getStepTypeName(step != null ? step.type : 0))));
   }

   @Override
   public final Function0<Unit> getNextAction() {
      // Returns the same action created in the constructor on every call, as does getBackAction.
      return this.nextAction;
   }

   @Override
   public final Function0<Unit> getBackAction() {
      return this.backAction;
   }
}
