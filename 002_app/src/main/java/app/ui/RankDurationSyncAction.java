/*
 * Kotlin two-argument callback that syncs a duration into the widget's AnimationManager config.
 * When the first argument is true, the second argument's long value goes into remainingMillis;
 * when it is false, remainingMillis is reset to zero.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankDurationSyncAction extends LambdaBase implements Function2 {
    public final RankEntranceWidget widget;

    @Override
    public final Object invoke(Object timeConsume, Object flag) {
        // The arguments must be a Boolean and a Number, or these casts throw ClassCastException.
        // When animationManager is null, neither branch changes anything.
        boolean visible = (Boolean) timeConsume;
        long duration = ((Number) flag).longValue();
        if (visible) {
            AnimationManager am = widget.animationManager;
            if (am != null) {
                am.config.remainingMillis = duration;
            }
        } else {
            AnimationManager am = widget.animationManager;
            if (am != null) {
                am.config.remainingMillis = 0L;
            }
        }
        return Unit.INSTANCE;
    }

    public RankDurationSyncAction(RankEntranceWidget widget) {
        super(2);
        this.widget = widget;
    }
}
