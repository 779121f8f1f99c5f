/*
 * No-op implementation of the dynamic card service. Only the two getters return objects: the
 * shared EmptyClassList.INSTANCE and one NoopCardAbility per instance. Every other method returns
 * null without using its arguments, so callers must handle null from bindCard, getCardSize,
 * createCardFrame and getAssemProvider.
 */
package com.ss.android.ugc.aweme.dynamic.card.api;

import common.AssemComponent;
import common.AssemHost;
import app.ui.BaseBridgeMethod;
import common.CardAbility;
import common.CardFrame;
import common.CoroutineCallback;
import common.EmptyClassList;
import common.FrameCallbacks;
import common.FrameConfig;
import common.FrameOptions;
import common.FrameStyle;
import common.NoopCardAbility;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.ByteString;

public final class DynamicCardServiceDowngradeImpl implements DynamicCardService {
    public final EmptyClassList cardClasses = EmptyClassList.INSTANCE;
    public final NoopCardAbility cardAbility = new NoopCardAbility();

    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> getCardClasses() {
        return cardClasses;
    }

    @Override
    public final CardAbility getCardAbility() {
        return cardAbility;
    }

    @Override
    public final Object bindCard(ViewGroup root, ByteString bytes, String userName, Float scale, Map<String, ? extends Object> params, Map<String, ? extends Object> imeInfo, Function0<Unit> onVisible, Function0<Unit> onInvisible, CoroutineCallback<? super View> continuation) {
        // Returns null instead of a view, and the continuation is never called.
        return null;
    }

    @Override
    public final Pair<Integer, Integer> getCardSize(ByteString bytes) {
        return null;
    }

    @Override
    public final CardFrame createCardFrame(IMDynamicCardFrame container, FrameConfig config, FrameCallbacks callbacks, FrameStyle style, FrameOptions options) {
        return null;
    }

    @Override
    public final AssemComponent<? extends AssemHost> getAssemProvider() {
        return null;
    }

}
