package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.ckeapi.api.facefusion.FaceFusionGanData;

import java.util.List;

import kotlin.Pair;

/**
 * Observer on the name LiveData. When the name changes, stores the name and posts a pair
 * (name, currentList) to the merged LiveData.
 */
public final class ListNamePairObserver<T> implements Observer<T> {
    public final ObjectHolder<String> nameHolder;
    public final MediatorLiveData<Pair<String, List<FaceFusionGanData>>> liveData;
    public final ObjectHolder<List<FaceFusionGanData>> listHolder;

    public ListNamePairObserver(
            MediatorLiveData<Pair<String, List<FaceFusionGanData>>> liveData,
            ObjectHolder<String> nameHolder,
            ObjectHolder<List<FaceFusionGanData>> listHolder) {
        this.nameHolder = nameHolder;
        this.liveData = liveData;
        this.listHolder = listHolder;
    }

    /**
     * Stores the name before posting, so the list observer pairs its next list with this name. The
     * list is whatever was stored last, possibly null if no list has arrived yet.
     * MediatorLiveData.setValue must run on the main thread.
     */
    @Override
    public final void onChanged(T value) {
        String name = (String) value;
        this.nameHolder.element = name;
        this.liveData.setValue(new Pair(name, this.listHolder.element));
    }
}
