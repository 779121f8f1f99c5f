/*
 * Runs one of twelve UI-side actions picked by an integer type, with two object slots (target,
 * payload) and an int index that serves as a position, state, step count or percent depending on
 * the type. Four constructors fill the slots: two fix index at 3 or 4, one takes all values
 * directly, and one stores a download controller, an effect and a percent. Each branch wraps its
 * work in TraceLogger.begin and TraceLogger.end. Through ExceptionFilter, ignorable throwables are
 * swallowed, while any other throwable is rethrown and skips the end call. Types 1 and 4 first
 * check that the view is still attached to a parent. Type 6 scrolls and then posts a type 5
 * instance on the same recycler view.
 */
package Y;

import X.ExpandListener;
import X.ListUtils;
import X.RtlUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.DuetLayoutConfig;
import X.PrefsEditorHolder;
import X.MentionListController;
import X.MusicRecyclerView;
import X.DownloadProgressCallback;
import X.AIPlaygroundPromptScene;
import X.AIPlaygroundPromptCallbacks;
import X.PoiBottomBarDescLayout;
import X.PoiBottomBarDescItem;
import X.PopupDialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sidesheet.SideSheetBehavior;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base.SingleOptionSelectionSheet;
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * The fields are public and mutable, and run reads them only when it executes, so later writes to
 * them take effect.
 */
public class UiTaskRunnable implements Runnable {
    public final int runnableType;

    public Object target;
    public Object payload;
    /**
     * Per type: a sheet state for 0 and 8, a list position for 2, 5 and 6, a counter for 3, a
     * visibility for 4, and a download percent for 11.
     */
    public int index;

    /**
     * Sets index to 3 whatever the type argument is.
     */
    public UiTaskRunnable(View view, SideSheetBehavior behavior, int type) {
        this.runnableType = type;
        this.target = view;
        this.payload = behavior;
        this.index = 3;
    }

    /**
     * Sets index to 4 whatever the type argument is.
     */
    public UiTaskRunnable(ViewPagerBottomSheetBehavior behavior, View view, int type) {
        this.runnableType = type;
        this.payload = behavior;
        this.target = view;
        this.index = 4;
    }

    public UiTaskRunnable(Object target, Object payload, int index, int type) {
        this.runnableType = type;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The percent goes into index, where type 11 reads it as the progress value.
     */
    public UiTaskRunnable(EffectDownloadController controller, Effect effect, Effect otherEffect, int percent, int type) {
        this.runnableType = type;
        this.target = controller;
        this.payload = effect;
        this.index = percent;
    }

    @Override
    public final void run() {
        switch (runnableType) {
            case 0: {
                TraceLogger.begin("SideSheetBehavior@b35f.setState$2");
                try {
                    SideSheetBehavior behavior = (SideSheetBehavior) payload;
                    // Passes the stored state, the view and false to the behavior's three-argument
                    // setState.
                    behavior.setState(index, (View) target, false);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("SideSheetBehavior@b35f.setState$2");
                return;
            }
            case 1: {
                TraceLogger.begin("OverlayHeaderSync@e8a.syncHeaderWithRv$1");
                try {
                    // A view with no parent is skipped entirely, so no offset is computed or
                    // applied.
                    if (((View) target).getParent() != null) {
                        boolean rtl = RtlUtils.isRtl();
                        // A positive index copies targetOffset into baseOffset. Otherwise, in LTR
                        // a view whose getLeft is 40 gives -40.0, and in RTL a view right edge of
                        // 1080 against a content right edge of 1000 gives 80. applyOffset then
                        // uses that base with the same rtl flag.
                        if (index > 0) {
                            ExpandListener headerSync = (ExpandListener) payload;
                            headerSync.baseOffset = headerSync.targetOffset;
                        } else {
                            ExpandListener headerSync = (ExpandListener) payload;
                            View view = (View) target;
                            headerSync.baseOffset = rtl ? view.getRight() - headerSync.contentView.getRight()
                                    : -(float) view.getLeft();
                        }

                        ((ExpandListener) payload).applyOffset(rtl);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("OverlayHeaderSync@e8a.syncHeaderWithRv$1");
                return;
            }
            case 2: {
                TraceLogger.begin("SingleOptionSelectionSheet@fa99.onCreateView$7$1");
                try {
                    ((LinearLayoutManager) target).scrollToPositionWithOffset(index, 0);
                    SingleOptionSelectionSheet sheet = (SingleOptionSelectionSheet) payload;
                    if (sheet.recyclerView != null) {
                        sheet.recyclerView.setPadding(0,
                                0,
                                0,
                                sheet.contentContainer != null ? sheet.contentContainer.getHeight() : 0);
                    }
                    // The recycler view is checked again here, separately from the padding step
                    // above, before requestLayout.
                    if (((SingleOptionSelectionSheet) payload).recyclerView != null) {
                        ((SingleOptionSelectionSheet) payload).recyclerView.requestLayout();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("SingleOptionSelectionSheet@fa99.onCreateView$7$1");
                return;
            }
            case 3: {
                TraceLogger.begin("DuetLayoutHelper@4e9b.showBubbleHintView$1");
                try {
                    // A finishing activity gets neither the popup nor the counter update.
                    if (!((Activity) target).isFinishing()) {
                        ((PopupDialog) payload).show();

                        PrefsEditorHolder config = DuetLayoutConfig.prefs;
                        // Stores the incoming count plus one, so an index of 2 writes 3 under the
                        // preference key.
                        int nextStep = index + 1;

                        // The editor is created once and reused
                        if (config.editor == null) {
                            // The editor is cached on the shared holder, so later runs reuse the
                            // same editor; apply commits in memory and writes to disk
                            // asynchronously.
                            config.editor = config.preferences.edit();
                        }
                        config.editor.putInt("duet_layout_tool_bar_bubble_hint", nextStep).apply();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("DuetLayoutHelper@4e9b.showBubbleHintView$1");
                return;
            }
            case 4: {
                TraceLogger.begin("MentionStickerNewCoreService@fb6b.getIMentionStickerListViewManager$1$setSearchListViewVisibility$1");
                try {
                    // Only an attached group changes the list manager's visibility to index; false
                    // is always passed as the second argument.
                    if (((ViewGroup) target).getParent() != null) {
                        ((MentionListController) payload).listViewManager.setVisibility(index, false);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("MentionStickerNewCoreService@fb6b.getIMentionStickerListViewManager$1$setSearchListViewVisibility$1");
                return;
            }
            case 5: {
                TraceLogger.begin("PovPanelView@3602.revealFlatMatch$1$1");
                try {
                    // findViewByPosition returns null for a position that is not laid out, and
                    // then no scroll happens.
                    View view = ((StaggeredGridLayoutManager) target).findViewByPosition(index);
                    if (view != null) {
                        // Moves the item's centre to the list's centre. Top 500, height 200 and
                        // list height 1000 give 500 + 100 - 500 = 100, a 100-pixel scroll down.
                        int delta = view.getTop() + view.getHeight() / 2
                                - ((MusicRecyclerView) payload).getHeight() / 2;
                        ((MusicRecyclerView) payload).scrollBy(0, delta);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("PovPanelView@3602.revealFlatMatch$1$1");
                return;
            }
            case 6: {
                TraceLogger.begin("PovPanelView@3602.revealFlatMatch$1");
                try {
                    ((StaggeredGridLayoutManager) target).scrollToPositionWithOffset(index,
                            ((MusicRecyclerView) payload).getHeight() / 2);
                    HandlerHook.viewPost((MusicRecyclerView) payload,
                            new UiTaskRunnable((StaggeredGridLayoutManager) target,
                                    (MusicRecyclerView) payload,
                                    index,
                                    5));
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("PovPanelView@3602.revealFlatMatch$1");
                return;
            }
            case 7: {
                TraceLogger.begin("PoiBottomBarDescLayout@d4d1.scheduleMeasure$1");
                try {
                    ((PoiBottomBarDescLayout) target).measureItem(index, (PoiBottomBarDescItem) payload);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("PoiBottomBarDescLayout@d4d1.scheduleMeasure$1");
                return;
            }
            case 8: {
                TraceLogger.begin("ViewPagerBottomSheetBehavior@9e5a.setState$1");
                try {
                    ((ViewPagerBottomSheetBehavior) payload).startSettlingAnimation((View) target, index);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("ViewPagerBottomSheetBehavior@9e5a.setState$1");
                return;
            }
            case 9: {
                TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationText$1$run$$inlined$doOnPreDraw$1");
                try {
                    // The chips are read before the callback, and the inspiration list goes
                    // through ListUtils.toSafeList before it is passed along with index.
                    List<AIPlaygroundChipsModel> currentChips = ((AIPlaygroundPromptScene) payload).currentChips();
                    ((AIPlaygroundPromptCallbacks) ((AIPlaygroundPromptScene) payload).getCallbacks()).onInspirationLoaded.invoke(ListUtils.toSafeList(((AIPlaygroundPromptScene) payload).getDataSource().featureEnabledCache.inspirations), index, currentChips);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationText$1$run$$inlined$doOnPreDraw$1");
                return;
            }
            case 10: {
                TraceLogger.begin("AIPlaygroundPromptScene@573b.refreshTextInspiration$1$run$$inlined$doOnPreDraw$1");
                try {
                    List<AIPlaygroundChipsModel> currentChips = ((AIPlaygroundPromptScene) payload).currentChips();
                    ((AIPlaygroundPromptCallbacks) ((AIPlaygroundPromptScene) payload).getCallbacks()).onChipsLoaded.invoke(currentChips);
                    ((AIPlaygroundPromptCallbacks) ((AIPlaygroundPromptScene) payload).getCallbacks()).onChipSelected.invoke(index);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("AIPlaygroundPromptScene@573b.refreshTextInspiration$1$run$$inlined$doOnPreDraw$1");
                return;
            }
            case 11: {
                TraceLogger.begin("EffectDownloadController@2473.callbackDownloadProgress$1");
                try {
                    EffectDownloadController controller = (EffectDownloadController) target;
                    List<DownloadProgressCallback> callbacks = controller.progressCallbacks;
                    Effect effect = (Effect) payload;
                    int percent = index;
                    // Every registered callback gets the same effect and percent, in list order,
                    // and the list is read directly from the controller.
                    for (DownloadProgressCallback callback : callbacks) callback.onProgress(effect, percent);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("EffectDownloadController@2473.callbackDownloadProgress$1");
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the type to Object.toString, for example "5_Y.UiTaskRunnable@74a14482" for type
        // 5.
        return this.runnableType + "_" + super.toString();
    }
}
