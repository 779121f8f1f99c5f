/*
 * Applies one of 31 single-argument operations to its input, and each of them uses the captured
 * string s0. Most cast the input to a state type and return a modified copy with s0 placed in one
 * field. Some style or mutate the input in place and return Unit, three log through a tracker
 * keyed by s0, and two report whether a field of the input equals s0. The tag passed to the
 * constructor fixes the branch for every later invoke call, so the input must match that case's
 * type or the cast throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.AvatarTextRequest;
import app.ui.CAStepUIState;
import app.ui.CardListState;
import app.ui.CardViewState2;
import app.ui.CashierStep;
import app.ui.CashierTracker;
import app.ui.ColorResolver6;
import app.ui.CommentListState;
import app.ui.ConfirmBottomStates;
import app.ui.CredentialMeta;
import app.ui.CredentialPicker;
import app.ui.DpConverter;
import app.ui.EmptyList;
import app.ui.ErrorStateModel;
import app.ui.ErrorType;
import app.ui.ErrorViewState;
import app.ui.FeatureCacheState;
import app.ui.FeedListState;
import app.ui.LambdaBase;
import app.ui.ListPairState;
import app.ui.ListState16;
import app.ui.LoadState32;
import app.ui.LoadStatus5;
import app.ui.LoadingState2;
import app.ui.LiveTracker;
import app.ui.PageStateReducer;
import app.ui.PhoneChangeScene;
import app.ui.StellarPageState;
import app.ui.TextPublishState;
import app.ui.TitleViewState;
import app.ui.ValueHolder5;

import android.graphics.drawable.GradientDrawable;

import com.bytedance.pipo.stellar.base.resourceloader.StellarSection;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.ui.input.model.TextPublishModel;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PaymentOptionLocalInfo;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import state.DefaultState;

// Several one-argument lambdas sharing a captured string; $t selects the body to run.
public class AwS56S1000000_32_I1 extends LambdaBase implements Function1 {
    /**
     * Set once at construction; a value outside 0 to 30 makes invoke return null and leaves the
     * input untouched.
     */
    public final int $t;
    /**
     * Public and mutable, so a change made after construction is seen by the next invoke; cases 16
     * to 18 turn null into an empty string, but case 20 calls length() on it and so needs it
     * non-null.
     */
    public String s0;

    public AwS56S1000000_32_I1(String str, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                ActionButton2 actionButton2 = (ActionButton2) obj;
                GradientDrawable gradientDrawable = new GradientDrawable();
                ColorResolver6 colorResolver6 = ColorResolver6.INSTANCE;
                String str = this.s0;
                colorResolver6.getClass();
                // A new drawable is built on every call, so no two buttons share one; its colour
                // comes from s0 through ColorResolver6, with an empty string as the second
                // argument.
                gradientDrawable.setColor(ColorResolver6.resolveColor(str, ""));
                // The corner radius is DpConverter.dpToPx(8) rather than a raw 8.
                gradientDrawable.setCornerRadius(DpConverter.dpToPx(8));
                actionButton2.setBackground(gradientDrawable);
                return Unit.INSTANCE;
            case 1:
                ListPairState listPairState = (ListPairState) obj;
                // The state is rebuilt with a pair of the empty list and s0 as its first part, and
                // the old items are kept as its second part.
                return new ListPairState(new Pair(EmptyList.INSTANCE, this.s0), listPairState.items);
            case 2:
                // Cases 2, 8 and 9 wrap s0 in a new ValueHolder5 before copying, while the other
                // copy cases pass s0 as a plain field.
                return PageStateReducer.copy((PageStateReducer) obj, null, null, null, null, new ValueHolder5(this.s0), null, 47);
            case 3:
                return CashierStep.copy((CashierStep) obj, false, this.s0, null, null, null, 0L, null, null, 0L, 0L, 1020);
            case 4:
                ErrorStateModel errorStateModel = (ErrorStateModel) obj;
                return ErrorStateModel.copy(errorStateModel, LoadStatus5.ERROR, this.s0, null, null, null, PhoneChangeScene.CHANGE_PHONE, 28);
            case 5:
                // Case 27 performs this same copy with SUCCESS status and s0.
                return CAStepUIState.copy((CAStepUIState) obj, LoadStatus5.SUCCESS, false, this.s0, 2);
            case 6:
                return LoadState32.copy((LoadState32) obj, LoadStatus5.ERROR, this.s0, null, false, null, null, 52);
            case 7:
                return ErrorViewState.copy((ErrorViewState) obj, ErrorType.ERROR, null, this.s0, 10);
            case 8:
                return CardViewState2.copy((CardViewState2) obj, null, null, null, null, null, new ValueHolder5(this.s0), false, 95);
            case 9:
                return CardListState.copy((CardListState) obj, null, false, false, new ValueHolder5(this.s0), null, null, null, null, null, 1007);
            case 10:
                // Case 10 ignores its argument: it opens the popup through the live service, then
                // tracks the event with s0 as the first argument, and returns Unit.
                ServiceManager.get().getService(ILiveOuterService.class).getLiveRoomService().openLiveTakePopup();
                LiveTracker.track(this.s0, "go_live", "live_take_popup_in_room", true);
                return Unit.INSTANCE;
            case 11:
                // Case 12 runs this same copy, so either tag yields the same state.
                return DefaultState.copy((DefaultState) obj, 0, false, false, null, this.s0, null, 895);
            case 12:
                return DefaultState.copy((DefaultState) obj, 0, false, false, null, this.s0, null, 895);
            case 13:
                AvatarTextRequest avatarTextRequest = (AvatarTextRequest) obj;
                avatarTextRequest.title = this.s0;
                avatarTextRequest.source = "story_views_list_panel";
                return Unit.INSTANCE;
            case 14:
                // The new FeatureCacheState wraps whatever remove returns for key s0 from the old
                // state's cache.
                return new FeatureCacheState(((FeatureCacheState) obj).featureEnabledCache.remove(this.s0));
            case 15:
                // The input must be a String; b0.LJJLL gets '=', the input and an empty string,
                // and its result is both parsed and stored in the CredentialMeta.
                String suffix = b0.LJJLL('=', (String) obj, "");
                Long parseTimestamp = CredentialPicker.parseTimestamp(suffix);
                // When parsing yields no timestamp, the case returns null instead of a
                // CredentialMeta, so callers must accept a null result.
                if (parseTimestamp != null) {
                    return new CredentialMeta(this.s0, suffix, parseTimestamp.longValue());
                }
                return null;
            case 16:
                TextPublishModel textPublishModel = (TextPublishModel) obj;
                // A null model passes through as null; otherwise the model is mutated in place and
                // the same object returned, with a null s0 written as an empty string.
                if (textPublishModel != null) {
                    String str4 = this.s0;
                    if (str4 == null) {
                        str4 = "";
                    }
                    textPublishModel.textContent = str4;
                }
                return textPublishModel;
            case 17:
                TextPublishState textPublishState = (TextPublishState) obj;
                String str5 = this.s0;
                if (str5 == null) {
                    str5 = "";
                }
                // Cases 17 and 18 differ only in the third copy argument, true here and false in
                // case 18; both first replace a null s0 with an empty string.
                return TextPublishState.copy(textPublishState, str5, 0, true, false, null, null, 122);
            case 18:
                TextPublishState textPublishState2 = (TextPublishState) obj;
                String str6 = this.s0;
                if (str6 == null) {
                    str6 = "";
                }
                return TextPublishState.copy(textPublishState2, str6, 0, false, false, null, null, 122);
            case 19:
                // A fresh LoadingState2 is set in the copied comment list state, with s0 passed as
                // the final field value.
                return CommentListState.copy((CommentListState) obj, new LoadingState2(), null, false, null, false, null, null, this.s0, 250);
            case 20:
                // The flag is true exactly when s0 has at least one character: false for "" and
                // true for "a".
                return ListState16.copy((ListState16) obj, null, null, this.s0.length() > 0, false, false, false, false, false, 0, 505);
            case 21:
                return TitleViewState.copy((TitleViewState) obj, null, null, null, false, this.s0, false, null, null, null, false, 2015);
            case 22:
                return StellarPageState.copy((StellarPageState) obj, LoadStatus5.ERROR, this.s0, false, null, null, null, null, null, null, null, 0L, 2040);
            case 23:
                // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a
                // section with a null id matches a null s0; case 29 matches payment options the
                // same way.
                return Boolean.valueOf(Intrinsics.areEqual(((StellarSection) obj).id, this.s0));
            case 24:
                return ConfirmBottomStates.copy((ConfirmBottomStates) obj, false, this.s0, false, false, null, null, 61);
            case 25:
                // Cases 25, 26 and 30 log the input map under a fixed event name on the tracker
                // returned for key s0; an input that is not a Map throws ClassCastException.
                CashierTracker.forKey(this.s0).log("rd_pipo_bind_result", (Map) obj);
                return Unit.INSTANCE;
            case 26:
                CashierTracker.forKey(this.s0).log("rd_pipo_start_bind", (Map) obj);
                return Unit.INSTANCE;
            case 27:
                return CAStepUIState.copy((CAStepUIState) obj, LoadStatus5.SUCCESS, false, this.s0, 2);
            case 28:
                // Case 28 ignores its input and builds a new FeedListState from s0 and the
                // constant 2.
                return new FeedListState(this.s0, 2);
            case 29:
                return Boolean.valueOf(Intrinsics.areEqual(((PaymentOptionLocalInfo) obj).poKey, this.s0));
            case 30:
                CashierTracker.forKey(this.s0).log("rd_pipo_second_refund_result", (Map) obj);
                return Unit.INSTANCE;
            // Unknown tags return null rather than Unit.
            default:
                return null;
        }
    }
}
