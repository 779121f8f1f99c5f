/*
 * Builds on demand a log message recording a solidify hit, listing aid, rule key, rule type, scene
 * and hit state.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

import kotlin.jvm.functions.Function0;

public final class LogSolidifyHitAction extends LambdaBase implements Function0 {

    public final String aid;

    public final RuleHitState hitState;

    public final String ruleKey;

    public final String ruleType;

    public final String scene;

    /**
     * The hit state comes first in the argument list, then aid, rule key, rule type and scene,
     * which differs from the field order.
     */
    public LogSolidifyHitAction(RuleHitState state, String str, String str2, String str3, String str4) {
        super(0);
        aid = str;
        ruleKey = str2;
        ruleType = str3;
        scene = str4;
        hitState = state;
    }

    @Override
    public final Object invoke() {
        // Same layout as the pass-strategy message except for the "isSolidifyHit" marker; aid
        // again appears both before the marker and after "#".
        return StringBuilderPool.release(StringBuilderPool.obtain().append("aid: ").append(aid).append(" -- updateRealCache isSolidifyHit: true #")
                .append(aid).append(", ").append(ruleKey).append(", ").append(ruleType).append(", ").append(scene)
                .append(", ").append(hitState));
    }
}
