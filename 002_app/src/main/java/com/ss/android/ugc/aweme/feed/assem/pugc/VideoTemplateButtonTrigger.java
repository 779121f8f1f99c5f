/*
 * Decides per feed item whether the template button cell is active and, on bind, asks for display
 * priority for it. computeActive resolves the view model delegate and then applies the static
 * template-button check from VideoTemplateButtonViewModel. onBind first hides the view, then, if
 * shouldTrigger passes, gets a PriorityAbility and sends it a request carrying a
 * VideoTemplateCallback. The featureFlag value read at construction picks how that ability is
 * found: through priorityLazy when negative, otherwise through a scope lookup cached in
 * priorityAbility.
 */
package com.ss.android.ugc.aweme.feed.assem.pugc;

import android.view.View;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AssemVMFactory;
import app.ui.BottomBarPriorityBinder;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeatureFlags52;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ViewModelDefaults;
import app.ui.ViewModelKeyFactory;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;
import app.ui.TemplateAbilityInit;
import app.ui.VideoTemplateCallback;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class VideoTemplateButtonTrigger extends BaseCellTriggerComponent<VideoTemplateButtonTrigger> implements PriorityProtocol {
	/**
	 * Index 0 describes templateButtonVM and is passed to the delegate's getValue in
	 * computeActive.
	 */
	public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference(VideoTemplateButtonTrigger.class, "templateButtonVM", "getTemplateButtonVM()Lcom/ss/android/ugc/aweme/feed/assem/pugc/VideoTemplateButtonViewModel;", 0)};
	/**
	 * Read once per instance, so a later change to FeatureFlags52.value does not switch an
	 * existing trigger between lookup paths.
	 */
	public final int featureFlag =
			FeatureFlags52.value;
	/**
	 * Built only when featureFlag is negative and null otherwise, so it may be read only on that
	 * branch, as onBind does.
	 */
	public final LazyValue priorityLazy = featureFlag < 0 ? LazyFactory.lazy(new TemplateAbilityInit(this)) : null;
	/**
	 * Cache for the non-negative flag path; it stays null while lookup fails, so each bind retries
	 * the scope lookup.
	 */
	public PriorityAbility priorityAbility;
	public final PropertyDelegate templateButtonVM;

	public VideoTemplateButtonTrigger() {
		KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(VideoTemplateButtonViewModel.class);
		DslBuilder builder = DslBuilderHolder.builder;
		ViewModelKeyFactory keyFactory = new ViewModelKeyFactory(viewModelClass);
		ViewModelDefaults defaults = ViewModelDefaults.INSTANCE;
		// The view model is keyed by this trigger together with the view model class.
		templateButtonVM = ViewModelLazyFactory.createViewModelDelegate(this,
				AssemVMFactory.viewModelKey(this, viewModelClass), null, builder, keyFactory, null, defaults);
	}

	@Override
	public final AbilityHolder2 getStatePolicy() {
		BottomBarPriorityBinder.checkStatePolicy(this);
		return null;
	}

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
	public final View getContentView() {
		return getCellView();
	}

	@Override
	public void onBind(VideoItemParams videoItemParams) {
		tryTrigger(videoItemParams);
		// 8 is View.GONE; the view is hidden on every bind before any priority request is made.
		ViewUtils.setVisibility(8, getAssemView());
		if (shouldTrigger(videoItemParams)) {
			PriorityAbility priorityAbility;
			// A negative flag resolves the ability through the lazy initializer, which is created
			// with this trigger.
			if (featureFlag < 0) {
				priorityAbility =
						(PriorityAbility) priorityLazy.getValue();
			} else {
				priorityAbility = this.priorityAbility;
				// The first lookup that succeeds is stored, so later binds skip the scope search.
				if (priorityAbility == null) {
					priorityAbility = AbilityLocator.getAbility(AbilityLocator.getScope(this),
							PriorityAbility.class, null);
					this.priorityAbility = priorityAbility;
				}
			}
			// With no ability found no request is made, and the view stays hidden.
			if (priorityAbility == null) {
				return;
			}
			priorityAbility.requestPriority(this,
					new VideoTemplateCallback(this));
		}

	}

	@Override
	public boolean computeActive(VideoItemParams videoItemParams) {
		// The returned value is discarded; the call only forces the view model delegate to
		// resolve.
		templateButtonVM.getValue(this, $$delegatedProperties[0]);
		Aweme aweme = videoItemParams.getAweme();
		// For example, while commerce media is active this is false even when the item has a
		// complete button config.
		return VideoTemplateButtonViewModel.hasValidTemplateButton(aweme);
	}

	@Override
	public boolean isPreloadable() {
		return false;
	}

	@Override
	public String getLayerName() {
		// Matches getTag3, so the layer and the tag share one name.
		return "bottom_button_template";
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
		return "bottom_button_template";
	}

	@Override
	public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
		// The assem class this trigger puts in its slot.
		return Reflection
				.getOrCreateKotlinClass(VideoTemplateButtonAssem.class);
	}

	@Override
	public final AbilityConfig getCellPolicy() {
		return null;
	}

	@Override
	public boolean isOverlay() {
		return false;
	}
}
