/*
 * Holds search-box state for template search. Trending results and a session state live in
 * observable holders, and trending keywords can be rotated by a coroutine launched on the given
 * scope. setTrendingItems turns item titles into the keyword list, publishes its first entry in a
 * new session state, and may start rotation. consumeKeyword reads the session keyword and records
 * it as lastKeyword.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.als.BackHandler2;
import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;

public final class TemplateSearchViewModel {
    public final LaunchScope scope;
    public final BackHandler2<TrendingSearchResult> trendingResultHolder;
    /**
     * Same instance as trendingResultHolder; both names refer to one holder.
     */
    public final BackHandler2<TrendingSearchResult> trendingResult;
    public final BackHandler2<SessionState5> sessionStateHolder;
    public final BackHandler2<SessionState5> resultLiveData;
    public List<String> keywords;
    public CoroutineJob trendingJob;
    public int trendingIndex;
    public int trendingCount;
    public String currentKeyword;
    public String lastKeyword;
    public CoroutineJob loadJob;

    public TemplateSearchViewModel(LifecycleCoroutineScope scope) {
        this.scope = scope;
        TrendingSearchResult defaultResult = TrendingSearchDefaults.DEFAULT;
        this.trendingResultHolder = new BackHandler2<>(defaultResult);
        this.trendingResult = this.trendingResultHolder;
        this.sessionStateHolder = new BackHandler2<>(new SessionState5(0));
        this.resultLiveData = this.sessionStateHolder;
        // Starts empty, so rotation cannot launch until trending items have been set.
        this.keywords = EmptyListSingleton.INSTANCE;
    }

    public final void launchKeywordRotation() {
        // A stored job reference blocks a second launch, so at most one rotation job is started
        // through this field.
        if (this.trendingJob != null) {
            return;
        }
        // Rotation needs at least two keywords, so with zero or one there is nothing to cycle.
        if (this.keywords.size() <= 1) {
            return;
        }
        this.trendingJob = CoroutineLauncher.launch(this.scope, DispatcherHolder.dispatcher, null, new KeywordRotationBlock(this, null), 2);
    }

    public final String consumeKeyword(boolean z) {
        String rawKeyword = this.sessionStateHolder.getValue().keyword;
        // A null session keyword is treated as the empty string before b0.LJLJI is applied.
        if (rawKeyword == null) {
            rawKeyword = "";
        }
        String keyword = b0.LJLJI(rawKeyword).toString();
        // The keyword is returned only when z is true and it is non-empty. For example, z=false
        // returns null but still updates lastKeyword.
        String keywordOrNull = (z && (keyword.length() > 0)) ? keyword : null;
        if (keyword.length() > 0) {
            this.lastKeyword = keyword;
        }
        return keywordOrNull;
    }

    public final void setTrendingItems(List<TemplateSearchTrendingItem> items) {
        ArrayList<String> keywordList = new ArrayList();
        for (Object item : items) {
            String itemTitle = ((TemplateSearchTrendingItem)item).title;
            // A title is kept only when b0.LJJJJIZL returns false for it and it is non-null.
            if (!b0.LJJJJIZL(itemTitle) && itemTitle != null) {
                keywordList.add(itemTitle);
            }
        }
        // The filtered titles are passed through ListUtils3.take with a limit of 5, and
        // trendingIndex restarts at 0 for the new list.
        List<String> trimmed = ListUtils3.take(keywordList, 5);
        this.keywords = trimmed;
        this.trendingIndex = 0;
        // ListUtils3.first supplies both currentKeyword and the first keyword field of the new
        // session state.
        this.currentKeyword = (String)ListUtils3.first(trimmed);
        BackHandler2<SessionState5> holder = this.sessionStateHolder;
        SessionState5 state = new SessionState5(0, (String)ListUtils3.first(trimmed), null, this.currentKeyword, false, trimmed);
        holder.setValue(state);
        // Rotation starts here only when trendingCount is above zero and no job exists;
        // launchKeywordRotation still requires two or more keywords.
        if (this.trendingCount > 0) {
            if (this.trendingJob == null) {
                this.launchKeywordRotation();
            }
        }
    }
}
