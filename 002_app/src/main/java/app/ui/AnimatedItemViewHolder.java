/*
 * Extends the shared tile holder with two side effects on bind: an enabled item switches on the
 * stored customize flag, and a CustomizeItem marked for animation fades in once.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatedItemViewHolder extends ItemViewHolder2 {
    @Override
    public final void bind(int position, Object data) {
        bindItem((SelectableItem3) data, position);
    }

    @Override
    public final void bindItem(SelectableItem3 item, int position){
        super.bindItem(item, position);
            if (item.getEnable()) {
                    PersistentValue<Boolean> persistentValue = AppConfig3.customizeEnabled;
                    // Writes only when the stored value is false, so repeated binds of enabled
                    // items do not rewrite the setting.
                    if (!persistentValue.getValue().booleanValue()) {
                            persistentValue.setValue(Boolean.TRUE);
                        }
                }
            if (item instanceof CustomizeItem) {
                    CustomizeItem customizeItem = (CustomizeItem) item;
                    if (customizeItem.needAnimation) {
                            ViewUtils.startAnimator(ObjectAnimator.ofFloat(this.itemView, View.ALPHA, new float[]{(float) 0, (float) 1}).setDuration(300));
                            // Clearing the flag after starting the 300 ms alpha 0 to 1 fade keeps
                            // a rebind of the same item from playing it again.
                            customizeItem.needAnimation = false;
                        }
                }
    }

    // 构造函数
    public AnimatedItemViewHolder(

            Context context,
            ViewGroup parent) {
        super(context, parent);
    }
}
