/*
 * Converts incoming post-video event data into a state flag with the assem's toStateFlag, then
 * applies that flag to the same assem with applyStateFlag.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostVideoAssemBinder extends LambdaBase implements Function2<NowPostVideoAssem, PostVideoEventData, Unit> {
    @Override
    public final Unit invoke(NowPostVideoAssem assem, PostVideoEventData wrapperEventData) {
        assem.applyStateFlag(assem.toStateFlag(wrapperEventData));
        return Unit.INSTANCE;
    }

    public PostVideoAssemBinder() {
        super(2);
    }
}
