/*
 * Contract for dynamic card features: sizing a card from its encoded bytes, building a card frame,
 * binding a card view, and supplying the bridge classes, ability and assem provider. DEFAULT
 * exposes a shared factory instance.
 */
package com.ss.android.ugc.aweme.dynamic.card.api;

import common.AssemComponent;
import common.AssemHost;
import app.ui.BaseBridgeMethod;
import common.CardAbility;
import common.CardFrame;
import common.CoroutineCallback;
import common.DynamicCardServiceFactory;
import common.FrameCallbacks;
import common.FrameConfig;
import common.FrameOptions;
import common.FrameStyle;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.ByteString;

public interface DynamicCardService {
    DynamicCardServiceFactory DEFAULT = DynamicCardServiceFactory.INSTANCE;
    List<Class<? extends BaseBridgeMethod<?, ?>>> getCardClasses();
    CardAbility getCardAbility();
    /**
     * Takes a CoroutineCallback and returns Object, so callers treat the result as a
     * coroutine-style return value.
     */
    Object bindCard(ViewGroup root, ByteString bytes, String userName, Float scale, Map<String, ? extends Object> params, Map<String, ? extends Object> imeInfo, Function0<Unit> onVisible, Function0<Unit> onInvisible, CoroutineCallback<? super View> continuation);
    /**
     * Implementations here may return null, both for undecodable card content and for the no-op
     * variant.
     */
    Pair<Integer, Integer> getCardSize(ByteString bytes);
    CardFrame createCardFrame(IMDynamicCardFrame container, FrameConfig config, FrameCallbacks callbacks, FrameStyle style, FrameOptions options);
    AssemComponent<? extends AssemHost> getAssemProvider();
}
