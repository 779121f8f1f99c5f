/*
 * Listener that registers an AssemNode as a custom feed node and decides activation by testing
 * that node against the assem's current content and the captured BannerContext. It creates a new
 * protocol on every call, ignores registration and state changes, is never persistent, and lets
 * every signal through.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.competition.core;

import app.ui.AssemNode;
import app.ui.BannerContext;
import app.ui.FcpSignal;
import app.ui.FeedData;
import app.ui.NodeKind;
import app.ui.NodeListener2;
import app.ui.NodeRegistry;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

public final class IUINodeBridgeKt$buildModifier$1 implements NodeListener2 {


    public final AssemNode<VideoItemParams, BannerContext> predicate;


    public final ReusedUIAssem<?> assem;


    public final BannerContext params;


    public IUINodeBridgeKt$buildModifier$1(AssemNode<VideoItemParams, BannerContext> predicate, ReusedUIAssem<?> assem, BannerContext params) {
        this.predicate = predicate;
        this.assem = assem;
        this.params = params;
    }


    @Override
    public final FcpNodeProtocol createNodeProtocol() {
        return new IUINodeBridgeKt$buildModifier$1$nodeProtocol$1(predicate);
    }


    @Override
    public final NodeKind getType() {
        return NodeKind.CUSTOM;
    }


    @Override
    public final void onRegistered(NodeRegistry registry) {
    }


    @Override
    public final boolean matches(FeedData feedData) {
        // feedData is ignored; the decision depends on what the assem holds when matches runs, so
        // it follows any rebind of that assem.
        Object content = this.assem.getContent2();
        // The raw AssemNode cast makes it possible to pass content, which is typed only as Object,
        // to test.
        return ((AssemNode) this.predicate).test(content, this.params);
    }


    @Override
    public final void onStateChanged(boolean active, NodeRegistry registry) {
    }


    @Override
    public final boolean isPersistent() {
        return false;
    }


    @Override
    public final boolean allowDispatch(FcpSignal event, FeedData feedData) {
        return true;
    }


}
