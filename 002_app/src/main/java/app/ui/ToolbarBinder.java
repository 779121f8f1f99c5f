/*
 * Ties toolbar views to view-model LiveData and a music-selection stream, and keeps everything it
 * registers so it can be torn down. Bind calls attach observers through observeAndTrack, which
 * records each LiveData-observer pair, while the music subscription goes into a DisposableBag;
 * clear() undoes both. Call the bind methods after construction and clear() before dropping the
 * binder.
 */
package app.ui;

import app.lambda.BindVisibilityObserver;
import app.lambda.BindViewObserver;
import app.lambda.ChooseMusicClickAction;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ToolbarBinder implements Clearable {
    public PopupDialog currentSubscription;
    public final HostActivity owner;
    public final VideoPublishEditModel publishEditModel;
    public final EditToolbarViewModel2 viewModel;
    public final DisposableBag disposables;
    /**
     * Every observer attached through observeAndTrack, kept so clear() can remove it; emptied at
     * the end of clear().
     */
    public final List<Pair<LiveData<Object>, Observer<Object>>> observedPairs;
    /**
     * Lifecycle owner for all observe calls, built once from the scene given to the constructor.
     */
    public final BaseMediaScene observerOwner;

    /**
     * Returns null when the view model does not implement EditToolbarView.
     */
    public final EditToolbarView editToolbar() {
        EditToolbarViewModel2 refresher = this.viewModel;
        EditToolbarView toolbar = refresher instanceof EditToolbarView ? (EditToolbarView)refresher : null;
        return toolbar;
    }

    @Override
    public void clear() {
        // Disposes subscriptions first, then removes each tracked observer; clearing the list
        // afterwards stops a second clear() from removing the same observers again.
        this.disposables.dispose();
        for(Pair<LiveData<Object>, Observer<Object>> obs : this.observedPairs) {
            obs.component1().removeObserver(obs.component2());
        }
        this.observedPairs.clear();
    }

    // Subscribes a ChooseMusicClickAction to MusicSelectionEvents.stream; the subscription is disposed in clear().
    public final void bindChooseMusicClick(View view) {
        // Returns before opening the panel or subscribing while the music service reports busy.
        if (MusicServiceHolder.INSTANCE.getMusicService().isBusy()) {
            return;
        }
        // Already called when a null stream triggers the early return below, so the panel call can
        // happen with no subscription.
        MusicServiceHolder.INSTANCE.getMusicService().musicPanel();
        EventStream stream = MusicSelectionEvents.stream;
        if (stream == null) {
            return;
        }
        StreamSubscription d = stream.subscribe(new ChooseMusicClickAction(view, this, 6));
        // Adding to the bag ties the subscription's lifetime to clear().
        this.disposables.add(d);
    }

    // For each entry in the items map, binds the view to its item-visibility live data.
    public final void bindVisibility(Map<Integer, ? extends View> views) {
        for(Map.Entry pair : views.entrySet()) {
            // Keys must be Numbers or this cast throws. Example: {1: a, 2: b} with both LiveData
            // present adds two observers and two tracked pairs.
            int id = ((Number)pair.getKey()).intValue();
            View view = (View)pair.getValue();
            LiveData<Boolean> visible = this.viewModel.getItemVisibleLiveData(id);
            if (visible != null) {
                this.observeAndTrack(visible, this.observerOwner, new BindViewObserver(view, 176));
            }
        }
    }

    // For each entry in the items map, binds the view to its promote live data when the view model is an EditToolbarView.
    public final void bindPromoteVisibility(Map<Integer, ? extends View> views) {
        for(Map.Entry pair : views.entrySet()) {
            int id = ((Number)pair.getKey()).intValue();
            View view = (View)pair.getValue();
            // Re-evaluated for each entry; if the view model is not an EditToolbarView, no entry
            // is bound.
            EditToolbarViewModel2 refresher = this.editToolbar();
            if (refresher != null) {
                LiveData<Boolean> visible = refresher.getItemPromoteLiveData(id);
                if (visible != null) {
                    this.observeAndTrack(visible, this.observerOwner, new BindVisibilityObserver(view, 33));
                }
            }
        }
    }

    // For each entry in the items map, binds the view to its hide-item live data.
    public final void bindHideVisibility(Map<Integer, ? extends View> views) {
        // Each bind call registers fresh observers, so binding the same map twice observes every
        // view twice until clear().
        for(Map.Entry pair : views.entrySet()) {
            int id = ((Number)pair.getKey()).intValue();
            View view = (View)pair.getValue();
            LiveData<Boolean> visible = this.viewModel.getHideItemLiveData(id);
            if (visible != null) {
                this.observeAndTrack(visible, this.observerOwner, new BindVisibilityObserver(view, 34));
            }
        }
    }

    // Attaches the observer to the live data and records the pair so clear() can detach it.
    public final void observeAndTrack(LiveData liveData, BaseMediaScene observerOwner, Observer observer) {
        // If observe throws, the pair is never recorded.
        liveData.observe(observerOwner, observer);
        List<Pair<LiveData<Object>, Observer<Object>>> pairs = this.observedPairs;
        Pair entry = new Pair<>(liveData, observer);
        pairs.add(entry);
    }

    public ToolbarBinder(HostActivity owner, VideoPublishEditModel publishEditModel, SceneHost scene, EditToolbarViewModel2 viewModel) {
        super();
        this.owner = owner;
        this.publishEditModel = publishEditModel;
        this.viewModel = viewModel;
        this.disposables = new DisposableBag();
        List pairs = new ArrayList();
        this.observedPairs = pairs;
        this.observerOwner = ContextFactory.create(scene);
    }
}
