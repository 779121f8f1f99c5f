/*
 * Kotlin one-argument callback that passes a clicked creator tag for its fixed message to the
 * holder's SubviewViewHolder as a negative tag click, and always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagItemClickCallback extends LambdaBase implements Function1 {

    public final ExtendedCommonViewHolder holder;
    public final MessageHolder message;

    public TagItemClickCallback(ExtendedCommonViewHolder holder, CapsuleContext owner, MessageHolder message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke(Object item) {
        // The argument must be a TagItem; any other type throws ClassCastException before the
        // holder is checked.
        PublicAreaMessageCommon.CreatorSuccessInfo.TagItem tagItem = (PublicAreaMessageCommon.CreatorSuccessInfo.TagItem) item;
        LabelViewHolder viewHolder = this.holder.labelHolder;
        SubviewViewHolder subviewHolder = null;
        if (viewHolder instanceof SubviewViewHolder) {
            subviewHolder = (SubviewViewHolder) viewHolder;
        }
        if (subviewHolder != null) {
            subviewHolder.onNegativeTagClick(this.message, tagItem);
        }
        return Unit.INSTANCE;
    }
}
