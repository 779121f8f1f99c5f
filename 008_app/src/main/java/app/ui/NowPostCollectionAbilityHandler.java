/*
 * State-change callback for a Now post cell. It ignores the incoming BubbleViewState and resets
 * the cell's collection ability. The ability is looked up from the assem through
 * NowCollectionLookup on every call, not cached.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostCollectionAbilityHandler extends LambdaBase implements Function1<BubbleViewState, Unit> {
    public final NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, Object> assem;

    @Override
    public final Object invoke(Object obj) {
        BubbleViewState bubbleViewState = (BubbleViewState) obj;
        NowPostBaseCellAssem nowPostBaseCellAssem = this.assem;
        NowOtherCollectionAbility nowOtherCollectionAbility = NowCollectionLookup.find(nowPostBaseCellAssem);
        // The lookup may return null; then nothing is reset and the callback simply returns Unit.
        if (nowOtherCollectionAbility != null) {
            nowOtherCollectionAbility.resetCollection();
        }
        return Unit.INSTANCE;
    }

    public NowPostCollectionAbilityHandler(NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, Object> assem) {
        super(1);
        this.assem = assem;
    }
}
