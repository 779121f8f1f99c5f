/*
 * Bundles a view factory, a host, an assem factory, a button config and two keys into one
 * StandardPriorityProtocol for a single component. The component key drives most answers: it is
 * the priority key, the key for the reused assem, and the test that picks a POI-type or a priority
 * AbilityConfig. The model key is used only to find the component's mob map in the host's model
 * repository. The flags are fixed: standardized and reusable, never exclusive or sticky.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.ability;

import android.view.View;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AdapterSpec;
import shared.AssemFactory;
import app.ui.AssemKeyResolver;
import app.ui.ButtonConfig;
import shared.DataSourceAdapter;
import shared.FcpHost;
import shared.PoiEventHandler;
import shared.PoiEventProvider;
import shared.PoiMobProvider;
import app.ui.PoiTypeSpec;
import shared.PriorityEventHandler;
import shared.PriorityEventProvider;
import shared.PriorityMobProvider;
import shared.PriorityProtocolDefaults;
import shared.ViewFactory;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel;

import java.util.Map;

import online.lihon.tiktok.R;

public final class FcpAbilityKt$createFcpComponentProtocol$1 implements StandardPriorityProtocol {
    public final String $componentKey;
    /**
     * Holds the ButtonConfig given to the constructor; getAdapterSpec wraps it in a new
     * DataSourceAdapter on each call.
     */
    public final AdapterSpec $dataSource;
    public final FcpHost $host;
    public final String $modelKey;
    public final ViewFactory $viewFactory;
    public final AssemFactory $assemFactory;

    @Override
    public final AbilityHolder2 getHolder() {
        // Whatever the shared default does, this method returns null, so callers get no holder
        // from it.
        PriorityProtocolDefaults.getHolder(this);
        return null;
    }

    @Override
    public final boolean isStandardized() {
        return true;
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        return new DataSourceAdapter(this.$dataSource);
    }

    @Override
    public final String getComponentKey() {
        return this.$componentKey;
    }

    @Override
    public final View createView() {
        View view = this.$viewFactory.invoke();
        // Every view made here carries the R.id.ew8 tag set to true, including views reached
        // through getContentView.
        view.setTag(R.id.ew8, true);
        return view;
    }

    @Override
    public final ReusedAssem<?> getReusedAssem() {
        // The factory is asked again on each call with the component key; whether the same assem
        // comes back is up to the factory.
        return this.$assemFactory.createAssem(this.$componentKey);
    }

    @Override
    public final AbilityHolder3 getExtraHolder() {
        PriorityProtocolDefaults.getExtraHolder(this);
        return null;
    }

    public final Map<String, String> getComponentMobMap(String component) {
        Map<String, Map<String, String>> map;
        ClientStandardModel standardModel = this.$host.getContext().modelRepository.getStandardModel(this.$modelKey);
        // Returns null when no standard model exists for the model key or it has no
        // componentsMobMap. A missing component also yields null from the map lookup:
        // componentsMobMap {"a": {...}} with component "b" gives null.
        if (standardModel == null || (map = standardModel.componentsMobMap) == null) {
            return null;
        }
        return map.get(component);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final String getProtocolName() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final String getPriorityKey() {
        return getComponentKey();
    }

    @Override
    public final View getContentView() {
        // Calls the view factory again each time, so every call returns a new tagged view, not a
        // cached one.
        return createView();
    }

    @Override
    public final AbilityConfig getAbilityConfig() {
        AssemFactory assemFactory = this.$assemFactory;
        String componentKey = this.$componentKey;
        // POI-type keys get a PoiTypeSpec whose mob provider reads from this protocol. Other keys
        // get a plain AbilityConfig whose mob provider is built from the factory and the key
        // alone.
        if (assemFactory.isPoiType(componentKey)) {
            return new PoiTypeSpec(new PoiEventProvider(this, componentKey, assemFactory), new PoiEventHandler(this, componentKey, assemFactory), new PoiMobProvider(this, componentKey));
        }
        PriorityEventProvider priorityEventProvider = new PriorityEventProvider(this, componentKey, assemFactory);
        PriorityEventHandler priorityEventHandler = new PriorityEventHandler(this, componentKey, assemFactory);
        return new AbilityConfig(priorityEventProvider, priorityEventHandler, new PriorityMobProvider(assemFactory, componentKey));
    }

    public FcpAbilityKt$createFcpComponentProtocol$1(ViewFactory viewFactory, FcpHost fcpHost, AssemFactory assemFactory, ButtonConfig buttonConfig, String componentKey, String modelKey) {
        this.$viewFactory = viewFactory;
        this.$host = fcpHost;
        this.$assemFactory = assemFactory;
        this.$dataSource = buttonConfig;
        this.$componentKey = componentKey;
        this.$modelKey = modelKey;
    }
}
