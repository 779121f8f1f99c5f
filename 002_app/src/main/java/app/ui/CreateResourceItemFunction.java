/*
 * Wraps BaseResourcePagerScene.createResourceItemViewHolder as a three-argument function. invoke
 * casts the first argument to a ViewGroup and passes only that group to the receiver scene, then
 * returns the view holder the scene creates.
 */
package app.ui;

import android.view.ViewGroup;

public final class CreateResourceItemFunction extends FunctionReferenceBase implements ThreeArgFunction {
    public CreateResourceItemFunction(Object obj) {
        super(3, obj, BaseResourcePagerScene.class, "createResourceItemViewHolder", "createResourceItemViewHolder(Landroid/view/ViewGroup;ILjava/lang/Integer;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewGroup group = (ViewGroup) obj;
        ((Number) obj2).intValue();
        return ((BaseResourcePagerScene) this.receiver).createResourceItemViewHolder(group);
    }
}
