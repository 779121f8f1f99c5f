/*
 * Each static invoke method receives an instance of this class, whose l0 holds one captured
 * object, plus one call argument; it casts both to the types it needs and performs a single
 * action. Most of them hand l0 to the effect or media controller that the EffectHost3 argument
 * returns. The others show or hide the live goal widget's views based on a mode number or an
 * ActionEvent's position, push data or a mode into billboard widgets, relay dialog button clicks,
 * complete a DeferredResult, fill an AdInfo from request state, or read an ad's creative id. Every
 * method returns Unit.INSTANCE except invoke$209, which returns a Long, and invoke$212, which
 * returns a Boolean.
 */
package kotlin.jvm.internal;
import app.ViewUtils;
import app.LambdaBase;
import app.EmptyList;
import app.ui.DeferredResult;
import app.ui.ViewUtils4;
import app.ui.AnchorLayoutParams;
import app.ui.BroadcastDataHolder;
import app.ui.DialogHolder3;
import app.ui.CameraCallback;
import app.ui.CameraListener;
import app.ui.AdRequestState;
import app.ui.AdSource;
import app.ui.EffectHost3;
import app.ui.ControllerCallback;
import app.ui.ResultCallback34;
import app.ui.DoneCallback2;
import app.ui.EffectItem10;
import app.ui.EffectParam;
import app.ui.EventWrapper2;
import app.ui.EventType15;
import app.ui.EventData3;
import app.ui.EngineError;
import app.ui.ParamDispatcher;
import app.ui.ActionSpec;
import app.ui.AdHolder2;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;
import com.bytedance.android.live.effect.api.ActionEvent;
import com.bytedance.android.live.effect.livegoal.LiveGoalEffectWidget;
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastBillboardWidget;
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastPreviewBillboardWidget;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.vesdk.VEARCoreParam;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import com.ss.android.vesdk.filterparam.VEEffectFilterParam;

import data.AdInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Static lambda bodies that forward a captured value to effect, media and dialog controllers,
// and that update live goal and billboard widgets.
public class AwS573S0100000_39_I1 extends LambdaBase implements Function1 {
    /**
     * The single captured value for whichever body runs. Its type is only checked when a method
     * casts it, so a wrong type fails with ClassCastException at call time rather than when the
     * instance is created.
     */
    public Object l0;

    /**
     * The argument must be an EffectHost3; the effect controller is fetched again on every call
     * rather than cached. invoke$156 has exactly the same body.
     */
    public static Object invoke$154(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffectItem((EffectItem10)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$155(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().updateEffects((List)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$156(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffectItem((EffectItem10)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$157(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffects((List)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$158(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffectParam((EffectParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$159(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffects((List)interop.l0); return Unit.INSTANCE; }

    /**
     * The argument is unboxed as a Number, so a null argument throws. In ViewUtils.setVisibility
     * calls, 0 and 4 are the values of View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the view's
     * layout space.
     */
    public static Object invoke$16(AwS573S0100000_39_I1 interop, Object arg) {
        int mode = ((Number)arg).intValue();
        switch (mode) {
            // Mode 0 reveals only the primary view and re-lays out the widget. It is skipped
            // entirely while hiddenByEvent is set, so a hide caused by an ActionEvent in invoke$17
            // takes priority over this mode change.
            case 0:
                if (!((LiveGoalEffectWidget)interop.l0).hiddenByEvent) {
                    View view = ((LiveGoalEffectWidget)interop.l0).primaryView;
                    if (view != null) {
                        ViewUtils.setVisibility(0, view);
                    }
                    ((LiveGoalEffectWidget)interop.l0).updateLayout();
                }
                break;
            // Mode 1 does the same for the secondary view and also respects hiddenByEvent. The
            // primary view is left in whatever state it already had.
            case 1:
                if (!((LiveGoalEffectWidget)interop.l0).hiddenByEvent) {
                    View view = ((LiveGoalEffectWidget)interop.l0).secondaryView;
                    if (view != null) {
                        ViewUtils.setVisibility(0, view);
                    }
                    ((LiveGoalEffectWidget)interop.l0).updateLayout();
                }
                break;
            // Any other mode, for example 2 or -1, hides both views whether or not hiddenByEvent
            // is set. No updateLayout call is made here, and the auxiliary and overlay views are
            // not touched.
            default:
                View view = ((LiveGoalEffectWidget)interop.l0).primaryView;
                if (view != null) {
                    ViewUtils.setVisibility(4, view);
                }
                View view2 = ((LiveGoalEffectWidget)interop.l0).secondaryView;
                if (view2 != null) {
                    ViewUtils.setVisibility(4, view2);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$160(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setEffectParam((EffectParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$161(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setBitmap((Bitmap)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$162(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setStickerRequestCallback((IStickerRequestCallback)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$163(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setStickerRequestCallback((IStickerRequestCallback)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$164(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().addEffects((List)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$165(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().addEffects((List)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$166(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setFilterParam((VEEffectFilterParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$167(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setFilterParam((VEEffectFilterParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$168(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setContext((Context)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$169(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setContext((Context)interop.l0); return Unit.INSTANCE; }

    /**
     * wasVisible is taken from the event's visible flag before the region check below, so it
     * records whether the event was visible regardless of its y position.
     */
    public static Object invoke$17(AwS573S0100000_39_I1 interop, Object arg) {
        ActionEvent event = (ActionEvent)arg;
        boolean inRegion = event.visible;
        boolean wasVisible = ViewUtils4.isTrue(inRegion);
        // The event only counts as visible while its y lies within the container's vertical bounds.
        View topView = ((LiveGoalEffectWidget)interop.l0).containerView;
        // When containerView is null, both bounds fall back to -1.0F, so any y above -1 counts as
        // out of region. Example with a container whose top is 200 and bottom is 600: y=150 fails
        // the top check, y=700 fails the bottom check, and y=300 keeps the event's own visible
        // flag.
        if (event.y < (topView != null ? topView.getTop() : -1.0F)) {
            inRegion = false;
        } else {
            View bottomView = ((LiveGoalEffectWidget)interop.l0).containerView;
            if (event.y > (bottomView != null ? bottomView.getBottom() : -1.0F)) {
                inRegion = false;
            }
        }
        // The widget is restored only when a restore is pending and the event is visible inside
        // the container. A visible event that falls outside the container, even with a restore
        // pending, goes to the hide branch. An event that is not visible changes nothing.
        if (ViewUtils4.isTrue(((LiveGoalEffectWidget)interop.l0).restorePending) && inRegion) {
            ((LiveGoalEffectWidget)interop.l0).hiddenByEvent = false;
            ((LiveGoalEffectWidget)interop.l0).updateLayout();
        } else if (wasVisible) {
            ((LiveGoalEffectWidget)interop.l0).hiddenByEvent = true;
            // Unlike the default case in invoke$16, this hide covers all four views, including the
            // auxiliary and overlay views.
            View view = ((LiveGoalEffectWidget)interop.l0).primaryView;
            if (view != null) {
                ViewUtils.setVisibility(4, view);
            }
            View view2 = ((LiveGoalEffectWidget)interop.l0).secondaryView;
            if (view2 != null) {
                ViewUtils.setVisibility(4, view2);
            }
            View view3 = ((LiveGoalEffectWidget)interop.l0).auxiliaryView;
            if (view3 != null) {
                ViewUtils.setVisibility(4, view3);
            }
            View view4 = ((LiveGoalEffectWidget)interop.l0).overlayView;
            if (view4 != null) {
                ViewUtils.setVisibility(4, view4);
            }
            ((LiveGoalEffectWidget)interop.l0).restorePending = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the ARCore parameters on the effect controller; invoke$171 has exactly the same body.
     */
    public static Object invoke$170(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setARCoreParam((VEARCoreParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$171(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setARCoreParam((VEARCoreParam)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$172(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setResultCallback((ResultCallback34)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$173(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setResultCallback((ResultCallback34)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$174(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setCameraCallback((CameraCallback)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$175(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getEffectController().setCameraCallback((CameraCallback)interop.l0); return Unit.INSTANCE; }

    /**
     * From here to invoke$202, the bodies switch to the media controller of the same EffectHost3
     * argument and mix add, set and remove calls for callbacks, listeners, preview size, surface
     * and encode settings.
     */
    public static Object invoke$176(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$177(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setCallback((Function1)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$178(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$179(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setCallback((Function1)interop.l0); return Unit.INSTANCE; }

    /**
     * The argument is unboxed, so a null Boolean throws instead of choosing a branch. true hides
     * the widget and false shows it.
     */
    public static final Object invoke$18(AwS573S0100000_39_I1 interop, Object arg) {
        if (((Boolean)arg)) {
            ((LiveGoalEffectWidget)interop.l0).hide();
        } else {
            ((LiveGoalEffectWidget)interop.l0).show();
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$180(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$181(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addCallback((Function1)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$182(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addCallback((Function1)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$183(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setPreviewSize((VESize)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$184(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$185(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setPreviewSize((VESize)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$186(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$187(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setSurface((Surface)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$188(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$189(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setSurface((Surface)interop.l0); return Unit.INSTANCE; }

    /**
     * The data field is assigned before refresh so that the refresh draws the new data. The
     * argument must be a BroadcastDataHolder.
     */
    public static final Object invoke$19(AwS573S0100000_39_I1 interop, Object arg) {
        BroadcastDataHolder holder = (BroadcastDataHolder)arg;
        ((LiveBroadcastBillboardWidget)interop.l0).data = holder.getData();
        ((LiveBroadcastBillboardWidget)interop.l0).refresh();
        return Unit.INSTANCE;
    }

    public static Object invoke$190(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$191(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setEncodeSettings((VEVideoEncodeSettings)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$192(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setEncodeSettings((VEVideoEncodeSettings)interop.l0); return Unit.INSTANCE; }

    /**
     * Removes the captured listener through the same media controller that invoke$178 and
     * invoke$180 add listeners to. invoke$194 has the same body.
     */
    public static Object invoke$193(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$194(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeCameraListener((CameraListener)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$195(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setControllerCallback((ControllerCallback)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$196(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setControllerCallback((ControllerCallback)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$197(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().setDisplaySettings((VEDisplaySettings)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$198(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$199(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    /**
     * Fills in an ActionSpec: items come from the shared array getter with index 34, and count is
     * set to 4. The callback is a new instance of this class that captures the same
     * ParamDispatcher, with 8 as its second constructor argument.
     */
    public static final Object invoke$2(AwS573S0100000_39_I1 interop, Object arg) {
        ActionSpec action = (ActionSpec)arg;
        action.items = AFwS211S0000000_35_I1.get$arr$(34);
        action.count = 4;
        action.callback = new AwS573S0100000_39_I1((ParamDispatcher)interop.l0, 8);
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 sets primaryMode and mode 1 clears it. Any other mode leaves primaryMode unchanged,
     * but the widget is still refreshed so it redraws with its current state.
     */
    public static final Object invoke$20(AwS573S0100000_39_I1 interop, Object arg) {
        switch (((AnchorLayoutParams)arg).mode) {
            case 0:
                ((LiveBroadcastBillboardWidget)interop.l0).primaryMode = true;
                break;
            case 1:
                ((LiveBroadcastBillboardWidget)interop.l0).primaryMode = false;
                break;
        }
        ((LiveBroadcastBillboardWidget)interop.l0).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Mirrors invoke$18 for the preview billboard: true hides it and false shows it, and a null
     * argument throws on unboxing.
     */
    public static final Object invoke$21(AwS573S0100000_39_I1 interop, Object arg) {
        if (((Boolean)arg)) {
            ((LiveBroadcastPreviewBillboardWidget)interop.l0).hide();
        } else {
            ((LiveBroadcastPreviewBillboardWidget)interop.l0).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the captured Function1 from the media controller's callbacks; invoke$201 has the
     * same body.
     */
    public static Object invoke$200(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeCallback((Function1)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$201(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().removeCallback((Function1)interop.l0); return Unit.INSTANCE; }

    public static Object invoke$202(AwS573S0100000_39_I1 interop, Object arg) { ((EffectHost3)arg).getMediaController().addDoneCallback((DoneCallback2)interop.l0); return Unit.INSTANCE; }

    /**
     * Passes the argument unchanged, including null, to the captured function and discards that
     * function's result, always returning Unit instead.
     */
    public static final Object invoke$203(AwS573S0100000_39_I1 interop, Object arg) { ((Function1)interop.l0).invoke(arg); return Unit.INSTANCE; }

    public static final Object invoke$204(AwS573S0100000_39_I1 interop, Object arg) { ((Function1)interop.l0).invoke(arg); return Unit.INSTANCE; }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE, so the positive listener receives the same button
     * code that a real dialog click would give it. When no listener was set, the click is ignored.
     */
    public static final Object invoke$205(AwS573S0100000_39_I1 interop, Object arg) {
        DialogHolder3 holder = (DialogHolder3)arg;
        DialogInterface.OnClickListener listener = ((com.bytedance.sdk.xbridge.runtime.depend.DialogBuilder)interop.l0).positiveClickListener;
        if (listener != null) {
            listener.onClick(holder.getDialog(), -1);
        }
        return Unit.INSTANCE;
    }

    /**
     * -2 is DialogInterface.BUTTON_NEGATIVE, paired with the builder's negative listener in the
     * same way invoke$205 handles the positive one.
     */
    public static final Object invoke$206(AwS573S0100000_39_I1 interop, Object arg) {
        DialogHolder3 holder = (DialogHolder3)arg;
        DialogInterface.OnClickListener listener = ((com.bytedance.sdk.xbridge.runtime.depend.DialogBuilder)interop.l0).negativeClickListener;
        if (listener != null) {
            listener.onClick(holder.getDialog(), -2);
        }
        return Unit.INSTANCE;
    }

    /**
     * A null argument throws on unboxing before complete is reached, so the deferred result is
     * then left incomplete.
     */
    public static final Object invoke$207(AwS573S0100000_39_I1 interop, Object arg) {
        boolean granted = ((Boolean)arg).booleanValue();
        ((DeferredResult)interop.l0).complete(granted);
        return Unit.INSTANCE;
    }

    /**
     * source overwrites the AdInfo's value only when the request state has one, so an existing
     * source survives a null. scene, position and mode are always copied, even when they are null.
     * settings must be non-null or the mode read throws.
     */
    public static final Object invoke$208(AwS573S0100000_39_I1 interop, Object arg) {
        AdInfo info = (AdInfo)arg;
        AdSource source = ((AdRequestState)interop.l0).source;
        if (source != null) {
            info.source = source;
        }
        info.scene = ((AdRequestState)interop.l0).scene;
        info.position = ((AdRequestState)interop.l0).position;
        info.mode = ((AdRequestState)interop.l0).settings.mode;
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns a boxed long rather than Unit. It returns 0 when the raw ad
     * or its creative id is missing; for example, an ad whose creative id is null yields 0L. aweme
     * itself must be non-null.
     */
    public static final Object invoke$209(AwS573S0100000_39_I1 interop, Object arg) {
        CommonAdData awemeAd = ((AdHolder2)interop.l0).aweme.getAwemeRawAd();
        Long creativeId;
        long longValue;
        if (awemeAd != null && (creativeId = awemeAd.getCreativeId()) != null) {
            longValue = creativeId;
        } else {
            longValue = 0L;
        }
        return longValue;
    }

    /**
     * A null argument is replaced with EmptyList.INSTANCE, so the captured function never receives
     * null from this path.
     */
    public static final Object invoke$210(AwS573S0100000_39_I1 interop, Object arg) { ((Function1)interop.l0).invoke(arg == null ? EmptyList.INSTANCE : arg); return Unit.INSTANCE; }

    /**
     * Ignores its argument and always passes the empty list, for example when a call should reset
     * a list consumer to empty.
     */
    public static final Object invoke$211(AwS573S0100000_39_I1 interop, Object arg) { ((Function1)interop.l0).invoke(EmptyList.INSTANCE); return Unit.INSTANCE; }

    /**
     * A predicate that compares the wrapper's type with the captured EventType15 by reference and
     * returns a Boolean rather than Unit.
     */
    public static final Object invoke$212(AwS573S0100000_39_I1 interop, Object arg) { return ((EventWrapper2)arg).type == (EventType15)interop.l0; }

    /**
     * Turns the engine failure into a result carrying the error's code and message, with null as
     * the third value, and completes the deferred with it. Callers therefore receive the error as
     * a result value instead of an exception.
     */
    public static final Object invoke$213(AwS573S0100000_39_I1 interop, Object arg) {
        EngineError error = (EngineError)arg;
        ((DeferredResult)interop.l0).complete(new EventData3(error.code, error.message, null));
        return Unit.INSTANCE;
    }
}
