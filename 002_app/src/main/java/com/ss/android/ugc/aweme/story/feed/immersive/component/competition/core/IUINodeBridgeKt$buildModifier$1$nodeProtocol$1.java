/*
 * Node protocol for a custom node whose identity comes from the wrapped AssemNode: the node's
 * label is used both as the label and as the assem key. Config and state are always null.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.competition.core;

import app.ui.AbilityHolder2;
import app.ui.AdapterSpec;
import app.ui.AssemNode;
import app.ui.BannerContext;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

public final class IUINodeBridgeKt$buildModifier$1$nodeProtocol$1 implements FcpNodeProtocol {


    public final AssemNode<VideoItemParams, BannerContext> action;


    public IUINodeBridgeKt$buildModifier$1$nodeProtocol$1(AssemNode<VideoItemParams, BannerContext> action) {
        this.action = action;
    }


    @Override
    public final AbilityHolder2 getNodeConfig() {
        return null;
    }


    @Override
    public final AdapterSpec getNodeState() {
        return null;
    }


    @Override
    public final String getLabel() {
        // The label is read from the node on every call, so if the node's label changes, both the
        // label and the key change with it.
        return this.action.getNodeLabel();
    }


    @Override
    public final String getAssemKey() {
        return getLabel();
    }


}
