/*
 * Immutable holder for nine effect-related values: id, display name, enabled and extra flags, tag,
 * the Effect itself, source, score and game event parameters. The constructor sets each one once,
 * and callers read them directly as public final fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectParams {
    public EffectParams(String id, String displayName, boolean enabled, String tag, Effect effect, String source, double score, boolean flag, GameMainFlowEventParameters eventParams) {
        this.id = id;
        this.displayName = displayName;
        this.enabled = enabled;
        this.tag = tag;
        this.effect = effect;
        this.source = source;
        this.score = score;
        this.flag = flag;
        this.eventParams = eventParams;
    }

    /**
     * The only numeric field; no range is checked on it.
     */
    public final double score;

    public final String source;

    public final String id;

    public final String displayName;

    public final boolean enabled;

    public final String tag;

    public final Effect effect;

    public final boolean flag;

    public final GameMainFlowEventParameters eventParams;
}
