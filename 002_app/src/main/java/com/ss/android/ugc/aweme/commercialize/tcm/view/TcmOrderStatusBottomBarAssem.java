/*
 * Slot component that fills the order-status bottom bar view for a feed item. onParentSet
 * registers its own DescExpandModeProtocol object on the ability host, and onViewCreated caches
 * the container and description views. Each onBind shows the container, then finds the
 * ITriggerAssemHost ability in the TcmOrderStatusVSCope scope and hands it a PositionCallback for
 * the bound item. The scope host, parent scope and trigger host are resolved lazily and cached in
 * fields.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.view;

import X._02qL;
import X._02qU;

import app.ui.AbilityBinder;
import app.ui.AbilityBinder2;
import app.ui.AbilityHost;
import app.ui.AbilityHost3;
import app.ui.AbilityLocator;
import app.ui.ClickStatus;
import app.ui.ConfigurationFactory;
import app.ui.ListFactory;
import app.ui.PositionCallback;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class TcmOrderStatusBottomBarAssem extends BaseCellSlotComponent implements AbilityBinder {
    /**
     * One-entry metadata array describing the triggerHost property and its getter signature; it is
     * filled in the static block.
     */
    public static final _02qL<Object>[] $$delegatedProperties;

    static {
        _02qL[] properties = new _02qL[1];
        _02qU triggerHostProperty = new _02qU(TcmOrderStatusBottomBarAssem.class, "triggerHost",
                "getTriggerHost()Lcom/ss/android/ugc/aweme/commercialize/tcm/view/ITriggerAssemHost;", 0);
        properties[0] = triggerHostProperty;
        $$delegatedProperties = properties;
    }

    /**
     * This same object is the one registered under DescExpandModeProtocol in onParentSet.
     */
    public final TcmOrderStatusBottomBarAssem$descExpandModeProtocol$1 descExpandProtocol = new TcmOrderStatusBottomBarAssem$descExpandModeProtocol$1();
    public ViewGroup containerView;
    public TuxTextView descView;
    public AbilityHost3 scopeHost;
    public AbilityHost parentScope;
    /**
     * Volatile, so the double-checked read in onBind sees a fully published value without taking
     * the lock once a host is cached.
     */
    public volatile ITriggerAssemHost triggerHost;

    @Override
    public final void onParentSet() {
        super.onParentSet();
        DescExpandModeProtocol[] arrayOfDescExpandModeProtocol = new DescExpandModeProtocol[1];
        arrayOfDescExpandModeProtocol[0] = this.descExpandProtocol;
        ConfigurationFactory.registerProtocol(AbilityLocator.getAbilityHost(this), DescExpandModeProtocol.class, ListFactory.LJIILJJIL(arrayOfDescExpandModeProtocol));
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Either lookup can return null; the click status is set only when the container is found,
        // and onBind checks for null before using it.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.i89);
        this.containerView = viewGroup;
        if (viewGroup != null) {
            setComponentClickStatusExperimental(viewGroup, ClickStatus.POSITIVE);
        }
        this.descView = (TuxTextView) view.findViewById(R.id.by5);
    }

    @Override
    public final void onBind(Object obj) {
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        ViewGroup viewGroup = this.containerView;
        if (viewGroup != null) {
            // Passes 0, the value of View.VISIBLE, so the container is shown again on every bind.
            ViewUtils.applyVisibility(0, viewGroup);
        }
        // The trigger host is looked up once from the enclosing scope and cached.
        ITriggerAssemHost it = this.triggerHost;
        if (it == null) {
            // The second read inside the lock stops two threads from both running the lookup after
            // both saw null outside it.
            synchronized (this) {
                it = this.triggerHost;
                if (it == null) {
                    // If no TcmOrderStatusVSCope scope is found, scopeHost and triggerHost stay
                    // null and the next bind searches again. If a scope is found but lacks the
                    // ability, scopeHost stays cached and later binds repeat only getAbility.
                    AbilityHost3 abilityHost3 = this.scopeHost;
                    if (abilityHost3 == null) {
                        AbilityHost abilityHost = this.parentScope;
                        if (abilityHost == null) {
                            abilityHost = AbilityBinder2.getHost(this);
                            this.parentScope = abilityHost;
                        }
                        abilityHost3 = AbilityBinder2.findScope(abilityHost, new Class[]{TcmOrderStatusVSCope.class});
                        this.scopeHost = abilityHost3;
                        if (abilityHost3 == null) {
                            it = null;
                        } else {
                            it = (ITriggerAssemHost) abilityHost3.getAbility(ITriggerAssemHost.class);
                        }
                    } else {
                        it = (ITriggerAssemHost) abilityHost3.getAbility(ITriggerAssemHost.class);
                    }
                    this.triggerHost = it;
                }
            }
        }
        if (it != null) {
            // A new PositionCallback carrying this bind's VideoItemParams is passed each time; if
            // no host is found, nothing is installed.
            it.setPositionListener(new PositionCallback(this, videoItemParams));
        }
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fzt;
    }

    @Override
    public final void checkParentScope() {
        // Requires the same scope class that getParentScopes lists and that onBind searches.
        AbilityBinder2.checkParentScope(this, new Class[]{TcmOrderStatusVSCope.class});
    }

    @Override
    public final List getParentScopes() {
        ArrayList list = new ArrayList<>();
        list.add(TcmOrderStatusVSCope.class);
        return list;
    }
}
