/*
 * A single Runnable that runs one of ten deferred UI or preload tasks, chosen by the immutable
 * kind code, with the subject object read from target and a numeric argument from intArg. Each
 * branch opens a named trace section, runs its work, and passes any throwable to ExceptionFilter,
 * which decides whether it is swallowed or rethrown; kind 9 logs failures instead. Kinds 0, 4 and
 * 8 delegate to the helper methods below, which cast target to their owner type, so target must
 * match the kind. Kind 6 posts a new kind 5 instance on a list row, chaining a highlight and its
 * fade-out.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.SettingsManager2;
import app.ui.FragmentUtils3;
import app.ui.Logger13;
import app.ui.PowerListView;
import app.ui.ExceptionFilter;
import app.ui.FeatureFlag5;
import app.ui.KitaController;
import app.ui.FragmentUtils8;
import app.ui.PanelState2;
import app.ui.EmojiNotAllowed;
import app.ui.CompatChecker;
import app.ui.DeviceCheck4;
import app.ui.MessageListScene;
import app.ui.ListItemState2;
import app.ui.ListLoadState;
import app.ui.GeckoResourceRequest;
import app.ui.VideoPlayController2;
import app.ui.KitaCallback;
import app.ui.KitaLauncher;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.jato.gfx.DoFrameController;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.ad.preload.gecko.GeckoPreloadServiceImpl;
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings;
import com.ss.android.ugc.aweme.commercialize.widget.AdFakeUserProfileVideoPlayWidget;
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem;
import com.ss.android.ugc.aweme.live.LiveBroadcastSceneWrapperActivity;
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationCreatorBarAssem;
import com.ss.android.ugc.aweme.utils.PreloadVideoUtil;

import java.util.ArrayList;
import java.util.List;

public class ARunnableS38S0101000_37_I1 implements Runnable {
    /**
     * Runtime type depends on kind: GeckoPreloadServiceImpl for 0, List for 1,
     * AdFakeUserProfileVideoPlayWidget for 2 and 3, NotificationCreatorBarAssem for 4, View for 5,
     * PowerListView for 6, MessageListScene for 7, BasePanelContainerAssem for 8, Activity for 9;
     * a mismatch throws ClassCastException inside the guarded block.
     */
    public Object target;
    public final int kind;
    /**
     * Meaning varies by kind: preload type, list position, event code, ARGB start color, adapter
     * position, panel argument or launch argument.
     */
    public int intArg;

    public ARunnableS38S0101000_37_I1(int intArg, Object target, int kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.target = target;
    }

    /**
     * intArg is fixed at 100; with kind 9 that value reaches KitaLauncher.launch and
     * KitaController.start.
     */
    public ARunnableS38S0101000_37_I1(LiveBroadcastSceneWrapperActivity act, int kind) {
        this.kind = kind;
        this.intArg = 100;
        this.target = act;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 9 fall to default and do nothing.
        switch (kind) {
            case 0:
                // adAutofill preload
                TraceLogger.beginSection("GeckoPreloadServiceImpl@c068.fetchAdAutofillGeckoResource$1");
                try {
                    preloadAutofillChannels();
                } catch (Throwable throwable) {
                    // When the throwable is rethrown the endSection call below is not reached; it
                    // runs only after normal completion or an ignored throwable.
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("GeckoPreloadServiceImpl@c068.fetchAdAutofillGeckoResource$1");
                return;

            case 1:
                // video preload
                TraceLogger.beginSection("AnchorBusinessApiImpl@f0d7.preloadVideoIfHitRules$1$task$1");
                try {
                    PreloadVideoUtil util = PreloadVideoUtil.INSTANCE;
                    int pos = intArg;
                    List aweme = (List) target;
                    // getClass on INSTANCE throws NullPointerException if the singleton is null,
                    // before the static preload call runs.
                    util.getClass();
                    PreloadVideoUtil.preloadVideos(pos, aweme);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AnchorBusinessApiImpl@f0d7.preloadVideoIfHitRules$1$task$1");
                return;

            case 2:
                // ad popup web page event
                TraceLogger.beginSection("AdFakeUserProfileVideoPlayWidget@9006.onAdPopupWebPageEvent$1");
                try {
                    // A null debugMatcherView drops the event silently; kinds 2 and 3 forward
                    // intArg to the same controller in the same way.
                    VideoPlayController2 controller = ((AdFakeUserProfileVideoPlayWidget) target).debugMatcherView;
                    if (controller != null) {
                        controller.handleEvent(intArg);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AdFakeUserProfileVideoPlayWidget@9006.onAdPopupWebPageEvent$1");
                return;

            case 3:
                // visibility changed
                TraceLogger.beginSection("AdFakeUserProfileVideoPlayWidget@9006.onVisibilityChanged$1");
                try {
                    VideoPlayController2 controller = ((AdFakeUserProfileVideoPlayWidget) target).debugMatcherView;
                    if (controller != null) {
                        controller.handleEvent(intArg);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AdFakeUserProfileVideoPlayWidget@9006.onVisibilityChanged$1");
                return;

            case 4:
                // post creator tab scroll
                TraceLogger.beginSection("NotificationCreatorBarAssem@564d.onViewCreated$4$1");
                try {
                    scrollToCreatorBarItem();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("NotificationCreatorBarAssem@564d.onViewCreated$4$1");
                return;

            case 5:
                // highlightMessageAtPosition runnable$1
                TraceLogger.beginSection("AiChatMessageInfraComponent@acdf.highlightMessageAtPosition$1$1");
                try {
                    // Animates from the color in intArg to ARGB 0, whose alpha is zero, over 200
                    // ms; every animated value goes to an AUListenerS269S0100000_37_I1 built with
                    // the target view and kind 22.
                    android.animation.ValueAnimator animator =
                            android.animation.ValueAnimator.ofArgb(intArg, 0);
                    animator.setDuration(200L);
                    animator.addUpdateListener(
                            new AUListenerS269S0100000_37_I1(
                                    (View) target, 22));
                    animator.start();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AiChatMessageInfraComponent@acdf.highlightMessageAtPosition$1$1");
                return;

            case 6:
                // post-highlightMessageAtPosition$1
                TraceLogger.beginSection("AiChatMessageInfraComponent@acdf.highlightMessageAtPosition$1");
                try {
                    PowerListView listView = (PowerListView) target;
                    // The holder is null when the position is not currently laid out, in which
                    // case nothing is highlighted or scheduled.
                    RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(intArg);
                    if (holder != null) {
                        View root = holder.itemView;
                        int highlightColor = ColorProtector.parseColor("#1F20D5EC");
                        root.setBackgroundColor(highlightColor);
                        // After 3000 ms a kind 5 instance runs with the same color and row, so the
                        // fade starts from exactly the color just set: highlight at 0 ms, fade
                        // from 3000 to 3200 ms.
                        HandlerHook.viewPostDelay(root, new ARunnableS38S0101000_37_I1(highlightColor, root, 5), 3000L);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AiChatMessageInfraComponent@acdf.highlightMessageAtPosition$1");
                return;

            case 7:
                // MessageListScene onItemRangeInserted runnable$1
                TraceLogger.beginSection("AiChatMessageFeatureScene@61e1.onViewCreated$1$onItemRangeInserted$1");
                try {
                    MessageListScene scene = (MessageListScene) target;
                    int lastItemPosition = intArg;
                    PowerListView rv = scene.getMessageListView();
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    // Layout managers other than LinearLayoutManager leave the list unscrolled.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                        LinearLayoutManager linearLayoutManager = lm;
                        if (linearLayoutManager != null) {
                            View itemView = linearLayoutManager.findViewByPosition(lastItemPosition);
                            if (itemView != null) {
                                int itemBottom = linearLayoutManager.getDecoratedBottom(itemView);
                                int visibleBottom = rv.getHeight() - rv.getPaddingBottom();
                                int itemTop = linearLayoutManager.getDecoratedTop(itemView);
                                // Scrolls only when the item straddles the visible bottom edge:
                                // height 1000 and bottom padding 40 give visibleBottom 960; an
                                // item spanning 900 to 1100 scrolls by 140 so its bottom lines up
                                // with 960.
                                if (itemTop < visibleBottom && itemBottom > visibleBottom) {
                                    rv.smoothScrollBy(0, itemBottom - visibleBottom);
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("AiChatMessageFeatureScene@61e1.onViewCreated$1$onItemRangeInserted$1");
                return;

            case 8:
                // BasePanelContainerAssem — settleImeShowPanel / fallback
                TraceLogger.beginSection("BasePanelContainerAssem@a68e.scheduleImeShowSettleFallback$runnable$1");
                try {
                    settleImeShowPanel();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("BasePanelContainerAssem@a68e.scheduleImeShowSettleFallback$runnable$1");
                return;

            case 9:
                // LiveKitaKt$init$1
                TraceLogger.beginSection("LiveKitaKt@7a1e.init$1");
                try {
                    // The started flag is cleared before launching, then the controller is started
                    // and the frame callback registered, in that order.
                    KitaController.started = false;
                    KitaLauncher.launch(intArg, (Activity) target, true, false);
                    KitaController.start(intArg);
                    DoFrameController.register(KitaCallback.INSTANCE);
                } catch (Throwable e) {
                    try {
                        Logger13.error("Kita", "KitaTask run error", e);
                    } catch (Throwable throwable) {
                        if (!ExceptionFilter.shouldIgnore(throwable)) {
                            throw throwable;
                        }
                    }
                }
                TraceLogger.endSection("LiveKitaKt@7a1e.init$1");
                return;

            default:
                return;
        }
    }

    /**
     * Requests the ad autofill Gecko channels from the preload service unless it is disabled.
     */
    public final void preloadAutofillChannels() {
        // A disabled service returns before any request is built or fetched.
        GeckoPreloadServiceImpl svc = (GeckoPreloadServiceImpl) target;
        if (svc.disabled) {
            return;
        }
        int preloadType = intArg;
        ArrayList arrayList = new ArrayList();
        int targetIdx = 1;
        // Requests are skipped when the autofill setting is true and preloadType equals 1, or when
        // FeatureFlag5 is off and either CompatChecker fails or DeviceCheck4 passes; for example
        // preloadType 1 with the setting true builds nothing.
        if (!((SettingsManager2.getInstance().getBoolean(31744, "autofill_noneffective_android", true, false)
                && preloadType == targetIdx) || (!FeatureFlag5.isEnabled() && (!CompatChecker.isCompatible() || DeviceCheck4.check())))) {
            // One request per configured channel, each with scope "global" and flags true, false,
            // false.
            for (String channel : AdAutofillConfigSettings.getConfig().channelList) {
                arrayList.add(new GeckoResourceRequest(channel, "global", true, false, false));
            }
        }
        // Fetching happens only after the list is complete; an empty list fetches nothing.
        for (Object rr : arrayList) {
            svc.fetchResource((GeckoResourceRequest) rr);
        }
    }

    /**
     * Refreshes the creator bar tabs and brings the item at intArg into view.
     */
    public final void scrollToCreatorBarItem() {
        NotificationCreatorBarAssem assem = (NotificationCreatorBarAssem) target;
        // Tabs come from the view model's editPreviewApi value; a null value passes null to
        // updateTabs.
        ListItemState2 hostData = ((ListLoadState) assem.getNotificationViewModel2().getViewState())
                .editPreviewApi.getValue();
        assem.updateTabs(hostData != null ? hostData.tabs : null);
        NotificationCreatorBarAssem self = (NotificationCreatorBarAssem) target;
        int targetIndex = intArg;
        PowerListView listView = self.getRecyclerView();
        if (listView == null) return;
        // Out-of-range indexes return here, after the tabs have already been refreshed.
        if (targetIndex < 0 || targetIndex >= listView.getState().getItemCount()) return;
        RecyclerView.LayoutManager lm = self.layoutManager;
        // getChildAt counts attached children, not adapter positions, so when fewer than
        // targetIndex + 1 children are attached the list jumps to the position without animation
        // and stops.
        if (lm == null || lm.getChildAt(targetIndex) == null) {
            RecyclerView.LayoutManager lm2 = self.layoutManager;
            if (lm2 != null) {
                lm2.scrollToPosition(targetIndex);
            }
            return;
        }
        PowerListView listViewAgain = self.getRecyclerView();
        if (listViewAgain == null) return;
        // The layoutManager field is assigned here to a LinearLayoutManager, which gives access to
        // the completely-visible position queries.
        LinearLayoutManager llm = self.layoutManager;
        if (llm == null) return;
        int firstVisible = llm.findFirstCompletelyVisibleItemPosition();
        int lastVisible = llm.findLastCompletelyVisibleItemPosition();
        // A target already completely visible needs no scroll.
        if (targetIndex < firstVisible || targetIndex > lastVisible) {
            View targetView = llm.findViewByPosition(targetIndex);
            if (targetView != null) {
                // Bottom of the item minus top of the list, divided by item height: bottom 150,
                // list top 0 and height 200 give 0.75, which smooth-scrolls; bottom 250 gives
                // 1.25, which does not.
                int visibleFraction = targetView.getBottom() - listViewAgain.getTop();
                float fraction = (float) visibleFraction / targetView.getHeight();
                if (fraction < 1.0f) {
                    listViewAgain.smoothScrollToPosition(targetIndex);
                }
            }
        }
    }

    /**
     * Fallback after the IME show settles: clears the pending panel and shows it if still applicable.
     */
    public final void settleImeShowPanel() {
        BasePanelContainerAssem assem = (BasePanelContainerAssem) target;
        // The pending panel and its state are cleared first, so they are gone even when one of the
        // checks below returns early.
        assem.pendingPanel = null;
        assem.pendingPanelState = null;
        Fragment frag = FragmentUtils3.getFragment(assem);
        if (frag == null) return;
        if (!FragmentUtils8.isFragmentActive(frag)) return;
        BasePanelContainerAssem a2 = (BasePanelContainerAssem) target;
        if (a2.panelDismissed) return;
        // The panel is shown only when the current state is a PanelState2; it is then shown with
        // EmojiNotAllowed and intArg and refreshed, in that order.
        if (!(a2.getPanelViewModel().panelStateData.getValue() instanceof PanelState2)) return;
        ((BasePanelContainerAssem) target).getPanelViewModel().showPanel(EmojiNotAllowed.INSTANCE, intArg);
        ((BasePanelContainerAssem) target).refreshPanel();
    }

    @Override
    public String toString() {
        // Prefixes the kind code so that instances sharing this class can be told apart in logs.
        return kind + "_" + super.toString();
    }
}
