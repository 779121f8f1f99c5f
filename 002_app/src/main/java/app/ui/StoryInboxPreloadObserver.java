/*
 * One-shot trigger for story inbox preloading. On its first state change it detaches from the view
 * model's state LiveData and resets StoryInboxDataCenter. It then either posts
 * StoryInboxPreloadTask after a delay or preloads at once. The component's preloadStarted flag
 * lets only one run start a preload.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.experiment.InboxSkylightStoryCacheConfig;
import com.ss.android.ugc.aweme.feed.vm.VideoStateViewModel;
import com.ss.android.ugc.aweme.story.inbox.StoryInboxPreloadComponentV2;

import java.util.concurrent.TimeUnit;

public final class StoryInboxPreloadObserver implements Observer {
    public final StoryInboxPreloadComponentV2 this$0;

    public StoryInboxPreloadObserver(StoryInboxPreloadComponentV2 storyInboxPreloadComponentV2) {
        this.this$0 = storyInboxPreloadComponentV2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Removing the observer first means later state changes never reach it again; a missing
        // view model or LiveData just skips the removal.
        VideoStateViewModel videoStateViewModel = this.this$0.viewModel;
        if (videoStateViewModel != null) {
            LiveData liveData = videoStateViewModel.stateLiveData;
            if (liveData != null) {
                liveData.removeObserver(this);
            }
        }
        StoryInboxPreloadComponentV2 storyInboxPreloadComponentV2 = this.this$0;
        if (storyInboxPreloadComponentV2.preloadStarted.compareAndSet(false, true)) {
            // Cold starts take the delay from the inbox cache config and other starts from the
            // skylight story cache settings, both in seconds.
            long delay = ColdStartCheck.isColdStart() ? InboxCacheConfigProvider.get().cacheInitDelayTime
                    : ((InboxSkylightStoryCacheConfig) InboxSkylightStoryCacheSettings.configLazy.getValue()).delayTime;
            StoryInboxDataCenter dataCenter = StoryInboxDataCenter.instance;
            dataCenter.resetDataCenterStatus();
            long toMillis = TimeUnit.SECONDS.toMillis(delay);
            // For example, a delay of 3 becomes 3000 ms and is posted; 0 or a negative value
            // preloads immediately on the observer's thread.
            if (toMillis > 0) {
                Handler value;
                // A negative handlerType selects the shared lazy main handler; otherwise the
                // component's own handler is used.
                if (storyInboxPreloadComponentV2.handlerType < 0) {
                    value = (Handler) storyInboxPreloadComponentV2.mainHandlerLazy.getValue();
                } else {
                    // Lazily create the main-thread handler on first use
                    value = storyInboxPreloadComponentV2.handler;
                    if (value == null) {
                        value = new Handler(Looper.getMainLooper());
                        storyInboxPreloadComponentV2.handler = value;
                    }
                }
                ViewUtils.postDelayed(toMillis, value, StoryInboxPreloadTask.instance);
                return;
            }
            dataCenter.preloadData();
        }
    }
}
