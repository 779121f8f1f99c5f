package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.ckeapi.api.facefusion.FaceFusionGanData;

import java.util.List;

import kotlin.Pair;

/**
 * Observer on the list LiveData. When the list changes, stores the list and posts a pair
 * (currentName, list) to the merged LiveData.
 */
public final class NameListPairObserver<T> implements Observer<T> {
    public final ObjectHolder<List<FaceFusionGanData>> listHolder;
    public final MediatorLiveData<Pair<String, List<FaceFusionGanData>>> liveData;
    public final ObjectHolder<String> nameHolder;

    public NameListPairObserver(
            MediatorLiveData<Pair<String, List<FaceFusionGanData>>> liveData,
            ObjectHolder<List<FaceFusionGanData>> listHolder,
            ObjectHolder<String> nameHolder) {
        this.listHolder = listHolder;
        this.liveData = liveData;
        this.nameHolder = nameHolder;
    }

    /**
     * Stores the list before posting, so the name observer pairs its next name with this list. The
     * name is whatever was stored last, possibly null if no name has arrived yet.
     * MediatorLiveData.setValue must run on the main thread.
     */
    @Override
    public final void onChanged(T value) {
        List<FaceFusionGanData> list = (List) value;
        listHolder.element = list;
        liveData.setValue(new Pair(nameHolder.element, list));
    }
}
