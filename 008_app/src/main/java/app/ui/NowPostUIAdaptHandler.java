/*
 * Forwards each BubbleViewState change to the UI-adapt assem. Only the state's hierarchy data is
 * passed to onStateChanged; the rest of the state is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostUIAdaptAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostUIAdaptHandler extends LambdaBase implements Function1<BubbleViewState, Unit> {
    public final NowPostUIAdaptAssem assem;

    @Override
    public final Object invoke(Object obj) {
        NowPostUIAdaptAssem nowPostUIAdaptAssem = this.assem;
        nowPostUIAdaptAssem.onStateChanged(((BubbleViewState) obj).hierarchyData);
        return Unit.INSTANCE;
    }

    public NowPostUIAdaptHandler(NowPostUIAdaptAssem assem) {
        super(1);
        this.assem = assem;
    }
}
