/*
 * Base for bio UI pieces of a profile header that parse their business JSON, refresh, and take
 * part in the header bio ability. When components are bound, a piece with a real slot attaches its
 * view to IHeaderBioAbility, then parses bizData, refreshes and installs a click listener. On
 * destroy it detaches the same view. State and view model are fetched either through lazies or by
 * caching on first access, as chosen by a feature mode.
 */
package com.ss.android.ugc.profile.platform.business.header.business.bio.base;

import app.ui.AbilityLocator;
import app.ui.AssemLazyValue;
import app.ui.AwemeListJsonUtil;
import app.ui.BioClickListener;
import app.ui.BioSupervisorLazy;
import app.ui.BioUiProvider;
import app.ui.BoardParamKey;
import app.ui.ComponentState;
import app.ui.FeatureFlags9;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ViewUtils;

import android.view.View;

import com.google.gson.n_2;
import com.ss.android.ugc.aweme.profile.ui.ability.ProfileBaseAbility;
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel;

public abstract class BioBaseUIComponent<T extends BizBaseData> extends BaseUIComponent {
    /**
     * Filled by bindBizData; stays null if the bound components carry no bizData.
     */
    public T bizData;
    public boolean bound;
    public ComponentState componentState;
    public ProfilePlatformViewModel profileViewModel;
    /**
     * Read once at construction, so the choice between lazies and caching is fixed for the
     * object's life.
     */
    public final int featureFlag = FeatureFlags9.mode;
    // A negative mode resolves state and view model through lazies instead of caching them on first access
    public final LazyValue cardState = featureFlag < 0 ? LazyFactory.create(new BioSupervisorLazy(this)) : null;
    public final LazyValue viewModelLazy = featureFlag < 0 ? LazyFactory.create(new BioUiProvider(this)) : null;

    public abstract void bindView(View view);

    public final ComponentState getComponentState() {
        LazyValue lazyValue;
        if (featureFlag < 0) {
            lazyValue = cardState;
            return (ComponentState) lazyValue.getValue();
        }
        // Cached path: the state is resolved once through the supervisor, keyed by this component,
        // the state class and its assem tag, then reused.
        ComponentState componentState = this.componentState;
        if (componentState == null) {
            String assemTag = getAssemTag();
            componentState = (ComponentState) new AssemLazyValue<>(checkSupervisorPrepared(), new BoardParamKey(this, ComponentState.class, assemTag)).getValue();
            this.componentState = componentState;
        }
        return componentState;
    }

    public final boolean isPersonalPage() {
        boolean isSelf;
        ProfileBaseAbility profileBaseAbility = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), ProfileBaseAbility.class, null);
        // With no profile ability in scope, the page counts as the user's own.
        if (profileBaseAbility != null) {
            isSelf = profileBaseAbility.isSelf();
        } else {
            isSelf = true;
        }
        return isSelf;
    }

    public final String getEnterFrom() {
        if (isPersonalPage()) {
            return "personal_homepage";
        }
        return "others_homepage";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Integer index = slotIndex;
        // Only a piece placed in a slot (index not -1) detaches from the bio ability, matching the
        // attach in onBindComponents.
        if (index.intValue() != -1 && 1 != 0) {
            index.intValue();
            IHeaderBioAbility iHeaderBioAbility = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), IHeaderBioAbility.class, null);
            if (iHeaderBioAbility != null) {
                iHeaderBioAbility.detachView(componentView);
            }
        }
    }

    @Override
    public final void onViewCreated() {
        bindView(componentView);
    }

    @Override
    public void onBindComponents(ProfileComponents profileComponents) {
        Integer index = slotIndex;
        // Attaching happens before data binding and refresh, so the view is already in place when
        // refreshUI runs.
        if (index.intValue() != -1 && 1 != 0) {
            index.intValue();
            IHeaderBioAbility iHeaderBioAbility = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), IHeaderBioAbility.class, null);
            if (iHeaderBioAbility != null) {
                iHeaderBioAbility.attachView(componentView);
            }
        }
        n_2 bizJson = profileComponents.bizData;
        if (bizJson != null) {
            bindBizData(bizJson);
        }
        refreshUI();
        View view = componentView;
        if (view != null) {
            ViewUtils.bindClickListener(new BioClickListener(this), view);
        }
    }

    @Override
    public void bindBizData(n_2 json) {
        // Round-trips the JSON through its string form to parse it as BizBaseData.
        this.bizData = (T) AwemeListJsonUtil.fromJson(json.toString(), BizBaseData.class);
    }

    @Override
    public void onRefresh() {
    }

    public final ProfilePlatformViewModel getViewModel() {
        LazyValue lazyValue;
        if (featureFlag < 0) {
            lazyValue = viewModelLazy;
            return (ProfilePlatformViewModel) lazyValue.getValue();
        }
        // Cached path: obtainViewModel runs only on the first call.
        ProfilePlatformViewModel profilePlatformViewModel = this.profileViewModel;
        if (profilePlatformViewModel == null) {
            profilePlatformViewModel = obtainViewModel();
            this.profileViewModel = profilePlatformViewModel;
        }
        return profilePlatformViewModel;
    }
}
