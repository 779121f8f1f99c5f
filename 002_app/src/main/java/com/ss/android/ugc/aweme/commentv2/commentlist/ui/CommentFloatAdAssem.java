/*
 * Hosts a floating ad widget inside the comment page and turns comment-page events into keyed
 * DataCenter updates. onParentSet attaches the assem to AbilityLocator and registers it under two
 * page protocols. onViewCreated builds a DataCenter tied to the host fragment's ViewModel store,
 * creates the widget through the ad depend, and adds it to a WidgetManager that shares that
 * DataCenter. After that, ability calls and page show and hide callbacks write keys such as
 * "comment_dialog_state" and "comment_ad_view_state". Every write is dropped until dataCenter
 * exists. onDestroy steps the widget down through its remaining lifecycle callbacks and detaches
 * it.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.Ability;
import app.AbilityBinder;
import app.AbilityHost;
import app.AbilityLocator;
import app.ui.AbilityProvider;
import app.AwemeLinkParams;
import app.ui.ContextSourceDelegate;
import app.DialogFlags;
import app.FloatAdFlags;
import app.FloatAdWidget;
import app.ui.FragmentFinder;
import app.LifecycleUtils;
import app.ui.ListUtils;
import app.PanelUtils;
import app.ui.ProtocolRegistry;
import app.ReflectedProperty;
import app.ReflectedPropertyReference;
import app.ReflectionSupport;
import app.ui.ScopeChecker;
import app.ViewUtils;

import lambdas.CommentAdRunnable;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.ad.comment.depend.IAdCommentDepend;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.Widget;
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager;
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.CommentPageScope;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol;
import com.ss.android.ugc.aweme.commercialize.depend.AdCommentDependImpl;
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class CommentFloatAdAssem extends UIContentAssem implements ICommentFloatAdAbility,
        ICommentPageReusedProtocol, ICommentPageVisibilityProtocol, AbilityProvider, AbilityBinder {
    /**
     * One-entry array holding a reflected reference to the contextSource property, built once in
     * the static initializer.
     */
    public static final ReflectedProperty<Object>[] delegatedProperties;
    /**
     * Resolves this assem's CommentContextSource through get(this). It may return null, and each
     * caller checks for that.
     */
    public final ContextSourceDelegate contextSourceProvider = new ContextSourceDelegate();
    /**
     * Null until onViewCreated succeeds. Once it is set, onViewCreated returns early, so at most
     * one widget is created per instance.
     */
    public Widget floatAdWidget;
    /**
     * Null until onViewCreated finds a hosting fragment. Every method that writes state checks it
     * first, so calls made before view creation are silently lost.
     */
    public DataCenter dataCenter;
    public WidgetManager widgetManager;
    public final CommentFloatAdAssem self = this;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[1];
        ReflectedPropertyReference reference = new ReflectedPropertyReference(CommentFloatAdAssem.class, "contextSource",
                "getContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0);
        ReflectionSupport.factory.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public void updateCommentStruct(CommentStruct commentStruct) {
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            dataCenter.put(commentStruct, "comment_ad_struct");
        }
    }

    @Override
    public void notifyCommentShown() {
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            CommentContextSource commentContextSource;
            // The pair's first value is 0. The second is the current sort type, or null when no
            // context source resolves.
            dataCenter.put(new Pair<>(0, (commentContextSource = contextSourceProvider.get(this)) != null ? commentContextSource.getCurrSortType() : null), "comment_shown");
        }
    }

    @Override
    public void notifyCommentPosition(int position) {
        // Forwards the position to PanelUtils.updateOffset with the host context. The other
        // arguments are fixed.
        PanelUtils.updateOffset(getHostContext(), null, null, null, position, false, 23);
    }

    @Override
    public void updateAweme(Aweme aweme) {
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            // Resets the ad view state to 0 before the new aweme is published, so the reset is
            // seen first.
            dataCenter.put(0, "comment_ad_view_state");
        }
        sendAwemeParams(aweme);
    }

    @Override
    public void onPageShow() {
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            // Showing the page publishes dialog state 7.
            dataCenter.put(7, "comment_dialog_state");
        }
    }

    @Override
    public void onPageHide() {
        DataCenter adViewCenter;
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            dataCenter.put(8, "comment_dialog_state");
        }
        // The same key receives several values in order. With a positive DialogFlags value the
        // writes are 8, then ad view state 0, then 5. With 0 the writes are 8 then 5. Either way
        // the key ends at 5.
        if (((Number) DialogFlags.lazy.getValue()).intValue() > 0 && (adViewCenter = this.dataCenter) != null) {
            adViewCenter.put(0, "comment_ad_view_state");
        }
        DataCenter dialogCenter = this.dataCenter;
        if (dialogCenter != null) {
            dialogCenter.put(5, "comment_dialog_state");
        }
    }

    /**
     * Stop, start and pause publish nothing. Only show and hide change the dialog state.
     */
    @Override
    public void onPageStop() {
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPagePause() {
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // Attaching must come first, because both register calls look up the host with
        // findHost(this).
        AbilityLocator.attach(this);
        // Registers this assem as the single-element implementation list for the protocol under
        // that host.
        ProtocolRegistry.register(AbilityLocator.findHost(this), ICommentPageReusedProtocol.class, ListUtils.asList(new ICommentPageReusedProtocol[]{this}));
        ProtocolRegistry.register(AbilityLocator.findHost(this), ICommentPageVisibilityProtocol.class, ListUtils.asList(new ICommentPageVisibilityProtocol[]{this}));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        Fragment fragment = FragmentFinder.find(getHostContext());
        // Returns when there is no hosting fragment, which leaves dataCenter null. It also returns
        // when a widget already exists, so repeated view creation adds no second widget.
        if (fragment == null || floatAdWidget != null) {
            return;
        }
        // Scoping the DataCenter to the fragment's ViewModelProviders ties its lifetime to that
        // fragment's ViewModel store.
        dataCenter = DataCenter.create(ViewModelProviders.of(fragment), this);
        Widget floatAdWidget = AdCommentDependImpl.getDepend().createWidget(new FloatAdWidget());
        this.floatAdWidget = floatAdWidget;
        Fragment ownerFragment = FragmentFinder.find(getHostContext());
        // The manager may be null. Each use below is guarded. When it exists it gets the same
        // DataCenter, so the widget reads the keys this assem writes.
        WidgetManager manager = WidgetManager.create(getHostContext(), ownerFragment);
        widgetManager = manager;
        if (manager != null) {
            manager.setDataCenter(dataCenter);
        }
        WidgetManager currentManager = widgetManager;
        if (currentManager != null) {
            Widget floatAdWidget2 = this.floatAdWidget;
            currentManager.addWidget(online.lihon.tiktok.R.id.f1a, floatAdWidget2 == null ? null : floatAdWidget2);
        }
        // The CommentAdRunnable is scheduled on the lifecycle only when the FloatAdFlags value is
        // positive.
        if (((Number) FloatAdFlags.lazy.getValue()).intValue() > 0) {
            Fragment fragment2 = widgetManager;
            if (fragment2 != null) {
                Lifecycle lifecycle = fragment2.getLifecycle();
                if (lifecycle != null) {
                    LifecycleUtils.runOnLifecycle(lifecycle, new CommentAdRunnable(this, 199));
                }
            }
        }
        CommentContextSource commentContextSource = contextSourceProvider.get(this);
        CommentCommonModel commonModel;
        // Publishes the aweme from the context source's common model. If either is missing the
        // value is null, and sendAwemeParams ignores null.
        sendAwemeParams((commentContextSource == null || (commonModel = commentContextSource.getCommonModel()) == null) ? null : commonModel.aweme);
    }

    @Override
    public Ability provideAbility(String key) {
        // Only the key with this hash resolves to this ability.
        if (key.hashCode() != -1220573421) {
            // A null key throws here, because hashCode is called on it before any check.
            return null;
        }
        return this;
    }

    @Override
    public Boolean isVisible() {
        IAdCommentDepend depend = AdCommentDependImpl.getDepend();
        Widget widget = this.floatAdWidget;
        if (widget != null) {
            if (depend != null) {
                return depend.isWidgetVisible(widget);
            }
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Ignores a null aweme. Otherwise it writes two pairs: (aweme, null) under the params key, and
     * (aweme, built link params) under the link key.
     */
    public final void sendAwemeParams(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        DataCenter dataCenter = this.dataCenter;
        if (dataCenter != null) {
            dataCenter.put(new Pair<>(aweme, null), "comment_aweme_and_params");
            dataCenter.put(new Pair<>(aweme, AwemeLinkParams.build(aweme)), "comment_aweme_and_link");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Widget widget = floatAdWidget;
        if (widget != null) {
            WidgetManager widgetManager = this.widgetManager;
            if (widgetManager != null) {
                // The observer is removed first so the manager's lifecycle no longer drives the
                // widget; the callbacks are then called by hand from the current state. For
                // example, RESUMED gives onPause, onStop, onDestroy; CREATED gives only onDestroy;
                // INITIALIZED and DESTROYED give none.
                widgetManager.getLifecycle().removeObserver(widget);
                Lifecycle.State currentState = widgetManager.getLifecycle().getCurrentState();
                // Walk the widget down through the lifecycle steps it has not yet left.
                switch (currentState) {
                    case CREATED:
                        widget.onDestroy();
                        break;
                    case STARTED:
                        widget.onStop();
                        widget.onDestroy();
                        break;
                    case RESUMED:
                        widget.onPause();
                        widget.onStop();
                        widget.onDestroy();
                        break;
                }
                // Host and data center references are cleared only after the teardown callbacks
                // have run.
                widget.host = null;
                widget.dataCenter = null;
                ((CopyOnWriteArrayList) widgetManager.widgets).remove(widget);
                View rootView = widget.rootView;
                // The root view is removed from its parent only when it is a ViewGroup distinct
                // from the anchor view. A widget that renders into its anchor leaves the anchor in
                // place.
                if (rootView != widget.anchorView && (rootView instanceof ViewGroup)) {
                    ViewUtils.removeFromParent((ViewGroup) rootView);
                }
            }
            // The manager is cleared only when a widget existed. floatAdWidget itself stays set.
            this.widgetManager = null;
        }
    }

    @Override
    public void onBind(AbilityHost host) {
        // Binds this assem as ICommentFloatAdAbility in the CommentPageScope resolved from the
        // host. onUnbind reverses this with the same scope and interface.
        ScopeChecker.scopeOf(host, new Class[]{CommentPageScope.class}).bindAbility(self, ICommentFloatAdAbility.class);
    }

    @Override
    public void onUnbind(AbilityHost host) {
        ScopeChecker.scopeOf(host, new Class[]{CommentPageScope.class}).unbindAbility(self, ICommentFloatAdAbility.class);
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        // Returns false, in line with onParentSet being overridden here with registration work.
        return false;
    }
}
