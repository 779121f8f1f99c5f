/*
 * Supplies a result-page config whose fields are empty strings, zeros and nulls. Its event
 * parameters are built the same way.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.interactive.task.game.GameEffectResultPageConfig;

import kotlin.jvm.functions.Function0;

public final class EffectResultConfigProvider extends Lambda implements Function0<GameEffectResultPageConfig> {
    public EffectResultConfigProvider() {
        super(0);
    }

    @Override
    public final GameEffectResultPageConfig invoke() {
        // Both objects are built fresh on every call, and nothing is cached between invocations.
        GameMainFlowEventParameters eventParams = new GameMainFlowEventParameters("", 0, "", "", "", "", null, null, null, null, null, null, null);
        return new GameEffectResultPageConfig(null, null, null, null, "", null, null, 0, eventParams);
    }
}
