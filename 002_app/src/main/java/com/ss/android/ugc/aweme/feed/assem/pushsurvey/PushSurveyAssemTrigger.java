/*
 * Decides per feed item whether the push survey slot is active and, on bind, asks for display
 * priority for it. computeActive rejects ads and items that differ from an id passed in the
 * activity intent. It then rejects a current survey that is under a global, long or short
 * frequency limit when frequency control is enabled, and otherwise returns whether the intent
 * requested a survey style. onBind hides the view, then, if shouldTrigger passes, gets a
 * PriorityAbility through surveyLazy or a cached scope lookup, chosen by featureFlag, and sends a
 * request carrying a PushSurveyCallback.
 */
package com.ss.android.ugc.aweme.feed.assem.pushsurvey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.BottomBarPriorityBinder;
import app.ui.FeatureFlags52;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils3;
import app.ui.PushSurveyCallback;
import app.ui.Reflection;
import app.ui.StringBuilderUtils;
import app.ui.SurveyAbilityInit;
import app.ui.SurveyFrequency;
import app.ui.SurveyKey;
import app.ui.SurveyManager;
import app.ui.SurveyPolicy;
import app.ui.SurveyRepo;
import app.ui.SurveyScene;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.service.ISurveyDebuggerService;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class PushSurveyAssemTrigger extends BaseCellTriggerComponent<PushSurveyAssemTrigger> implements PriorityProtocol {
	public final int featureFlag = FeatureFlags52.value;

	public PriorityAbility priorityAbility;
	/**
	 * Non-null only when featureFlag is negative, matching the only branch in onBind that reads
	 * it.
	 */
	public final LazyValue surveyLazy = featureFlag < 0 ? LazyFactory.lazy(new SurveyAbilityInit(this)) : null;

	@Override
	public final String getAssemKey() {
		return AssemKeyResolver.resolve(this);
	}

	@Override
	public final View getCellView() {
		return getAssemView();
	}

	@Override
	public final AdapterSpec getFeedConfig() {
		BottomBarPriorityBinder.checkFeedConfig(this);
		return null;
	}

	@Override
	public final AbilityHolder3 getDataSource() {
		BottomBarPriorityBinder.checkDataSource(this);
		return null;
	}

	@Override
	public final AbilityHolder2 getStatePolicy() {
		BottomBarPriorityBinder.checkStatePolicy(this);
		return null;
	}

	@Override
	public AbilityConfig getCellPolicy() {
		// Each call builds a new AbilityConfig around a new SurveyPolicy.
		return new AbilityConfig(null, new SurveyPolicy(), null, 5);
	}

	@Override
	public View getContentView() {
		return getCellView();
	}

	@Override
	public void onBind(VideoItemParams videoItemParams) {
		tryTrigger(videoItemParams);
		// View.GONE on every bind; it stays hidden when no ability is found.
		ViewUtils.setVisibility(8, getAssemView());
		if (shouldTrigger(videoItemParams)) {
			PriorityAbility priorityAbility;
			if (featureFlag < 0) {
				priorityAbility = (PriorityAbility) surveyLazy.getValue();
			} else {
				priorityAbility = this.priorityAbility;
				// The first ability found is cached; a failed lookup leaves the field null and is
				// retried on the next bind.
				if (priorityAbility == null) {
					priorityAbility = AbilityLocator.getAbility(AbilityLocator.getScope(this),
							PriorityAbility.class, null);
					this.priorityAbility = priorityAbility;
				}
			}
			if (priorityAbility == null) {
				return;
			}
			priorityAbility.requestPriority(this,
					new PushSurveyCallback(this));
		}
	}

	@Override
	public boolean computeActive(VideoItemParams videoItemParams) {
		Intent intent;
		String string;
		// Ads never activate the survey, whatever the intent says.
		if (videoItemParams.getAweme().isAd()) {
			return false;
		}
		Fragment fragment = videoItemParams.fragment;
		Activity activity;
		boolean showSurvey = false;
		if (fragment != null && (activity = fragment.getActivity()) != null
				&& (intent = activity.getIntent()) != null) {
			// A missing extra defaults to 0, so only a positive style such as 1 turns showSurvey
			// on.
			if (intent.getIntExtra("show_survey_style", 0) > 0) {
				showSurvey = true;
			}
		}
		Fragment fragment2 = videoItemParams.fragment;
		Activity activity2;
		if (fragment2 != null
				&& (activity2 = fragment2.getActivity()) != null
				&& (intent = activity2.getIntent()) != null) {
			// Any exception while reading the extra is treated the same as having no id.
			try {
				string = intent.getStringExtra("id");
			} catch (Exception e) {
				string = null;
			}
			// An id that is present restricts the survey to that item: id "123" against aid "456"
			// returns false, while a null id allows any item.
			if (string != null && !string.equals(videoItemParams.getAweme().getAid())) {
				return false;
			}
		}
		// With no current survey, all frequency checks are skipped and the result is showSurvey
		// alone.
		FeedSurvey survey = SurveyRepo.getSurvey(SurveyKey.currentKey);
		SurveyScene.PUSH_BOTTOM_LYNX.getType();
		String aid = videoItemParams.getAweme().getAid();
		if (survey != null) {
			String surveyKey = survey.surveyKey;
			// A null key becomes the empty string before the global exempt-key match.
			if (surveyKey == null) {
				surveyKey = "";
			}
			ISurveyDebuggerService debuggerService = SurveyManager.getDebuggerService();
			if (debuggerService != null) {
				debuggerService.isOpen();
			}
			// Taken once and used as "now" for the short-interval check.
			long currentTimeMillis = System.currentTimeMillis();
			ISurveyDebuggerService frequencyDebugger = (ISurveyDebuggerService) SurveyFrequency.debuggerService.getValue();
			if (frequencyDebugger != null) {
				frequencyDebugger.isOpen();
			}
			boolean inGlobalInterval;
			// The global limit applies only when an interval start is set and the key does not
			// match the global key list. The records are refreshed before counting, so with a
			// limit of 3 and 3 records the survey is in the interval.
			if (SurveyFrequency.globalIntervalStart != 0L
					&& !ListUtils3.matches(surveyKey, SurveyFrequency.globalIntervalKeys)) {
				SurveyFrequency.refreshRecords();
				inGlobalInterval = SurveyFrequency.showRecords.size() >= SurveyFrequency.globalIntervalLimit;
			} else {
				inGlobalInterval = false;
			}
			String rawSurveyKey = survey.surveyKey;
			// The long interval is checked per survey key and item aid.
			boolean inLongInterval = SurveyManager.isInLongInterval(rawSurveyKey != null ? rawSurveyKey : "", aid);
			// The key is built as "short_internal_common"; the short interval holds while its end
			// time is still ahead of now.
			boolean inShortInterval = SurveyManager.getIntervalEnd(StringBuilderUtils.release(
					StringBuilderUtils.obtain().append("short_internal_").append("common"))) > currentTimeMillis;
			boolean inFrequencyControl = inGlobalInterval || inLongInterval || inShortInterval;
			// Each frequency flag is logged separately, along with the combined result.
			SurveyManager.logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain()
					.append("[isInGlobalInterval]: ").append(inGlobalInterval)
					.append(", inFrequencyControl]: ").append(inFrequencyControl).append(", long:").append(inLongInterval)
					.append(", short:").append(inShortInterval)));
			// The survey stays hidden while any frequency limit applies
			if (inFrequencyControl && SurveyManager.isFrequencyControlEnabled()) {
				return false;
			}
		}
		// Even when all limits pass, the survey shows only if the intent asked for a survey style.
		return showSurvey;
	}

	@Override
	public boolean isPreloadable() {
		return false;
	}

	@Override
	public String getLayerName() {
		// Matches getTag3.
		return "bottom_button_survey";
	}

	@Override
	public boolean isSticky() {
		return false;
	}

	@Override
	public boolean isDismissible() {
		return false;
	}

	@Override
	public String getTag3() {
		return "bottom_button_survey";
	}

	@Override
	public AssemClass<PushSurveyAssem> getType() {
		// The assem class this trigger puts in its slot.
		return Reflection.getOrCreateKotlinClass(PushSurveyAssem.class);
	}

	@Override
	public boolean isOverlay() {
		return false;
	}
}
