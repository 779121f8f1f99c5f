/*
 * Resets the captured post-video assem to AssemStateFlag.DEFAULT on each call. Unlike
 * PostVideoAssemBinder, it takes no event data and always applies the same flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostVideoUnitCallback extends LambdaBase implements Function0<Unit> {
    public final NowPostVideoAssem assem;

    @Override
    public final Unit invoke() {
        this.assem.applyStateFlag(AssemStateFlag.DEFAULT);
        return Unit.INSTANCE;
    }

    public PostVideoUnitCallback(NowPostVideoAssem assem) {
        super(0);
        this.assem = assem;
    }
}
