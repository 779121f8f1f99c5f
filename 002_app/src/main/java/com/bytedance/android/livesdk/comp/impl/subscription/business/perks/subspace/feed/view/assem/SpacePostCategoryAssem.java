/*
 * Sets up the post-topic button in the subscription-space feed. onViewCreated hides the whole
 * content view, binds a click handler to the topic button when the layout has one, and subscribes
 * handlers to view-model events, leaving any later visibility or text change to those handlers.
 * The feed source and SubSpaceFeedVM are looked up lazily in the same way as in
 * SpaceFeedTitleAssem, but the view-model factory here is built with SourceStateFactory and
 * SourceStateKey.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem;

import app.ui.AbilityLocator;
import app.ui.ActionButton3;
import app.ui.AssemVMFactory;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeedSourceData;
import app.ui.KClass;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference1Impl;
import app.ui.Reflection;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.SourceStateFactory;
import app.ui.SourceStateKey;
import app.ui.SubscribeHelper;
import app.ui.TopicClickHandler;
import app.ui.TopicEvent1;
import app.ui.TopicEvent2;
import app.ui.TopicRefreshEvent;
import app.ui.TopicRefreshHandler;
import app.ui.TopicSelectEvent;
import app.ui.TopicSelectHandler;
import app.ui.TopicUpdateEvent;
import app.ui.TopicUpdateHandler;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class SpacePostCategoryAssem extends UIContentAssem {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(SpacePostCategoryAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/perks/subspace/feed/vm/SubSpaceFeedVM;", 0)};
    /**
     * Topic button found in onViewCreated; it stays null when the layout lacks the view.
     */
    public ActionButton3 topicView;
    /**
     * Cached feed source, stored only once a lookup returns a non-null result.
     */
    public FeedSourceData source;
    public final AssemVMLazy vm$delegate;

    public SpacePostCategoryAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClass vmClass = Reflection.getOrCreateKotlinClass(SubSpaceFeedVM.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        SourceStateFactory stateFactory = new SourceStateFactory(vmClass);
        SourceStateKey stateKey = SourceStateKey.INSTANCE;
        vm$delegate = AssemVMFactory.createLazy(this, AssemVMFactory.ownerOf(this, vmClass), marker, builder, stateFactory, stateKey, null, true);
    }

    /**
     * Returns the FeedSourceData registered under "source_default_key", or null when none is
     * registered, retrying on every call until one is found.
     */
    public final FeedSourceData getSourceCache() {
        if (source == null) {
            SourceHolder sourceHolder = SourceRegistry.findSource(AbilityLocator.of(this), "source_default_key", FeedSourceData.class, null);
            source = sourceHolder != null ? (FeedSourceData) sourceHolder.getSource() : null;
        }
        return source;
    }

    public final SubSpaceFeedVM getVm() {
        return (SubSpaceFeedVM) this.vm$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The content view starts GONE (8); nothing in this method makes it visible again.
        ViewUtils.changeVisibility(8, getContentView());
        this.topicView = (ActionButton3) view.findViewById(online.lihon.tiktok.R.id.tv_item_sub_only_space_post_topic);
        ActionButton3 actionButton3 = this.topicView;
        // The null check keeps a layout without the topic button from failing here.
        if (actionButton3 != null) {
            ViewUtils.setClickListener(actionButton3, new TopicClickHandler(this));
        }
        // selectSubscribe watches three view-model events together and delivers them on the main
        // dispatcher to TopicSelectHandler, which holds this assem.
        selectSubscribe(getVm(), TopicSelectEvent.INSTANCE, TopicEvent1.INSTANCE, TopicEvent2.INSTANCE, DispatcherProvider.main(), null, new TopicSelectHandler(this));
        // The refresh and update handlers also run on the main dispatcher, but they are built
        // without a reference to this assem or its views.
        SubscribeHelper.subscribe(this, getVm(), TopicRefreshEvent.INSTANCE, DispatcherProvider.main(), new TopicRefreshHandler(), 4);
        SubscribeHelper.subscribe(this, getVm(), TopicUpdateEvent.INSTANCE, DispatcherProvider.main(), new TopicUpdateHandler(), 4);
    }
}
