/*
 * Bundles several deferred actions behind one Runnable: id chooses the branch in run, and the
 * shared fields intValue, invoke and value hold its inputs. The branches fetch conversation info
 * for a map of message bodies, refresh a media grid, or shrink a share panel's height. Others
 * report an upload failure to an optional listener or callback, show a long-press popup, or start
 * a pending preview animation only if the transition's state still matches. Id 3 posts a copy of
 * itself with id 2 to the panel view, and that copy runs animateHeight. Every non-default branch
 * sits inside a TraceLogger begin/end pair and an ExceptionFilter guard.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.Conversation;
import X.ExceptionFilter;
import X.ConversationInfoListRequestBuilder;
import X.MediaTabType;
import X.SharePanelView;
import X.CanvasPreviewTransition;
import X.UploadTaskCallback;
import X.BaseUploadTaskCompat;
import X.ConversationFilter5;
import X.ConversationListManager;
import X.ConversationInfoRequestBuilder;
import X.BaseUploadTask;
import X.UploadTaskListener;
import X.LongPressPopupHelper;
import X.LongPressPopupProvider;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody;
import com.bytedance.im.core.proto.GetConversationInfoV2RequestBody;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridContentAssem;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class ARunnableS24S0201000_29_I1 implements Runnable {
    /**
     * Number whose role depends on id. It goes to toConversation and sendRequest for id 0 and is
     * compared with scrollThreshold for id 1. It is the starting value for the height animation
     * for id 2 and the first onTaskFailed argument for ids 4 and 5. For id 6 it is the base of the
     * show count, and for id 7 the expected resetCount.
     */
    public int intValue;
    public final int id;
    /**
     * Primary object for each id: the Map of message bodies (0), the grid assem (1), the share
     * panel view (2, 3), the upload task (4, 5), the popup helper (6), or the preview transition
     * (7).
     */
    public Object invoke;
    /**
     * Secondary object for each id: the ConversationListManager (0), a MediaTabType (1), the
     * ShareSheetPanelFragment (2, 3), the Exception (4, 5), the LongPressConfig (6), or the
     * Animator expected to still be current (7).
     */
    public Object value;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                TraceLogger.begin("GetConversationInfoListHandler@1df6.getInner$1");
                try {
                    fetchConversationInfo();
                } catch (Throwable e) {
                    if (ExceptionFilter.isIgnorable(e)) {
                    } else {
                        throw e;
                    }
                }
                TraceLogger.end("GetConversationInfoListHandler@1df6.getInner$1");
                return;
            case 1:
                TraceLogger.begin("DetailMediaGridContentAssem@3762.refresh$2");
                try {
                    refreshMediaGrid();
                } catch (Throwable e2) {
                    if (ExceptionFilter.isIgnorable(e2)) {
                    } else {
                        throw e2;
                    }
                }
                TraceLogger.end("DetailMediaGridContentAssem@3762.refresh$2");
                return;
            case 2:
                TraceLogger.begin("ShareSheetPanelFragment@267a.onClosed$3$1");
                try {
                    animateHeight();
                } catch (Throwable e3) {
                    if (ExceptionFilter.isIgnorable(e3)) {
                    } else {
                        throw e3;
                    }
                }
                TraceLogger.end("ShareSheetPanelFragment@267a.onClosed$3$1");
                return;
            case 3:
                TraceLogger.begin("ShareSheetPanelFragment@267a.onClosed$3");
                try {
                    SharePanelView it = (SharePanelView) this.invoke;
                    // A null panel skips the post, so animateHeight is not reached by this path.
                    if (it != null) {
                        ShareSheetPanelFragment fragment = (ShareSheetPanelFragment) this.value;
                        // Posts a copy with id 2 that keeps intValue and takes the fragment and
                        // panel, so the height animation runs when the post is handled rather than
                        // right away.
                        HandlerHook.viewPost(it, new ARunnableS24S0201000_29_I1(this.intValue, fragment, it, 2));
                    }
                } catch (Throwable e4) {
                    if (ExceptionFilter.isIgnorable(e4)) {
                    } else {
                        throw e4;
                    }
                }
                TraceLogger.end("ShareSheetPanelFragment@267a.onClosed$3");
                return;
            case 4:
                TraceLogger.begin("BaseUploadTask@51df.onTaskFailed$1");
                try {
                    // The listener is read when this runs, so if none is set at that point the
                    // failure goes nowhere.
                    UploadTaskListener listener = ((BaseUploadTask) this.invoke).listener;
                    if (listener != null) {
                        listener.onTaskFailed(this.intValue, (Exception) this.value);
                    }
                } catch (Throwable e5) {
                    if (ExceptionFilter.isIgnorable(e5)) {
                    } else {
                        throw e5;
                    }
                }
                TraceLogger.end("BaseUploadTask@51df.onTaskFailed$1");
                return;
            case 5:
                TraceLogger.begin("BaseUploadTask@e3e1.onTaskFailed$1");
                try {
                    // Same as id 4 for the compat task, using its callback field.
                    UploadTaskCallback callback = ((BaseUploadTaskCompat) this.invoke).callback;
                    if (callback != null) {
                        callback.onTaskFailed(this.intValue, (Exception) this.value);
                    }
                } catch (Throwable e6) {
                    if (ExceptionFilter.isIgnorable(e6)) {
                    } else {
                        throw e6;
                    }
                }
                TraceLogger.end("BaseUploadTask@e3e1.onTaskFailed$1");
                return;
            case 6:
                TraceLogger.begin("IMBaseLongPressPopupHelper@9681.show$runnable$1");
                // Shows with intValue + 1 (a stored 0 is passed as 1), then reports to the
                // config's optional provider the popup that the helper now holds.
                try {
                    ((LongPressPopupHelper) this.invoke).show((LongPressConfig) this.value, this.intValue + 1);
                    LongPressPopupProvider provider = ((LongPressConfig) this.value).onLongPressPopupProvider;
                    if (provider != null) {
                        provider.onPopupShown(LongPressPopupHelper.getPopup((LongPressPopupHelper) this.invoke));
                    }
                } catch (Throwable e7) {
                    if (ExceptionFilter.isIgnorable(e7)) {
                    } else {
                        throw e7;
                    }
                }
                TraceLogger.end("IMBaseLongPressPopupHelper@9681.show$runnable$1");
                return;
            case 7:
                TraceLogger.begin("CanvasResultPreviewTransition@6235.startEnterAfterCommittedSourceFrame$listener$1$onPreDraw$start$1");
                try {
                    CanvasPreviewTransition canvasPreviewTransition = (CanvasPreviewTransition) this.invoke;
                    // Acts only if the count captured in intValue still equals resetCount and the
                    // transition is not released; for example, a captured 2 against a current 3
                    // does nothing.
                    if (this.intValue == canvasPreviewTransition.resetCount && !canvasPreviewTransition.released) {
                        Animator currentAnimator = canvasPreviewTransition.animator;
                        Animator expectedAnimator = (Animator) this.value;
                        // The animator must also be the same instance captured in value, compared
                        // by reference.
                        if (currentAnimator == expectedAnimator) {
                            // pendingRunnable is cleared once the checks pass, even when there is
                            // no endAction and nothing starts.
                            canvasPreviewTransition.pendingRunnable = null;
                            Function0<Unit> endAction = canvasPreviewTransition.endAction;
                            if (endAction != null) {
                                // The fields are cleared before startAnimator; the locals keep the
                                // animator and action, so both are still passed on.
                                canvasPreviewTransition.animator = null;
                                canvasPreviewTransition.endAction = null;
                                canvasPreviewTransition.startAnimator(expectedAnimator, endAction);
                            }
                        }
                    }
                } catch (Throwable e8) {
                    if (ExceptionFilter.isIgnorable(e8)) {
                    } else {
                        throw e8;
                    }
                }
                TraceLogger.end("CanvasResultPreviewTransition@6235.startEnterAfterCommittedSourceFrame$listener$1$onPreDraw$start$1");
                return;
            default:
                return;
        }
    }

    /**
     * Argument order differs from field order: the first int goes to intValue, the next object to
     * value, the third to invoke, and the last int to id.
     */
    public ARunnableS24S0201000_29_I1(int conversationListManager, Object providerProvider, Object iMMSearchMessage, int positionProvider) {
        this.id = positionProvider;
        this.invoke = iMMSearchMessage;
        this.intValue = conversationListManager;
        this.value = providerProvider;
    }

    /**
     * Rebuilds the manager's conversations list from scratch, then sends one list request covering
     * every body in the map, including bodies whose conversion gave null. An empty map yields an
     * empty list and a request with an empty body list, and that request is still sent.
     */
    public final void fetchConversationInfo() {
        ((ConversationListManager) this.value).conversations = new ArrayList<>();
        // Both passes walk the map's values in the map's own iteration order, so list order and
        // request order follow the map.
        Iterator bodyIterator = ((Map) this.invoke).values().iterator();
        while (bodyIterator.hasNext()) {
            // toConversation receives the manager's config and intValue; a null result is skipped
            // rather than added.
            Conversation conversation = ConversationFilter5.toConversation(((ConversationListManager) this.value).config, this.intValue, (MessageBody) bodyIterator.next());
            if (conversation != null) {
                ((ConversationListManager) this.value).conversations.add(conversation);
            }
        }
        List<GetConversationInfoV2RequestBody> bodyList = new ArrayList<>();
        Iterator requestIterator = ((Map) this.invoke).values().iterator();
        while (requestIterator.hasNext()) {
            MessageBody msg = (MessageBody) requestIterator.next();
            // Each request body carries only the conversation id, short id and type copied from
            // the message body.
            ConversationInfoRequestBuilder builder = new ConversationInfoRequestBuilder();
            builder.conversationId = msg.conversation_id;
            builder.conversationShortId = msg.conversation_short_id;
            builder.conversationType = msg.conversation_type;
            bodyList.add(builder.build());
        }
        ConversationInfoListRequestBuilder listBuilder = new ConversationInfoListRequestBuilder();
        listBuilder.conversationInfoListBody = new GetConversationInfoListV2RequestBody(bodyList);
        RequestBody request = listBuilder.build();
        ((ConversationListManager) this.value).sendRequest(this.intValue, request, null, (Map) this.invoke);
    }

    /**
     * Marks the assem as refreshed, may scroll to the top, then reloads the given tab if its
     * need-reload flag is set.
     */
    public final void refreshMediaGrid() {
        DetailMediaGridContentAssem assem = (DetailMediaGridContentAssem) this.invoke;
        assem.hasRefreshed = true;
        // Jumps to position 0 only when intValue is below gridConfig.scrollThreshold and the list
        // is idle (scroll state 0). With threshold 20, intValue 5 scrolls and 25 does not, and a
        // list that is still scrolling does not move.
        if (this.intValue < assem.gridConfig.scrollThreshold && assem.getRecyclerView().getScrollState() == 0) {
            assem.getRecyclerView().scrollToPosition(0);
        }
        MediaGridViewModel viewModel = ((DetailMediaGridContentAssem) this.invoke).getViewModel();
        MediaTabType tabType = (MediaTabType) this.value;
        // value must be a non-null MediaTabType, because a switch on null throws
        // NullPointerException.
        switch (tabType) {
            case SHARED_VIDEOS:
                if (viewModel.sharedVideosNeedReload) {
                    // The flag is reset before reloadTab, so a second refresh does not reload
                    // again unless the flag is set once more.
                    viewModel.sharedVideosNeedReload = false;
                    viewModel.reloadTab(tabType);
                    return;
                }
                break;
            case PRIVATE_MEDIA:
                if (viewModel.privateMediaNeedReload) {
                    viewModel.privateMediaNeedReload = false;
                    viewModel.reloadTab(tabType);
                }
                break;
            // Other tab types trigger no reload.
            default:
                break;
        }
    }

    /**
     * Shows the text view p6b if it exists, measures the panel and the separator (0 for a missing
     * view), and animates an int from intValue down to 0 over 100 ms linearly. For example,
     * intValue 240 yields values from 240 to 0. The fragment and both heights go to the update
     * listener; the heights are read once before the start, so later layout changes do not reach
     * it.
     */
    public final void animateHeight() {
        TuxTextView tuxTextView;
        View view2 = (SharePanelView) this.invoke;
        if (!(view2 == null || (tuxTextView = (TuxTextView) view2.findViewById(R.id.p6b)) == null)) {
            // 0 is View.VISIBLE.
            ViewUtils.setVisibility(tuxTextView, 0);
        }
        View view3 = (SharePanelView) this.invoke;
        int allAppListHeight = view3 != null ? view3.getMeasuredHeight() : 0;
        View view4 = ((ShareSheetPanelFragment) this.value).separatorView;
        int sepHeight = view4 != null ? view4.getMeasuredHeight() : 0;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.intValue, 0);
        ShareSheetPanelFragment $this$apply = (ShareSheetPanelFragment) this.value;
        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new AUListenerS21S0102000_29_I1($this$apply, allAppListHeight, sepHeight, 2));
        valueAnimator.start();
    }

    /**
     * Prefixes the id to Object's class-name@hash form so instances with different ids can be told
     * apart when printed.
     */
    @Override
    public String toString() {
        return this.id + "_" + super.toString();
    }
}
