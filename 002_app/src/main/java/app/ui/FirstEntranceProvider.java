/*
 * Supplies the manager's current first entrance each time it is invoked, letting
 * `EntranceStateController` read the field fresh on every access, including as null.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;

import kotlin.jvm.functions.Function0;

public final class FirstEntranceProvider extends LambdaBase implements Function0 {
    public final RankEntranceManager manager;

    public FirstEntranceProvider(RankEntranceManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        return this.manager.firstEntrance;
    }
}
