/*
 * State reducer that copies a RichTextEditState with the captured RichTextDsl in two holders, the
 * size index, the label provider and the width bounds as a Pair.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FontSizeStateUpdater extends LambdaBase implements Function1 {

    public final RichTextDsl state;
    /**
     * Passed through unchanged; no range check is done here.
     */
    public final int sizeIndex;
    public final Function0 labelProvider;
    public final int minWidth;
    public final int maxWidth;

    public FontSizeStateUpdater(RichTextDsl state, int sizeIndex, Function0 labelProvider, int minWidth, int maxWidth) {
        super(1);
        this.state = state;
        this.sizeIndex = sizeIndex;
        this.labelProvider = labelProvider;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object o) {
        RichTextDsl s1 = state;
        // Two distinct ValueHolder5 objects wrap the same DSL, one for each copy slot.
        ValueHolder5 ch1 = new ValueHolder5(s1);
        ValueHolder5 ch2 = new ValueHolder5(s1);
        int i = sizeIndex;
        Function0 dslData = labelProvider;
        // Example: minWidth 40 and maxWidth 120 become Pair(40, 120), boxed to Integer.
        Integer minW = minWidth;
        Integer maxW = maxWidth;
        RichTextEditState copy = RichTextEditState.copy(
                (RichTextEditState) o,
                ch1,
                ch2,
                null,
                i,
                dslData,
                null,
                new Pair(minW, maxW),
                36
        );
        return copy;
    }
}
