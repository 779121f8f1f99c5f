/*
 * Standard config provider under the id bottom_button_local_alliance_after_post_jump that
 * contributes only two factories. AffiliateLandingButtonHandler builds the ButtonConfig from a
 * weak ComponentConfig reference, and AffiliateLandingLifecycleFactory serves as the lifecycle
 * observer. Condition factories, mob params and the event handler factory are all returned as
 * null.
 */
package com.ss.android.ugc.aweme.poi.content.affiliate.button;

import X._02qe;
import X._03X3;

import app.ui.AffiliateLandingButtonHandler;
import app.ui.AffiliateLandingLifecycleFactory;
import app.ui.ButtonConfig;
import app.ui.ComponentConfig;
import app.ui.LifecycleTask;
import app.ui.LsEventResult;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AffiliatePostLandingButtonConfigProvider implements IStandardConfigProvider {
    @Override
    public String getProviderId() {
        return "bottom_button_local_alliance_after_post_jump";
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, ButtonConfig> createProtocol() {
        // The cast goes through a raw Function1, so the generic types are unchecked and a mismatch
        // would only fail when the function runs.
        return (Function1<WeakReference<ComponentConfig>, ButtonConfig>) (Function1) new AffiliateLandingButtonHandler();
    }

    @Override
    public Function1<Lifecycle, LifecycleTask<?>> createObserver() {
        // Given a Lifecycle, the returned function yields a LifecycleTask; the wildcard leaves the
        // task's type parameter open.
        return (Function1<Lifecycle, LifecycleTask<?>>) (Function1) new AffiliateLandingLifecycleFactory();
    }

    @Override
    public Map<String, Function1<WeakReference<ComponentConfig>, _02qe<VideoItemParams, Map<String, ? extends Object>, _03X3<? super LsEventResult>, Object>>> getConditionFactories() {
        // With null here, this provider declares no exposure or click conditions, unlike the keyed
        // map the collection provider returns.
        return null;
    }

    @Override
    public Function2<WeakReference<ComponentConfig>, String, Map<String, String>> getMobParams() {
        return null;
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, Function2<Map<String, Object>, Function0<Unit>, Unit>> getEventHandlerFactory() {
        return null;
    }
}
