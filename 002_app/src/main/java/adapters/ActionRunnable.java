/*
 * Runs one of eight deferred UI or location tasks, chosen by kind, against objects stored in the
 * generic target and extra fields plus an int index. run() dispatches on kind to a static helper,
 * and most helpers cast the fields back to the types that kind needs. Most helpers wrap their work
 * in a begin/end trace pair and swallow only exceptions that ExceptionFilter reports as ignorable.
 * Kind 5 schedules a follow-up instance of kind 6 on the same list, so binding a sound row happens
 * after the smooth scroll toward it has started.
 */
package adapters;

import app.ui.AnchorSmoothScroller2;
import helpers.ExceptionFilter;
import helpers.HostActivity;
import app.ui.ImportSoundsHolder;
import app.ui.LocationHelper;
import helpers.LocationListener;
import app.ui.LocationRequest3;
import app.ui.PanelClickListener;
import helpers.ResultFailure;
import helpers.ResultWrapper;
import helpers.ScreenUtils2;
import helpers.SoundsAdapter;
import helpers.SoundViewHolder;
import helpers.SpacingDecoration;
import helpers.TraceLogger;
import helpers.ViewUtils;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.comment.photocomment.CommentVisualSearchEntryAssem;
import com.ss.android.ugc.aweme.commercialize.feed.popupwebview.AdPopUpWebBottomSheetBehavior;
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.optimizeemojirebinding.SystemSmallEmojiGridAdapterWithoutViewPager;
import com.ss.android.ugc.aweme.emoji.common.sysemoji.SystemSmallEmojiGridAdapter;
import com.ss.android.ugc.aweme.notification.v2.MergedNotificationFragment;
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;

// Runs one of several small tasks, chosen by kind, on two objects and an int.
public class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); only 0 through 7 are handled, and any other value makes run()
     * return without doing anything.
     */
    public final int kind;
    /**
     * The types held in extra and target depend on kind and are swapped between some kinds: kind 2
     * keeps the RecyclerView in target and the adapter in extra, while kind 3 keeps the adapter in
     * target and the RecyclerView in extra.
     */
    public Object extra;
    /**
     * Used per kind as the anchor argument (0), the settle argument (1), the column count for
     * spacing (2, 3), the tab to select (4), the adapter position to scroll to and bind (5, 6), or
     * the value passed to cacheLocation (7).
     */
    public int index;
    public Object target;

    
    /**
     * Arguments come in the order index, extra, target, kind, which differs from the field order;
     * tryAutoPlay relies on it to pass the music model as extra and the holder as target.
     */
    public ActionRunnable(int index, Object extra, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Stores request in target and helper in extra, the layout updateSearchLocation casts back, so
     * this constructor is meant for kind 7.
     */
    public ActionRunnable(LocationRequest3 request, LocationListener listener, LocationHelper helper, int index, int kind) {
        this.kind = kind;
        this.target = request;
        this.extra = helper;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                anchorToAddPhotoButton(this);
                return;
            case 1:
                startSettling(this);
                return;
            case 2:
                addEmojiSpacingWithoutViewPagerTask(this);
                return;
            case 3:
                addEmojiSpacingTask(this);
                return;
            case 4:
                selectTabOnPreDraw(this);
                return;
            case 5:
                tryAutoPlay(this);
                return;
            case 6:
                tryAutoPlayBind(this);
                return;
            case 7:
                refreshLocationOnError(this);
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind so log output shows which task an instance runs, e.g. "3_" followed by
        // the default identity string.
        return this.kind + "_" + super.toString();
    }

    public static final void anchorToAddPhotoButton(ActionRunnable task) {
        TraceLogger.begin("CommentVisualSearchEntryAssem@74c8.anchorToAddPhotoButton$1");
        try {
            CommentVisualSearchEntryAssem commentVisualSearchEntryAssem = (CommentVisualSearchEntryAssem) task.target;
            View view = (View) task.extra;
            commentVisualSearchEntryAssem.anchorTo(task.index, view, false);
        } catch (Throwable e) {
            // A rethrow skips the closing trace call; an ignorable throwable is swallowed and the
            // trace is closed normally.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentVisualSearchEntryAssem@74c8.anchorToAddPhotoButton$1");
    }

    public static final void startSettling(ActionRunnable task) {
        TraceLogger.begin("AdPopUpWebBottomSheetBehavior@e11a.setState$1");
        try {
            ((AdPopUpWebBottomSheetBehavior) task.extra).startSettlingAnimation((View) task.target, task.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AdPopUpWebBottomSheetBehavior@e11a.setState$1");
    }

    public static final void addEmojiSpacingWithoutViewPagerTask(ActionRunnable task) {
        TraceLogger.begin("SystemSmallEmojiGridAdapterWithoutViewPager@dc39.setup$3");
        try {
            task.addEmojiSpacingWithoutViewPager();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SystemSmallEmojiGridAdapterWithoutViewPager@dc39.setup$3");
    }

    public static final void addEmojiSpacingTask(ActionRunnable task) {
        TraceLogger.begin("SystemSmallEmojiGridAdapter@742d.setup$3");
        try {
            task.addEmojiSpacing();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SystemSmallEmojiGridAdapter@742d.setup$3");
    }

    public static final void selectTabOnPreDraw(ActionRunnable task) {
        TraceLogger.begin("MergedNotificationFragment@934f.onViewCreated$1$onPreDraw$1");
        try {
            // The tab is selected only while the view is still attached to a window; a detached
            // view skips the call.
            if (((View) task.target).isAttachedToWindow()) {
                ((MergedNotificationFragment) task.extra).selectTab(task.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MergedNotificationFragment@934f.onViewCreated$1$onPreDraw$1");
    }

    public static final void tryAutoPlay(ActionRunnable task) {
        ImportSoundsHolder importSoundsHolder = (ImportSoundsHolder) task.target;
        int i = task.index;
        MusicModel musicModel = (MusicModel) task.extra;
        importSoundsHolder.getClass();
        TraceLogger.begin("MusicListView@adf0.tryAutoPlay$1L");
        // A new scroller is built on each call; when the list has no layout manager the scroll is
        // skipped, but the bind task is still posted.
        AnchorSmoothScroller2 anchorSmoothScroller2 = new AnchorSmoothScroller2(importSoundsHolder.context);
        anchorSmoothScroller2.targetPosition = i;
        RecyclerView.LayoutManager layoutManager = importSoundsHolder.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(anchorSmoothScroller2);
        }
        // Posts kind 6 with the same index, model and holder onto the list's queue, so the row is
        // looked up and bound on a later message, after the scroll has started.
        HandlerHook.viewPost(importSoundsHolder.recyclerView, new ActionRunnable(i, musicModel, (Object) importSoundsHolder, 6));
        TraceLogger.end("MusicListView@adf0.tryAutoPlay$1L");
    }

    public static final void tryAutoPlayBind(ActionRunnable task) {
        ImportSoundsHolder importSoundsHolder = (ImportSoundsHolder) task.target;
        int i = task.index;
        MusicModel musicModel = (MusicModel) task.extra;
        importSoundsHolder.getClass();
        TraceLogger.begin("MusicListView@adf0.tryAutoPlay$1L$1L");
        // This lookup returns null for a position that is not currently laid out, and instanceof
        // is false for null, so the bind is skipped instead of failing.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = importSoundsHolder.recyclerView.findViewHolderForAdapterPosition(i);
        if (findViewHolderForAdapterPosition instanceof SoundViewHolder) {
            SoundsAdapter soundsAdapter = (SoundsAdapter) importSoundsHolder.adapter;
            soundsAdapter.bindItem((SoundViewHolder) findViewHolderForAdapterPosition, musicModel);
        }
        TraceLogger.end("MusicListView@adf0.tryAutoPlay$1L$1L");
    }

    public static final void refreshLocationOnError(ActionRunnable task) {
        TraceLogger.begin("SearchGpsPopupCoordinator@3b75.refreshLocationAndPage$3$1$onError$$inlined$runOnMain$1");
        try {
            task.updateSearchLocation();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchGpsPopupCoordinator@3b75.refreshLocationAndPage$3$1$onError$$inlined$runOnMain$1");
    }

    public final void addEmojiSpacingWithoutViewPager() {
        // Without a parent the list is not in a view hierarchy, so neither the decoration nor the
        // scroll is applied.
        if (((RecyclerView) this.target).getParent() != null) {
            SystemSmallEmojiGridAdapterWithoutViewPager adapter = (SystemSmallEmojiGridAdapterWithoutViewPager) this.extra;
            RecyclerView recyclerView = (RecyclerView) this.target;
            int index = this.index;
            PanelClickListener panelClickListener = adapter.clickListener;
            if (panelClickListener != null && panelClickListener.enabled) {
                // Spread the remaining screen width evenly between the columns
                int itemWidth = adapter.itemWidth;
                // Here index is the column count; e.g. screen width 1080, margin 16, item width
                // 120 and 8 columns give (1080 - 32 - 960) / 7 = 12.57, which the cast truncates
                // to 12.
                int gap = (int) ((ScreenUtils2.getScreenWidth(adapter.containerView) - adapter.margin * 2.0 - itemWidth * index) / (index - 1));
                recyclerView.addItemDecoration(new SpacingDecoration(index, gap));
            } else {
                int spacing = adapter.spacing;
                int verticalGap = adapter.getVerticalGap();
                recyclerView.addItemDecoration(new SpacingDecoration(spacing, verticalGap));
            }
            // Moves back to the first item once the decoration is added, so the grid starts from
            // its top.
            ViewUtils.scrollToPosition((RecyclerView) this.target, 0);
        }
    }

    public final void addEmojiSpacing() {
        // Same spacing rule as addEmojiSpacingWithoutViewPager, but with target and extra types
        // swapped and no parent check before decorating.
        SystemSmallEmojiGridAdapter adapter = (SystemSmallEmojiGridAdapter) this.target;
        RecyclerView recyclerView = (RecyclerView) this.extra;
        int index = this.index;
        PanelClickListener panelClickListener = adapter.clickListener;
        if (panelClickListener != null && panelClickListener.enabled) {
            // Spread the remaining screen width evenly between the columns
            int itemWidth = adapter.itemWidth;
            int gap = (int) ((ScreenUtils2.getScreenWidth(adapter.containerView) - adapter.margin * 2.0 - itemWidth * index) / (index - 1));
            recyclerView.addItemDecoration(new SpacingDecoration(index, gap));
        } else {
            int spacing = adapter.spacing;
            int verticalGap = adapter.getVerticalGap();
            recyclerView.addItemDecoration(new SpacingDecoration(spacing, verticalGap));
        }
        ViewUtils.scrollToPosition((RecyclerView) this.extra, 0);
    }

    public final void updateSearchLocation() {
        Object obj = ((LocationRequest3) this.target).activityRef.get();
        // Yields null when the referenced object is missing or is not a HostActivity, since
        // instanceof is false for null.
        Activity activity = obj instanceof HostActivity ? (Activity) obj : null;
        // A failure while caching is caught and wrapped, so the helper below is still notified.
        try {
            SearchLocationCacheData.INSTANCE.cacheLocation(null, activity, index);
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultWrapper.constructor_impl(new ResultFailure(e));
        }
        LocationHelper helper = (LocationHelper) this.extra;
        LocationRequest3 request = (LocationRequest3) this.target;
        helper.getClass();
        // Reached whether or not caching succeeded, so the request always gets a result
        // notification.
        LocationHelper.notifyResult(request);
    }
}
