/*
 * Function1 predicate that keeps anchors whose type equals the type of the given
 * AnchorMakerGroupO.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class AnchorTypeFilter extends LambdaBase implements Function1 {
    public final AnchorMakerGroupO anchorType;

    public AnchorTypeFilter(AnchorMakerGroupO anchorMakerGroupO) {
        super(1);
        this.anchorType = anchorMakerGroupO;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts to AnchorCommonStruct, so any other argument throws ClassCastException. The
        // group's type is read again on each call.
        return Boolean.valueOf(((AnchorCommonStruct) obj).getType() == anchorType.type());
    }
}
