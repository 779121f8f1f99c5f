/*
 * Implements a one-argument function whose body is chosen by the kind number $t fixed at
 * construction, with i0 as the one captured int every body reads. invoke sends the argument to the
 * static body for that kind, and each body casts it to the type it expects. Kinds 0, 6 and 21
 * build views from a Context, and kind 22 configures an existing icon view. Other kinds pass i0
 * into a state's copy call, compare a field with i0, write i0 into a settings object, or set up an
 * action builder.
 */
package kotlin.jvm.internal;

import app.ui.ActionBuilder;
import app.ui.ChatState3;
import app.ui.GiftAnchorPanelRecordPageState;
import app.ui.GuideData;
import app.ui.GuideHideInfo;
import app.ui.LambdaActionWrapper;
import app.LambdaBase;
import app.ui.PinCandidateUtils;
import app.ui.RoundOutlineProvider4;
import app.ui.SettingOption;
import app.SuccessResult;
import app.ui.TextStyleFactory;
import app.ui.TextStyleState;
import app.ui.TuxIconParams;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting;

/**
 * Merged one-argument lambdas that capture a single int; $t selects the body.
 */
public class AwS18S0001000_18_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body invoke runs. Values 0 to 22 have a body; any other value makes invoke
     * return null.
     */
    public final int $t;
    /**
     * Kind 0 passes it to setTextColor, kind 6 uses it as a corner radius, and kinds 21 and 22 use
     * it for both icon colors. The other kinds write it or compare against it. It is not final, so
     * a later reassignment is seen by later calls.
     */
    public int i0;

    /**
     * The value comes first and the kind second. For example, new AwS18S0001000_18_I1(5, 2) is a
     * predicate that is true for options whose value is 5.
     */
    public AwS18S0001000_18_I1(int v, int kindValue) {
        super(1);
        this.$t = kindValue;
        this.i0 = v;
    }

    @Override
    public final Object invoke(Object input) {
        // The argument is not checked here. A type that does not match the chosen kind fails with
        // ClassCastException inside the body.
        switch ($t) {
            case 0: return invoke$0((AwS18S0001000_18_I1) this, input);
            case 1: return invoke$1((AwS18S0001000_18_I1) this, input);
            case 2: return invoke$2((AwS18S0001000_18_I1) this, input);
            case 3: return invoke$3((AwS18S0001000_18_I1) this, input);
            case 4: return invoke$4((AwS18S0001000_18_I1) this, input);
            case 5: return invoke$5((AwS18S0001000_18_I1) this, input);
            case 6: return invoke$6((AwS18S0001000_18_I1) this, input);
            case 7: return invoke$7((AwS18S0001000_18_I1) this, input);
            case 8: return invoke$8((AwS18S0001000_18_I1) this, input);
            case 9: return invoke$9((AwS18S0001000_18_I1) this, input);
            case 10: return invoke$10((AwS18S0001000_18_I1) this, input);
            case 11: return invoke$11((AwS18S0001000_18_I1) this, input);
            case 12: return invoke$12((AwS18S0001000_18_I1) this, input);
            case 13: return invoke$13((AwS18S0001000_18_I1) this, input);
            case 14: return invoke$14((AwS18S0001000_18_I1) this, input);
            case 15: return invoke$15((AwS18S0001000_18_I1) this, input);
            case 16: return invoke$16((AwS18S0001000_18_I1) this, input);
            case 17: return invoke$17((AwS18S0001000_18_I1) this, input);
            case 18: return invoke$18((AwS18S0001000_18_I1) this, input);
            case 19: return invoke$19((AwS18S0001000_18_I1) this, input);
            case 20: return invoke$20((AwS18S0001000_18_I1) this, input);
            case 21: return invoke$21((AwS18S0001000_18_I1) this, input);
            case 22: return invoke$22((AwS18S0001000_18_I1) this, input);
            default: return null;
        }
    }

    public static final Object invoke$0(AwS18S0001000_18_I1 action, Object receiver) {
        Context context = (Context) receiver;
        // Builds a text view whose link spans react to taps, because it is clickable and uses
        // LinkMovementMethod.
        TuxTextView view = new TuxTextView(context, null, 6, 0);
        int color = action.i0;
        view.setGravity(17);
        view.setClickable(true);
        view.setLinksClickable(true);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(0);
        view.setTextColor(color);
        view.setTuxFont(71);
        return view;
    }

    public static final Object invoke$1(AwS18S0001000_18_I1 action, Object state) {
        GuideData data = (GuideData) state;
        // Builds a GuideHideInfo from i0 and passes it to copy together with the current data.
        return GuideData.copy(data, null, null, new GuideHideInfo(action.i0), 3);
    }

    public static final Object invoke$2(AwS18S0001000_18_I1 action, Object receiver) {
        SettingOption option = (SettingOption) receiver;
        // This is a predicate. With i0 = 2, an option whose value is 2 gives true and a value of 3
        // gives false.
        return option.value == action.i0;
    }

    public static final Object invoke$3(AwS18S0001000_18_I1 action, Object state) {
        TextStyleState ts = (TextStyleState) state;
        // Kinds 3, 4 and 5 run the same code. A new style is made from the current ts.style with
        // i0 as its fifth argument, and that style goes into the state copy.
        return TextStyleState.copy(ts,
                TextStyleFactory.create(ts.style, null, 0, false, action.i0, false, false, 0x37), 0, 6);
    }

    public static final Object invoke$4(AwS18S0001000_18_I1 action, Object state) {
        TextStyleState ts = (TextStyleState) state;
        return TextStyleState.copy(ts,
                TextStyleFactory.create(ts.style, null, 0, false, action.i0, false, false, 0x37), 0, 6);
    }

    public static final Object invoke$5(AwS18S0001000_18_I1 action, Object state) {
        TextStyleState ts = (TextStyleState) state;
        return TextStyleState.copy(ts,
                TextStyleFactory.create(ts.style, null, 0, false, action.i0, false, false, 0x37), 0, 6);
    }

    public static final Object invoke$6(AwS18S0001000_18_I1 action, Object receiver) {
        Context context = (Context) receiver;
        View view = new SmartImageView(context);
        int cornerRadius = action.i0;
        // A radius of 0 skips clipping, so the view keeps its default outline. Any other value,
        // including a negative one, installs a RoundOutlineProvider4 with that radius.
        if (cornerRadius != 0) {
            view.setClipToOutline(true);
            RoundOutlineProvider4 provider = new RoundOutlineProvider4(cornerRadius);
            view.setOutlineProvider(provider);
        }
        return view;
    }

    public static final Object invoke$7(AwS18S0001000_18_I1 action, Object state) {
        GiftAnchorPanelRecordPageState recordState = (GiftAnchorPanelRecordPageState) state;
        // Wraps i0 in a SuccessResult and gives it to copy as the record page's result.
        return GiftAnchorPanelRecordPageState.copy(recordState, new SuccessResult(action.i0), null, null, false, 14);
    }

    public static final Object invoke$8(AwS18S0001000_18_I1 action, Object state) {
        // Kinds 8, 9 and 10 share this body: the style slot gets null and i0 goes in the int slot.
        return TextStyleState.copy((TextStyleState) state, null, action.i0, 5);
    }

    public static final Object invoke$9(AwS18S0001000_18_I1 action, Object state) {
        return TextStyleState.copy((TextStyleState) state, null, action.i0, 5);
    }

    public static final Object invoke$10(AwS18S0001000_18_I1 action, Object state) {
        return TextStyleState.copy((TextStyleState) state, null, action.i0, 5);
    }

    public static final Object invoke$11(AwS18S0001000_18_I1 action, Object state) {
        TextStyleState ts = (TextStyleState) state;
        // This matches kinds 3 to 5 except for the last argument to TextStyleFactory.create, which
        // is 0x27 here instead of 0x37.
        return TextStyleState.copy(ts,
                TextStyleFactory.create(ts.style, null, 0, false, action.i0, false, false, 0x27), 0, 6);
    }

    public static final Object invoke$12(AwS18S0001000_18_I1 action, Object receiver) {
        ChatState3 state = (ChatState3) receiver;
        // A copy is made only when the index changes. If state.index is 2 and i0 is 2, the same
        // state object comes back unchanged.
        if (state.index != action.i0) {
            return ChatState3.copy(state, null, null, false, null, action.i0, null, 0x2f);
        }
        return state;
    }

    public static final Object invoke$13(AwS18S0001000_18_I1 action, Object receiver) {
        AnchorPanelLayoutTypeSetting setting = (AnchorPanelLayoutTypeSetting) receiver;
        return setting.panelLayoutType == action.i0;
    }

    public static final Object invoke$14(AwS18S0001000_18_I1 action, Object receiver) {
        MultiLiveAnchorPanelSettings bean = (MultiLiveAnchorPanelSettings) receiver;
        // Kinds 14, 15, 18, 19 and 20 write i0 into one field of the settings object in place and
        // return Unit. Kinds 19 and 20 both target applierSortGiftScoreThreshold.
        bean.showAvailableSpot = action.i0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AwS18S0001000_18_I1 action, Object receiver) {
        MultiLiveAnchorPanelSettings bean = (MultiLiveAnchorPanelSettings) receiver;
        bean.guestLimit = action.i0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AwS18S0001000_18_I1 action, Object receiver) {
        ActionBuilder builder = (ActionBuilder) receiver;
        // Kinds 16 and 17 make the builder cancelable and add one action that wraps a new
        // AwS60S0001000_18_I1 carrying i0. They differ only in that object's second constructor
        // argument, 0 here and 1 in kind 17.
        builder.setCancelable(true);
        builder.addAction(new LambdaActionWrapper(new AwS60S0001000_18_I1(action.i0, 0)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$17(AwS18S0001000_18_I1 action, Object receiver) {
        ActionBuilder builder = (ActionBuilder) receiver;
        builder.setCancelable(true);
        builder.addAction(new LambdaActionWrapper(new AwS60S0001000_18_I1(action.i0, 1)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$18(AwS18S0001000_18_I1 action, Object receiver) {
        MultiLiveAnchorPanelSettings bean = (MultiLiveAnchorPanelSettings) receiver;
        bean.multiGuestApplyAutoApprove = action.i0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$19(AwS18S0001000_18_I1 action, Object receiver) {
        MultiLiveAnchorPanelSettings bean = (MultiLiveAnchorPanelSettings) receiver;
        bean.applierSortGiftScoreThreshold = action.i0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AwS18S0001000_18_I1 action, Object receiver) {
        MultiLiveAnchorPanelSettings bean = (MultiLiveAnchorPanelSettings) receiver;
        bean.applierSortGiftScoreThreshold = action.i0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$21(AwS18S0001000_18_I1 action, Object receiver) {
        Context context = (Context) receiver;
        // Builds a question-mark icon view from a Context. Kind 22 applies the same parameters to
        // an existing view and returns Unit instead of the view.
        TuxIconView view = new TuxIconView(context, null, 0, 6, null);
        int iconColor = action.i0;
        // The getClass call only touches INSTANCE and its result is discarded. The icon parameters
        // are built locally on each call.
        PinCandidateUtils.INSTANCE.getClass();
        TuxIconParams params = new TuxIconParams();
        params.iconRes = R.raw.icon_question_mark_circle_ltr;
        params.primaryColor = iconColor;
        params.secondaryColor = iconColor;
        params.tintAttr = R.attr.a2d;
        view.setTuxIcon(params);
        return view;
    }

    public static final Object invoke$22(AwS18S0001000_18_I1 action, Object receiver) {
        TuxIconView view = (TuxIconView) receiver;
        PinCandidateUtils utils = PinCandidateUtils.INSTANCE;
        int iconColor = action.i0;
        utils.getClass();
        TuxIconParams params = new TuxIconParams();
        params.iconRes = R.raw.icon_question_mark_circle_ltr;
        params.primaryColor = iconColor;
        params.secondaryColor = iconColor;
        params.tintAttr = R.attr.a2d;
        view.setTuxIcon(params);
        return Unit.INSTANCE;
    }
}
