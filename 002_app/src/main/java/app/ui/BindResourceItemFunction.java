/*
 * Adapts BaseResourcePagerScene.bindResourceItemViewHolder to a three-argument function. invoke
 * casts its arguments to a view holder, a number and a ResourceItemData, then calls the method on
 * the bound receiver with only the holder and the data. It returns the Unit value.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class BindResourceItemFunction extends FunctionReferenceBase implements ThreeArgFunction {
    public BindResourceItemFunction(Object obj) {
        super(3, obj, BaseResourcePagerScene.class, "bindResourceItemViewHolder", "bindResourceItemViewHolder(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;ILcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemData;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        ((BaseResourcePagerScene) this.receiver).bindResourceItemViewHolder(holder, (ResourceItemData) obj3);
        return Unit.LIZ;
    }
}
