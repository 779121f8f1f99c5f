/*
 * Decides whether the Add Yours entrance button should be offered on a feed video cell and, if so,
 * registers it with the priority ability. computeActive requires a logged-out user and a video
 * that is eligible or featured, and canTrigger limits it to event types that EventTypeChecker2
 * supports. onBind runs tryTrigger and hides the trigger view. If shouldTrigger then passes, it
 * gets the PriorityAbility either lazily or by a cached locate, depending on the sign of
 * priorityKey, and registers with an AddYoursPriorityCallback. getType names
 * AddYoursEntranceButtonAssem as the component it stands for.
 */
package com.ss.android.ugc.aweme.feed.assem.addyours;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.ActualReceiver;
import helpers.AddYoursEligibility;
import helpers.AddYoursPriorityCallback;
import helpers.AddYoursPriorityLookup;
import helpers.AssemComponent;
import app.ui.AssemKeyResolver;
import helpers.ClassReferences;
import app.ui.EventTypeChecker2;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.PriorityProtocolDefaults;
import helpers.PriorityTriggerHolder;
import app.ui.ServiceLocator3;
import helpers.ViewUtils;

public final class AddYoursEntranceButtonTrigger extends BaseCellTriggerComponent<AddYoursEntranceButtonTrigger> implements PriorityProtocol {
	public PriorityAbility priorityAbility;
	/**
	 * Read once when the instance is built; a negative value selects the lazy lookup for this
	 * trigger's whole life.
	 */
	public final int priorityKey = FeatureFlags52.priorityLookupMode;
	/**
	 * Null when priorityKey is zero or more, so only the negative branch of onBind reads it.
	 */
	public final LazyValue lazyPriorityAbility = this.priorityKey < 0 ? LazyFactory.lazy(new AddYoursPriorityLookup(this)) : null;

	@Override
	public final AbilityHolder2 getPriorityConfig() {
		PriorityProtocolDefaults.priorityConfig(this);
		return null;
	}

	@Override
	public final String getAssemKey() {
		return AssemKeyResolver.resolveKey(this);
	}

	@Override
	public final View getTriggerView() {
		return this.getView4();
	}

	@Override
	public final PriorityTriggerHolder getPriorityTrigger() {
		PriorityProtocolDefaults.priorityTrigger(this);
		return null;
	}

	@Override
	public final AbilityHolder3 getPriorityExtra() {
		PriorityProtocolDefaults.priorityExtra(this);
		return null;
	}

	@Override
	public final boolean isDismissable() {
		return false;
	}

	@Override
	public final boolean isAlwaysVisible() {
		return false;
	}

	@Override
	public final boolean isOverlay() {
		return false;
	}

	@Override
	public final boolean isCollapsible() {
		return false;
	}

	@Override
	public final String getBannerType() {
		return "bottom_button_add_yours_entrance";
	}

	@Override
	public final String getTrackingKey() {
		return "bottom_button_add_yours_entrance";
	}

	@Override
	public final boolean canTrigger(final BaseFeedPageParams baseFeedPageParams) {
		// Filters on the page's event type alone.
		return EventTypeChecker2.isSupported(baseFeedPageParams.eventType);
	}

	@Override
	public final View getRootView() {
		return this.getTriggerView();
	}

	@Override
	public final AssemComponent<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
		return ClassReferences.classOf(AddYoursEntranceButtonAssem.class);
	}

	@Override
	public final AbilityConfig getExtraProvider() {
		return null;
	}

	@Override
	public final void onBind(final VideoItemParams videoItemParams) {
		this.tryTrigger(videoItemParams);
		// Visibility 8 is View.GONE, applied on every bind before registration is decided.
		ViewUtils.setVisibility(8, this.getView4());
		if (this.shouldTrigger(videoItemParams)) {
			// A negative lookup mode resolves the ability lazily; otherwise it is located once and cached.
			PriorityAbility value;
			if (this.priorityKey < 0) {
				value = (PriorityAbility) this.lazyPriorityAbility.getValue();
			}
			else {
				value = this.priorityAbility;
				// A null locate result is stored as null, so the lookup runs again on the next
				// bind.
				if (value == null) {
					value = AbilityLocator.locate(AbilityLocator.getAbilityHost(this), PriorityAbility.class, null);
					this.priorityAbility = value;
				}
			}
			// With no ability the bind ends without registering and the view stays hidden.
			if (value == null) {
				return;
			}
			value.registerTrigger(this, new AddYoursPriorityCallback(this));
		}
	}

	@Override
	public final boolean computeActive(final VideoItemParams videoItemParams) {
		// Login is checked first, so a logged-in user is never active, and a null Aweme fails
		// before any eligibility check. For example, a logged-out user with a video that is
		// featured but not eligible gives true.
		return !((AccountUserService) ServiceLocator3.getAccountService()).isLogin() && videoItemParams.getAweme() != null && (AddYoursEligibility.isEligible(videoItemParams.getAweme()) || AddYoursEligibility.isFeatured(videoItemParams.getAweme()));
	}
}
