/*
 * Reacts to each emitted effect list for a second-object fragment. A null or empty list puts the
 * fragment into state 2 with a LoadDataClickListener and stops. Otherwise it moves to state 3 and
 * builds a fresh adapter filled with the fragment's filtered effects. It then wires the apply
 * handler and an item listener into that adapter and finally calls onDataLoaded.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class EffectListObserver<T> implements Observer<List<? extends Effect>> {

    public final BaseCreatorSecondObjectFragment fragment;

    public EffectListObserver(BaseCreatorSecondObjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<? extends Effect> list) {
        BaseCreatorSecondObjectFragment host = fragment;
        AppLogger.log("BaseCreatorSecondObjectFragment",
                StringBuilders.build(StringBuilders.create().append("effectList callback, ").append(list)));
        // Null and empty lists are handled alike, and nothing after this runs, so the previous
        // adapter is left untouched.
        if (list == null || list.isEmpty()) {
            host.showState(2, new LoadDataClickListener(host));
            return;
        }
        host.showState(3, null);
        // A new adapter is created on every non-empty emission, so the handler and listener below
        // are attached again each time.
        host.adapter = host.createAdapter();
        EditPanelViews binding = (EditPanelViews) ((BindingBaseFragment) host).getBinding();
        // The binding or its recycler view may be absent; the adapter is still filled and wired
        // even when it cannot be attached.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(host.adapter);
            }
        }
        SecondObjectListAdapterBase adapter = host.adapter;
        if (adapter != null) {
            List<Effect> allEffects = host.filterEffects(list);
            StringBuilder append = new StringBuilder().append("setData(), ");
            ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.capacityOf(allEffects, 10));
            for (Effect name : allEffects) {
                arrayList.add(name.getName());
            }
            AppLogger.log("BaseCreatorSecondObjectAdapter", append.append((List) arrayList).toString());
            // Items are replaced rather than appended, and the full notify redraws every row.
            adapter.items.clear();
            adapter.items.addAll(allEffects);
            adapter.notifyDataSetChanged();
        }
        SecondObjectListAdapterBase adapter2 = host.adapter;
        if (adapter2 != null) {
            adapter2.applyHandler = new EffectApplyHandler(host);
        }
        SecondObjectListAdapterBase adapter3 = host.adapter;
        if (adapter3 != null) {
            ItemActionListener secondObjectPresenter;
            // With a negative selected index, the fragment's lazy default listener is used.
            // Otherwise a SecondObjectPresenter is created once, cached in host.listener and
            // reused on later emissions.
            if (host.selectedIndex < 0) {
                secondObjectPresenter = (ItemActionListener) host.defaultListener.getValue();
            } else if (host.listener == null) {
                SecondObjectPresenter presenter = new SecondObjectPresenter(host);
                secondObjectPresenter = presenter;
                host.listener = presenter;
            } else {
                secondObjectPresenter = host.listener;
            }
            ObserverRegistry<Effect> observers = adapter3.observers;
            if (observers != null) {
                observers.register(secondObjectPresenter);
            }
        }
        host.onDataLoaded();
    }
}
