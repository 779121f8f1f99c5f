/*
 * Contract for one filter step: a suspending apply over assets and a context, plus a name and an
 * isOptional flag.
 */
package app.ui;

import java.util.List;

public interface FilterStage {

    Object apply(
            List<AutoPickAsset> list,
            FilterContext context,
            Continuation<? super List<AutoPickAsset>> continuation);

    String getName();

    boolean isOptional();
}
