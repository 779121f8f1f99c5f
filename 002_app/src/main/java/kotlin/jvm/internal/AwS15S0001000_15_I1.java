/*
 * Applies one captured int to a receiver chosen by kind. Some kinds change the receiver in place
 * and return Unit; others build a new value or a copied state around the int. The kinds style a
 * number chip button, return a colour span list, place emoji button or year picker components at a
 * position, emit download toasts with error or success results, propose an identity, and write the
 * int into count, progress or pair fields. Kinds outside 0 to 19 return null.
 */
package kotlin.jvm.internal;

import X._02qW;

import app.LambdaBase;
import app.ListUtils;
import app.ui.DpConverter;
import app.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import app.DimenUtils;
import app.ui.ListItem2;
import app.ui.LoadState;
import app.ui.ValueHolder5;
import app.ui.TextStyleSpan;
import app.ui.ActionButton2;
import app.SuccessResult;
import app.ErrorResult;
import app.ui.ChannelEventType;
import app.IntPair;
import app.ui.InitialListState;
import app.ui.GroupListState;
import app.ui.BulletinMuteEntry;
import app.ui.BulletinProfileState;
import app.ui.BulletinIdentityResolver;
import app.ui.IdentityType;
import app.ui.BulletinDataKeys;
import app.ui.BulletinProposalQueue;
import app.ui.DownloadToastResource;
import app.ui.AssemStateCopier;
import app.ui.DownloadTaskState;
import app.ui.AutoCutViewModel;

import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.InputEmojiButtonUIAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.BulletinInputEmojiButtonUIAssem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction;
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionState;
import com.ss.android.ugc.profile.business.ur.school.utils.YearPickerAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S0001000_15_I1 extends LambdaBase implements Function1 {

    /**
     * Chooses the branch that invoke runs; it is set once at construction.
     */
    public final int kind;
    /**
     * The only captured value, read by every branch; it serves as a displayed number, a colour, a
     * position, a toast argument, an identity input or a count, depending on kind.
     */
    public int value;

    public AwS15S0001000_15_I1(int value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ActionButton2 innerButtonDataInit = (ActionButton2) obj;
 // Case 0 styles the chip and shows value as its text; the corner radius goes through
 // DpConverter.toDp and then DimenUtils.toPx.
 innerButtonDataInit.setBackgroundResource(online.lihon.tiktok.R.drawable.number_chip_background);
        innerButtonDataInit.setTuxFont(22);
        innerButtonDataInit.setTextColorRes(online.lihon.tiktok.R.attr.number_chip_text_color);
        innerButtonDataInit.setText(String.valueOf(this.value));
        innerButtonDataInit.setBackgroundRadius(DimenUtils.toPx(DpConverter.toDp(4)));
        return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 ignores its argument and builds a new two-element list on each call,
                // using value as the ForegroundColorSpan colour.
                return ListUtils.of(new Object[]{
            new ForegroundColorSpan(this.value),
            new TextStyleSpan(43, true)
        });
            }
            case 2: {
                ComponentBuilder uiState = (ComponentBuilder) obj;
        // Cases 2 and 3 differ only in the component class they set; both use the default policy
        // and place the component at position value.
        uiState.componentClass = _02qW.LIZ(InputEmojiButtonUIAssem.class);
        uiState.mode = AssemDefaultPolicy.DEFAULT;
        uiState.position = this.value;
        return Unit.INSTANCE;
            }
            case 3: {
                ComponentBuilder uiState2 = (ComponentBuilder) obj;
        uiState2.componentClass = _02qW.LIZ(BulletinInputEmojiButtonUIAssem.class);
        uiState2.mode = AssemDefaultPolicy.DEFAULT;
        uiState2.position = this.value;
        return Unit.INSTANCE;
            }
            case 4: {
                BulletinProfileState uiState3 = (BulletinProfileState) obj;
        // Cases 4, 5 and 8 build the same kind of toast carrying value and differ in icon and
        // result. Cases 4 and 8 pass an ErrorResult, each with its own message, and case 5 passes
        // a SuccessResult of Unit. All three wrap the toast in a ValueHolder5 and pass the same
        // remaining arguments and trailing constant.
        DownloadToastResource downloadToastResource = new DownloadToastResource(online.lihon.tiktok.R.raw.icon_exclamation_mark_circle_fill, this.value);
        ErrorResult errorResult = new ErrorResult(new Throwable("download failed"));
        return BulletinProfileState.copy(uiState3, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null,
                null, null, null, null, 0L, null, null, null, null, null, null, null, null,
                new ValueHolder5(downloadToastResource), false,
                errorResult, null, -1342177281);
            }
            case 5: {
                BulletinProfileState uiState4 = (BulletinProfileState) obj;
        DownloadToastResource downloadToastResource2 = new DownloadToastResource(online.lihon.tiktok.R.raw.icon_tick_circle_fill, this.value);
        SuccessResult successResult = new SuccessResult(Unit.INSTANCE);
        return BulletinProfileState.copy(uiState4, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null,
                null, null, null, null, 0L, null, null, null, null, null, null, null, null,
                new ValueHolder5(downloadToastResource2), false,
                successResult, null, -1342177281);
            }
            case 6: {
                BulletinProposalQueue messageDataSet = (BulletinProposalQueue) obj;
        // Cases 6 and 7 run the same code: value is resolved through BulletinIdentityResolver and
        // proposed under BulletinDataKeys.identityKey on the queue passed in.
        messageDataSet.propose(BulletinDataKeys.identityKey, BulletinIdentityResolver.resolveIdentity(IdentityType.Companion, this.value));
        return Unit.INSTANCE;
            }
            case 7: {
                BulletinProposalQueue messageDataSet2 = (BulletinProposalQueue) obj;
        messageDataSet2.propose(BulletinDataKeys.identityKey, BulletinIdentityResolver.resolveIdentity(IdentityType.Companion, this.value));
        return Unit.INSTANCE;
            }
            case 8: {
                BulletinProfileState uiState5 = (BulletinProfileState) obj;
        DownloadToastResource downloadToastResource3 = new DownloadToastResource(online.lihon.tiktok.R.raw.icon_exclamation_mark_circle_fill, this.value);
        ErrorResult errorResult2 = new ErrorResult(new Throwable("enableDownload is false"));
        return BulletinProfileState.copy(uiState5, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null,
                null, null, null, null, 0L, null, null, null, null, null, null, null, null,
                new ValueHolder5(downloadToastResource3), false,
                errorResult2, null, -1342177281);
            }
            case 9: {
                DownloadTaskState downloadTaskState = (DownloadTaskState) obj;
        // Cases 9, 10 and 11 each return a copy of their state with value placed in one argument
        // slot; the trailing constant differs for each state type.
        return DownloadTaskState.copy(downloadTaskState, null, null, false, false, null, 0.0f, null, 0.0f, this.value, 2047);
            }
            case 10: {
                AutoCutViewModel autoCutState = (AutoCutViewModel) obj;
        return AutoCutViewModel.copy(autoCutState, null, null, this.value, null, null, 27);
            }
            case 11: {
                PermissionState permissionState = (PermissionState) obj;
        return PermissionState.copy(permissionState, this.value, false, false, false, false, null, false, false, 510);
            }
            case 12: {
                ComponentBuilder builder = (ComponentBuilder) obj;
        // Unlike cases 2 and 3, this case does not assign mode, so the builder keeps whatever mode
        // it already holds.
        builder.componentClass = _02qW.LIZ(YearPickerAssem.class);
        builder.position = this.value;
        return Unit.INSTANCE;
            }
            case 13: {
                GroupListState groupListState = (GroupListState) obj;
        // Cases 13 and 14 replace the loaded result with a SuccessResult that boxes value.
        return GroupListState.copy(groupListState, null, new SuccessResult(this.value), null, null, null, 29);
            }
            case 14: {
                InitialListState initialListState = (InitialListState) obj;
        return InitialListState.copy(initialListState, false, false, null, new SuccessResult(this.value), null, 23);
            }
            case 15: {
                GroupListState groupListState2 = (GroupListState) obj;
        LoadState data = groupListState2.groupsState;
        LoadState groupsState = data;
        // Only a loaded count is adjusted: a stored 3 with value 2 becomes 5, and any other state
        // is copied unchanged. The stored value must be a Number or the cast throws, and int
        // addition wraps on overflow.
        if (data instanceof SuccessResult) {
            groupsState = new SuccessResult(Integer.valueOf(((Number) ((SuccessResult) data).value).intValue() + this.value));
        }
        return GroupListState.copy(groupListState2, null, groupsState, null, null, null, 29);
            }
            case 16: {
                BulletinProfileState uiState6 = (BulletinProfileState) obj;
        List<ListItem2> list = uiState6.functionSettingList;
        ArrayList arrayList = new ArrayList();
        // Builds a new list in the same order. Only mute entries whose function type equals the
        // type of ChannelEventType.PIN are replaced; value goes in as the third argument of the
        // function copy, and name, type and icon are kept.
        for (ListItem2 item : list) {
            if (item instanceof BulletinMuteEntry) {
                BulletinMuteEntry entry = (BulletinMuteEntry) item;
                InboxEntranceFunction function = entry.function;
                if (function != null && function.functionType == ChannelEventType.PIN.getType()) {
                    item = BulletinMuteEntry.copy(entry, function.copy(function.name, function.functionType, this.value, function.iconModel));
                }
            }
            arrayList.add(item);
        }
        // The copied state receives the new list, and the list held by the original state is never
        // modified.
        return BulletinProfileState.copy(uiState6, null, null, null, null, null, null, 0L, null, null, null, null, null, null, arrayList, null,
                null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -16385);
            }
            case 17: {
                AssemStateCopier cell = (AssemStateCopier) obj;
        // Case 17 boxes value as an Integer inside a SuccessResult on the copied cell.
        return AssemStateCopier.copy(cell, null, null, new SuccessResult(Integer.valueOf(this.value)), null, 0L, 27);
            }
            case 18: {
                IntPair intPair = (IntPair) obj;
 // Case 18 returns a new pair with value as the first element and keeps the argument's second
 // element.
 return new IntPair(this.value, intPair.second);
            }
            case 19: {
                IntPair intPair2 = (IntPair) obj;
 // Case 19 is the mirror of case 18: it keeps the first element and replaces the second with
 // value.
 return new IntPair(intPair2.first, this.value);
            }
            default: return null;
        }
    }

}
