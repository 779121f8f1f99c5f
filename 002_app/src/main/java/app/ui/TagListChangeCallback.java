/*
 * Kotlin two-argument callback that forwards added and removed tag lists for its fixed message to
 * the holder's label view holder, and always returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagListChangeCallback extends LambdaBase implements Function2 {

    public final ExtendedCommonViewHolder holder;
    public final MessageHolder message;

    public TagListChangeCallback(ExtendedCommonViewHolder holder, MessageHolder message) {
        super(2);
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List addedTags = (List) obj;
        List removedTags = (List) obj2;
        LabelViewHolder viewHolder = this.holder.labelHolder;
        SubviewViewHolder subviewHolder = null;
        // Label holders that are not SubviewViewHolder, or a null one, ignore the change.
        if (viewHolder instanceof SubviewViewHolder) {
            subviewHolder = (SubviewViewHolder) viewHolder;
        }
        if (subviewHolder != null) {
            subviewHolder.updateTags(this.message, addedTags, removedTags);
        }
        return Unit.INSTANCE;
    }
}
