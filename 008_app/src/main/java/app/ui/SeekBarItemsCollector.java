/*
 * Gives the seek-bar panel the float properties from each emitted list. It finds the panel the
 * same way SeekBarBindCollector does: its own binding, or the parent fragment's view when
 * embedded. It keeps only FloatFeatureProperty entries, in their original order, and passes them
 * to setItems when their count is in range.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;

import java.util.ArrayList;
import java.util.List;

import X._02td;
import X._03W0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SeekBarItemsCollector<T> implements FlowCollector {
    public final PrefabPanelFragment fragment;
    public final _03W0 scope;

    public SeekBarItemsCollector(_03W0 scope, PrefabPanelFragment prefabPanelFragment) {
        this.fragment = prefabPanelFragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        PrefabPanelFragment prefabPanelFragment = this.fragment;
        EffectPanelView effectPanelView;
        if (prefabPanelFragment.isEmbedded) {
            Fragment parentFragment = prefabPanelFragment.getParentFragment();
            if (parentFragment == null) {
                // Without a parent fragment or its view, the list is dropped and the panel keeps
                // its current items.
                return Unit.INSTANCE;
            }
            View view = parentFragment.getView();
            if (view == null) {
                return Unit.INSTANCE;
            }
            effectPanelView = (EffectPanelView) view.findViewById(1678115375);
        } else {
            effectPanelView = prefabPanelFragment.binding.seekBarView;
        }
        if (effectPanelView != null) {
            ArrayList arrayList = new ArrayList();
            List filtered = arrayList;
            // Only FloatFeatureProperty entries are kept; every other element is skipped.
            for (Object obj2 : list) {
                if (obj2 instanceof FloatFeatureProperty) {
                    arrayList.add(obj2);
                }
            }
            int maxCount = ConfigThreshold.getMaxSliderCount();
            int size = arrayList.size();
            // Outside the supported slider count nothing is shown.
            effectPanelView.setItems(1 > size || size > maxCount ? _02td.INSTANCE : filtered);
        }
        return Unit.INSTANCE;
    }
}
