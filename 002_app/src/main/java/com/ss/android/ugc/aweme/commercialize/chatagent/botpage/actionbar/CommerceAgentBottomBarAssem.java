/*
 * Abstract base for an action bar slot in the agent chat page, generic over the item type it
 * holds. The constructor registers a fragment-scoped CommerceAgentFragmentViewModel for this assem
 * and tags it with ActionBarEvent, so subclasses can reach shared page state. The slot inflates a
 * fixed slot layout. Once the view exists, onViewCreated looks up the FrameLayout container that
 * subclasses fill. The items, actionBar, actionContainer and activeActionItem fields hold per-bar
 * state that subclasses manage.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar;

import app.ui.ActionBarEvent;
import app.ui.AssemVMFactory;
import app.ui.BottomBarItem;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.ReflectionUtils;
import app.ui.ViewUtilsKt;

import Y.AObjectS98S0100000_33_I1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem;
import com.ss.android.ugc.aweme.commercialize.chatagent.vm.CommerceAgentFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public abstract class CommerceAgentBottomBarAssem<T> extends UISlotAssem {

    /**
     * Holds exactly one property reference, for the fragmentViewModel getter, and is filled in the
     * static block below.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public FrameLayout container;
    public View contentView;
    public ViewGroup actionBar;
    public final List<BottomBarItem<T>> items = new ArrayList();
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    public volatile boolean attached;
    public ViewGroup actionContainer;
    public CommerceAgentActiveActionItem activeActionItem;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(CommerceAgentBottomBarAssem.class, "fragmentViewModel",
                "getFragmentViewModel()Lcom/ss/android/ugc/aweme/commercialize/chatagent/vm/CommerceAgentFragmentViewModel;",
                0);
        ReflectionUtils.factory.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public CommerceAgentBottomBarAssem() {
        // Binds the fragment-scoped view model to this assem.
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef viewModelClass = ReflectionUtils.getKClass(CommerceAgentFragmentViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        AObjectS98S0100000_33_I1 factory = new AObjectS98S0100000_33_I1(viewModelClass, 8);
        ActionBarEvent event = ActionBarEvent.INSTANCE;
        AssemVMFactory.lazyViewModel(this, AssemVMFactory.defaultKey(this, viewModelClass), marker, builder, factory, event, null, true);
    }

    public int getLayoutId() {
        return R.layout.ak_;
    }

    /**
     * Builds wrap-content LinearLayout params for one bar item. When addEndMargin is true, it adds
     * a 12dp end margin converted to pixels; for example, on a screen where 1dp is 3px, the margin
     * is 36px.
     */
    public ViewGroup.LayoutParams createLayoutParams(boolean addEndMargin) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        if (addEndMargin) {
            // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMarginEnd((int) ViewUtilsKt.dpToPx(12));
        }
        return params;
    }

    /**
     * Reports whether a subclass has assigned actionContainer, which starts as null.
     */
    public boolean hasActionContainer() {
        return actionContainer != null;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Runs after the superclass has set up the view. If the inflated layout lacks this id,
        // findViewById returns null and container stays null.
        container = (FrameLayout) view.findViewById(R.id.epa);
    }

    @Override
    public final int getSlotLayoutId() {
        return R.layout.aka;
    }
}
