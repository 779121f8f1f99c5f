/*
 * Abstract slot assem built like CommerceAgentBottomBarAssem, but it holds a LinearLayout topBar
 * and a TopBarContent instead of action containers. Its constructor registers the same
 * fragment-scoped CommerceAgentFragmentViewModel, this time tagged with ActionBarTopEvent. It uses
 * the same fixed slot layout and, after the view is created, looks up the FrameLayout container
 * for subclasses to fill. The items, attached and activeActionItem fields hold per-bar state for
 * subclasses.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar;

import app.ui.ActionBarTopEvent;
import app.ui.AssemVMFactory;
import app.ui.BottomBarItem;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.ReflectionUtils;
import app.ui.TopBarContent;

import Y.AObjectS98S0100000_33_I1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem;
import com.ss.android.ugc.aweme.commercialize.chatagent.vm.CommerceAgentFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public abstract class CommerceAgentBottomBarTopAssem<T> extends UISlotAssem {

    /**
     * One property reference, for the fragmentViewModel getter, set in the static block.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public FrameLayout container;
    public LinearLayout topBar;
    public TopBarContent topBarContent;
    public final List<BottomBarItem<T>> items = new ArrayList();
    /**
     * Volatile, so a change made on one thread is visible to readers on other threads.
     */
    public volatile boolean attached;
    public CommerceAgentActiveActionItem activeActionItem;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(CommerceAgentBottomBarTopAssem.class, "fragmentViewModel",
                "getFragmentViewModel()Lcom/ss/android/ugc/aweme/commercialize/chatagent/vm/CommerceAgentFragmentViewModel;",
                0);
        ReflectionUtils.factory.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public CommerceAgentBottomBarTopAssem() {
        // Binds the fragment-scoped view model to this assem.
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef viewModelClass = ReflectionUtils.getKClass(CommerceAgentFragmentViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        AObjectS98S0100000_33_I1 factory = new AObjectS98S0100000_33_I1(viewModelClass, 9);
        ActionBarTopEvent event = ActionBarTopEvent.INSTANCE;
        // Differs from the bottom bar base only in the factory argument and the ActionBarTopEvent
        // tag.
        AssemVMFactory.lazyViewModel(this, AssemVMFactory.defaultKey(this, viewModelClass), marker, builder, factory, event, null, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Uses the same container id as the bottom bar base; the field stays null if the layout
        // lacks it.
        container = (FrameLayout) view.findViewById(R.id.epa);
    }

    @Override
    public final int getSlotLayoutId() {
        return R.layout.aka;
    }
}
