/*
 * Click handler that empties the object list of the fragment's first action, when there is one,
 * and then closes the panel with false.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationObjectPanelFragment;

import java.util.ArrayList;

public final class ClearClickListener implements View.OnClickListener {
    public final AnimationObjectPanelFragment fragment;

    public ClearClickListener(AnimationObjectPanelFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        AnimationItem item = this.fragment.objectItem;
        if (item != null) {
            // A null result here skips the clearing, as a null item does, but the panel still
            // closes either way.
            ActionHolder9 holder = (ActionHolder9) ListUtils3.getOrNull(0, item.getActions());
            if (holder != null) {
                holder.setObjects(new ArrayList<>());
            }
        }

        this.fragment.closePanel(false);
    }
}
