/*
 * Turns touches on a layer row into a drag, but only after the shared flag has been set. Touches
 * on layers whose effect type is 32 pass through untouched. A move starts the adapter's drag for
 * this holder. Lift or cancel clears the flag, so the next drag needs the flag set again.
 * Returning true consumes the event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.layer.TTCreatorLayerAdapter;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerAdapter;

public final class LayerTouchListener implements View.OnTouchListener {
    public final LayerItem layer;
    public final BooleanRef flag;
    public final TTCreatorLayerAdapter adapter;
    public final CreatorLayerAdapter.CreatorLayerViewHolder holder;

    public LayerTouchListener(LayerItem layerItem, BooleanRef booleanRef, TTCreatorLayerAdapter tTCreatorLayerAdapter, CreatorLayerAdapter.CreatorLayerViewHolder creatorLayerViewHolder) {
        this.layer = layerItem;
        this.flag = booleanRef;
        this.adapter = tTCreatorLayerAdapter;
        this.holder = creatorLayerViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AdjustEffectHandle handle = null;

        EffectEditorSession session = CKEffectEditorContext.getCurrentSession();
        if (session != null) {
            handle = session.findHandle(layer.layerId);
        }

        // The handle comes from the current session by layer id; with no session or no handle this
        // check is skipped. Returning false leaves the touch to the view's normal handling.
        if (handle != null && FeatureUtils.getEffectType(handle) == 32) {
            return false;
        }

        // Dragging only starts after a long press set the flag
        if (!flag.element) {
            return false;
        }

        // Masking with 255 drops the pointer-index bits. In MotionEvent, 1 is ACTION_UP, 2 is
        // ACTION_MOVE and 3 is ACTION_CANCEL.
        switch (event.getAction() & 255) {
            case 1:
            case 3: {
                flag.element = false;
                break;
            }
            case 2: {
                // startDrag is called on every move event while the flag stays set, not just the
                // first.
                ListAdapter listAdapter = ((CreatorLayerAdapter) adapter).dragHelper;
                if (listAdapter != null) {
                    listAdapter.startDrag(holder);
                }
                break;
            }
        }

        return true;
    }
}
