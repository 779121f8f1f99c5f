/*
 * Dispatches seven debounced click actions picked by type: closing a mini window, clearing a text
 * input, refreshing an album, selecting a read-text effect, reserving a live event and retrying a
 * course purchase. Each handler casts target and argument to the classes its case needs, so the
 * constructor arguments must match the type. Types 3 and 4 take the same steps, both passing the
 * item to the clone manager's onReadTextSelected. Any other type goes to the superclass.
 */
package app.listeners;

import ui.AbilityHost;
import app.ui.ClearableInput;
import app.ui.CloseReason4;
import app.ui.ComponentEvent5;
import app.ui.CrashReporter2;
import app.ui.DebouncedClickListener2;
import ui.EditInputHolder;
import app.ui.EditTextView;
import app.ui.EventTracker2;
import app.ui.ExposureTracker3;
import app.ui.InstantCloneManager;
import app.ui.LiveEventParams2;
import app.ui.LiveEventTracker6;
import app.ui.LoggerFactory3;
import ui.MapUtils2;
import app.ui.MiniWindowHost;
import app.ui.PanelHolder3;
import app.ui.ParamBuilder;
import app.ui.ReadTextHost;
import app.ui.ResultCallback11;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext;
import com.ss.android.ugc.aweme.feed.model.live.LiveEventInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.music.v2.assem.MusicArtistLiveEventAssem;
import com.ss.android.ugc.aweme.music.v2.assem.OpenAlbumAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailFailureAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.Map;

import kotlin.Pair;

public class MultiActionClickListener extends DebouncedClickListener2 {
    public Object target;
    public Object argument;
    public final int type;

    /**
     * Album constructor: unlike the general one below, it passes an explicit interval to the
     * superclass instead of relying on the superclass default.
     */
    public MultiActionClickListener(OpenAlbumAssem assem, View view, int i) {
        // Debounce interval in milliseconds
        super(1000L);
        this.type = i;
        this.target = assem;
        this.argument = view;
    }

    public MultiActionClickListener(Object obj, Object obj2, int i) {
        super();
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Steps run in order. The window view in target is detached from its parent, playback stops,
     * and a manual-close event carrying the window key goes to the event center when one exists.
     * An exposure report is then sent with the MANUAL reason, the play duration and the track
     * params; common params are passed as null when the host has no common params context.
     */
    public static final void onMiniWindowCloseClick(MultiActionClickListener listener, View view) {
        ViewParent parent = ((View) listener.target).getParent();
        // A parent that is not a ViewGroup, null included, only skips the detach; playback is
        // still stopped and the close is still reported.
        if (parent instanceof ViewGroup) {
            ViewUtils.detachFrom((View) listener.target, (ViewGroup) parent);
        }
        ((MiniWindowHost) listener.argument).getMediaController().stop();
        ISeaPdpCommunicationService eventCenter = ((MiniWindowHost) listener.argument).getEventCenter();
        if (eventCenter != null) {
            AbilityHost vScope = ((MiniWindowHost) listener.argument).getVScope();
            Pair[] pairArr = new Pair[1];
            Pair pair = new Pair("window_key", ((MiniWindowHost) listener.argument).getConfig().key);
            pairArr[0] = pair;
            eventCenter.dispatch(vScope, "sea_pdp_mini_window_manually_close", MapUtils2.toMap(pairArr), null, new ResultCallback11(null));
        }
        CloseReason4 reason = CloseReason4.MANUAL;
        long playDuration = ((MiniWindowHost) listener.argument).getPlayDuration();
        Map<String, Object> windowTrackParams = ((MiniWindowHost) listener.argument).getWindowTrackParams();
        CommonParamsContext commonParamsContext = ((MiniWindowHost) listener.argument).getCommonParamsContext();
        ExposureTracker3.report(reason, playDuration, windowTrackParams, commonParamsContext != null ? commonParamsContext.params : null);
    }

    /**
     * Clears the text of target's edit view, then hands focus to the panel's input only if each
     * link, editInputHolder then inputHolder then its edit text, is non-null. Any null link leaves
     * focus unchanged.
     */
    public static final void onClearTextClick(MultiActionClickListener listener, View view) {
        ((ClearableInput) listener.target).getEditTextView().setText("");
        EditInputHolder editInputHolder = ((PanelHolder3) listener.argument).editInputHolder;
        if (editInputHolder != null) {
            ClearableInput clearableInput = editInputHolder.inputHolder;
            if (clearableInput != null) {
                EditTextView inEditText = clearableInput.getEditTextView();
                if (inEditText != null) {
                    // Cursor and focusability are set before requestFocus, because an Android view
                    // that is not focusable cannot take focus.
                    inEditText.setCursorVisible(true);
                    inEditText.setFocusable(true);
                    inEditText.setFocusableInTouchMode(true);
                    inEditText.requestFocus();
                }
            }
        }
    }

    public static final void onOpenAlbumClick(MultiActionClickListener listener, View view) {
        ((OpenAlbumAssem) listener.target).refresh();
    }

    public static final void onReadTextClick(MultiActionClickListener listener, View view) {
        ReadTextHost host = (ReadTextHost) listener.target;
        ReadTextEffectBean item = (ReadTextEffectBean) listener.argument;
        // The clone manager is read from the host editor's state; a null manager makes the
        // selection a no-op.
        InstantCloneManager manager = host.editor.state.cloneManager;
        if (manager != null) {
            manager.onReadTextSelected(item);
        }
    }

    public static final void onReadTextRetryClick(MultiActionClickListener listener, View view) {
        ReadTextHost host = (ReadTextHost) listener.target;
        ReadTextEffectBean item = (ReadTextEffectBean) listener.argument;
        InstantCloneManager manager = host.editor.state.cloneManager;
        if (manager != null) {
            manager.onReadTextSelected(item);
        }
    }

    /**
     * Acts only when the assem holds liveEventInfo. The reservation click is logged with
     * click_position "others", then the live event container opens with the event id as a string
     * and "music_detail" as the source.
     */
    public static final void onLiveReservationClick(MultiActionClickListener listener, View view) {
        MusicArtistLiveEventAssem assem = (MusicArtistLiveEventAssem) listener.target;
        View anchorView = (View) listener.argument;
        LiveEventInfo eventInfo = assem.liveEventInfo;
        if (eventInfo != null) {
            LiveEventParams2 params = assem.buildReservationParams(assem.ownerInfo);
            ParamBuilder builder = LiveEventTracker6.buildParams(params);
            builder.put("click_position", "others");
            EventTracker2.onEvent("livesdk_music_mdp_live_reservation_click", builder.params);
            ServiceManager.get().getService(ILiveOuterService.class).getOuterService().openLiveEventBgMaskSparkContainer(anchorView.getContext(), String.valueOf(eventInfo.id), "music_detail");
        }
    }

    /**
     * Needs a non-null context from the target assem. The view model is taken from argument's lazy
     * holder and starts the purchase flow. A component event carrying the argument assem's
     * hashCode is then posted, but only if a reporter instance exists.
     */
    public static final void onCourseRetryClick(MultiActionClickListener listener, View view) {
        UIAssem uIAssem = (UIAssem) listener.target;
        Context context = uIAssem.getContext_2();
        if (context != null) {
            ((PcsCourseDetailVM) ((CourseDetailFailureAssem) listener.argument).vmLazy.getValue()).startPurchaseFlow(context);
            CourseDetailFailureAssem assem = (CourseDetailFailureAssem) listener.argument;
            CrashReporter2 reporter = LoggerFactory3.getInstance();
            if (reporter != null) {
                reporter.post(new ComponentEvent5(assem.hashCode()));
            }
        }
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Each case returns after its handler, so one action runs per click.
        switch (type) {
            case 0:
                onMiniWindowCloseClick(this, v);
                return;
            case 1:
                onClearTextClick(this, v);
                return;
            case 2:
                onOpenAlbumClick(this, v);
                return;
            case 3:
                onReadTextClick(this, v);
                return;
            case 4:
                onReadTextRetryClick(this, v);
                return;
            case 5:
                onLiveReservationClick(this, v);
                return;
            case 6:
                onCourseRetryClick(this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }
}
