/*
 * Packs nineteen small UI tasks into one Runnable. The int kind chosen at construction picks a
 * branch of run, and the three Object slots carry that branch's inputs, cast to whatever types the
 * branch expects. Each branch sits inside a TraceLogger begin/end pair with its own label, and any
 * Throwable goes to ExceptionFilter.handle, which decides whether it is absorbed or rethrown. The
 * larger branches hand off to helper methods that read the same slots. Several animation branches
 * chain further work through withEndAction; for example, kind 9 builds a kind 8 instance of this
 * class.
 */
package Y;

import app.ui.ItemAnimator;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.JsonUtils;
import app.ui.TaskExecutor;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.StringUtils4;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.ParamBuilder;
import app.ui.DimenUtils;
import app.ui.ViewVisibility;
import app.ui.ToastBuilder;
import app.ui.AvatarImageView2;
import app.ui.ShareTracker;
import app.ui.ValueHolder5;
import app.ui.ExceptionFilter;
import app.ui.NumberFormatter;
import app.ui.PopupPosition;
import app.ui.PopupBuilder3;
import app.ui.PopupConfig;
import app.ui.DialogUtils;
import app.ui.DownloadAction;
import app.ui.DownloadController;
import app.ui.ShareChannelView;
import app.ui.ImageLoader4;
import app.ui.PopUpHolder;
import app.ui.ShareChannelListener;
import app.ui.ShareCallback4;
import app.ui.EditPlaylistState;
import app.ui.InvitePanelHolder;
import app.ui.MusicModelHolder;
import app.ui.FetchResult5;
import app.ui.IntroAnimController;
import app.ui.ShareAnimState;
import app.ui.DownloadCallback6;
import app.ui.FeedCacheManager;
import app.ui.CacheWriter2;
import app.ui.SeriesIntFlagHolder;
import app.ui.LoadingDialog3;
import app.ui.TabItem8;
import app.ui.TabContainer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.CheckupRelationFragment;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.helper.FriendsEmptyPageSharePackage;
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedEmptyPageCell;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicSearchHintInfo;
import com.ss.android.ugc.aweme.network.INetwork;
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper;
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.utils.FeedForestFetchRequestController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Instances are meant to be posted or run once; nothing in run changes the slots, so running an
 * instance again repeats the same work.
 */
public class ARunnableS41S0300000_24_I1 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 through 18 falls to the default branch and does
     * nothing.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; a branch that receives the wrong type fails
     * with ClassCastException inside its try block, and that exception is then passed to
     * ExceptionFilter.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;

    // Sizes the search box between the back and share buttons and reports trending word impressions.
    public final void updateSearchBarLayout() {
        // A location array stays at {0, 0} when its view is missing, because getLocationOnScreen
        // is only called for a non-null view.
        int[] backLocation = new int[2];
        View backView = ((TuxNavBar) arg0).getActionView("back");
        int[] shareLocation = new int[2];
        View shareView = ((TuxNavBar) arg0).getActionView("share_music");
        if (shareView != null) {
            shareView.getLocationOnScreen(shareLocation);
        }
        if (backView != null) {
            backView.getLocationOnScreen(backLocation);
        }
        // Left-to-right case: the width is the gap from the back button's right edge to the share
        // button's left edge, minus the margin and 4dp. For example, if back is at x=0 and 120px
        // wide, share is at x=900, 2dp rounds to 6px and 4dp to 12px, then width = 900 - 120 - 6 -
        // 12 = 762.
        int margin = DimenUtils.roundToInt(DpConverter.dpToPx(2));
        int width;
        if (!RtlUtils.isRtl((Context) arg1)) {
            int backEnd = backLocation[0] + (backView != null ? backView.getWidth() : 0);
            // Visibility 0 is View.VISIBLE. A hidden or missing share button lets the box stretch
            // to the screen edge, less a 16dp end padding.
            if (shareView != null && shareView.getVisibility() == 0) {
                width = shareLocation[0] - backEnd - margin - DimenUtils.roundToInt(DpConverter.dpToPx(4));
            } else {
                int endPadding = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                width = ViewVisibility.getScreenWidth((Context) arg1) - backEnd - margin
                        - DimenUtils.roundToInt(DpConverter.dpToPx(4)) - endPadding;
            }
        } else {
            // Right-to-left case: back sits on the right, so the span runs from the share button's
            // right edge (or from x=0 when share is not visible) to back's left edge. Then 4dp is
            // removed with share visible, or 4dp plus 16dp without it.
            int space;
            int padding;
            if (shareView != null && shareView.getVisibility() == 0) {
                int shareEnd = shareLocation[0] + (shareView != null ? shareView.getWidth() : 0);
                space = backLocation[0] - shareEnd - margin;
                padding = DimenUtils.roundToInt(DpConverter.dpToPx(4));
            } else {
                padding = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                space = backLocation[0] - margin - DimenUtils.roundToInt(DpConverter.dpToPx(4));
            }
            width = space - padding;
        }
        // -2 is WRAP_CONTENT for the height, and gravity 16 is Gravity.CENTER_VERTICAL.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
        params.gravity = 16;
        params.setMarginStart(margin);
        View searchView = ((TuxNavBar) arg0).getActionView("search");
        if (searchView != null) {
            ViewUtils.applyLayoutParams(searchView, params);
        }
        View searchView2 = ((TuxNavBar) arg0).getActionView("search");
        if (searchView2 != null) {
            ViewUtils.setVisibility(0, searchView2);
        }
        // The hint word and its id each fall back to an empty string when the music, its search
        // hint or the value itself is null. So the event code below never receives null.
        Music music = ((MusicModelHolder) arg2).aweme.music;
        String wordsImprId = "";
        MusicSearchHintInfo hintInfo;
        String word;
        if (music == null || (hintInfo = music.musicSearchHintInfo) == null
                || (word = hintInfo.getWord()) == null) {
            word = "";
        }
        Music music2 = ((MusicModelHolder) arg2).aweme.music;
        MusicSearchHintInfo hintInfo2;
        String wordId;
        if (music2 == null || (hintInfo2 = music2.musicSearchHintInfo) == null
                || (wordId = hintInfo2.getWordId()) == null) {
            wordId = "";
        }
        // Both impression events are sent only when StringUtils4.isNotEmpty accepts the word. An
        // empty hint still resizes and shows the search box but logs nothing.
        if (StringUtils4.isNotEmpty(word)) {
            LogPbBean logPb = ((MusicModelHolder) arg2).aweme.logPb;
            String imprId;
            if (logPb == null || (imprId = logPb.getImprId()) == null) {
                imprId = "";
            }
            // Logs the search bar's appearance with a single word (words_num 1) at the single-song
            // position. The next event logs the word itself, with its id sent as group_id.
            ParamBuilder showParams = new ParamBuilder();
            showParams.put("impr_id", imprId);
            showParams.putInt(1, "words_num");
            showParams.put("search_position", "single_song");
            showParams.put("words_source", "search_bar_outer");
            showParams.put("position_type", "singlesong_searchbox");
            EventTracker2.onEvent("trending_show", showParams.params);
            LogPbBean logPb2 = ((MusicModelHolder) arg2).aweme.logPb;
            if (logPb2 != null) {
                String imprId2 = logPb2.getImprId();
                if (imprId2 != null) {
                    wordsImprId = imprId2;
                }
            }
            ParamBuilder wordsParams = new ParamBuilder();
            wordsParams.put("words_source", "search_bar_outer");
            wordsParams.put("words_content", word);
            wordsParams.put("search_position", "single_song");
            wordsParams.put("impr_id", wordsImprId);
            wordsParams.put("group_id", wordId);
            wordsParams.put("position_type", "singlesong_searchbox");
            EventTracker2.onEvent("trending_words_show", wordsParams.params);
        }
    }

    /**
     * Rebuilds the cached feed response with the list in arg1 and the shared skylight blocks. It
     * then wraps it with a timestamp, stores the wrapper in FeedCacheManager, clears pendingList,
     * and writes the wrapper as JSON under the main cache key.
     */
    public final void saveUnConsumeData() {
        SkylightBlocks blocks = FeedCacheManager.skylightBlocks;
        SeriesFeedResp resp = SeriesFeedResp.copy((SeriesFeedResp) arg0, (List) arg1, Boolean.TRUE, blocks, null, 16376);
        Long timestamp;
        // Without a given timestamp, use local or server time.
        MiniDramaTabCacheWrapper wrapper = FeedCacheManager.cacheWrapper = new MiniDramaTabCacheWrapper((timestamp = (Long) arg2) != null
                ? timestamp.longValue()
                : SeriesIntFlagHolder.isEnabled() ? System.currentTimeMillis()
                : ServiceManager.get().getService(INetwork.class).getServerTimeMills(), resp, 0);
        // The pending list is replaced by a fresh empty list once the wrapper is built, so nothing
        // queued earlier carries over.
        FeedCacheManager.pendingList = new ArrayList<>();
        CacheWriter2 writer = FeedCacheManager.cacheWriter;
        String key = FeedCacheManager.getCacheKey();
        String json = JsonUtils.toJson(wrapper);
        // A null JSON result is stored as an empty string, so the writer always receives a
        // non-null value.
        writer.put(key, json == null ? "" : json);
        // The secondary key is always overwritten with an empty string after the main entry is
        // written.
        writer.put(FeedCacheManager.getSecondaryKey(), "");
    }

    /**
     * Fills the cell's share channel view with the items of the DownloadController that the
     * TaskExecutor produced, then attaches a listener holding the share package and the cell.
     */
    public final void initShareChannel() {
        FriendsFeedEmptyPageCell cell = (FriendsFeedEmptyPageCell) arg0;
        DownloadController controller = (DownloadController) ((TaskExecutor) arg1).getResult();
        FriendsEmptyPageSharePackage sharePackage = (FriendsEmptyPageSharePackage) arg2;
        ((ShareChannelView) cell.itemView.findViewById(R.id.o81)).setChannels(controller.items, false);
        ((ShareChannelView) cell.itemView.findViewById(R.id.o81)).listener = new ShareChannelListener(sharePackage, cell);
    }

    /**
     * Second step of the share button pulse: scales the layout to the state's target scale over
     * 150ms, then runs kind 47 of ARunnableS75S0200000_24_I1 with the assem and state.
     */
    public final void setShareAnimate() {
        ((ConstraintLayout) arg0).animate().scaleX(((ShareAnimState) arg1).scale).scaleY(((ShareAnimState) arg1).scale)
                .setDuration(150L)
                .withEndAction(new ARunnableS75S0200000_24_I1((VideoShareAssem) arg2, (ShareAnimState) arg1, 47)).start();
    }

    public final void showCreateGroupToast() {
        // Runs only while the icon still has a parent; a detached icon gets no popup and no
        // tracking event.
        if (((TuxIconView) arg1).getParent() != null) {
            PopupBuilder3 builder = new PopupBuilder3(((TuxIconView) arg1).getContext());
            TuxIconView anchor = (TuxIconView) arg1;
            PopupConfig config = builder.config;
            config.anchor = anchor;
            config.position = PopupPosition.BOTTOM;
            config.duration = 3000L;
            // The negative 10dp vertical offset is applied to a popup shown below the icon for
            // 3000ms.
            int offset = -DimenUtils.roundToInt(DpConverter.dpToPx(10));
            builder.config.offsetY = offset;
            builder.setText(2131834747);
            builder.build().show();
            BaseSharePackage sharePackage = (BaseSharePackage) arg2;
            ShareTracker.log(new ShareCallback4(sharePackage), "create_group_toast");
        }
    }

    /**
     * Scrolls the playlist so the block of selected items starts roughly centered. The position is
     * the item count minus the selected list's size, and a missing holder or list counts as one
     * item.
     */
    public final void scrollToPlaylistPosition() {
        EditPlaylistFragmentAssem assem = (EditPlaylistFragmentAssem) arg0;
        int total = assem.getListView().getState().getItemCount();
        ValueHolder5 holder = ((EditPlaylistState) arg1).selectedHolder;
        List list;
        int size;
        if (holder != null && (list = (List) holder.value) != null) {
            size = list.size();
        } else {
            size = 1;
        }
        // Example: with 20 items and 3 selected, position = 17. With no selection list, it is 19,
        // the last item.
        int position = total - size;
        RecyclerView.LayoutManager layoutManager = assem.getListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Center the item vertically in the list.
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position,
                    (assem.getListView().getHeight() - assem.itemHeight) / 2);
        }
        // The follow-up task, kind 61 of ARunnableS75S0200000_24_I1 with the item animator, is
        // queued through HandlerHook.viewPost on the list view after the scroll request is issued.
        HandlerHook.viewPost(((EditPlaylistFragmentAssem) arg0).getListView(),
                new ARunnableS75S0200000_24_I1((EditPlaylistFragmentAssem) arg0, (ItemAnimator) arg2, 61));
    }

    /**
     * Sets the first tab's label to a resource string, a space and the formatted count from arg2.
     * The tabs come from the fragment in arg0, while the string resource is read through the
     * TabContainer in arg1.
     */
    public final void updateCountText() {
        TabContainer tabs = ((CheckupRelationFragment) arg0).tabLayout;
        View view = null;
        if (tabs != null) {
            TabItem8 tab = tabs.getTabAt(0);
            if (tab != null) {
                view = tab.customView;
            }
        }
        // The text is set only when the first tab has a custom view that is a TuxTextView; a
        // missing layout, tab or view leaves the label unchanged.
        if (view instanceof TuxTextView) {
            ((TextView) view).setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(((TabContainer) arg1).getResources().getString(2131835775))
                    .append(' ').append(NumberFormatter.format(((Integer) arg2).intValue()))));
        }
    }

    /**
     * Closes and releases any loading dialog held by the pop-up holder, then shows an
     * auto-dismissing confirmation toast with a tick icon in the activity from arg2.
     */
    public final void showPasskeyPopUp() {
        LoadingDialog3 dialog = ((PopUpHolder) arg0).dialog;
        if (dialog != null) {
            dialog.dismiss();
            DialogUtils.release(dialog);
        }
        Activity activity = (Activity) arg2;
        ToastBuilder toast = new ToastBuilder(activity);
        toast.setText(activity.getString(2131840277));
        toast.setIcon(R.raw.icon_tick_fill_small);
        toast.setIconColor(R.attr.a16);
        toast.setAutoDismiss(true);
        toast.show();
    }

    // The first two arguments are stored swapped.
    public ARunnableS41S0300000_24_I1(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        arg0 = second;
        arg1 = first;
        arg2 = third;
    }

    @Override
    public final void run() {
        // Every case follows the same pattern. TraceLogger.end runs when the body returns normally
        // or when ExceptionFilter.handle returns true. If handle returns false, the throwable is
        // rethrown and end is skipped.
        switch (kind) {
            case 0:
                TraceLogger.begin("MusicDetailNavBarAssem$SearchAction@5963.initAction$1");
                try {
                    updateSearchBarLayout();
                } catch (Throwable th) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("MusicDetailNavBarAssem$SearchAction@5963.initAction$1");
                return;
            case 1:
                TraceLogger.begin("FeedForestFetchRequestController@5815.dispatchFailure$1");
                try {
                    // The failure callback is invoked only while editExitApi.get() returns false
                    // and changeAvatarApi is set. It receives the fetch result and the throwable
                    // from the slots.
                    if (!((FeedForestFetchRequestController) arg0).editExitApi.get()) {
                        Function2 function2 = ((FeedForestFetchRequestController) arg0).changeAvatarApi;
                        if (function2 != null) {
                            function2.invoke((FetchResult5) arg1, (Throwable) arg2);
                        }
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.handle(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("FeedForestFetchRequestController@5815.dispatchFailure$1");
                return;
            case 2:
                TraceLogger.begin("BaseDownloadOnAwemeAction@2297.startExecuteDownloadAction$2$3$1");
                try {
                    ((DownloadAction) arg0).startDownload((Activity) arg1, (DownloadCallback6) arg2);
                } catch (Throwable th3) {
                    if (!ExceptionFilter.handle(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("BaseDownloadOnAwemeAction@2297.startExecuteDownloadAction$2$3$1");
                return;
            case 3:
                TraceLogger.begin("MiniDramaTabUnConsumeCache@a8c8.saveUnConsumeData$1");
                try {
                    saveUnConsumeData();
                } catch (Throwable th4) {
                    if (!ExceptionFilter.handle(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("MiniDramaTabUnConsumeCache@a8c8.saveUnConsumeData$1");
                return;
            case 4:
                // Kinds 4 and 5 make the same playExitAnim call with the same slot types; they
                // differ only in their trace label.
                TraceLogger.begin("MusicGuide2StoryControl@eb2f.endIntroAnim$1");
                try {
                    ((IntroAnimController) arg0).playExitAnim((Function0) arg1, (Function0) arg2);
                } catch (Throwable th5) {
                    if (!ExceptionFilter.handle(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("MusicGuide2StoryControl@eb2f.endIntroAnim$1");
                return;
            case 5:
                TraceLogger.begin("MusicGuide2StoryControl@eb2f.showExitAnim$1");
                try {
                    ((IntroAnimController) arg0).playExitAnim((Function0) arg1, (Function0) arg2);
                } catch (Throwable th6) {
                    if (!ExceptionFilter.handle(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("MusicGuide2StoryControl@eb2f.showExitAnim$1");
                return;
            case 6:
                TraceLogger.begin("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$2$1");
                try {
                    initShareChannel();
                } catch (Throwable th7) {
                    if (!ExceptionFilter.handle(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("FriendsFeedEmptyPageCell@fd38.initShareChannel$1$2$1");
                return;
            case 7:
                TraceLogger.begin("VideoShareAssem@b354.showStayHomeGuideAnimation$1");
                try {
                    // Loads a fixed drawable into the avatar, then pulses the layout to 1.16x over
                    // 150ms. When that ends, kind 44 of ARunnableS75S0200000_24_I1 runs.
                    ImageLoader4.loadResource((AvatarImageView2) arg0, R.drawable.bdm);
                    ((ConstraintLayout) arg1).animate().scaleX(1.16f).scaleY(1.16f).setDuration(150L).withEndAction(new ARunnableS75S0200000_24_I1((ConstraintLayout) arg1, (VideoShareAssem) arg2, 44)).start();
                } catch (Throwable th8) {
                    if (!ExceptionFilter.handle(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("VideoShareAssem@b354.showStayHomeGuideAnimation$1");
                return;
            case 8:
                TraceLogger.begin("VideoShareAssem@b354.setShareAnimate$1$1");
                try {
                    setShareAnimate();
                } catch (Throwable th9) {
                    if (!ExceptionFilter.handle(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.end("VideoShareAssem@b354.setShareAnimate$1$1");
                return;
            case 9:
                TraceLogger.begin("VideoShareAssem@b354.setShareAnimate$1");
                // First step of the share pulse: scale to 1.08x over 150ms, then run kind 8 of
                // this class. The new instance is built with the state first and the layout
                // second; because the constructor swaps its first two arguments, kind 8 sees the
                // layout in arg0 and the state in arg1, as setShareAnimate expects.
                try {
                    ((ConstraintLayout) arg0).animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).withEndAction(new ARunnableS41S0300000_24_I1((ShareAnimState) arg1, (ConstraintLayout) arg0, (VideoShareAssem) arg2, 8)).start();
                } catch (Throwable th10) {
                    if (!ExceptionFilter.handle(th10)) {
                        throw th10;
                    }
                }
                TraceLogger.end("VideoShareAssem@b354.setShareAnimate$1");
                return;
            case 10:
                TraceLogger.begin("SeriesTopTabViewLifecycleObserver@fbd8.onViewCreated$1$1");
                // Observes the top tab view model's state for the lifetime of the host activity.
                // The observer is two nested AObserverS212S0100000_24_I1 wrappers (kinds 36 and
                // 25) around the tab's dot view.
                try {
                    ((SeriesTopTabVM) arg1).stateLiveData.observe((HostActivity) arg2, new AObserverS212S0100000_24_I1(new AObserverS212S0100000_24_I1(((View) arg0).findViewById(R.id.tv_tab_dot), 36), 25));
                } catch (Throwable th11) {
                    if (!ExceptionFilter.handle(th11)) {
                        throw th11;
                    }
                }
                TraceLogger.end("SeriesTopTabViewLifecycleObserver@fbd8.onViewCreated$1$1");
                return;
            case 11:
                TraceLogger.begin("CreateGroupHeaderHelper@cb64.onCreateGroupHeaderIconShow$2$run$$inlined$doOnPreDraw$1");
                try {
                    showCreateGroupToast();
                } catch (Throwable th12) {
                    if (!ExceptionFilter.handle(th12)) {
                        throw th12;
                    }
                }
                TraceLogger.end("CreateGroupHeaderHelper@cb64.onCreateGroupHeaderIconShow$2$run$$inlined$doOnPreDraw$1");
                return;
            case 12:
                TraceLogger.begin("FriendsShareInviteContentView@6be9.takeFollowIconAnimation$firstStep$1");
                // First step of the follow icon animation: a quick 50ms grow to 1.06x using the
                // interpolator from arg1, then the runnable in arg2 runs. Kind 13 is the matching
                // shrink to zero over 150ms.
                try {
                    ((TuxIconView) arg0).animate().scaleX(1.06f).scaleY(1.06f).setInterpolator((Interpolator) arg1).setDuration(50L).withEndAction((Runnable) arg2).start();
                } catch (Throwable th13) {
                    if (!ExceptionFilter.handle(th13)) {
                        throw th13;
                    }
                }
                TraceLogger.end("FriendsShareInviteContentView@6be9.takeFollowIconAnimation$firstStep$1");
                return;
            case 13:
                TraceLogger.begin("FriendsShareInviteContentView@6be9.takeFollowIconAnimation$secondStep$1");
                try {
                    ((TuxIconView) arg0).animate().scaleX(0.0f).scaleY(0.0f).setDuration(150L).setInterpolator((Interpolator) arg1).withEndAction((Runnable) arg2).start();
                } catch (Throwable th14) {
                    if (!ExceptionFilter.handle(th14)) {
                        throw th14;
                    }
                }
                TraceLogger.end("FriendsShareInviteContentView@6be9.takeFollowIconAnimation$secondStep$1");
                return;
            case 14:
                TraceLogger.begin("EditPlaylistFragmentAssem@a9aa.initSubscription$20$1$1$1");
                try {
                    scrollToPlaylistPosition();
                } catch (Throwable th15) {
                    if (!ExceptionFilter.handle(th15)) {
                        throw th15;
                    }
                }
                TraceLogger.end("EditPlaylistFragmentAssem@a9aa.initSubscription$20$1$1$1");
                return;
            case 15:
                TraceLogger.begin("CheckupRelationFragment@1256.setupViewModel$5$1$1");
                try {
                    updateCountText();
                } catch (Throwable th16) {
                    if (!ExceptionFilter.handle(th16)) {
                        throw th16;
                    }
                }
                TraceLogger.end("CheckupRelationFragment@1256.setupViewModel$5$1$1");
                return;
            case 16:
                TraceLogger.begin("PasskeyPopUpHelper@8fbf.tryShowPopUp$1$onSuccess$1");
                try {
                    showPasskeyPopUp();
                } catch (Throwable th17) {
                    if (!ExceptionFilter.handle(th17)) {
                        throw th17;
                    }
                }
                TraceLogger.end("PasskeyPopUpHelper@8fbf.tryShowPopUp$1$onSuccess$1");
                return;
            case 17:
                TraceLogger.begin("VibeEntranceInviteCell@4a6.initInvitePanelTopImage$1$onCompleted$1");
                try {
                    // Kinds 17 and 18 wrap the loaded bitmap in a BitmapDrawable built with the
                    // context's resources. Kind 17 sets it as the buildFlag image and kind 18 as
                    // the apiComponent background; a null target view is skipped.
                    ImageView imageView = ((InvitePanelHolder) arg0).buildFlag;
                    if (imageView != null) {
                        imageView.setImageDrawable(new BitmapDrawable(((Context) arg2).getResources(), (Bitmap) arg1));
                    }
                } catch (Throwable th18) {
                    if (!ExceptionFilter.handle(th18)) {
                        throw th18;
                    }
                }
                TraceLogger.end("VibeEntranceInviteCell@4a6.initInvitePanelTopImage$1$onCompleted$1");
                return;
            case 18:
                TraceLogger.begin("VibeEntranceInviteCell@4a6.initInvitePanelTopImage$2$onCompleted$1");
                try {
                    View view = ((InvitePanelHolder) arg0).apiComponent;
                    if (view != null) {
                        view.setBackground(new BitmapDrawable(((Context) arg2).getResources(), (Bitmap) arg1));
                    }
                } catch (Throwable th19) {
                    if (!ExceptionFilter.handle(th19)) {
                        throw th19;
                    }
                }
                TraceLogger.end("VibeEntranceInviteCell@4a6.initInvitePanelTopImage$2$onCompleted$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // The kind is prefixed to Object's default text, so log output tells the branches apart,
        // for example "8_" followed by the class name and hash.
        return kind + "_" + super.toString();
    }
}
