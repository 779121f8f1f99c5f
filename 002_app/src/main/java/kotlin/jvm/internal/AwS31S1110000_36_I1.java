/*
 * Supplies one-argument callbacks whose behaviour is fixed by caseIndex. Case 0 receives a
 * DialogBuilder4 and wires two buttons plus cancellability. Case 1 receives a BottomBarStates and
 * returns a modified copy. Both constructors store key, source and compact. source must be a
 * Function0 for case 0 and a BottomItem for case 1, because each case casts it without a check.
 * Case 0 returns Unit, case 1 returns the new state object, and any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.BottomBarStates;
import helpers.BottomItem;
import app.ui.CellStateHolder;
import app.ui.DialogBuilder4;
import helpers.LambdaBase;
import app.ui.ValueHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

// Case 0 configures the two buttons of a dialog builder and makes it
// cancellable. Case 1 copies a `BottomBarStates` with a new cell state
// built from the captured key, item and flag.
public class AwS31S1110000_36_I1 extends LambdaBase implements Function1 {
    public String key;
    public boolean compact;
    /**
     * Holds a Function0 in case 0 and a BottomItem in case 1. The type matches the constructor
     * that was used.
     */
    public Object source;
    public final int caseIndex;

    public AwS31S1110000_36_I1(String reason,
                               Function0 onDismissed,
                               boolean isMinor,
                               int $i) {
        super(1);
        caseIndex = $i;
        compact = isMinor;
        key = reason;
        source = onDismissed;
    }

    public AwS31S1110000_36_I1(String reason,
                               BottomItem bottomInfo,
                               boolean isMinor,
                               int $i) {
        super(1);
        caseIndex = $i;
        key = reason;
        source = bottomInfo;
        compact = isMinor;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        switch (caseIndex) {
            case 0:
                return showActionSheet(this, receiver$0);
            case 1:
                return buildBottomState(this, receiver$0);
            default:
                return null;
        }
    }

    public static final Object showActionSheet(AwS31S1110000_36_I1 self,
                                               Object receiver$0) {
        DialogBuilder4 builder = (DialogBuilder4) receiver$0;
        // compact chooses the first button's label. True gives the named string resource; false
        // gives the other fixed resource id.
        int deleteLabel = self.compact
                ? R.string.g35
                : 2131831308;
        // The first button's action captures key and the dismissal callback, built with variant
        // index 2 of that lambda class.
        AwS132S1100000_36_I1 onDelete = new AwS132S1100000_36_I1(
                self.key,
                (Function0) self.source,
                2);
        builder.setFirstButton(deleteLabel, onDelete);
        int closeLabel = 2131831309;
        // The second button's action captures only key, and uses variant index 0.
        AwS60S1000000_36_I1 onClose = new AwS60S1000000_36_I1(self.key, 0);
        builder.setSecondButton(closeLabel, onClose);
        // Set only after both buttons are attached. The builder is marked cancellable regardless
        // of compact.
        builder.cancellable = true;
        return Unit.INSTANCE;
    }

    public static final Object buildBottomState(AwS31S1110000_36_I1 self,
                                                Object receiver$0) {
        BottomBarStates step = (BottomBarStates) receiver$0;
        // key, item and compact are wrapped in a CellStateHolder inside a ValueHolder2. This is
        // the only non-null value handed to copy$default below.
        ValueHolder2 resolved = new ValueHolder2(
                new CellStateHolder(
                        self.key,
                        (BottomItem) self.source,
                        self.compact));
        // step itself is not modified; copy$default returns a new instance. The trailing int mask
        // tells the default-copy helper which positional arguments to ignore in favour of the
        // values already in step.
        return BottomBarStates.copy$default(
                step,
                false,
                null,
                null,
                null,
                null,
                null,
                resolved,
                null,
                null,
                null,
                15359);
    }
}
