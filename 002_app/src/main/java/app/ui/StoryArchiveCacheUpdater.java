/*
 * Combines the on-this-day response with the stories and albums states, ignoring the receiver
 * argument. Only when the response is non-null and both states are LOADED_NOT_EMPTY does it build
 * a StoryArchiveV2Cache. It then launches a StoryArchiveCacheSuspendLambda in the archive view
 * model's scope on the background dispatcher. In every other case it returns Unit and does
 * nothing.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Cache;
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

public final class StoryArchiveCacheUpdater extends LambdaBase implements Combiner3 {
    public final StoryArchiveV2Assem assem;
    public StoryArchiveCacheUpdater(StoryArchiveV2Assem a) { super(4); assem = a; }

    @Override
    public Object invoke(Object receiver, Object responseObj, Object storiesState, Object albumsState) {
        GetStoryOnThisDayInfoResponse response = (GetStoryOnThisDayInfoResponse) responseObj;
        StoryState stories = (StoryState) storiesState;
        StoryState albums = (StoryState) albumsState;
        if (response != null && stories.loadState.getValue() == LoadState5.LOADED_NOT_EMPTY
                && albums.loadState.getValue() == LoadState5.LOADED_NOT_EMPTY) {
            StoryArchiveV2ArchiveViewModel vm = assem.getArchiveViewModel();
            StoryArchiveV2Cache.Companion.getClass();
            // The day is formatted as yyyy-MM-dd from the current time in the default locale.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
            // Each count is capped at 12, so 20 stories give 12 and 5 albums give 5.
            StoryArchiveV2Cache cache = new StoryArchiveV2Cache(date, !response.getAwemes().isEmpty(),
                    stories.items.size() > 12 ? 12 : stories.items.size(),
                    albums.items.size() > 12 ? 12 : albums.items.size());
            vm.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.background, null,
                    new StoryArchiveCacheSuspendLambda(cache, null), 2);
        }
        return Unit.INSTANCE;
    }
}
