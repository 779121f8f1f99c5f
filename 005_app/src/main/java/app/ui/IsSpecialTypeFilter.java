/*
 * Predicate over fusion blocks that returns true only when the block's type is 10004, 10006 or
 * 10005. A null type yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsSpecialTypeFilter extends LambdaBase implements Function1<FusionBlock, Boolean> {
    public IsSpecialTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FusionBlock fusionBlock = (FusionBlock) obj;
        boolean z = true;
        Integer type = fusionBlock.getType();
        // Each comparison re-reads getType(). A null or non-matching value falls through to the
        // next check, and finally to false.
        if (type == null || type.intValue() != 10004) {
            Integer type2 = fusionBlock.getType();
            if (type2 == null || type2.intValue() != 10006) {
                Integer type3 = fusionBlock.getType();
                if (type3 == null || type3.intValue() != 10005) {
                    z = false;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
