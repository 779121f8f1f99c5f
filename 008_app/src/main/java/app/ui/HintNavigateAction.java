/*
 * One-argument callback that finds a picked item in a source list, maps its position to the
 * matching EffectHint and passes that hint, or null, to a callback.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HintNavigateAction extends Lambda implements Function1 {
    public final List<EffectHintItem> sourceList;
    public final List<EffectHint> hintList;
    public final Function1<EffectHint, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        // The first source item stands for "no hint"; the rest map onto hintList
        int index = this.sourceList.indexOf(obj) - 1;
        // Example: the first source item gives indexOf 0, hence index -1 and null; the third item
        // gives 2 - 1 = 1, hintList's second entry. An item not found gives -2, which goes to the
        // ListProtector lookup.
        if (index == -1) {
            this.callback.invoke(null);
        } else {
            ((Function1) this.callback).invoke(ListProtector.get(this.hintList, index));
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments come in the order source list, hint list, callback; hintList lines up one
     * position behind sourceList.
     */
    public HintNavigateAction(List list, List list2, Function1 function1) {
        super(1);
        this.sourceList = list;
        this.callback = function1;
        this.hintList = list2;
    }
}
