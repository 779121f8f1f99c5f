package com.ss.android.ugc.aweme.ogc.declaration;

import X._02qe;
import X._03X3;

import androidx.lifecycle.Lifecycle;

import app.ui.ButtonConfig;
import app.ui.ComponentConfig;
import app.ui.CreatorStatementClickHandler;
import app.ui.CreatorStatementLifecycleTaskFactory;
import app.ui.LifecycleTask;
import app.ui.LsEventResult;
import app.ui.MapUtils;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Standard-config provider for the creator-statement info bar, identified by
 * "info_bar_creator_statement". It supplies a lifecycle observer factory and one condition factory
 * keyed "creator_statement_click". The protocol, event handler factory and mob params hooks return
 * null, so callers must treat them as absent.
 */
public final class CreatorStatementInfoBarProvider implements IStandardConfigProvider {
    @Override
    public final String getProviderId() {
        return "info_bar_creator_statement";
    }
    
    @Override
    public final Function1<Lifecycle, LifecycleTask<? extends Object>> createObserver() {
        // The cast through the raw Function1 lets the factory be returned under the wildcard
        // generic signature. The cast is unchecked, so type agreement depends on the factory
        // itself.
        return (Function1<Lifecycle, LifecycleTask<? extends Object>>) (Function1) new CreatorStatementLifecycleTaskFactory();
    }
    
    @Override
    public final Function1<WeakReference<ComponentConfig>, ButtonConfig> createProtocol() {
        return null;
    }
    
    @Override
    public final Function1<WeakReference<ComponentConfig>, Function2<Map<String, Object>, Function0<Unit>, Unit>> getEventHandlerFactory() {
        return null;
    }
    
    @Override
    public final Map<String, Function1<WeakReference<ComponentConfig>, _02qe<VideoItemParams, Map<String, ? extends Object>, _03X3<? super LsEventResult>, Object>>> getConditionFactories() {
        CreatorStatementClickHandler handler = new CreatorStatementClickHandler();
        // Each call builds a new handler and a new single-entry map.
        return MapUtils.mapOf(new Pair<>("creator_statement_click", handler));
    }
    
    @Override
    public final Function2<WeakReference<ComponentConfig>, String, Map<String, String>> getMobParams() {
        return null;
    }
}
