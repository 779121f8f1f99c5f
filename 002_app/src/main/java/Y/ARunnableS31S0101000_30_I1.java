/*
 * Holds one deferred UI action and runs it when posted, with `$t` choosing which of 17 handlers to
 * run, `value` carrying that action's integer argument and `target` the object it acts on. `run`
 * switches on the tag to a static handler, which casts `target` to the type that tag expects and
 * uses `value` as a list position, height offset, popup width, generation number, icon type,
 * progress, font id or show count. Tags 0 to 13 wrap their body in `TraceLogger.begin`/`end` and
 * pass any throwable through `ExceptionFilter.isIgnorable`, swallowing ignorable ones and
 * rethrowing the rest. Tags 14 to 16 run without that filter, and tag 14 has no trace either. The
 * creator must pair each tag with a `target` of the matching type.
 */
package Y;

import app.ui.ActionButton4;
import app.ui.AbilityLocator;
import app.ui.AutoPlayListener;
import app.ui.Continuation;
import app.ui.DensityUtil;
import app.ui.DistrictAdapter;
import app.ui.DownloadCallback8;
import app.ui.ExceptionFilter;
import app.ui.FontMapUtil;
import app.ui.FragmentUtils2;
import app.ui.GiftAssetGroup;
import app.ui.InsetRetryState;
import app.ui.ListUtils3;
import app.ui.LogConfig;
import app.ui.MdpSquareScrollController;
import app.ui.MixStickyHolder;
import app.ui.MusicCallback;
import app.ui.MvTabScene;
import app.ui.OneSearchHelper;
import app.ui.PowerListView;
import app.ui.PushAnalytics;
import app.ui.PushMessage2;
import app.ui.Result2;
import app.ui.ResourceFetchTask;
import app.ui.ResourceRegistry;
import app.ui.StringBuilderUtils;
import app.ui.ThirdPartyAuthView;
import app.ui.TraceLogger;
import app.ui.TuxIconParams;
import app.ui.ViewPagerWrapper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility;
import com.ss.android.ugc.aweme.setting.page.security.SecuritySaveInfoCell;
import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import online.lihon.tiktok.R;

/**
 * One class serves every tag. Only `$t` is final; `value` and `target` are public and mutable, so
 * whoever holds the runnable can change them before it executes.
 */
public class ARunnableS31S0101000_30_I1 implements Runnable {
    /**
     * Selects the handler in `run`. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int $t;
    /**
     * Integer argument whose meaning depends on the tag: a position for tags 0, 1, 2, 3, 8, 9, 11,
     * 13 and 14, an added height for 4, a popup width for 5 and 6, a generation for 7, an icon
     * type for 10, progress for 12, a font id for 15 and a show count for 16.
     */
    public int value;
    /**
     * Object acted on, for example a `DistrictAdapter` for tag 1, an `InsetRetryState` for tag 7
     * and a `List` of fonts for tag 15. A mismatched type throws `ClassCastException` inside the
     * handler.
     */
    public Object target;

    /**
     * The tag is the last argument, after `value` and `target`, so a call such as `(3, adapter,
     * 1)` builds a tag-1 runnable that scrolls to position 3.
     */
    public ARunnableS31S0101000_30_I1(int value, Object target, int type) {
        this.$t = type;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any tag outside 0 to 16 falls to `default` and does nothing. The casts of `this` in each
        // case do not change the object.
        switch (this.$t) {
            case 0:
                ARunnableS31S0101000_30_I1.runUpdateFirstFitPosition((ARunnableS31S0101000_30_I1) this);
                return;
            case 1:
                ARunnableS31S0101000_30_I1.runSelected((ARunnableS31S0101000_30_I1) this);
                return;
            case 2:
                ARunnableS31S0101000_30_I1.runInitView((ARunnableS31S0101000_30_I1) this);
                return;
            case 3:
                ARunnableS31S0101000_30_I1.runDestroyView((ARunnableS31S0101000_30_I1) this);
                return;
            case 4:
                ARunnableS31S0101000_30_I1.runShowTemplateScene((ARunnableS31S0101000_30_I1) this);
                return;
            case 5:
                ARunnableS31S0101000_30_I1.runResizePopupWindow((ARunnableS31S0101000_30_I1) this);
                return;
            case 6:
                ARunnableS31S0101000_30_I1.runResizeOneSearchPopup((ARunnableS31S0101000_30_I1) this);
                return;
            case 7:
                ARunnableS31S0101000_30_I1.runScheduleInset((ARunnableS31S0101000_30_I1) this);
                return;
            case 8:
                ARunnableS31S0101000_30_I1.runEnableOcl((ARunnableS31S0101000_30_I1) this);
                return;
            case 9:
                ARunnableS31S0101000_30_I1.runDisableOcl((ARunnableS31S0101000_30_I1) this);
                return;
            case 10:
                ARunnableS31S0101000_30_I1.runInitData((ARunnableS31S0101000_30_I1) this);
                return;
            case 11:
                ARunnableS31S0101000_30_I1.runSetupViews((ARunnableS31S0101000_30_I1) this);
                return;
            case 12:
                ARunnableS31S0101000_30_I1.runOnProgress((ARunnableS31S0101000_30_I1) this);
                return;
            case 13:
                ARunnableS31S0101000_30_I1.runInitSubscribe((ARunnableS31S0101000_30_I1) this);
                return;
            case 14:
                ARunnableS31S0101000_30_I1.runOnPosition((ARunnableS31S0101000_30_I1) this);
                return;
            case 15:
                ARunnableS31S0101000_30_I1.runClearFont((ARunnableS31S0101000_30_I1) this);
                return;
            case 16:
                ARunnableS31S0101000_30_I1.runTryRequestPushPermissionPopup((ARunnableS31S0101000_30_I1) this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the tag so log output tells instances apart; a tag-5 runnable prints as "5_"
        // followed by the default `Object.toString` text.
        return this.$t + "_" + super.toString();
    }

    public static final void runUpdateFirstFitPosition(ARunnableS31S0101000_30_I1 this$0) {
        // Each traced handler follows the same shape. `begin` is logged, the body runs, and `end`
        // is reached only when the body completes or the throwable it raised is judged ignorable.
        TraceLogger.begin("MDPSquareScrollPlayerController@6919.updateFirstFitTypePosition$1");
        try {
            this$0.updateFirstFitPosition();
        } catch (Throwable th) {
            // Ignorable throwables are dropped so the posted action fails quietly. Any other
            // throwable propagates out of `run`, and the matching `TraceLogger.end` is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MDPSquareScrollPlayerController@6919.updateFirstFitTypePosition$1");
    }

    public static final void runSelected(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("Adapter@e408.selected$1");
        try {
            DistrictAdapter districtAdapter = (DistrictAdapter) this$0.target;
            // `instantScroll` chooses between an immediate jump and an animated scroll to position
            // `value`. If no `RecyclerView` is attached, neither branch does anything.
            if (districtAdapter.instantScroll) {
                RecyclerView recyclerView = districtAdapter.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(this$0.value);
                }
            } else {
                RecyclerView recyclerView2 = districtAdapter.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.smoothScrollToPosition(this$0.value);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("Adapter@e408.selected$1");
    }

    public static final void runInitView(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("ViewPagerLoginView@ab0e.initView$5$onMoreClicked$2");
        try {
            // `ViewGroup.getChildAt` returns null for an index outside the current child count, so
            // an out-of-range `value` just skips the accessibility event.
            View childAt = ((ViewPagerLoginView) this$0.target).getViewPager().getChildAt(this$0.value);
            if (childAt != null) {
                childAt.sendAccessibilityEvent(8);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerLoginView@ab0e.initView$5$onMoreClicked$2");
    }

    public static final void runDestroyView(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("DistrictPage@aef9.onDestroyView$1");
        try {
            // Fetches the district at index `value` from the page state. When `getOrNull` yields
            // null, nothing is resumed or cleared.
            District district = (District) ListUtils3.getOrNull(this$0.value, ((DistrictPage) this$0.target).getState().districtList);
            if (district != null) {
                Continuation continuation = district.continuation;
                // Resumes whatever coroutine was waiting on this district with `Unit`, so it can
                // continue while the page view is destroyed.
                if (continuation != null) {
                    Unit unit = Unit.INSTANCE;
                    Result2.constructor_impl(unit);
                    continuation.resumeWith(unit);
                }
                // Clearing the field after resuming means a second run for the same index finds
                // nothing to resume. It is cleared even when it was already null.
                district.continuation = null;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DistrictPage@aef9.onDestroyView$1");
    }

    public static final void runShowTemplateScene(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("EditorTabTemplateHelpComponent@eef6.showTemplateScene$1");
        try {
            ViewGroup.LayoutParams layoutParams;
            View view = ((MvTabScene) this$0.target).containerView;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            } else {
                layoutParams = null;
            }
            // A missing container view, or one without layout params, leaves the height untouched.
            // So does a provider that returns null.
            if (layoutParams != null) {
                Integer num = ((MvTabScene) this$0.target).heightProvider.invoke();
                if (num != null) {
                    // The new height is the provider's height plus `value`; a provider result of
                    // 300 with `value` 48 gives 348. Only the params field is assigned here.
                    layoutParams.height = num.intValue() + this$0.value;
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditorTabTemplateHelpComponent@eef6.showTemplateScene$1");
    }

    public static final void runResizePopupWindow(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("SearchHelper@1c1d.resizePopupWindow$1");
        try {
            // The actual work is in `resizeSearchPopup` below, which reads the `SearchHelper` from
            // `target`.
            this$0.resizeSearchPopup();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchHelper@1c1d.resizePopupWindow$1");
    }

    public static final void runResizeOneSearchPopup(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("OneSearchHelper@14de.resizePopupWindow$1");
        try {
            // Delegates to `resizeOneSearchPopup`, which expects `target` to be a
            // `OneSearchHelper`.
            this$0.resizeOneSearchPopup();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("OneSearchHelper@14de.resizePopupWindow$1");
    }

    public static final void runScheduleInset(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("MixStickyInsetThrottleHelper@74a4.schedule$1");
        try {
            // `value` is the generation number the retry was scheduled with, and
            // `retryLatestInset` compares it with the current one. That method also catches its
            // own exceptions, so this filter rarely sees any.
            this$0.retryLatestInset();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixStickyInsetThrottleHelper@74a4.schedule$1");
    }

    public static final void runEnableOcl(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("SecuritySaveInfoCell@8143.enableOCL$2$1");
        try {
            ((SecuritySaveInfoCell) this$0.target).refreshState();
            ((SecuritySaveInfoCell) this$0.target).applyPosition(this$0.value);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SecuritySaveInfoCell@8143.enableOCL$2$1");
    }

    public static final void runDisableOcl(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("SecuritySaveInfoCell@8143.disableOCL$2$1");
        try {
            ((SecuritySaveInfoCell) this$0.target).refreshState();
            ((SecuritySaveInfoCell) this$0.target).applyPosition(this$0.value);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SecuritySaveInfoCell@8143.disableOCL$2$1");
    }

    public static final void runInitData(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("ThirdPartyAuthenticator@c769.initData$2$1");
        try {
            // Re-enables the button, then replaces the image with an icon built from
            // `TuxIconParams` whose `type` is `value`, using the image view's own context.
            ActionButton4 button = ((ThirdPartyAuthView) this$0.target).editStickerScene;
            button.setEnabled(true);
            ImageView imageView = ((ThirdPartyAuthView) this$0.target).changeAvatarApi;
            int i = this$0.value;
            TuxIconParams params = new TuxIconParams();
            params.type = i;
            imageView.setImageDrawable(params.build(((ThirdPartyAuthView) this$0.target).changeAvatarApi.getContext()));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ThirdPartyAuthenticator@c769.initData$2$1");
    }

    /**
     * Tag 11 moves the `ViewPagerWrapper` in `target` to page `value`, with `true` passed to
     * request a smooth transition.
     */
    public static final void runSetupViews(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("GiftChoosePanel@3980.setupViews$1$1");
        try {
            ((ViewPagerWrapper) this$0.target).setCurrentItem(this$0.value, true);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GiftChoosePanel@3980.setupViews$1$1");
    }

    public static final void runOnProgress(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("CommentGiftResourceFetcher@97b4.onProgress$1");
        try {
            this$0.notifyResourceProgress();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentGiftResourceFetcher@97b4.onProgress$1");
    }

    public static final void runInitSubscribe(ARunnableS31S0101000_30_I1 this$0) {
        TraceLogger.begin("ArchiveSettingPageAssem@fd3d.initSubscribe$4$3$1");
        try {
            // The lazily created list may be null, in which case no scroll happens.
            PowerListView powerListView = (PowerListView) ((ArchiveSettingPageAssem) this$0.target).cellListLazy.getValue();
            if (powerListView != null) {
                powerListView.scrollToPosition(this$0.value);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ArchiveSettingPageAssem@fd3d.initSubscribe$4$3$1");
    }

    /**
     * Resets auto-play unless both the item at `value` and the stored first-fit position are
     * visible and the item still sits at or above `topBoundary`. Nothing happens unless the list
     * is attached to a parent and uses a `GridLayoutManager`. For example, with visible range
     * 3..8, `value` 5 and first-fit 4, an item top of 900 px against a boundary of 800 resets,
     * while 700 leaves everything unchanged. A `value` of 10 resets at once.
     */
    public final void updateFirstFitPosition() {
        View view = ((MdpSquareScrollController) this.target).recyclerView;
        if (view != null && view.getParent() != null) {
            RecyclerView recyclerView = ((MdpSquareScrollController) this.target).recyclerView;
            RecyclerView.LayoutManager layoutManager;
            if (recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            } else {
                layoutManager = null;
            }
            if (layoutManager instanceof GridLayoutManager) {
                // The cast is valid because `GridLayoutManager` extends `LinearLayoutManager`,
                // which provides the visible-range lookups.
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int lastVisible = manager.findLastVisibleItemPosition();
                int firstVisible = manager.findFirstVisibleItemPosition();
                int position = this.value;
                if (position >= firstVisible && position <= lastVisible) {
                    int firstFitPosition = ((MdpSquareScrollController) this.target).firstFitPosition;
                    if (firstFitPosition >= firstVisible && firstFitPosition <= lastVisible) {
                        View itemView = manager.findViewByPosition(position);
                        // The position can be in range yet have no laid-out view; the method then
                        // returns without resetting anything.
                        if (itemView == null) {
                            return;
                        }
                        int[] location = new int[2];
                        // `location[1]` is the item's top edge in screen coordinates, the same
                        // space `topBoundary` is compared in.
                        itemView.getLocationOnScreen(location);
                        MdpSquareScrollController controller = (MdpSquareScrollController) this.target;
                        // The item has moved below the boundary: drop the first-fit position
                        if (controller.topBoundary < location[1]) {
                            AutoPlayListener listener = controller.autoPlayListener;
                            if (listener != null) {
                                listener.notifyState(2);
                            }
                            ((MdpSquareScrollController) this.target).updatePlayingPosition(-1);
                            RecyclerView list = ((MdpSquareScrollController) this.target).recyclerView;
                            if (list != null) {
                                IMDPAutoPlayAbility ability = AbilityLocator.find(FragmentUtils2.findOwner(list, null),
                                        IMDPAutoPlayAbility.class, null);
                                if (ability != null) {
                                    ability.setAutoPlayTarget(null);
                                }
                            }
                            ((MdpSquareScrollController) this.target).firstFitPosition = -1;
                            return;
                        }
                        return;
                    }
                }
                // Reached when either `value` or the first-fit position lies outside the visible
                // range. It performs the same reset as above.
                AutoPlayListener listener = ((MdpSquareScrollController) this.target).autoPlayListener;
                if (listener != null) {
                    listener.notifyState(2);
                }
                ((MdpSquareScrollController) this.target).updatePlayingPosition(-1);
                RecyclerView list = ((MdpSquareScrollController) this.target).recyclerView;
                if (list != null) {
                    IMDPAutoPlayAbility ability = AbilityLocator.find(FragmentUtils2.findOwner(list, null), IMDPAutoPlayAbility.class, null);
                    if (ability != null) {
                        ability.setAutoPlayTarget(null);
                    }
                }
                ((MdpSquareScrollController) this.target).firstFitPosition = -1;
            }
        }
    }

    /**
     * Fits a showing popup between the anchor's bottom and the bottom of the visible window frame,
     * less a 40 dp margin. The height is capped at the list's scroll range plus the height of the
     * view `R.id.vho`. For example, a frame bottom of 2000, an anchor bottom of 600 and 40 dp at
     * density 3 (120 px) give 1280; with 900 px of content it becomes 900.
     */
    public final void resizeSearchPopup() {
        PopupWindow popupWindow = ((SearchHelper) this.target).popupWindow;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                Rect rect = new Rect();
                ((SearchHelper) this.target).anchorView.getWindowVisibleDisplayFrame(rect);
                Rect rect2 = new Rect();
                ((SearchHelper) this.target).anchorView.getGlobalVisibleRect(rect2);
                // `getWindowVisibleDisplayFrame` excludes areas such as the soft keyboard, so the
                // available height shrinks when the keyboard shows.
                int i = (rect.bottom - rect2.bottom) - ((int) DensityUtil.dpToPx(40.0f, ((SearchHelper) this.target).context));
                SearchHelper searchHelper = (SearchHelper) this.target;
                if (searchHelper.recyclerView != null) {
                    View findViewById = searchHelper.container.findViewById(R.id.vho);
                    int computeVerticalScrollRange = searchHelper.recyclerView.computeVerticalScrollRange() + findViewById.getHeight();
                    if (i > computeVerticalScrollRange) {
                        i = computeVerticalScrollRange;
                    }
                    PopupWindow popupWindow2 = searchHelper.popupWindow;
                    if (popupWindow2 != null) {
                        // The popup is updated only when the height changed and is positive, which
                        // avoids redundant updates and zero or negative sizes. `value` is passed
                        // as the width.
                        if (!((i == popupWindow2.getHeight()) || i <= 0)) {
                            PopupWindow popupWindow3 = searchHelper.popupWindow;
                            if (popupWindow3 != null) {
                                popupWindow3.update(this.value, i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same sizing as `resizeSearchPopup`, except it also requires the container to be attached and
     * caps the height at the list scroll range alone, with no extra view height.
     */
    public final void resizeOneSearchPopup() {
        PopupWindow popupWindow = ((OneSearchHelper) this.target).popupWindow;
        if (((OneSearchHelper) this.target).container.getParent() != null && popupWindow != null && popupWindow.isShowing()) {
            Rect rect = new Rect();
            ((OneSearchHelper) this.target).anchorView.getWindowVisibleDisplayFrame(rect);
            Rect rect2 = new Rect();
            ((OneSearchHelper) this.target).anchorView.getGlobalVisibleRect(rect2);
            int i = (rect.bottom - rect2.bottom) - ((int) DensityUtil.dpToPx(40.0f, ((OneSearchHelper) this.target).context));
            OneSearchHelper oneSearchHelper = (OneSearchHelper) this.target;
            if (oneSearchHelper.recyclerView != null) {
                int computeVerticalScrollRange = oneSearchHelper.recyclerView.computeVerticalScrollRange();
                if (i > computeVerticalScrollRange) {
                    i = computeVerticalScrollRange;
                }
                PopupWindow popupWindow2 = oneSearchHelper.popupWindow;
                if (popupWindow2 != null) {
                    if (!((i == popupWindow2.getHeight()) || i <= 0)) {
                        PopupWindow popupWindow3 = oneSearchHelper.popupWindow;
                        if (popupWindow3 != null) {
                            popupWindow3.update(this.value, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies only the newest scheduled inset. A runnable whose generation is no longer current,
     * such as 3 after 4 was scheduled, returns without touching any state.
     */
    public final void retryLatestInset() {
        try {
            int generation = this.value;
            InsetRetryState state = (InsetRetryState) this.target;
            // Only the most recently scheduled retry may apply the inset
            if (generation != state.generation) {
                return;
            }
            // `pending` is cleared and the stored inset is consumed before it is applied, so each
            // inset is applied at most once. `pending` is cleared even when there was no inset.
            state.pending = false;
            Integer latestInset = state.latestInset;
            state.latestInset = null;
            if (latestInset != null) {
                state.logger.invoke(StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("retry latest headerInset=").append(latestInset)));
                ((InsetRetryState) this.target).applyInset.invoke(latestInset);
                return;
            }
        } catch (Throwable th) {
            // Any failure also clears `pending` and is logged with its message rather than
            // rethrown, so a later schedule can run again.
            InsetRetryState state = (InsetRetryState) this.target;
            state.pending = false;
            state.logger.invoke(StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("retry error=").append(th.getMessage())));
        }
    }

    /**
     * Looks up the gift asset group for this task's resource key in the shared `ResourceRegistry`
     * map. With no group nothing happens; otherwise every registered callback receives `value` as
     * progress.
     */
    public final void notifyResourceProgress() {
        Map<String, GiftAssetGroup> groupMap = ResourceRegistry.groupMap;
        String resourceKey = ((ResourceFetchTask) this.target).resourceKey;
        GiftAssetGroup group = groupMap.get(resourceKey);
        if (group == null) {
            return;
        }
        for (DownloadCallback8 callback : group.callbacks) {
            callback.onProgress(this.value);
        }
    }

    /**
     * Tag 14 runs with no trace and no exception filter. It reports position `value` to the
     * controller's music callback, if one is set, passing `false` as the second argument.
     */
    public static final void runOnPosition(ARunnableS31S0101000_30_I1 this$0) {
        MixStickyHolder holder = (MixStickyHolder) this$0.target;
        int position = this$0.value;
        MusicCallback callback = holder.controller.callback;
        if (callback != null) {
            callback.onPositionChanged(position, false);
        }
    }

    /**
     * `target` must be the font `List` and `value` the id. The id only appears in the message
     * passed to `clearFontMap`, such as "clear font 7" for id 7.
     */
    public static final void runClearFont(ARunnableS31S0101000_30_I1 this$0) {
        List fonts = (List) this$0.target;
        int id = this$0.value;
        TraceLogger.begin("FontMap@ec9e.clearFont$1L");
        FontMapUtil.clearFontMap(StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("clear font ").append(id)), fonts);
        TraceLogger.end("FontMap@ec9e.clearFont$1L");
    }

    /**
     * Reports the missing permission with label "no_permission" and the show count before showing
     * the popup. Without a filter, an exception here propagates and skips `TraceLogger.end`.
     */
    public static final void runTryRequestPushPermissionPopup(ARunnableS31S0101000_30_I1 this$0) {
        PushMessage2 targetContent = (PushMessage2) this$0.target;
        int showCount = this$0.value;
        TraceLogger.begin("MessageShowHandler@5daa.tryRequestPushPermissionPopup$2L");
        int level = LogConfig.level;
        PushAnalytics.reportNoPermission(targetContent, showCount, "no_permission");
        MessageShowHandler.showPermissionPopup(targetContent);
        TraceLogger.end("MessageShowHandler@5daa.tryRequestPushPermissionPopup$2L");
    }
}
