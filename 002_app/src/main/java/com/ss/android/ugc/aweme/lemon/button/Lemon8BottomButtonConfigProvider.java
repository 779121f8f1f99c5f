/*
 * Standard-config provider for a Lemon8 bottom button, registered under the id
 * "bottom_button_lemon". Only getConditionFactories returns a value: a one-entry map that binds
 * the condition key "mob_show_to_af" to a MobShowToAfHandler. The protocol, mob-parameter,
 * event-handler and observer factories all return null, so whatever consumes this provider gets no
 * button protocol, extra parameters, handlers or lifecycle observer from it.
 */
package com.ss.android.ugc.aweme.lemon.button;

import app.ui.ButtonConfig;
import app.ui.ComponentConfig;
import helpers.ConditionFunction;
import helpers.ContinuationRef;
import app.ui.LifecycleTask;
import app.ui.LsEventResult;
import helpers.MapUtils;
import helpers.MobShowToAfHandler;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Lemon8BottomButtonConfigProvider implements IStandardConfigProvider {
    @Override
    public String getProviderId() {
        return "bottom_button_lemon";
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, ButtonConfig> createProtocol() {
        return null;
    }

    @Override
    public Function2<WeakReference<ComponentConfig>,
            String,
            Map<String,
                    String>> getMobParams() {
        return null;
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, Function2<Map<String,
            Object>,
            Function0<Unit>,
            Unit>> getEventHandlerFactory() {
        return null;
    }

    @Override
    public Map<String, Function1<WeakReference<ComponentConfig>,
            ConditionFunction<VideoItemParams,
                    Map<String,
                            ? extends Object>,
                    ContinuationRef<? super LsEventResult>,
                    Object>>> getConditionFactories() {
        // Each call builds a new handler, so maps returned by separate calls never share a handler
        // instance.
        MobShowToAfHandler mobShowToAfHandler = new MobShowToAfHandler();
        return MapUtils.mapOf(new Pair<>("mob_show_to_af", mobShowToAfHandler));
    }

    @Override
    public Function1<Lifecycle, LifecycleTask<? extends Object>> createObserver() {
        return null;
    }
}
