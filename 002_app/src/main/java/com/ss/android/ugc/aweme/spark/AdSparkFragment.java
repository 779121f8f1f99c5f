/*
 * Hosts a Spark page in a fragment and ties it to an ad landing container. It finds its
 * SparkContext through a registry key taken from its arguments, pulls a SparkContainer service
 * from that context, and caches both in fields. Before the base onCreate runs, it gives the
 * container the fragment's Context, prepares it and adds a back-handler view into the container's
 * view. On destroy it tells the container, if that container is an AdLandingState, that the
 * fragment is gone. A constructor flag can stop the base onViewCreated from running.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.AdLandingState;
import app.ui.HybridContext2;
import app.ui.SparkContainer;
import app.ui.SparkContextRegistry;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import hybrid.BackHandler2;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkFragment;

public final class AdSparkFragment extends SparkFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZjY8KD04ZgQoGj8yOi4KOy40JSAiPQ==";
    public SparkContext cardState;
    /**
     * When true, onViewCreated returns without calling the base implementation; the no-argument
     * constructor sets it false.
     */
    public final boolean skipViewCreated;
    public SparkContainer sparkContainer;

    public AdSparkFragment() {
        this(false);
    }

    public AdSparkFragment(boolean skipViewCreated) {
        this.skipViewCreated = skipViewCreated;
    }

    /**
     * Stores whatever the registry returns, null included, so a null result makes the lookup run
     * again on the next call. Without arguments, the registry is asked with a null id.
     */
    public final SparkContext getSparkContext() {
        SparkContext sparkContext = this.cardState;
        if (sparkContext == null) {
            Bundle arguments = getArguments();
            String containerId = arguments != null ? arguments.getString("SparkContextContainerId") : null;
            sparkContext = SparkContextRegistry.getContext(containerId);
        }
        this.cardState = sparkContext;
        return sparkContext;
    }

    /**
     * onFragmentBound fires only on a real lookup, not on a cached hit. In onCreate, once a
     * container is found, the second getContainer call does not repeat it. A null container leaves
     * the cache empty, so every later call looks it up again.
     */
    public final SparkContainer getContainer() {
        SparkContainer container = this.sparkContainer;
        if (container == null) {
            HybridContext2 hybridContext = getSparkContext();
            container = null;
            if (hybridContext != null) {
                container = hybridContext.getService(SparkContainer.class);
            }
            AdLandingState adLandingState = container instanceof AdLandingState ? (AdLandingState) container : null;
            if (adLandingState != null) {
                adLandingState.onFragmentBound();
            }
        }
        this.sparkContainer = container;
        return container;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        HybridContext2 sparkContext = getSparkContext();
        BackHandler2 backHandler2 = sparkContext != null ? sparkContext.getService(BackHandler2.class) : null;
        // The context's BackHandler2 service takes precedence. Only when it is absent does an
        // AdLandingState container act as the back handler, which means AdLandingState is itself a
        // BackHandler2.
        if (backHandler2 == null) {
            SparkContainer fallbackContainer = getContainer();
            backHandler2 = fallbackContainer instanceof AdLandingState ? (AdLandingState) fallbackContainer : null;
        }
        SparkContainer container = getContainer();
        if (container != null) {
            Context context = getContext();
            if (context != null) {
                container.attachContext(context);
                container.prepare();
                ViewGroup containerView = container.getContainerView();
                if (backHandler2 != null) {
                    View extraView = backHandler2.createView(context);
                    if (extraView != null) {
                        ViewUtils.checkGroup(containerView);
                        // A View can have only one parent, and addView rejects a child that still
                        // has one, so the extra view is detached from any old parent first.
                        ViewParent parent = extraView.getParent();
                        if (parent != null && (parent instanceof ViewGroup)) {
                            ViewUtils.removeFromParent(extraView, (ViewGroup) parent);
                        }
                        containerView.addView(extraView);
                    }
                }
            }
        }
        // The base onCreate runs last, after the container holds the Context, has been prepared
        // and contains the extra view.
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. If no container was ever cached, this lookup also fires
        // onFragmentBound just before onFragmentDestroy.
        SparkContainer container = getContainer();
        AdLandingState adLandingState = container instanceof AdLandingState ? (AdLandingState) container : null;
        if (adLandingState != null) {
            adLandingState.onFragmentDestroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        if (this.skipViewCreated) {
            return;
        }
        super.onViewCreated(view, bundle);
    }
}
