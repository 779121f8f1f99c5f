/*
 * One-argument callbacks for live multi-guest features, where kind picks the action and the three
 * loosely typed fields hold different objects per kind. Kind 0 copies an anchor shared background
 * state, filling in the view model's enabled flag, the label and the effect's url and key. Kind 1
 * handles a finished image download by replacing the view model's background controller and
 * pushing a new state. Kind 2 builds a clickable text badge, kind 3 stores a layout and binds a
 * link-mic controller, and kind 4 reports the available-spot popup once. The constructors decide
 * what sits in model and effect, so each action's casts depend on being built with the matching
 * constructor and kind.
 */
package kotlin.jvm.internal;

import app.ui.AdEventParams;
import app.ui.AnchorSharedBgState;
import app.ui.EventLogger11;
import app.ui.LambdaBase;
import app.ui.LayoutHolder;
import app.ui.LayoutState2;
import app.ui.LinkMicController;
import app.ui.PopupReporter;
import app.ui.SharedBgController;
import app.ui.StateValue;
import app.ui.StringBuilderUtils;
import app.ui.TextBadgeFactory;
import app.ui.TextStyleFactory;
import app.ui.TraceLogger2;
import app.ui.ValueHolder;
import app.ui.ViewUtils;

import listener.BadgeClickListener;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultiGuestSharedBgAction extends LambdaBase implements Function1 {
    public final int kind;
    public Object model;
    public Object effect;
    public String label;

    public static final Object copySharedBg(MultiGuestSharedBgAction action, Object arg) {
        // The new state is derived from the incoming state, with the enabled value queried from
        // the view model plus this action's label and the effect's url and resource key.
        return AnchorSharedBgState.copy((AnchorSharedBgState) arg, false, ((MultiGuestSharedBgAnchorViewModel) action.model).isSharedBgEnabled(true), action.label, ((LiveEffect) action.effect).getUrl(), ((LiveEffect) action.effect).getResourceKey(), false, 0, 67);
    }

    public static final Object onDownloadSuccess(MultiGuestSharedBgAction action, Object arg) {
        DownloadInfo info = (DownloadInfo) arg;
        // Here model is read as the LiveEffect and effect as the view model because the first
        // constructor swaps them for any kind other than 0.
        TraceLogger2.log("anchor_shared_bg_viewmodel", StringBuilderUtils.build(StringBuilderUtils.builder().append("anchor resumeSharedBg, sharedBgUrl = ").append(((LiveEffect) action.model).getUrl()).append(", download image success")));
        MultiGuestSharedBgAnchorViewModel vm = (MultiGuestSharedBgAnchorViewModel) action.effect;
        SharedBgController previousController = vm.bgController;
        // Any earlier controller is released before the field is overwritten and its reference
        // lost; null means none was set yet.
        if (previousController != null) {
            previousController.release();
        }
        LiveEffect effect = (LiveEffect) action.model;
        MultiGuestSharedBgAnchorViewModel vm2 = (MultiGuestSharedBgAnchorViewModel) action.effect;
        vm2.bgController = new SharedBgController(effect, true, vm2.sharedBgSource);
        vm2.sharedBgEffect = effect;
        vm2.setState(new UiActionLambda(vm2, action.label, effect, info, 0));
        return Unit.INSTANCE;
    }

    public static Object createBadge(MultiGuestSharedBgAction self, Object value) {
        Context ctx = (Context) value;
        // The size 25 is scaled by screen density before reaching the factory; a density of 3.0
        // gives (int)(25 * 3.0) = 75 pixels.
        float scale = ctx.getResources().getDisplayMetrics().density;
        TextView badge = TextBadgeFactory.create(ctx, (int)(25 * scale), self.label);
        String tag = self.label;
        ValueHolder holder = (ValueHolder) self.model;
        ValueHolder holder2 = (ValueHolder) self.effect;
        // The label doubles as the content description, so accessibility services read the same
        // text that is shown.
        badge.setContentDescription(tag);
        ViewUtils.bindListener(badge, new BadgeClickListener(tag, badge, holder, holder2, 0));
        return badge;
    }

    public static final Object applyLayout(MultiGuestSharedBgAction action, Object arg) {
        LayoutState2 layoutHolder = (LayoutHolder) action.model;
        Layout layout = (Layout) arg;
        layoutHolder.currentLayout = layout;
        layoutHolder.pendingLayout = layout;
        LinkMicController controller = (LinkMicController) action.effect;
        // Binding runs only when both a controller and a label are present; the label is parsed as
        // an integer, so "2" gives 2.
        if (controller != null) {
            String index = action.label;
            if (index != null) {
                layoutHolder.bindLinkMic(CastIntegerProtector.parseInt(index), controller);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object showAvailableSpotOnce(MultiGuestSharedBgAction action, Object arg) {
        AdEventParams size = (AdEventParams) arg;
        // both 32-bit halves of the packed size must be positive
        if (size.isReady() && (int) (size.packedSize() & 0xffffffffL) > 0 && (int) (size.packedSize() >> 32) > 0) {
            StateValue state = (StateValue) action.effect;
            // The StateValue works as a once flag: it is set to true after the first report, so
            // later calls with a valid size do nothing.
            if (!((Boolean) state.getValue()).booleanValue()) {
                // The style's enabled flag is sent as "1" or "0".
                String enabled = ((TextStyleFactory) action.model).enabled ? "1" : "0";
                String from = action.label;
                // LinkedHashMap keeps the three params in insertion order.
                HashMap params = new LinkedHashMap();
                params.put("anchor_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
                params.put("is_show_available_spot", enabled);
                params.put("from_page", from);
                PopupReporter.report(params);
                EventLogger11.log("livesdk_multi_show_available_spot_show", params, null, true);
                state.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind outside 0 to 4 returns null.
        switch (this.kind) {
            case 0:
                return copySharedBg(this, arg);
            case 1:
                return onDownloadSuccess(this, arg);
            case 2:
                return createBadge(this, arg);
            case 3:
                return applyLayout(this, arg);
            case 4:
                return showAvailableSpotOnce(this, arg);
            default:
                return null;
        }
    }

    public MultiGuestSharedBgAction(MultiGuestSharedBgAnchorViewModel model, LiveEffect effect, String label, int kind) {
        super(1);
        this.kind = kind;
        // For any kind other than 0, the view model goes into effect and the LiveEffect into
        // model, the layout onDownloadSuccess reads; kind 0 keeps parameter order, the layout
        // copySharedBg reads.
        if (kind != 0) {
            this.model = effect;
            this.effect = model;
            this.label = label;
        } else {
            this.model = model;
            this.label = label;
            this.effect = effect;
        }
    }

    public MultiGuestSharedBgAction(LayoutHolder holder, LinkMicController controller, String label, int kind) {
        super(1);
        this.kind = kind;
        this.model = holder;
        this.effect = controller;
        this.label = label;
    }

    public MultiGuestSharedBgAction(TextStyleFactory style, String label, StateValue state, int kind) {
        super(1);
        this.kind = kind;
        this.model = style;
        this.label = label;
        this.effect = state;
    }

    public MultiGuestSharedBgAction(String label, StateValue a, StateValue b, int kind) {
        super(1);
        this.kind = kind;
        this.label = label;
        this.model = a;
        this.effect = b;
    }
}
