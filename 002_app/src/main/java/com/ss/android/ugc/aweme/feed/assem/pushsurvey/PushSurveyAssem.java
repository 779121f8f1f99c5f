/*
 * Hosts the push survey slot: after the view is created it finds the survey view, registers on the
 * event bus and subscribes to survey events from the shared VideoViewModel. SurveyVisibleEvent
 * toggles the slot's visibility, and onBeforeDestroy unregisters from the bus. SurveyData is a
 * serializable survey record.
 */
package com.ss.android.ugc.aweme.feed.assem.pushsurvey;

import android.view.View;

import app.ui.EventBusRegistry;
import app.ui.KitHost;
import app.ui.LazyValue;
import app.ui.Reflection;
import app.ui.SerializedName;
import app.ui.SubscribeHelper;
import app.ui.Subscribe;
import app.ui.SurveyEventHandler;
import app.ui.SurveyEventKey;
import app.ui.SurveyViewModelInit;
import app.ui.SurveyVisibleEvent;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class PushSurveyAssem extends BaseCellSlotComponent {
	/**
	 * Assigned in onViewCreated from the inflated layout.
	 */
	public View surveyView;
	public KitHost surveyState;
	/**
	 * Resolved on first use in onViewCreated, not at construction.
	 */
	public final LazyValue viewModelLazy =
			ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), SurveyViewModelInit.INSTANCE);

	@Override
	public void onBeforeDestroy() {
		// Undoes the registration made in onViewCreated so the bus stops delivering events to this
		// assem.
		EventBusRegistry.unregister(this);
	}

	/**
	 * Binding does nothing; visibility comes only from events.
	 */
	@Override
	public void onBind(Object data) {
	}

	@Subscribe
	public final void onSurveyVisible(SurveyVisibleEvent surveyVisibleEvent) {
		View view = getAssemView();
		// 0 is View.VISIBLE and 8 is View.GONE, so a true flag shows the slot and false removes it
		// from layout.
		ViewUtils.setVisibility(surveyVisibleEvent.visible ? 0 : 8, view);
	}

	@Override
	public void onViewCreated(View view) {
		// The superclass runs first, before this method looks up views or registers.
		super.onViewCreated(view);
		surveyView = view.findViewById(R.id.uu5);
		// Registration happens only once a view exists, so onSurveyVisible always has a view to
		// change.
		EventBusRegistry.register(this);
		SubscribeHelper.subscribe(this, (AssemViewModel) viewModelLazy.getValue(), SurveyEventKey.INSTANCE, null, new SurveyEventHandler(), 6);
	}

	@Override
	public int dispatchLifecycle() {
		// Returns the layout resource that the slot inflates.
		return R.layout.ba8;
	}

	/**
	 * Survey record whose fields are serialized under the names in their annotations.
	 */
	public static final class SurveyData {
		@SerializedName("survey_key")
		public String surveyKey;
		@SerializedName("aweme_id")
		public String awemeId;

		@SerializedName("country_code")
		public String countryCode;

		@SerializedName("region")
		public String region;
		@SerializedName("user_id")
		public String userId;
		@SerializedName("aid") public int aid;

		public SurveyData(String awemeId, String surveyKey, String userId, String region, String countryCode, int aid) {
			this.awemeId = awemeId;
			this.surveyKey = surveyKey;
			this.userId = userId;
			this.region = region;
			this.countryCode = countryCode;
			this.aid = aid;
		}

		/**
		 * The defaults are empty strings and an aid of 0, not nulls.
		 */
		public SurveyData() {
			this("", "", "", "", "", 0);
		}
	}
}
