/*
 * Provides a pool of single-argument callbacks, one per tag from 0 to 235, that callers obtain
 * through get$arr$ and run through invoke. get$arr$ keeps one instance per tag in the shared arr$
 * array, and invoke switches on the stored tag to a static body that receives that instance and
 * the raw argument; no body ever reads the instance. The bodies fall into recurring kinds:
 * converting a permission int through PermissionFlagsCompanion, adding a feature name to an
 * EventBuilder3, returning altered copies of immutable state objects, logging through
 * AnalyticsSink2, and updating live-goal, co-host, cover-edit and cache state. Several bodies
 * share static state, notably PushStreamQualityCache.enterRoomStarted, CoverEditState,
 * CoHostManager.selectedIds and LiveGoalManager.stateFlags, so their effects depend on the order
 * of calls. Arguments are cast without checks, so a wrong type throws ClassCastException and a
 * null where a Boolean is unboxed throws NullPointerException.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.KClassLookup;
import app.ui.ListUtils;
import app.ui.CollectionUtils2;
import app.ui.ServiceLocator3;
import app.ui.DisposableBag;
import app.ui.TaskHandle;
import app.ui.UserService2;
import app.ui.ServiceLocator7;
import app.ui.ActionDispatcher;
import app.ui.ValueTriple;
import app.ui.FeatureFlags10;
import app.ui.Logger13;
import app.ui.ListSequence2;
import app.ui.EventBus4;
import app.ui.EventBus5;
import app.ui.ValueHolder5;
import app.ui.ItemState;
import app.ui.ImMessageStore;
import app.ui.ServiceLocator15;
import app.ui.ChatMessage2;
import app.ui.EventRecord;
import app.ui.MessageUtils;
import app.ui.EventBuilder3;
import app.ui.BoolEvent;
import app.ui.SuccessResult;
import app.ui.LiveSettings3;
import app.ui.MatchGuideConfig;
import app.ui.LiveSettings5;
import app.ui.ViewUtils4;
import app.ui.LoadingState2;
import app.ui.ErrorResult;
import app.ui.EventBus7;
import app.ui.RedDotKey;
import app.ui.LiveModeUtils;
import app.ui.AnchorLayoutParams;
import app.ui.DataChannelHolder;
import app.ui.RedDotType;
import app.ui.LazyHolder2;
import app.ui.ApplyType;
import app.ui.EffectSessionManager;
import app.ui.GiftRenderLogger;
import app.ui.AudiencePartnershipPanel;
import app.ui.EffectItem;
import app.ui.EffectMapper;
import app.ui.EffectKind;
import app.ui.ComposerConfigs;
import app.ui.EffectUtils;
import app.ui.ContentModel2;
import app.ui.LiveCacheManager;
import app.ui.AssetDownloader;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.NavAction;
import app.ui.FlagNode;
import app.ui.GoalStatus;
import app.ui.ViewConfig3;
import app.ui.PanelEvent;
import app.ui.ToggleHolder;
import app.ui.ModeState;
import app.ui.ModeResult;
import app.ui.FileCleaner;
import app.ui.ExceptionEvent;
import app.ui.DraftPlaceholderItem;
import app.ui.DraftFooterItem;
import app.ui.DraftItemMarker;
import app.ui.CursorMapper;
import app.ui.KaraokeMode;
import app.ui.AutoReplyTracker;
import app.ui.PermissionInfo;
import app.ui.ApplyStatus2;
import app.ui.DataChannelBus;
import app.ui.CommentSwitchState;
import app.ui.PlaybookState;
import app.ui.ApplyPayload;
import app.ui.LiveModeStore;
import app.ui.AnalyticsSink2;
import app.ui.PushStreamQualityCache;
import app.ui.ModeItem;
import app.ui.CoverEditState;
import app.ui.RoomTitleSheetContract;
import app.ui.CoverSheetContract;
import app.ui.ToggleState2;
import app.ui.PermissionFlagsCompanion;
import app.ui.CacheRetention;
import app.ui.BridgeModule;
import app.ui.LiveGoalManager;
import app.ui.GoalEventReporter;
import app.ui.EffectSource;
import app.ui.CoHostManager;
import app.ui.EffectItem3;
import app.ui.SugLifecycleListener;
import app.ui.ToastUtils;
import app.ui.ServiceBridge;
import app.ui.ChannelHolder;
import app.ui.LazyOwner;
import app.ui.LoadingReducer;
import app.ui.ExitTracker;
import app.ui.ClickTracker12;
import app.ui.HighlightPageState;
import app.ui.CellParams;
import app.ui.AutoRotationState;
import app.ui.BindingParams;
import app.ui.DraftMapper;
import app.ui.AigcTaskState2;
import app.ui.LiveReplySettingState;
import app.ui.BeautyTracker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.model.LogParams;
import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerChangeEvent;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel;
import com.bytedance.android.livesdk.dataChannel.LeaveVideoModeVisibilityChannel;
import com.bytedance.android.livesdk.gift.model.LiveStreamGoal;
import com.bytedance.android.livesdk.goal.model.GetResponse;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.keva.Keva;
import com.google.gson.n_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import webcast.data.BottomContainerComponent;
import webcast.data.EffectStruct;

/**
 * Single-argument callbacks merged into one class; {@link #tag} selects the body that
 * {@link #invoke(Object)} runs.
 */
public class AFwS180S0000000_17_I1 extends LambdaBase implements Function1<Object, Object> {

    /**
     * Set once by the constructor and never changed; it is the only per-instance state, so any two
     * instances with the same tag behave identically and can be used in place of one another.
     */
    public final int tag;

    /**
     * super(1) gives LambdaBase an arity of one, matching Function1. The tag is not range-checked
     * here, so an instance built directly with a tag outside 0..235 falls through to the default
     * branch of invoke and returns null for every argument.
     */
    public AFwS180S0000000_17_I1(int i) {
        super(1);
        this.tag = i;
    }

    /**
     * Indexed by tag, with length 236 to cover cases 0 through 235. AtomicReferenceArray throws
     * IndexOutOfBoundsException for a negative index or an index of 236 or more, so get$arr$ fails
     * loudly for such tags rather than returning an instance.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(236);

    /** Returns the shared instance for the given tag, creating it on first use. */
    public static AFwS180S0000000_17_I1 get$arr$(int i) {
        // The fast path is one volatile read; a slot that is already filled is returned with no
        // allocation and no write.
        AFwS180S0000000_17_I1 instance = (AFwS180S0000000_17_I1) arr$.get(i);
        if (instance == null) {
            // compareAndSet installs the new instance only while the slot is still null. When two
            // threads race, the losing thread's instance is discarded, and both threads return
            // whatever the winner stored, because the slot is read again afterwards.
            arr$.compareAndSet(i, null, new AFwS180S0000000_17_I1(i));
            // Reading the slot again, rather than returning the local instance, is what makes
            // every caller get the same object after a race.
            return (AFwS180S0000000_17_I1) arr$.get(i);
        }
        return instance;
    }

    @Override
    public final Object invoke(Object p1) {
        // Dispatch depends only on tag. Each case passes this instance and the untouched argument
        // to the matching static body, and that body's result becomes the callback's result,
        // whether Unit, a Boolean, a copied state or a built value.
        switch (tag) {
            case 0:
                return invoke$0(this, p1);
            case 1:
                return invoke$1(this, p1);
            case 2:
                return invoke$2(this, p1);
            case 3:
                return invoke$3(this, p1);
            case 4:
                return invoke$4(this, p1);
            case 5:
                return invoke$5(this, p1);
            case 6:
                return invoke$6(this, p1);
            case 7:
                return invoke$7(this, p1);
            case 8:
                return invoke$8(this, p1);
            case 9:
                return invoke$9(this, p1);
            case 10:
                return invoke$10(this, p1);
            case 11:
                return invoke$11(this, p1);
            case 12:
                return invoke$12(this, p1);
            case 13:
                return invoke$13(this, p1);
            case 14:
                return invoke$14(this, p1);
            case 15:
                return invoke$15(this, p1);
            case 16:
                return invoke$16(this, p1);
            case 17:
                return invoke$17(this, p1);
            case 18:
                return invoke$18(this, p1);
            case 19:
                return invoke$19(this, p1);
            case 20:
                return invoke$20(this, p1);
            case 21:
                return invoke$21(this, p1);
            case 22:
                return invoke$22(this, p1);
            case 23:
                return invoke$23(this, p1);
            case 24:
                return invoke$24(this, p1);
            case 25:
                return invoke$25(this, p1);
            case 26:
                return invoke$26(this, p1);
            case 27:
                return invoke$27(this, p1);
            case 28:
                return invoke$28(this, p1);
            case 29:
                return invoke$29(this, p1);
            case 30:
                return invoke$30(this, p1);
            case 31:
                return invoke$31(this, p1);
            case 32:
                return invoke$32(this, p1);
            case 33:
                return invoke$33(this, p1);
            case 34:
                return invoke$34(this, p1);
            case 35:
                return invoke$35(this, p1);
            case 36:
                return invoke$36(this, p1);
            case 37:
                return invoke$37(this, p1);
            case 38:
                return invoke$38(this, p1);
            case 39:
                return invoke$39(this, p1);
            case 40:
                return invoke$40(this, p1);
            case 41:
                return invoke$41(this, p1);
            case 42:
                return invoke$42(this, p1);
            case 43:
                return invoke$43(this, p1);
            case 44:
                return invoke$44(this, p1);
            case 45:
                return invoke$45(this, p1);
            case 46:
                return invoke$46(this, p1);
            case 47:
                return invoke$47(this, p1);
            case 48:
                return invoke$48(this, p1);
            case 49:
                return invoke$49(this, p1);
            case 50:
                return invoke$50(this, p1);
            case 51:
                return invoke$51(this, p1);
            case 52:
                return invoke$52(this, p1);
            case 53:
                return invoke$53(this, p1);
            case 54:
                return invoke$54(this, p1);
            case 55:
                return invoke$55(this, p1);
            case 56:
                return invoke$56(this, p1);
            case 57:
                return invoke$57(this, p1);
            case 58:
                return invoke$58(this, p1);
            case 59:
                return invoke$59(this, p1);
            case 60:
                return invoke$60(this, p1);
            case 61:
                return invoke$61(this, p1);
            case 62:
                return invoke$62(this, p1);
            case 63:
                return invoke$63(this, p1);
            case 64:
                return invoke$64(this, p1);
            case 65:
                return invoke$65(this, p1);
            case 66:
                return invoke$66(this, p1);
            case 67:
                return invoke$67(this, p1);
            case 68:
                return invoke$68(this, p1);
            case 69:
                return invoke$69(this, p1);
            case 70:
                return invoke$70(this, p1);
            case 71:
                return invoke$71(this, p1);
            case 72:
                return invoke$72(this, p1);
            case 73:
                return invoke$73(this, p1);
            case 74:
                return invoke$74(this, p1);
            case 75:
                return invoke$75(this, p1);
            case 76:
                return invoke$76(this, p1);
            case 77:
                return invoke$77(this, p1);
            case 78:
                return invoke$78(this, p1);
            case 79:
                return invoke$79(this, p1);
            case 80:
                return invoke$80(this, p1);
            case 81:
                return invoke$81(this, p1);
            case 82:
                return invoke$82(this, p1);
            case 83:
                return invoke$83(this, p1);
            case 84:
                return invoke$84(this, p1);
            case 85:
                return invoke$85(this, p1);
            case 86:
                return invoke$86(this, p1);
            case 87:
                return invoke$87(this, p1);
            case 88:
                return invoke$88(this, p1);
            case 89:
                return invoke$89(this, p1);
            case 90:
                return invoke$90(this, p1);
            case 91:
                return invoke$91(this, p1);
            case 92:
                return invoke$92(this, p1);
            case 93:
                return invoke$93(this, p1);
            case 94:
                return invoke$94(this, p1);
            case 95:
                return invoke$95(this, p1);
            case 96:
                return invoke$96(this, p1);
            case 97:
                return invoke$97(this, p1);
            case 98:
                return invoke$98(this, p1);
            case 99:
                return invoke$99(this, p1);
            case 100:
                return invoke$100(this, p1);
            case 101:
                return invoke$101(this, p1);
            case 102:
                return invoke$102(this, p1);
            case 103:
                return invoke$103(this, p1);
            case 104:
                return invoke$104(this, p1);
            case 105:
                return invoke$105(this, p1);
            case 106:
                return invoke$106(this, p1);
            case 107:
                return invoke$107(this, p1);
            case 108:
                return invoke$108(this, p1);
            case 109:
                return invoke$109(this, p1);
            case 110:
                return invoke$110(this, p1);
            case 111:
                return invoke$111(this, p1);
            case 112:
                return invoke$112(this, p1);
            case 113:
                return invoke$113(this, p1);
            case 114:
                return invoke$114(this, p1);
            case 115:
                return invoke$115(this, p1);
            case 116:
                return invoke$116(this, p1);
            case 117:
                return invoke$117(this, p1);
            case 118:
                return invoke$118(this, p1);
            case 119:
                return invoke$119(this, p1);
            case 120:
                return invoke$120(this, p1);
            case 121:
                return invoke$121(this, p1);
            case 122:
                return invoke$122(this, p1);
            case 123:
                return invoke$123(this, p1);
            case 124:
                return invoke$124(this, p1);
            case 125:
                return invoke$125(this, p1);
            case 126:
                return invoke$126(this, p1);
            case 127:
                return invoke$127(this, p1);
            case 128:
                return invoke$128(this, p1);
            case 129:
                return invoke$129(this, p1);
            case 130:
                return invoke$130(this, p1);
            case 131:
                return invoke$131(this, p1);
            case 132:
                return invoke$132(this, p1);
            case 133:
                return invoke$133(this, p1);
            case 134:
                return invoke$134(this, p1);
            case 135:
                return invoke$135(this, p1);
            case 136:
                return invoke$136(this, p1);
            case 137:
                return invoke$137(this, p1);
            case 138:
                return invoke$138(this, p1);
            case 139:
                return invoke$139(this, p1);
            case 140:
                return invoke$140(this, p1);
            case 141:
                return invoke$141(this, p1);
            case 142:
                return invoke$142(this, p1);
            case 143:
                return invoke$143(this, p1);
            case 144:
                return invoke$144(this, p1);
            case 145:
                return invoke$145(this, p1);
            case 146:
                return invoke$146(this, p1);
            case 147:
                return invoke$147(this, p1);
            case 148:
                return invoke$148(this, p1);
            case 149:
                return invoke$149(this, p1);
            case 150:
                return invoke$150(this, p1);
            case 151:
                return invoke$151(this, p1);
            case 152:
                return invoke$152(this, p1);
            case 153:
                return invoke$153(this, p1);
            case 154:
                return invoke$154(this, p1);
            case 155:
                return invoke$155(this, p1);
            case 156:
                return invoke$156(this, p1);
            case 157:
                return invoke$157(this, p1);
            case 158:
                return invoke$158(this, p1);
            case 159:
                return invoke$159(this, p1);
            case 160:
                return invoke$160(this, p1);
            case 161:
                return invoke$161(this, p1);
            case 162:
                return invoke$162(this, p1);
            case 163:
                return invoke$163(this, p1);
            case 164:
                return invoke$164(this, p1);
            case 165:
                return invoke$165(this, p1);
            case 166:
                return invoke$166(this, p1);
            case 167:
                return invoke$167(this, p1);
            case 168:
                return invoke$168(this, p1);
            case 169:
                return invoke$169(this, p1);
            case 170:
                return invoke$170(this, p1);
            case 171:
                return invoke$171(this, p1);
            case 172:
                return invoke$172(this, p1);
            case 173:
                return invoke$173(this, p1);
            case 174:
                return invoke$174(this, p1);
            case 175:
                return invoke$175(this, p1);
            case 176:
                return invoke$176(this, p1);
            case 177:
                return invoke$177(this, p1);
            case 178:
                return invoke$178(this, p1);
            case 179:
                return invoke$179(this, p1);
            case 180:
                return invoke$180(this, p1);
            case 181:
                return invoke$181(this, p1);
            case 182:
                return invoke$182(this, p1);
            case 183:
                return invoke$183(this, p1);
            case 184:
                return invoke$184(this, p1);
            case 185:
                return invoke$185(this, p1);
            case 186:
                return invoke$186(this, p1);
            case 187:
                return invoke$187(this, p1);
            case 188:
                return invoke$188(this, p1);
            case 189:
                return invoke$189(this, p1);
            case 190:
                return invoke$190(this, p1);
            case 191:
                return invoke$191(this, p1);
            case 192:
                return invoke$192(this, p1);
            case 193:
                return invoke$193(this, p1);
            case 194:
                return invoke$194(this, p1);
            case 195:
                return invoke$195(this, p1);
            case 196:
                return invoke$196(this, p1);
            case 197:
                return invoke$197(this, p1);
            case 198:
                return invoke$198(this, p1);
            case 199:
                return invoke$199(this, p1);
            case 200:
                return invoke$200(this, p1);
            case 201:
                return invoke$201(this, p1);
            case 202:
                return invoke$202(this, p1);
            case 203:
                return invoke$203(this, p1);
            case 204:
                return invoke$204(this, p1);
            case 205:
                return invoke$205(this, p1);
            case 206:
                return invoke$206(this, p1);
            case 207:
                return invoke$207(this, p1);
            case 208:
                return invoke$208(this, p1);
            case 209:
                return invoke$209(this, p1);
            case 210:
                return invoke$210(this, p1);
            case 211:
                return invoke$211(this, p1);
            case 212:
                return invoke$212(this, p1);
            case 213:
                return invoke$213(this, p1);
            case 214:
                return invoke$214(this, p1);
            case 215:
                return invoke$215(this, p1);
            case 216:
                return invoke$216(this, p1);
            case 217:
                return invoke$217(this, p1);
            case 218:
                return invoke$218(this, p1);
            case 219:
                return invoke$219(this, p1);
            case 220:
                return invoke$220(this, p1);
            case 221:
                return invoke$221(this, p1);
            case 222:
                return invoke$222(this, p1);
            case 223:
                return invoke$223(this, p1);
            case 224:
                return invoke$224(this, p1);
            case 225:
                return invoke$225(this, p1);
            case 226:
                return invoke$226(this, p1);
            case 227:
                return invoke$227(this, p1);
            case 228:
                return invoke$228(this, p1);
            case 229:
                return invoke$229(this, p1);
            case 230:
                return invoke$230(this, p1);
            case 231:
                return invoke$231(this, p1);
            case 232:
                return invoke$232(this, p1);
            case 233:
                return invoke$233(this, p1);
            case 234:
                return invoke$234(this, p1);
            case 235:
                return invoke$235(this, p1);
            // Only reachable for instances constructed directly with an out-of-range tag, because
            // get$arr$ throws for such indexes; these callbacks return null without reading the
            // argument.
            default:
                return null;
        }
    }

    /**
     * Expects a List and hands it to LiveGoalManager.updateEffects. invoke$42 and invoke$86 have
     * the same body.
     */
    public static final Object invoke$0(AFwS180S0000000_17_I1 p, Object it) {
        List localList = (List) it;
        // The helper returned by the effect service is discarded; only the lookup call itself
        // happens before the list is forwarded.
        ServiceLocator7.getService(IEffectService.class).getLiveGoalEffectHelper();
        LiveGoalManager.updateEffects(localList);
        return Unit.INSTANCE;
    }

    /**
     * Expects a Boolean; a null argument throws NullPointerException when unboxed. invoke$43 and
     * invoke$87 have the same body.
     */
    public static final Object invoke$1(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        ServiceLocator7.getService(IEffectService.class).getLiveGoalLogHelper();
        if (localBoolean) {
            LogParams params = GoalEventReporter.logParams;
            // isAdjust is set only for a true argument while dragMode is 0. For example, true with
            // dragMode 0 sets isAdjust to 1, true with dragMode 2 leaves isAdjust as it was, and
            // false never touches the shared params.
            if (params.dragMode == 0) {
                params.isAdjust = 1;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps a single AwemeDraft through DraftMapper.toModel; any other argument type throws
     * ClassCastException at the cast.
     */
    public static final Object invoke$10(AFwS180S0000000_17_I1 p, Object it) {
        return DraftMapper.toModel((AwemeDraft) it);
    }

    public static final Object invoke$100(AFwS180S0000000_17_I1 p, Object it) {
        // Reads the primaryStatus int and converts it with PermissionFlagsCompanion.fromValue.
        // invoke$34 reads the same field; invoke$81, 90, 98, 156 and 157 read secondaryStatus,
        // invoke$82 reads extraStatus and invoke$83 reads tertiaryStatus.
        int flags = ((PermissionInfo) it).primaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$101(AFwS180S0000000_17_I1 p, Object it) {
        // Predicate over a download: true only when the MIME type string equals the accompaniment
        // tag exactly. Intrinsics.areEqual returns false for a null MIME type instead of throwing.
        String mimeType = ((DownloadInfo) it).getMimeType();
        return Intrinsics.areEqual(mimeType, "live_music_accompaniment");
    }

    public static final Object invoke$102(AFwS180S0000000_17_I1 p, Object it) {
        // Ignores its argument and returns the same constant string every time, so every item it
        // is applied to gets one identical value.
        return "draft_row";
    }

    public static final Object invoke$103(AFwS180S0000000_17_I1 p, Object it) {
        // Looks up a message by its UUID string. The result is null both when no store is
        // registered under ImMessageStore.KEY and when findMessage yields null, so a caller cannot
        // tell the two cases apart. invoke$80 and invoke$88 have the same body.
        String messageUuid = (String) it;
        ImMessageStore imMessageStore = ServiceLocator15.get(ImMessageStore.KEY);
        return imMessageStore != null ? imMessageStore.findMessage(messageUuid) : null;
    }

    public static final Object invoke$104(AFwS180S0000000_17_I1 p, Object it) {
        // True for every retention other than LONG_TERM; the reference comparison also makes a
        // null retention count as true.
        CacheRetention retention = ((SugLifecycleListener) it).getRetention();
        return retention != CacheRetention.LONG_TERM;
    }

    public static final Object invoke$105(AFwS180S0000000_17_I1 p, Object it) {
        SugLifecycleListener listener = (SugLifecycleListener) it;
        CacheRetention retention = listener.getRetention();
        // True for VIDEO_BROADCAST_PAGE or PREVIEW_AND_VIDEO_BROADCAST_PAGE. The second test calls
        // getRetention again instead of reusing the local, so both tests agree only while that
        // getter returns the same value on consecutive calls.
        return retention == CacheRetention.VIDEO_BROADCAST_PAGE || listener.getRetention() == CacheRetention.PREVIEW_AND_VIDEO_BROADCAST_PAGE;
    }

    public static final Object invoke$106(AFwS180S0000000_17_I1 p, Object it) {
        CacheRetention retention = ((SugLifecycleListener) it).getRetention();
        // True only for PREVIEW_PAGE.
        return retention == CacheRetention.PREVIEW_PAGE;
    }

    public static final Object invoke$107(AFwS180S0000000_17_I1 p, Object it) {
        SugLifecycleListener listener = (SugLifecycleListener) it;
        CacheRetention retention = listener.getRetention();
        // True for PREVIEW_AND_VIDEO_BROADCAST_PAGE or FULL_LIFE_CYCLE.
        // PREVIEW_AND_VIDEO_BROADCAST_PAGE also satisfies invoke$105, so the retention predicates
        // in tags 104 to 107 overlap rather than partition the values.
        return retention == CacheRetention.PREVIEW_AND_VIDEO_BROADCAST_PAGE || listener.getRetention() == CacheRetention.FULL_LIFE_CYCLE;
    }

    public static final Object invoke$108(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the poll permission int. The same body appears at tags 47, 49, 110, 112, 161,
        // 163, 165, 169 and 175, each usually followed by a tag that adds a poll-related feature
        // name to a builder.
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$109(AFwS180S0000000_17_I1 p, Object it) {
        // Mutates the given builder and returns that same instance so the caller can keep
        // chaining. Every builder body in this class passes the feature name first and the literal
        // string features second.
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll", "features");
        return builder;
    }

    public static final Object invoke$11(AFwS180S0000000_17_I1 p, Object it) {
        // Type test used as a filter; null gives false because instanceof is false for null.
        // invoke$75 and invoke$205 test the other draft item types in the same way.
        return it instanceof DraftItemMarker;
    }

    public static final Object invoke$110(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$111(AFwS180S0000000_17_I1 p, Object it) {
        // Same poll feature name as invoke$109.
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll", "features");
        return builder;
    }

    public static final Object invoke$112(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$113(AFwS180S0000000_17_I1 p, Object it) {
        // Same poll feature name as invoke$109.
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll", "features");
        return builder;
    }

    public static final Object invoke$114(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$115(AFwS180S0000000_17_I1 p, Object it) {
        // Returns the boxed isPinned field; a null item throws NullPointerException.
        return ((SpotlightItem) it).isPinned;
    }

    public static final Object invoke$116(AFwS180S0000000_17_I1 p, Object it) {
        // Sets the welcome content type first and then logs welcome action 4. invoke$120 logs
        // welcome action 6 without calling setContentType, so it leaves the content type as the
        // previous call left it.
        AutoReplyTracker.setContentType("automsg_welcome_content");
        AutoReplyTracker.logWelcomeAction(4);
        return Unit.INSTANCE;
    }

    public static final Object invoke$117(AFwS180S0000000_17_I1 p, Object it) {
        // Logs keyword action 8 without setting a content type; the argument is ignored.
        AutoReplyTracker.logKeywordAction(8);
        return Unit.INSTANCE;
    }

    public static final Object invoke$118(AFwS180S0000000_17_I1 p, Object it) {
        // Logs keyword action 6 without setting a content type; the argument is ignored.
        AutoReplyTracker.logKeywordAction(6);
        return Unit.INSTANCE;
    }

    public static final Object invoke$119(AFwS180S0000000_17_I1 p, Object it) {
        // The keyword counterpart of invoke$116: sets the keyword content type, then logs keyword
        // action 4.
        AutoReplyTracker.setContentType("automsg_keyword_content");
        AutoReplyTracker.logKeywordAction(4);
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AFwS180S0000000_17_I1 p, Object it) {
        // Does nothing and returns Unit without reading the argument. Tags 2, 3, 8, 28, 29, 37,
        // 40, 44, 51, 64, 74, 84, 89, 92, 94 to 97, 153, 159, 193, 200, 201 and 230 have the same
        // empty body.
        return Unit.INSTANCE;
    }

    public static final Object invoke$120(AFwS180S0000000_17_I1 p, Object it) {
        AutoReplyTracker.logWelcomeAction(6);
        return Unit.INSTANCE;
    }

    public static final Object invoke$121(AFwS180S0000000_17_I1 p, Object it) {
        // Returns a new HighlightPageState with a fresh LoadingState2 in one position and null in
        // every other; the trailing int is passed to copy unchanged. invoke$65 has the same body
        // and invoke$122 fills the same position with an error.
        return HighlightPageState.copy((HighlightPageState) it, null, null, null, null, null, null, null, null, null, null, null, null, null, new LoadingState2<>(), null, null, null, null, null, null, 1040383);
    }

    public static final Object invoke$122(AFwS180S0000000_17_I1 p, Object it) {
        // Uses the same position and trailing int as invoke$121, but the value is an ErrorResult
        // wrapping an ExceptionEvent with -1 for both long arguments, a fixed message and a newly
        // created Exception rather than one that was caught.
        return HighlightPageState.copy((HighlightPageState) it, null, null, null, null, null, null, null, null, null, null, null, null, null, new ErrorResult<>(new ExceptionEvent(-1L, -1L, "Request live musics failed.", new Exception())), null, null, null, null, null, null, 1040383);
    }

    public static final Object invoke$123(AFwS180S0000000_17_I1 p, Object it) {
        // Puts a SuccessResult holding null into the second position, with its own trailing int.
        // invoke$124 through invoke$127 have the identical body, so all five produce equal
        // updates.
        return HighlightPageState.copy((HighlightPageState) it, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048573);
    }

    public static final Object invoke$124(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048573);
    }

    public static final Object invoke$125(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048573);
    }

    public static final Object invoke$126(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048573);
    }

    public static final Object invoke$127(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048573);
    }

    public static final Object invoke$128(AFwS180S0000000_17_I1 p, Object it) {
        // Copies the reply-setting state with a SuccessResult of TRUE in its second position;
        // every other position is null or the trailing int.
        return LiveReplySettingState.copy((LiveReplySettingState) it, null, new SuccessResult<>(Boolean.TRUE), null, null, null, null, null, null, 509);
    }

    public static final Object invoke$129(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the goodyBag permission int; tags 131, 132 and 133 read the same field.
        int flags = ((AnchorLevelPermission) it).goodyBag;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$13(AFwS180S0000000_17_I1 p, Object it) {
        // Logs one click event with three fixed strings; the argument is not read.
        ClickTracker12.log("click", "cancel", "exit_highlight_clips");
        return Unit.INSTANCE;
    }

    public static final Object invoke$130(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the goody_bag feature name; tags 134, 214 and 216 add the same name.
        builder.putParam("goody_bag", "features");
        return builder;
    }

    public static final Object invoke$131(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).goodyBag;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$132(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).goodyBag;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$133(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).goodyBag;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$134(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("goody_bag", "features");
        return builder;
    }

    public static final Object invoke$135(AFwS180S0000000_17_I1 p, Object it) {
        // Wraps the items list of an EffectItem in a new ListSequence2; the list is not checked
        // for null before it is passed on. invoke$136 is identical.
        List list = ((EffectItem) it).items;
        return new ListSequence2(list);
    }

    public static final Object invoke$136(AFwS180S0000000_17_I1 p, Object it) {
        List list = ((EffectItem) it).items;
        return new ListSequence2(list);
    }

    /**
     * Logs the pre-check-finished event with an empty second argument.
     */
    public static final Object invoke$137(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logEvent("system_event_pre_check_finished", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$138(AFwS180S0000000_17_I1 p, Object it) {
        // Logs the resume event first and then copies the sink's current stage into the shared
        // PushStreamQualityCache.lastStage, so later readers of lastStage see the stage from the
        // moment of resuming.
        AnalyticsSink2 sink = (AnalyticsSink2) it;
        sink.logUserEvent("user_enter_resume_live");
        PushStreamQualityCache.lastStage = sink.currentStage;
        return Unit.INSTANCE;
    }

    public static final Object invoke$139(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the pin permission int.
        int flags = ((AnchorLevelPermission) it).pin;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$14(AFwS180S0000000_17_I1 p, Object it) {
        // Boxes LiveEffect.isEnabled so it can serve as a filter over effects.
        return ((LiveEffect) it).isEnabled();
    }

    /**
     * Marks the dialog holder as shown by writing its field directly.
     */
    public static final Object invoke$140(AFwS180S0000000_17_I1 p, Object it) {
        ((DialogHolder3) it).shown = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$141(AFwS180S0000000_17_I1 p, Object it) {
        // Reports the sticker apply as finished with a null message. invoke$142 reports the same
        // type as APPLYING with the argument string as its message.
        PlaybookState.report(ApplyType.STICKER, ApplyStatus2.APPLY_FINISH, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$142(AFwS180S0000000_17_I1 p, Object it) {
        String localData = (String) it;
        PlaybookState.report(ApplyType.STICKER, ApplyStatus2.APPLYING, localData);
        return Unit.INSTANCE;
    }

    public static final Object invoke$143(AFwS180S0000000_17_I1 p, Object it) {
        // Forwards both the status and the message taken from the payload, under the VOICE_EFFECTS
        // type.
        ApplyPayload localData = (ApplyPayload) it;
        PlaybookState.report(ApplyType.VOICE_EFFECTS, localData.status, localData.message);
        return Unit.INSTANCE;
    }

    /**
     * The dispatched action comes from another callback class's tag-610 instance instead of being
     * built here; invoke$61 does the same with tag 47.
     */
    public static final Object invoke$144(AFwS180S0000000_17_I1 p, Object it) {
        ((ActionDispatcher) it).dispatch(AFwS146S0000000_24_I1.get$arr$(610));
        return Unit.INSTANCE;
    }

    public static final Object invoke$145(AFwS180S0000000_17_I1 p, Object it) {
        // The channel is a static that may be unset; when it is null the sticker-change event is
        // dropped without any error. The argument is posted as the payload without a cast.
        DataChannel dataChannel = ChannelHolder.dataChannel;
        if (dataChannel != null) {
            dataChannel.post(GuestManagePanelStickerChangeEvent.class, it);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$146(AFwS180S0000000_17_I1 p, Object it) {
        TaskHandle task = (TaskHandle) it;
        // True only when the task is both completed and cancelled; a task that completed without
        // cancellation gives false, as does one that is still running.
        return task.isCompleted() && task.isCancelled();
    }

    public static final Object invoke$147(AFwS180S0000000_17_I1 p, Object it) {
        AnalyticsSink2 sink = (AnalyticsSink2) it;
        // enterRoomStarted is a shared static flag, so the start-enter-room event is logged once
        // across this body, invoke$150 and invoke$25 until other code resets the flag; a later
        // call with a different sink logs nothing.
        if (!PushStreamQualityCache.enterRoomStarted) {
            sink.logEvent("system_event_start_enter_room", "");
            PushStreamQualityCache.enterRoomStarted = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Commits the sink; invoke$151 has the same body.
     */
    public static final Object invoke$148(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).commit();
        return Unit.INSTANCE;
    }

    /**
     * Logs an exit reason with an empty second argument. invoke$20, 21, 22 and 222 have the same
     * shape with other reasons.
     */
    public static final Object invoke$149(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logExit("user_exit_media_projection_not_allowed", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AFwS180S0000000_17_I1 p, Object it) {
        // Ends the render-time phase on the shared session monitor; the argument is ignored.
        EffectSessionManager.monitor.finishPhase("render_time");
        return Unit.INSTANCE;
    }

    public static final Object invoke$150(AFwS180S0000000_17_I1 p, Object it) {
        AnalyticsSink2 sink = (AnalyticsSink2) it;
        if (!PushStreamQualityCache.enterRoomStarted) {
            sink.logEvent("system_event_start_enter_room", "");
            PushStreamQualityCache.enterRoomStarted = true;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$151(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).commit();
        return Unit.INSTANCE;
    }

    public static final Object invoke$152(AFwS180S0000000_17_I1 p, Object it) {
        // The argument must be a Context. A fixed schema is passed to the host action service
        // along with a new empty Bundle, and nothing is returned from the call.
        Context context = (Context) it;
        ServiceLocator7.getService(IHostAction.class).handleSchema(context, "sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params={request_from:cross_device_resume}", new Bundle());
        return Unit.INSTANCE;
    }

    public static final Object invoke$153(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$154(AFwS180S0000000_17_I1 p, Object it) {
        // Posts an EventRecord stamped with the current wall-clock time, a null second field and a
        // fixed event name.
        EventBus5.post(new EventRecord(System.currentTimeMillis(), null, "donation_close_creation_page"));
        return Unit.INSTANCE;
    }

    public static final Object invoke$155(AFwS180S0000000_17_I1 p, Object it) {
        // Type test for SurfaceView; null gives false.
        return it instanceof SurfaceView;
    }

    public static final Object invoke$156(AFwS180S0000000_17_I1 p, Object it) {
        // Converts secondaryStatus, like invoke$81, 90, 98 and 157.
        int flags = ((PermissionInfo) it).secondaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$157(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).secondaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$158(AFwS180S0000000_17_I1 p, Object it) {
        // Mirrors the flag into the effect-dialog channel, setting it true for true and false for
        // false; null throws on unboxing before either call.
        boolean localBoolean = (Boolean) it;
        if (localBoolean) {
            DataChannelBus.setTrue(KClassLookup.getKClass(EffectDialogShowChannel.class));
        } else {
            DataChannelBus.setFalse(KClassLookup.getKClass(EffectDialogShowChannel.class));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$159(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AFwS180S0000000_17_I1 p, Object it) {
        // Tears the owner down in a fixed order: resolve its DisposableBag, dispose that bag, then
        // call onDestroy on the component.
        LazyOwner owner = (LazyOwner) it;
        LazyHolder2 holder = owner.holder;
        DisposableBag value;
        // A negative mode reads the bag from the lazy delegate; otherwise it is cached on the holder.
        if (holder.mode < 0) {
            value = (DisposableBag) holder.lazyValue.getValue();
        } else {
            value = holder.value;
            // When no bag is cached yet, a new empty one is created and stored on the holder, so
            // dispose runs on a bag with nothing in it and the holder keeps that bag afterwards.
            if (value == null) {
                value = new DisposableBag();
                holder.value = value;
            }
        }
        // The bag is disposed before the component's onDestroy runs; moving onDestroy first would
        // run it while the bag still holds its entries.
        value.dispose();
        owner.getComponent().onDestroy();
        return Unit.INSTANCE;
    }

    public static final Object invoke$160(AFwS180S0000000_17_I1 p, Object it) {
        // Returns the content field; invoke$232 is identical.
        return ((ContentModel2) it).content;
    }

    public static final Object invoke$161(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$162(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the custom_poll feature name, as does invoke$176.
        builder.putParam("custom_poll", "features");
        return builder;
    }

    public static final Object invoke$163(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$164(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll", "features");
        return builder;
    }

    public static final Object invoke$165(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$166(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the poll_and_gift_vote feature name, as does invoke$170.
        builder.putParam("poll_and_gift_vote", "features");
        return builder;
    }

    public static final Object invoke$167(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the pictionary permission int, as does invoke$177.
        int flags = ((AnchorLevelPermission) it).pictionary;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$168(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$169(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$17(AFwS180S0000000_17_I1 p, Object it) {
        // Each call creates new BridgeModule and ServiceBridge instances and sets them on the
        // given context, so no instances are shared between contexts.
        SparkContext sparkContext = (SparkContext) it;
        sparkContext.setBridgeModule(new BridgeModule());
        sparkContext.setServiceBridge(new ServiceBridge());
        return Unit.INSTANCE;
    }

    public static final Object invoke$170(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll_and_gift_vote", "features");
        return builder;
    }

    public static final Object invoke$171(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Tag 171 writes draw_guess while tag 178 writes draw_and_guess; both pair with the
        // pictionary permission.
        builder.putParam("draw_guess", "features");
        return builder;
    }

    public static final Object invoke$172(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the karaoke permission int; invoke$173 is identical.
        int flags = ((AnchorLevelPermission) it).karaoke;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$173(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).karaoke;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$174(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the karaoke feature name.
        builder.putParam("karaoke", "features");
        return builder;
    }

    public static final Object invoke$175(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$176(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("custom_poll", "features");
        return builder;
    }

    public static final Object invoke$177(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).pictionary;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$178(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("draw_and_guess", "features");
        return builder;
    }

    public static final Object invoke$179(AFwS180S0000000_17_I1 p, Object it) {
        // Persists the switch as false in settings and then returns a copy with false. invoke$180
        // is the true counterpart, while invoke$181 only returns a copy, with a different trailing
        // int, and leaves the setting untouched.
        ModeState modeState = (ModeState) it;
        LiveSettings5.MODE_SWITCH.setValue(Boolean.FALSE);
        return ModeState.copy(modeState, false, 2);
    }

    public static final Object invoke$18(AFwS180S0000000_17_I1 p, Object it) {
        // Always returns OFF regardless of input.
        return ToggleState2.OFF;
    }

    public static final Object invoke$180(AFwS180S0000000_17_I1 p, Object it) {
        ModeState modeState = (ModeState) it;
        LiveSettings5.MODE_SWITCH.setValue(Boolean.TRUE);
        return ModeState.copy(modeState, true, 2);
    }

    public static final Object invoke$181(AFwS180S0000000_17_I1 p, Object it) {
        return ModeState.copy((ModeState) it, false, 3);
    }

    public static final Object invoke$182(AFwS180S0000000_17_I1 p, Object it) {
        // Uses the enum constant's name, so renaming a KaraokeMode constant changes the string
        // this produces.
        return ((KaraokeMode) it).name();
    }

    public static final Object invoke$183(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        // Driven by a visibility flag over the shared CoverEditState; nothing happens unless
        // active is set, so calls made before an edit starts are ignored.
        if (CoverEditState.active) {
            // On show, both sheets that are present are notified and no state is cleared, so a
            // later hide can still reach them.
            if (localBoolean) {
                RoomTitleSheetContract titleSheet = CoverEditState.titleSheet;
                if (titleSheet != null) {
                    titleSheet.onShow();
                }
                CoverSheetContract coverSheet = CoverEditState.coverSheet;
                if (coverSheet != null) {
                    coverSheet.onShow();
                }
            } else {
                // On hide, the title sheet is cancelled when cancelled is set and otherwise
                // confirmed with titleResult, while the cover sheet is confirmed with coverResult
                // and coverExtra in both cases.
                if (CoverEditState.cancelled) {
                    RoomTitleSheetContract titleSheet = CoverEditState.titleSheet;
                    if (titleSheet != null) {
                        titleSheet.onCancel();
                    }
                } else {
                    RoomTitleSheetContract titleSheet = CoverEditState.titleSheet;
                    if (titleSheet != null) {
                        titleSheet.onConfirm(CoverEditState.titleResult);
                    }
                }
                CoverSheetContract coverSheet = CoverEditState.coverSheet;
                if (coverSheet != null) {
                    coverSheet.onConfirm(CoverEditState.coverResult, CoverEditState.coverExtra);
                }
                // The reset must come after the callbacks, because nulling titleSheet and
                // coverSheet first would skip every notification. Afterwards active and started
                // are false, so another hide does nothing until the edit state is set up again.
                CoverEditState.titleSheet = null;
                CoverEditState.coverSheet = null;
                CoverEditState.pendingTitle = null;
                CoverEditState.pendingCover = null;
                CoverEditState.active = false;
                CoverEditState.started = false;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$184(AFwS180S0000000_17_I1 p, Object it) {
        // Maps an EffectStruct into a LiveEffect through EffectMapper.
        return EffectMapper.toLiveEffect((EffectStruct) it);
    }

    public static final Object invoke$185(AFwS180S0000000_17_I1 p, Object it) {
        LiveEffect liveEffect = (LiveEffect) it;
        // Accepts an effect that has a control config, a non-empty item list or is ready. The
        // checks short-circuit in that order, so getItems is not called once a config is found.
        // invoke$186 drops the items check.
        return ComposerConfigs.getControlConfig(liveEffect) != null || !CollectionUtils2.isEmpty(liveEffect.getItems()) || liveEffect.isReady();
    }

    public static final Object invoke$186(AFwS180S0000000_17_I1 p, Object it) {
        LiveEffect liveEffect = (LiveEffect) it;
        // Same as invoke$185 without the items test, so an effect whose only qualification is a
        // non-empty item list is rejected here.
        return ComposerConfigs.getControlConfig(liveEffect) != null || liveEffect.isReady();
    }

    public static final Object invoke$187(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the sticker permission int.
        int flags = ((AnchorLevelPermission) it).sticker;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$188(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        // Acts only when the flag is true and accompaniment is playing: playback is paused and a
        // toast with a fixed resource id is shown. A false flag leaves playback alone.
        if (localBoolean && LiveCacheManager.isAccompanimentPlaying()) {
            AssetDownloader.getKaraokeService().pauseAccompanimentPlay(Boolean.TRUE);
            ToastUtils.show(2131843965);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$189(AFwS180S0000000_17_I1 p, Object it) {
        // The argument is ignored; the result starts false and is replaced only when the flag
        // lookup returns normally.
        boolean value = false;
        try {
            value = FeatureFlags10.INSTANCE.isEnabled();
        } catch (Exception e) {
            // A failing lookup counts as disabled.
        }
        return value;
    }

    public static final Object invoke$19(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the star_comment feature name.
        builder.putParam("star_comment", "features");
        return builder;
    }

    public static final Object invoke$190(AFwS180S0000000_17_I1 p, Object it) {
        EffectKind kind = ((LiveEffect) it).getKind();
        // True for both MORE kinds; any other kind, including null, gives false.
        return kind == EffectKind.MORE_V1 || kind == EffectKind.MORE_V2;
    }

    public static final Object invoke$191(AFwS180S0000000_17_I1 p, Object it) {
        View view = (View) it;
        Object tag;
        // A null view or a null tag is replaced by Boolean.FALSE, which matches neither test
        // below, so such views pass the filter.
        if (view == null || (tag = view.getTag()) == null) {
            tag = Boolean.FALSE;
        }
        // Compares by reference against the LANDSCAPE_MESSAGE constant, so only that exact object
        // counts.
        boolean isLandscapeMessage = tag == AudiencePartnershipPanel.LANDSCAPE_MESSAGE;
        String identifier;
        // Returns false for the landscape-message tag and for a panel tag whose identifier gives
        // true from b0.LJJIJIIJI with "Gift" and false. Every other view returns true, including a
        // panel whose identifier is null.
        return (!(tag instanceof AudiencePartnershipPanel)
                || (identifier = ((AudiencePartnershipPanel) tag).getIdentifier()) == null
                || !b0.LJJIJIIJI(identifier, "Gift", false)) && !isLandscapeMessage;
    }

    public static final Object invoke$192(AFwS180S0000000_17_I1 p, Object it) {
        View view = (View) it;
        Object tag;
        if (view == null || (tag = view.getTag()) == null) {
            tag = Boolean.FALSE;
        }
        // Unlike invoke$191, this excludes only the landscape-message tag; panel tags pass
        // whatever their identifier is.
        return tag != AudiencePartnershipPanel.LANDSCAPE_MESSAGE;
    }

    public static final Object invoke$193(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$194(AFwS180S0000000_17_I1 p, Object it) {
        Context context = (Context) it;
        IHostAppContext hostAppContext = ServiceLocator7.getService(IHostAppContext.class);
        // Returns false when the host app context service is missing; otherwise the host's
        // location-permission answer for the given Context.
        return hostAppContext != null ? hostAppContext.isLocationPermissionGranted(context) : false;
    }

    public static final Object invoke$195(AFwS180S0000000_17_I1 p, Object it) {
        BoardItem boardItem = (BoardItem) it;
        // The text comes from a builder taken from StringBuilderUtils.obtain and handed back
        // through release, whose result is returned; an id of 42 appends 42 followed by a comma
        // and a space.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(boardItem.id).append(", "));
    }

    public static final Object invoke$196(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$197(AFwS180S0000000_17_I1 p, Object it) {
        // Converts any Number to the decimal string of its long value, which drops fractions: 3.9
        // gives 3 and 7 gives 7. invoke$198 is identical.
        return String.valueOf(((Number) it).longValue());
    }

    public static final Object invoke$198(AFwS180S0000000_17_I1 p, Object it) {
        return String.valueOf(((Number) it).longValue());
    }

    public static final Object invoke$199(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logExit("system_exit_live_stream_banned", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$200(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$201(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$202(AFwS180S0000000_17_I1 p, Object it) {
        // Posts a BoolEvent with true; invoke$203 posts the same event type with false.
        EventBus4.post(new BoolEvent(true));
        return Unit.INSTANCE;
    }

    public static final Object invoke$203(AFwS180S0000000_17_I1 p, Object it) {
        EventBus4.post(new BoolEvent(false));
        return Unit.INSTANCE;
    }

    public static final Object invoke$204(AFwS180S0000000_17_I1 p, Object it) {
        DialogHolder3 holder = (DialogHolder3) it;
        // Logs the cancel exit before delivering a null result to the holder's listener, so the
        // listener receives null on this path.
        ExitTracker.log("cancel");
        holder.getResultListener().onResult(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$205(AFwS180S0000000_17_I1 p, Object it) {
        // Type test for DraftFooterItem; null gives false.
        return it instanceof DraftFooterItem;
    }

    public static final Object invoke$206(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$207(AFwS180S0000000_17_I1 p, Object it) {
        // Keeps items whose source is anything other than CO_HOST_SAME.
        return ((EffectItem3) it).source != EffectSource.CO_HOST_SAME;
    }

    public static final Object invoke$208(AFwS180S0000000_17_I1 p, Object it) {
        EffectItem3 effectItem = (EffectItem3) it;
        // Keeps only items that are selected and do not come from CO_HOST_SAME.
        return effectItem.selected && effectItem.source != EffectSource.CO_HOST_SAME;
    }

    public static final Object invoke$209(AFwS180S0000000_17_I1 p, Object it) {
        // Only layout type 1 selects CO_HOST_SAME; any other type does nothing.
        if (((AnchorLayoutParams) it).type == 1) {
            CoHostManager.select(EffectSource.CO_HOST_SAME);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$21(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logExit("user_exit_room_click_close", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$210(AFwS180S0000000_17_I1 p, Object it) {
        Set localMutableSet = (Set) it;
        Set selectedIds = CoHostManager.selectedIds;
        // Replaces the contents of the shared set in place rather than swapping the reference, so
        // every holder of that set sees the new ids. Because clear runs first, passing the shared
        // set itself leaves it empty.
        selectedIds.clear();
        selectedIds.addAll(localMutableSet);
        return Unit.INSTANCE;
    }

    public static final Object invoke$211(AFwS180S0000000_17_I1 p, Object it) {
        // Negates the selected field, selecting the unselected items.
        return !((EffectItem3) it).selected;
    }

    /**
     * Logs the resume-pushing event on every call, unlike the enter-room bodies guarded by
     * enterRoomStarted.
     */
    public static final Object invoke$212(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logEvent("system_event_resume_pushing", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$213(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the treasureBox permission int; invoke$215 is identical.
        int flags = ((AnchorLevelPermission) it).treasureBox;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$214(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Tags 214 and 216 pair the treasureBox permission with the goody_bag feature name.
        builder.putParam("goody_bag", "features");
        return builder;
    }

    public static final Object invoke$215(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).treasureBox;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$216(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("goody_bag", "features");
        return builder;
    }

    public static final Object invoke$217(AFwS180S0000000_17_I1 p, Object it) {
        // Returns its argument unchanged; invoke$218 is identical.
        return it;
    }

    public static final Object invoke$218(AFwS180S0000000_17_I1 p, Object it) {
        return it;
    }

    public static final Object invoke$219(AFwS180S0000000_17_I1 p, Object it) {
        LiveEffect liveEffect = (LiveEffect) it;
        // Keeps effects of kind NONE without calling isApplicable; all other kinds must pass
        // EffectUtils.isApplicable.
        return liveEffect.getKind() == EffectKind.NONE || EffectUtils.isApplicable(liveEffect);
    }

    public static final Object invoke$22(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logExit("user_exit_room_click_close", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$220(AFwS180S0000000_17_I1 p, Object it) {
        // Stores 0 in the stable-mode setting, mirrors the same value as a string into the shared
        // render-log params, and returns ModeResult(false, false). invoke$221 is the counterpart
        // that writes 1 and returns ModeResult(true, false).
        LiveSettings3.ANCHOR_STABLE_MODE.setValue(0);
        GiftRenderLogger.params.put("livesdk_anchor_stable_mode_button", String.valueOf(0));
        return new ModeResult(false, false);
    }

    public static final Object invoke$221(AFwS180S0000000_17_I1 p, Object it) {
        LiveSettings3.ANCHOR_STABLE_MODE.setValue(1);
        GiftRenderLogger.params.put("livesdk_anchor_stable_mode_button", String.valueOf(1));
        return new ModeResult(true, false);
    }

    public static final Object invoke$222(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).logExit("system_exit_force_finish_illegal", "");
        return Unit.INSTANCE;
    }

    public static final Object invoke$223(AFwS180S0000000_17_I1 p, Object it) {
        // Copies the binding params with false, null and default values in every position and its
        // own trailing int.
        return BindingParams.copy((BindingParams) it, null, null, false, null, null, false, null, false, false, null, false, false, 16776703);
    }

    public static final Object invoke$224(AFwS180S0000000_17_I1 p, Object it) {
        // The sixth position is filled with a per-user boolean read from the creator-hub repo
        // under the red-dot key followed by the current user id; a user id of 123 reads
        // keva_key_red_dot123, and a missing entry reads as true.
        return BindingParams.copy((BindingParams) it, null, null, false, null, null,
                Keva.getRepo("keva_repo_live_creator_hub")
                        .getBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("keva_key_red_dot")
                                .append(((UserService2) ServiceLocator3.user()).getCurUserId())), true),
                null, false, false, null, false, false, 16776703);
    }

    public static final Object invoke$225(AFwS180S0000000_17_I1 p, Object it) {
        // Copies the cell params with true in the second position; invoke$226 is identical.
        return CellParams.copy((CellParams) it, null, true, false, false, 65531);
    }

    public static final Object invoke$226(AFwS180S0000000_17_I1 p, Object it) {
        return CellParams.copy((CellParams) it, null, true, false, false, 65531);
    }

    public static final Object invoke$227(AFwS180S0000000_17_I1 p, Object it) {
        // Puts true in the third position with a different trailing int from invoke$223.
        return BindingParams.copy((BindingParams) it, null, null, true, null, null, false, null, false, false, null, false, false, 16777199);
    }

    public static final Object invoke$228(AFwS180S0000000_17_I1 p, Object it) {
        GetResponse.Data data = (GetResponse.Data) ((BaseResponse) it).data;
        LiveStreamGoal ongoingGoal;
        // Clears the goal and stores a fresh n_2 in the goal cache when the response has no data,
        // no ongoing goal, or a goal whose status equals the DELETED code. A live goal leaves both
        // untouched.
        if (data == null || (ongoingGoal = data.ongoingGoal) == null || ongoingGoal.status == GoalStatus.DELETED.getCode()) {
            LiveGoalManager.INSTANCE.clearGoal();
            LiveSettings3.LIVE_GOAL_CACHE.setValue(new n_2());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$229(AFwS180S0000000_17_I1 p, Object it) {
        LiveGoalManager manager = LiveGoalManager.INSTANCE;
        String goalId = LiveGoalManager.getPendingGoalId();
        // Loads the pending goal only when one is set; a null id makes the call a no-op.
        if (goalId != null) {
            manager.loadGoal(goalId);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(AFwS180S0000000_17_I1 p, Object it) {
        LiveMode liveMode = (LiveMode) it;
        String logStreamingType = liveMode.logStreamingType;
        // streamingType is recorded only while the current page is the broadcast preview; the
        // commercial toggle is set to a new CommercialContentToggle on every call, whatever the
        // page.
        if (DataChannelHolder.currentPage == RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW) {
            DataChannelHolder.streamingType = logStreamingType;
        }
        LiveModeStore.get().setCommercialToggle(new CommercialContentToggle());
        // Video mode sets the leave-video-mode channel false; every other mode sets it true.
        if (LiveModeUtils.isVideoMode(liveMode)) {
            DataChannelBus.setFalse(KClassLookup.getKClass(LeaveVideoModeVisibilityChannel.class));
        } else {
            DataChannelBus.setTrue(KClassLookup.getKClass(LeaveVideoModeVisibilityChannel.class));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$230(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$231(AFwS180S0000000_17_I1 p, Object it) {
        BaseResponse response = (BaseResponse) it;
        LiveGoalManager manager = LiveGoalManager.INSTANCE;
        GetResponse.Data data = (GetResponse.Data) response.data;
        // Passes the ongoing goal, or null when the response data is missing, together with false.
        manager.setOngoingGoal(data != null ? data.ongoingGoal : null, false);
        // When ViewUtils4 is disabled, three FALSE entries are appended to the shared stateFlags
        // list. Appending means each such call grows the list by three, so two calls leave six new
        // entries.
        if (!ViewUtils4.isEnabled()) {
            List list = LiveGoalManager.stateFlags;
            Boolean[] arr = new Boolean[3];
            Boolean falseValue = Boolean.FALSE;
            arr[0] = falseValue;
            arr[1] = falseValue;
            arr[2] = falseValue;
            list.addAll(ListUtils.toMutableList(arr));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$232(AFwS180S0000000_17_I1 p, Object it) {
        return ((ContentModel2) it).content;
    }

    public static final Object invoke$233(AFwS180S0000000_17_I1 p, Object it) {
        // Maps the Cursor through CursorMapper.fromCursor; this body neither moves nor closes the
        // cursor.
        return CursorMapper.fromCursor((Cursor) it);
    }

    public static final Object invoke$234(AFwS180S0000000_17_I1 p, Object it) {
        // Runs FileCleaner.clean and ignores the argument.
        FileCleaner.clean();
        return Unit.INSTANCE;
    }

    public static final Object invoke$235(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        // Reports code 1102 under the newBeauty label only for true; false reports nothing.
        if (localBoolean) {
            BeautyTracker.INSTANCE.report(1102, "newBeauty", null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Completes the sink.
     */
    public static final Object invoke$24(AFwS180S0000000_17_I1 p, Object it) {
        ((AnalyticsSink2) it).complete();
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(AFwS180S0000000_17_I1 p, Object it) {
        AnalyticsSink2 sink = (AnalyticsSink2) it;
        if (!PushStreamQualityCache.enterRoomStarted) {
            sink.logEvent("system_event_start_enter_room", "");
            PushStreamQualityCache.enterRoomStarted = true;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$26(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$27(AFwS180S0000000_17_I1 p, Object it) {
        // True only for LIVE_STUDIO; invoke$31 and invoke$32 test LIVE_MANAGER instead.
        return ((ModeItem) it).mode == LiveMode.LIVE_STUDIO;
    }

    public static final Object invoke$28(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$29(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$30(AFwS180S0000000_17_I1 p, Object it) {
        boolean booleanValue = (Boolean) it;
        // Logs the flag under a fixed tag; a true value produces the message "observe red dot,
        // visible: true".
        Logger13.info("PreviewToolGuessWidget",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("observe red dot, visible: ").append(booleanValue)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$31(AFwS180S0000000_17_I1 p, Object it) {
        return ((ModeItem) it).mode == LiveMode.LIVE_MANAGER;
    }

    public static final Object invoke$32(AFwS180S0000000_17_I1 p, Object it) {
        return ((ModeItem) it).mode == LiveMode.LIVE_MANAGER;
    }

    public static final Object invoke$33(AFwS180S0000000_17_I1 p, Object it) {
        // Marks the direct-entrance red dot read only for true; a null argument throws on
        // unboxing.
        if ((Boolean) it) {
            RedDotExtensionKt.markRead(RedDotType.PLAYBOOK_UGC_GO_LIVE_ENTRANCE_DIRECT);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$34(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).primaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$35(AFwS180S0000000_17_I1 p, Object it) {
        CommentSwitchState commentSwitchState = (CommentSwitchState) it;
        // The current user id is fetched at call time and reported together with the comment
        // switch state and fixed source strings.
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        AssetDownloader.getAnchorService().report("anchor", commentSwitchState, "live_take_page", currentUserId, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$36(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$37(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$38(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        // On true, logs and stores the current wall-clock time as the match record time; false
        // leaves the stored time as it was.
        if (localBoolean) {
            Logger13.info("LiveMatchRecordHelper", "RoomMessageAttach,record time!");
            MatchGuideConfig.MATCH_RECORD_TIME.setValue(System.currentTimeMillis());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$39(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        // Posts a PanelEvent carrying the flag on the EventBus7 instance.
        EventBus7.get().post(new PanelEvent(localBoolean));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        // Adds the background feature name, matching the liveBackground permission read by
        // invoke$5.
        builder.putParam("background", "features");
        return builder;
    }

    public static final Object invoke$40(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AFwS180S0000000_17_I1 p, Object it) {
        // Logs a fixed error without using the argument; invoke$85 is identical.
        Logger13.error("VideoBroadcastInteractionFragment", "Failed to fetch game effect list.");
        return Unit.INSTANCE;
    }

    public static final Object invoke$42(AFwS180S0000000_17_I1 p, Object it) {
        List localList = (List) it;
        ServiceLocator7.getService(IEffectService.class).getLiveGoalEffectHelper();
        LiveGoalManager.updateEffects(localList);
        return Unit.INSTANCE;
    }

    public static final Object invoke$43(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        ServiceLocator7.getService(IEffectService.class).getLiveGoalLogHelper();
        if (localBoolean) {
            LogParams params = GoalEventReporter.logParams;
            if (params.dragMode == 0) {
                params.isAdjust = 1;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$44(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Writes action_type into the given map, replacing any earlier value; invoke$46 writes
     * continue_live to the same key.
     */
    public static final Object invoke$45(AFwS180S0000000_17_I1 p, Object it) {
        ((Map) it).put("action_type", "quit_now");
        return Unit.INSTANCE;
    }

    public static final Object invoke$46(AFwS180S0000000_17_I1 p, Object it) {
        ((Map) it).put("action_type", "continue_live");
        return Unit.INSTANCE;
    }

    public static final Object invoke$47(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$48(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("poll", "features");
        return builder;
    }

    public static final Object invoke$49(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((AnchorLevelPermission) it).poll;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$5(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the liveBackground permission int.
        int flags = ((AnchorLevelPermission) it).liveBackground;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$50(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("custom_poll", "features");
        return builder;
    }

    public static final Object invoke$51(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$52(AFwS180S0000000_17_I1 p, Object it) {
        ViewConfig3 viewConfig3 = (ViewConfig3) it;
        // The three ViewConfig3 copies differ only in the sixth position: 3 here, 2 in invoke$53
        // and 1 in invoke$54.
        return ViewConfig3.copy(viewConfig3, null, false, 0.0f, null, null, 3, false, 95);
    }

    public static final Object invoke$53(AFwS180S0000000_17_I1 p, Object it) {
        ViewConfig3 viewConfig3 = (ViewConfig3) it;
        return ViewConfig3.copy(viewConfig3, null, false, 0.0f, null, null, 2, false, 95);
    }

    public static final Object invoke$54(AFwS180S0000000_17_I1 p, Object it) {
        ViewConfig3 viewConfig3 = (ViewConfig3) it;
        return ViewConfig3.copy(viewConfig3, null, false, 0.0f, null, null, 1, false, 95);
    }

    public static final Object invoke$55(AFwS180S0000000_17_I1 p, Object it) {
        ItemState itemState = (ItemState) it;
        // Copies with true, null, false and 6; invoke$56 uses false, null, true and 3.
        return ItemState.copy(itemState, true, null, false, 6);
    }

    public static final Object invoke$56(AFwS180S0000000_17_I1 p, Object it) {
        ItemState itemState = (ItemState) it;
        return ItemState.copy(itemState, false, null, true, 3);
    }

    public static final Object invoke$57(AFwS180S0000000_17_I1 p, Object it) {
        AutoRotationState state = (AutoRotationState) it;
        // invoke$59 has the identical body.
        return AutoRotationState.copy(state, false, null, null, false, null, false, false, false, false, null, false, 129023);
    }

    public static final Object invoke$58(AFwS180S0000000_17_I1 p, Object it) {
        // invoke$60 has the identical body.
        return BindingParams.copy((BindingParams) it, null, null, false, null, null, false, null, false, false, null, false, false, 16769023);
    }

    public static final Object invoke$59(AFwS180S0000000_17_I1 p, Object it) {
        AutoRotationState state = (AutoRotationState) it;
        return AutoRotationState.copy(state, false, null, null, false, null, false, false, false, false, null, false, 129023);
    }

    public static final Object invoke$6(AFwS180S0000000_17_I1 p, Object it) {
        // Converts the voiceEffect permission int.
        int flags = ((AnchorLevelPermission) it).voiceEffect;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$60(AFwS180S0000000_17_I1 p, Object it) {
        return BindingParams.copy((BindingParams) it, null, null, false, null, null, false, null, false, false, null, false, false, 16769023);
    }

    public static final Object invoke$61(AFwS180S0000000_17_I1 p, Object it) {
        ((ActionDispatcher) it).dispatch(AFwS146S0000000_24_I1.get$arr$(47));
        return Unit.INSTANCE;
    }

    public static final Object invoke$62(AFwS180S0000000_17_I1 p, Object it) {
        // Converts a ChatMessage2 through MessageUtils.convert.
        return MessageUtils.convert((ChatMessage2) it);
    }

    public static final Object invoke$63(AFwS180S0000000_17_I1 p, Object it) {
        ToggleHolder holder = (ToggleHolder) it;
        // Builds a new ToggleHolder that keeps the old trigger and enabled flag but replaces the
        // flag with a fresh ValueHolder5 of TRUE; the old holder is not modified.
        ValueHolder5 flag = new ValueHolder5<>(Boolean.TRUE);
        ValueHolder5<Unit> trigger = holder.trigger;
        boolean enabled = holder.enabled;
        return new ToggleHolder(trigger, flag, enabled);
    }

    public static final Object invoke$64(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$65(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, null, null, null, null, null, null, null, null, null, null, null, null, new LoadingState2<>(), null, null, null, null, null, null, 1040383);
    }

    public static final Object invoke$66(AFwS180S0000000_17_I1 p, Object it) {
        return HighlightPageState.copy((HighlightPageState) it, null, null, null, new SuccessResult<>(null), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048567);
    }

    public static final Object invoke$67(AFwS180S0000000_17_I1 p, Object it) {
        // Copies the reducer with a new LoadingState2 first and trailing 2.
        return LoadingReducer.copy((LoadingReducer) it, new LoadingState2<>(), null, 2);
    }

    /**
     * Shows the dialog with a fixed resource id and a null second argument.
     */
    public static final Object invoke$68(AFwS180S0000000_17_I1 p, Object it) {
        ((DialogBuilder4) it).show(2131838105, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$69(AFwS180S0000000_17_I1 p, Object it) {
        Pair pair = (Pair) it;
        List list = (List) pair.getFirst();
        // Looks for the second element in the list held as first. A missing element maps to 0
        // rather than -1, so for a list [a, b, c], b gives 1 while d gives 0, the same as a.
        int index = list.indexOf(pair.getSecond());
        return index != -1 ? index : 0;
    }

    public static final Object invoke$7(AFwS180S0000000_17_I1 p, Object it) {
        EventBuilder3 builder = (EventBuilder3) it;
        builder.putParam("voice_effect", "features");
        return builder;
    }

    public static final Object invoke$70(AFwS180S0000000_17_I1 p, Object it) {
        ValueTriple triple = (ValueTriple) it;
        boolean booleanValue = (Boolean) triple.getFirst();
        boolean booleanValue2 = (Boolean) triple.getSecond();
        List third = (List) triple.getThird();
        // True only for a false first flag, a true second flag and a non-null, non-empty list:
        // (false, true, [x]) gives true, (false, true, []) gives false. Both flags are unboxed, so
        // a null flag throws.
        return !booleanValue && booleanValue2 && third != null && !third.isEmpty();
    }

    public static final Object invoke$71(AFwS180S0000000_17_I1 p, Object it) {
        Pair pair = (Pair) it;
        String string = (String) pair.getFirst();
        Boolean flag = (Boolean) pair.getSecond();
        // Negates b0.LJJJJIZL on the string and combines it with the flag; a null flag throws on
        // unboxing.
        return !b0.LJJJJIZL(string) && flag;
    }

    public static final Object invoke$72(AFwS180S0000000_17_I1 p, Object it) {
        Pair pair = (Pair) it;
        Object first = pair.getFirst();
        boolean flag = (Boolean) pair.getSecond();
        // Rebuilds the pair with the same first and the second unboxed and boxed again, so a null
        // second throws NullPointerException instead of passing through.
        return new Pair<>(first, flag);
    }

    /**
     * Casts the action to FlagNode and clears its enabled field; an action that is not a FlagNode
     * throws ClassCastException.
     */
    public static final Object invoke$73(AFwS180S0000000_17_I1 p, Object it) {
        ((FlagNode) (NavAction) it).enabled = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$74(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$75(AFwS180S0000000_17_I1 p, Object it) {
        // Type test for DraftPlaceholderItem; null gives false.
        return it instanceof DraftPlaceholderItem;
    }

    public static final Object invoke$76(AFwS180S0000000_17_I1 p, Object it) {
        // Puts a new ValueHolder2 of Unit in one position; invoke$77 puts it one position later
        // with its own trailing int, and invoke$78 uses an earlier position.
        return AigcTaskState2.copy((AigcTaskState2) it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, new ValueHolder2<>(Unit.INSTANCE), null, 196607);
    }

    public static final Object invoke$77(AFwS180S0000000_17_I1 p, Object it) {
        return AigcTaskState2.copy((AigcTaskState2) it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, new ValueHolder2<>(Unit.INSTANCE), 131071);
    }

    public static final Object invoke$78(AFwS180S0000000_17_I1 p, Object it) {
        AigcTaskState2 state = (AigcTaskState2) it;
        return AigcTaskState2.copy(state, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, false, false, null, null, 261119);
    }

    public static final Object invoke$79(AFwS180S0000000_17_I1 p, Object it) {
        // Copies with only nulls and false values plus its own trailing int.
        return AigcTaskState2.copy((AigcTaskState2) it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 229375);
    }

    public static final Object invoke$8(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$80(AFwS180S0000000_17_I1 p, Object it) {
        String messageUuid = (String) it;
        ImMessageStore imMessageStore = ServiceLocator15.get(ImMessageStore.KEY);
        return imMessageStore != null ? imMessageStore.findMessage(messageUuid) : null;
    }

    public static final Object invoke$81(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).secondaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$82(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).extraStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$83(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).tertiaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$84(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(AFwS180S0000000_17_I1 p, Object it) {
        Logger13.error("VideoBroadcastInteractionFragment", "Failed to fetch game effect list.");
        return Unit.INSTANCE;
    }

    public static final Object invoke$86(AFwS180S0000000_17_I1 p, Object it) {
        List localList = (List) it;
        ServiceLocator7.getService(IEffectService.class).getLiveGoalEffectHelper();
        LiveGoalManager.updateEffects(localList);
        return Unit.INSTANCE;
    }

    public static final Object invoke$87(AFwS180S0000000_17_I1 p, Object it) {
        boolean localBoolean = (Boolean) it;
        ServiceLocator7.getService(IEffectService.class).getLiveGoalLogHelper();
        if (localBoolean) {
            LogParams params = GoalEventReporter.logParams;
            if (params.dragMode == 0) {
                params.isAdjust = 1;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$88(AFwS180S0000000_17_I1 p, Object it) {
        String messageUuid = (String) it;
        ImMessageStore imMessageStore = ServiceLocator15.get(ImMessageStore.KEY);
        return imMessageStore != null ? imMessageStore.findMessage(messageUuid) : null;
    }

    public static final Object invoke$89(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AFwS180S0000000_17_I1 p, Object it) {
        // Always returns TRUE regardless of input.
        return Boolean.TRUE;
    }

    public static final Object invoke$90(AFwS180S0000000_17_I1 p, Object it) {
        int flags = ((PermissionInfo) it).secondaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$91(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$92(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$93(AFwS180S0000000_17_I1 p, Object it) {
        // True only for a component whose type is 7.
        return ((BottomContainerComponent) it).type == 7;
    }

    public static final Object invoke$94(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$95(AFwS180S0000000_17_I1 p, Object it) {
        // Does nothing and returns Unit; tags 94, 96 and 97 share this empty body.
        return Unit.INSTANCE;
    }

    public static final Object invoke$96(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$97(AFwS180S0000000_17_I1 p, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$98(AFwS180S0000000_17_I1 p, Object it) {
        // Converts secondaryStatus, like invoke$81 and invoke$90.
        int flags = ((PermissionInfo) it).secondaryStatus;
        return PermissionFlagsCompanion.fromValue(flags);
    }

    public static final Object invoke$99(AFwS180S0000000_17_I1 p, Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }
}
