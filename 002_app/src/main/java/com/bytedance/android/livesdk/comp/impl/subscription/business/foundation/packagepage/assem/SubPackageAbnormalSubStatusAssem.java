/*
 * Hosts a fragment slot for abnormal subscription states on the package page. onViewCreated
 * prepares the a05 container, subscribes a SubStatusHandler to subscription-status events and
 * keeps the root view. attachFragment later uses that root view's context to find the host
 * activity and place the given fragment into a05. onViewCreated must run first: before it,
 * rootView is null, the context search yields no activity, and nothing is attached. The page
 * source is looked up once and cached.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem;

import X.AbilityLocator;
import X.AssemVMFactory;
import X.ComponentMarker;
import X.DslBuilder;
import X.DslBuilderHolder;
import X.PackagePageSource;
import X.SlotContainerHelper;
import X.SourceHolder;
import X.SourceRegistry;
import X.SubAbnormalVmProvider;
import X.SubAbnormalVmStrategy;
import X.SubStatusEvent;
import X.SubStatusHandler;
import X.SubscribeHelper;
import X._00GA;
import X._02J7;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class SubPackageAbnormalSubStatusAssem extends UISlotAssem {
    public static final _02qL<Object>[] delegatedProperties;
    public final AssemVMLazy viewModelLazy;
    public final String placeholder;
    public ViewGroup container;
    public PackagePageSource pageSource;
    /**
     * Stored at the end of onViewCreated. attachFragment starts its context search from here.
     */
    public View rootView;

    {
        placeholder = "";
    }

    public SubPackageAbnormalSubStatusAssem() {
        ComponentMarker componentType = ComponentMarker.INSTANCE;
        _02qc kClassRef = _02qW.LIZ(SubPackagePageAssemVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.INSTANCE;
        SubAbnormalVmProvider vmStrategy = new SubAbnormalVmProvider(kClassRef);
        SubAbnormalVmStrategy itemStrategy = SubAbnormalVmStrategy.INSTANCE;
        AssemVMLazy assemVMLazy = AssemVMFactory.create(
                this,
                AssemVMFactory.viewModelOwner(this, kClassRef),
                componentType,
                dslBuilder,
                vmStrategy,
                itemStrategy,
                null,
                true
        );
        viewModelLazy = assemVMLazy;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ViewGroup group;
        // A null view or a missing a05 container leaves container null and skips slot preparation.
        if (view != null && (group = view.findViewById(R.id.a05)) != null) {
            SlotContainerHelper.prepare(group);
        } else {
            group = null;
        }
        container = group;
        // Reading the lazy value here creates the view model if it does not exist yet.
        SubscribeHelper.bind(this, viewModelLazy.getValue(), SubStatusEvent.INSTANCE, null, new SubStatusHandler(this), 6);
        this.rootView = view;
    }

    @Override
    public int ur() {
        return R.layout.hz6;
    }

    /**
     * Cached after the first successful lookup. A null result is retried on the next call.
     */
    public final PackagePageSource getPageSource() {
        if (pageSource == null) {
            SourceHolder holder = SourceRegistry.find(AbilityLocator.locate(SubPackageAbnormalSubStatusAssem.this), "source_default_key", PackagePageSource.class, null);
            pageSource = holder != null ? (PackagePageSource) holder.getSource() : null;
        }
        return pageSource;
    }

    /**
     * Places a fragment into a05 on the host activity. Any case without a reachable _02J7 activity
     * does nothing, and an Exception thrown while adding the fragment is swallowed.
     */
    public final void attachFragment(Fragment fragment) {
        try {
            Context context = rootView != null ? rootView.getContext() : null;
            Activity activity = null;
            // Unwrap the context until the hosting activity is found
            while (true) {
                // An Activity is itself a ContextWrapper, so it is caught here. A wrapper around
                // an activity falls through to its base context, and the next pass finds the
                // Activity. A null or plain non-wrapper context ends the search with no activity.
                if (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                } else {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity instanceof _02J7) {
                _02J7 hostActivity = (_02J7) activity;
                if (hostActivity != null) {
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        _00GA fragmentTransaction = fragmentManager.LJIIJ();
                        if (fragmentTransaction != null) {
                            // Targets the same a05 id that onViewCreated prepared as a slot, with
                            // no tag.
                            fragmentTransaction.LJIJI(R.id.a05, fragment, null);
                            fragmentTransaction.LJIIJ();
                        }
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    static {
        _02qL[] properties = new _02qL[1];
        properties[0] = new _02qU(SubPackageAbnormalSubStatusAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/foundation/packagepage/viewmodel/SubPackagePageAssemVM;", 0);

        delegatedProperties = properties;
    }
}
