/*
 * Packs several hundred small one-argument functions into one Function1 class. Each instance
 * carries a kind index, and invoke forwards its argument to the matching static invokeN body.
 * getInstance keeps one shared instance per kind in a 307-slot atomic array, so callers asking for
 * the same kind get the same object. Some bodies (kinds 70, 174, 176, 229 and 244) configure a
 * dialog and hand it another kind's shared instance as a callback. The bodies do not depend on
 * each other: each casts the argument to the type it expects and returns a Boolean predicate, a
 * mapped value, a formatted String, a state copy, or Unit after a side effect such as dismissing a
 * dialog, removing editor filters, reporting an event or writing a static holder like
 * TrendingHolder, ChatManagerHolder or DMGeckoCommonChannelManager.
 */
package kotlin.jvm.internal;

import app.ui.AppContextHolder10;
import app.ui.AppContextHolder3;
import app.ui.AssetBatch;
import app.ui.AwemeHolder;
import app.ui.BoolHolder;
import app.ui.BotOnBoardingHandler;
import app.ui.BotPageStore;
import app.ui.CanvasLogger;
import app.ui.CanvasTaskState;
import app.ui.ChatManagerHolder;
import app.ui.ChatSessionHandler;
import app.ui.ChunkFormatter;
import app.ui.ChunkListItem;
import app.ui.ChunkMetaInfo;
import app.ui.ClipLength;
import app.ui.ClipLengthFixed;
import app.ui.ClipLengthUnset;
import app.ui.CollectionUtils;
import app.ui.ComponentBuilder;
import app.ui.ConfigKey;
import app.ui.Conversation;
import app.ui.ConvStateCopier;
import app.ui.CoroutineLauncher;
import app.ui.DensityUtils;
import app.ui.DependKey;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.DialogState;
import app.ui.DpConverter;
import app.ui.EditorHolder;
import app.ui.EmptyList;
import app.ui.ErrorResult;
import app.ui.EventReporter;
import app.ui.EventTracker2;
import app.ui.FilterCache;
import app.ui.FilterStage;
import app.ui.ImRuntimeBridge;
import app.ui.ImageRequestEvent;
import app.ui.ItemSource;
import app.ui.ItemWrapper;
import app.ui.JsonUtils4;
import app.ui.KotlinClasses;
import app.ui.LambdaBase;
import app.ui.LayeredItem;
import app.ui.ListSequence2;
import app.ui.ListUtils3;
import app.ui.ListUtils4;
import app.ui.LoadMonitor;
import app.ui.LoadingState2;
import app.ui.LocalEmbTag;
import app.ui.LocalFile;
import app.ui.LogTag8;
import app.ui.Logger13;
import app.ui.LongParser;
import app.ui.MapHolder2;
import app.ui.MapUtils2;
import app.ui.MathUtils2;
import app.ui.MixVoSection;
import app.ui.NamedValue;
import app.ui.NleCanvasHelper;
import app.ui.ParamBuilder;
import app.ui.ParamCopier;
import app.ui.PerfLogger3;
import app.ui.PlayerSyncEntry;
import app.ui.PlayerSyncRegistry;
import app.ui.PreErrorInfo;
import app.ui.PreloadState;
import app.ui.ProgressFlagA;
import app.ui.ProgressFlagB;
import app.ui.ProgressHolder;
import app.ui.ProgressListener;
import app.ui.ProgressState;
import app.ui.ReferInfo;
import app.ui.ReportHelper;
import app.ui.ResourceResult;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResultHolder;
import app.ui.ScanTag;
import app.ui.SearchQuery;
import app.ui.SectionStatus;
import app.ui.SectionType;
import app.ui.ServiceLocator5;
import app.ui.SlotFinder;
import app.ui.SlotUtils;
import app.ui.SmartReplyInstructionState;
import app.ui.StackFilter;
import app.ui.StateCopier;
import app.ui.StreamLogger;
import app.ui.StringBuilderUtils;
import app.ui.StringFormatter;
import app.ui.StringResUtils;
import app.ui.StringUtils;
import app.ui.SyncPair;
import app.ui.SyncRegistry;
import app.ui.SyncTask;
import app.ui.TaskState2;
import app.ui.TitleState;
import app.ui.TrendingFeatureFlag;
import app.ui.TrendingHolder;
import app.ui.TrendingState;
import app.ui.Triple;
import app.ui.UnknownStateException;
import app.ui.ValueHolder5;

import android.net.Uri;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEAlphaSplitType;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResType;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pitaya.api.PitayaCoreFactory;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ab.MixViewPreCreateCardConfig;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadAction;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadPhases;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadSchema;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.benefit.ClaimedVoucher;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.benefit.ClaimedVoucherList;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.clientai.EcLivePitayaMessageRegistry$registerBusinessLine$1;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetBySceneResponse;
import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetResponse;
import com.ss.android.ugc.aweme.im.bot.impl.api.BotUpdateResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager;
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateFailAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateGuideAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.BotFeedbackReason;
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.InstructionContentAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit.InstructionEditAssem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.plugin.IPluginService;
import com.ss.android.ugc.aweme.plugin.journey.TrendingCreatorStruct;
import com.ss.android.ugc.aweme.plugin.journey.TrendingCreatorsListStruct;
import com.ss.android.ugc.aweme.plugin.journey.TrendingCreatorsPageStruct;
import com.ss.android.ugc.aweme.poi.creation.PoiCreatedEntranceAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneAssem;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoFullscreenTextInputSlotAssem;
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoNoNetworkAssem;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.gamora.editor.lyric.model.LyricDependResourceResponse;
import com.ss.android.ugc.gamora.editor.lyric.model.LyricEffectDependResource;

import java.io.File;
import java.lang.ref.Reference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

import org.json.JSONObject;

// Single-argument function whose behaviour is selected by an index into many small lambdas.
public class SwitchLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read by the switch in invoke; it must lie in 0..306 to reach a
     * body.
     */
    public final int kind;
    /**
     * Holds one slot per kind, sized to match cases 0 through 306. Slots start null and are filled
     * lazily by getInstance. Because AtomicReferenceArray checks bounds, asking for a kind outside
     * 0..306 throws IndexOutOfBoundsException rather than returning null.
     */
    public static final AtomicReferenceArray instances = new AtomicReferenceArray(307);

    // Returns the shared instance for the given index, creating it once on first use.
    public static SwitchLambda getInstance(int kind) {
        // Reading first means the common path, where the instance already exists, allocates
        // nothing.
        SwitchLambda instance = (SwitchLambda) instances.get(kind);
        if (instance == null) {
            // compareAndSet installs the new object only if the slot is still null. When two
            // threads race, the loser's object is discarded and the re-read on the next line
            // returns the winner's, so every caller of a kind ends up with the same instance.
            instances.compareAndSet(kind, null, new SwitchLambda(kind));
            instance = (SwitchLambda) instances.get(kind);
        }
        return instance;
    }

    /**
     * Objects built here are not placed in instances, so they are distinct from the shared ones; a
     * kind outside 0..306 builds fine but makes invoke return null.
     */
    public SwitchLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatches purely on kind; the argument is passed through uncast and each body does its
        // own cast, so a wrong argument type surfaces as ClassCastException inside the body. Any
        // kind without a case falls to default and yields null instead of throwing.
        switch (this.kind) {
            case 0: return invoke0(this, arg);
            case 1: return invoke1(this, arg);
            case 2: return invoke2(this, arg);
            case 3: return invoke3(this, arg);
            case 4: return invoke4(this, arg);
            case 5: return invoke5(this, arg);
            case 6: return invoke6(this, arg);
            case 7: return invoke7(this, arg);
            case 8: return invoke8(this, arg);
            case 9: return invoke9(this, arg);
            case 10: return invoke10(this, arg);
            case 11: return invoke11(this, arg);
            case 12: return invoke12(this, arg);
            case 13: return invoke13(this, arg);
            case 14: return invoke14(this, arg);
            case 15: return invoke15(this, arg);
            case 16: return invoke16(this, arg);
            case 17: return invoke17(this, arg);
            case 18: return invoke18(this, arg);
            case 19: return invoke19(this, arg);
            case 20: return invoke20(this, arg);
            case 21: return invoke21(this, arg);
            case 22: return invoke22(this, arg);
            case 23: return invoke23(this, arg);
            case 24: return invoke24(this, arg);
            case 25: return invoke25(this, arg);
            case 26: return invoke26(this, arg);
            case 27: return invoke27(this, arg);
            case 28: return invoke28(this, arg);
            case 29: return invoke29(this, arg);
            case 30: return invoke30(this, arg);
            case 31: return invoke31(this, arg);
            case 32: return invoke32(this, arg);
            case 33: return invoke33(this, arg);
            case 34: return invoke34(this, arg);
            case 35: return invoke35(this, arg);
            case 36: return invoke36(this, arg);
            case 37: return invoke37(this, arg);
            case 38: return invoke38(this, arg);
            case 39: return invoke39(this, arg);
            case 40: return invoke40(this, arg);
            case 41: return invoke41(this, arg);
            case 42: return invoke42(this, arg);
            case 43: return invoke43(this, arg);
            case 44: return invoke44(this, arg);
            case 45: return invoke45(this, arg);
            case 46: return invoke46(this, arg);
            case 47: return invoke47(this, arg);
            case 48: return invoke48(this, arg);
            case 49: return invoke49(this, arg);
            case 50: return invoke50(this, arg);
            case 51: return invoke51(this, arg);
            case 52: return invoke52(this, arg);
            case 53: return invoke53(this, arg);
            case 54: return invoke54(this, arg);
            case 55: return invoke55(this, arg);
            case 56: return invoke56(this, arg);
            case 57: return invoke57(this, arg);
            case 58: return invoke58(this, arg);
            case 59: return invoke59(this, arg);
            case 60: return invoke60(this, arg);
            case 61: return invoke61(this, arg);
            case 62: return invoke62(this, arg);
            case 63: return invoke63(this, arg);
            case 64: return invoke64(this, arg);
            case 65: return invoke65(this, arg);
            case 66: return invoke66(this, arg);
            case 67: return invoke67(this, arg);
            case 68: return invoke68(this, arg);
            case 69: return invoke69(this, arg);
            case 70: return invoke70(this, arg);
            case 71: return invoke71(this, arg);
            case 72: return invoke72(this, arg);
            case 73: return invoke73(this, arg);
            case 74: return invoke74(this, arg);
            case 75: return invoke75(this, arg);
            case 76: return invoke76(this, arg);
            case 77: return invoke77(this, arg);
            case 78: return invoke78(this, arg);
            case 79: return invoke79(this, arg);
            case 80: return invoke80(this, arg);
            case 81: return invoke81(this, arg);
            case 82: return invoke82(this, arg);
            case 83: return invoke83(this, arg);
            case 84: return invoke84(this, arg);
            case 85: return invoke85(this, arg);
            case 86: return invoke86(this, arg);
            case 87: return invoke87(this, arg);
            case 88: return invoke88(this, arg);
            case 89: return invoke89(this, arg);
            case 90: return invoke90(this, arg);
            case 91: return invoke91(this, arg);
            case 92: return invoke92(this, arg);
            case 93: return invoke93(this, arg);
            case 94: return invoke94(this, arg);
            case 95: return invoke95(this, arg);
            case 96: return invoke96(this, arg);
            case 97: return invoke97(this, arg);
            case 98: return invoke98(this, arg);
            case 99: return invoke99(this, arg);
            case 100: return invoke100(this, arg);
            case 101: return invoke101(this, arg);
            case 102: return invoke102(this, arg);
            case 103: return invoke103(this, arg);
            case 104: return invoke104(this, arg);
            case 105: return invoke105(this, arg);
            case 106: return invoke106(this, arg);
            case 107: return invoke107(this, arg);
            case 108: return invoke108(this, arg);
            case 109: return invoke109(this, arg);
            case 110: return invoke110(this, arg);
            case 111: return invoke111(this, arg);
            case 112: return invoke112(this, arg);
            case 113: return invoke113(this, arg);
            case 114: return invoke114(this, arg);
            case 115: return invoke115(this, arg);
            case 116: return invoke116(this, arg);
            case 117: return invoke117(this, arg);
            case 118: return invoke118(this, arg);
            case 119: return invoke119(this, arg);
            case 120: return invoke120(this, arg);
            case 121: return invoke121(this, arg);
            case 122: return invoke122(this, arg);
            case 123: return invoke123(this, arg);
            case 124: return invoke124(this, arg);
            case 125: return invoke125(this, arg);
            case 126: return invoke126(this, arg);
            case 127: return invoke127(this, arg);
            case 128: return invoke128(this, arg);
            case 129: return invoke129(this, arg);
            case 130: return invoke130(this, arg);
            case 131: return invoke131(this, arg);
            case 132: return invoke132(this, arg);
            case 133: return invoke133(this, arg);
            case 134: return invoke134(this, arg);
            case 135: return invoke135(this, arg);
            case 136: return invoke136(this, arg);
            case 137: return invoke137(this, arg);
            case 138: return invoke138(this, arg);
            case 139: return invoke139(this, arg);
            case 140: return invoke140(this, arg);
            case 141: return invoke141(this, arg);
            case 142: return invoke142(this, arg);
            case 143: return invoke143(this, arg);
            case 144: return invoke144(this, arg);
            case 145: return invoke145(this, arg);
            case 146: return invoke146(this, arg);
            case 147: return invoke147(this, arg);
            case 148: return invoke148(this, arg);
            case 149: return invoke149(this, arg);
            case 150: return invoke150(this, arg);
            case 151: return invoke151(this, arg);
            case 152: return invoke152(this, arg);
            case 153: return invoke153(this, arg);
            case 154: return invoke154(this, arg);
            case 155: return invoke155(this, arg);
            case 156: return invoke156(this, arg);
            case 157: return invoke157(this, arg);
            case 158: return invoke158(this, arg);
            case 159: return invoke159(this, arg);
            case 160: return invoke160(this, arg);
            case 161: return invoke161(this, arg);
            case 162: return invoke162(this, arg);
            case 163: return invoke163(this, arg);
            case 164: return invoke164(this, arg);
            case 165: return invoke165(this, arg);
            case 166: return invoke166(this, arg);
            case 167: return invoke167(this, arg);
            case 168: return invoke168(this, arg);
            case 169: return invoke169(this, arg);
            case 170: return invoke170(this, arg);
            case 171: return invoke171(this, arg);
            case 172: return invoke172(this, arg);
            case 173: return invoke173(this, arg);
            case 174: return invoke174(this, arg);
            case 175: return invoke175(this, arg);
            case 176: return invoke176(this, arg);
            case 177: return invoke177(this, arg);
            case 178: return invoke178(this, arg);
            case 179: return invoke179(this, arg);
            case 180: return invoke180(this, arg);
            case 181: return invoke181(this, arg);
            case 182: return invoke182(this, arg);
            case 183: return invoke183(this, arg);
            case 184: return invoke184(this, arg);
            case 185: return invoke185(this, arg);
            case 186: return invoke186(this, arg);
            case 187: return invoke187(this, arg);
            case 188: return invoke188(this, arg);
            case 189: return invoke189(this, arg);
            case 190: return invoke190(this, arg);
            case 191: return invoke191(this, arg);
            case 192: return invoke192(this, arg);
            case 193: return invoke193(this, arg);
            case 194: return invoke194(this, arg);
            case 195: return invoke195(this, arg);
            case 196: return invoke196(this, arg);
            case 197: return invoke197(this, arg);
            case 198: return invoke198(this, arg);
            case 199: return invoke199(this, arg);
            case 200: return invoke200(this, arg);
            case 201: return invoke201(this, arg);
            case 202: return invoke202(this, arg);
            case 203: return invoke203(this, arg);
            case 204: return invoke204(this, arg);
            case 205: return invoke205(this, arg);
            case 206: return invoke206(this, arg);
            case 207: return invoke207(this, arg);
            case 208: return invoke208(this, arg);
            case 209: return invoke209(this, arg);
            case 210: return invoke210(this, arg);
            case 211: return invoke211(this, arg);
            case 212: return invoke212(this, arg);
            case 213: return invoke213(this, arg);
            case 214: return invoke214(this, arg);
            case 215: return invoke215(this, arg);
            case 216: return invoke216(this, arg);
            case 217: return invoke217(this, arg);
            case 218: return invoke218(this, arg);
            case 219: return invoke219(this, arg);
            case 220: return invoke220(this, arg);
            case 221: return invoke221(this, arg);
            case 222: return invoke222(this, arg);
            case 223: return invoke223(this, arg);
            case 224: return invoke224(this, arg);
            case 225: return invoke225(this, arg);
            case 226: return invoke226(this, arg);
            case 227: return invoke227(this, arg);
            case 228: return invoke228(this, arg);
            case 229: return invoke229(this, arg);
            case 230: return invoke230(this, arg);
            case 231: return invoke231(this, arg);
            case 232: return invoke232(this, arg);
            case 233: return invoke233(this, arg);
            case 234: return invoke234(this, arg);
            case 235: return invoke235(this, arg);
            case 236: return invoke236(this, arg);
            case 237: return invoke237(this, arg);
            case 238: return invoke238(this, arg);
            case 239: return invoke239(this, arg);
            case 240: return invoke240(this, arg);
            case 241: return invoke241(this, arg);
            case 242: return invoke242(this, arg);
            case 243: return invoke243(this, arg);
            case 244: return invoke244(this, arg);
            case 245: return invoke245(this, arg);
            case 246: return invoke246(this, arg);
            case 247: return invoke247(this, arg);
            case 248: return invoke248(this, arg);
            case 249: return invoke249(this, arg);
            case 250: return invoke250(this, arg);
            case 251: return invoke251(this, arg);
            case 252: return invoke252(this, arg);
            case 253: return invoke253(this, arg);
            case 254: return invoke254(this, arg);
            case 255: return invoke255(this, arg);
            case 256: return invoke256(this, arg);
            case 257: return invoke257(this, arg);
            case 258: return invoke258(this, arg);
            case 259: return invoke259(this, arg);
            case 260: return invoke260(this, arg);
            case 261: return invoke261(this, arg);
            case 262: return invoke262(this, arg);
            case 263: return invoke263(this, arg);
            case 264: return invoke264(this, arg);
            case 265: return invoke265(this, arg);
            case 266: return invoke266(this, arg);
            case 267: return invoke267(this, arg);
            case 268: return invoke268(this, arg);
            case 269: return invoke269(this, arg);
            case 270: return invoke270(this, arg);
            case 271: return invoke271(this, arg);
            case 272: return invoke272(this, arg);
            case 273: return invoke273(this, arg);
            case 274: return invoke274(this, arg);
            case 275: return invoke275(this, arg);
            case 276: return invoke276(this, arg);
            case 277: return invoke277(this, arg);
            case 278: return invoke278(this, arg);
            case 279: return invoke279(this, arg);
            case 280: return invoke280(this, arg);
            case 281: return invoke281(this, arg);
            case 282: return invoke282(this, arg);
            case 283: return invoke283(this, arg);
            case 284: return invoke284(this, arg);
            case 285: return invoke285(this, arg);
            case 286: return invoke286(this, arg);
            case 287: return invoke287(this, arg);
            case 288: return invoke288(this, arg);
            case 289: return invoke289(this, arg);
            case 290: return invoke290(this, arg);
            case 291: return invoke291(this, arg);
            case 292: return invoke292(this, arg);
            case 293: return invoke293(this, arg);
            case 294: return invoke294(this, arg);
            case 295: return invoke295(this, arg);
            case 296: return invoke296(this, arg);
            case 297: return invoke297(this, arg);
            case 298: return invoke298(this, arg);
            case 299: return invoke299(this, arg);
            case 300: return invoke300(this, arg);
            case 301: return invoke301(this, arg);
            case 302: return invoke302(this, arg);
            case 303: return invoke303(this, arg);
            case 304: return invoke304(this, arg);
            case 305: return invoke305(this, arg);
            case 306: return invoke306(this, arg);
            default: return null;
        }
    }

    /**
     * Strict positivity on the long value: 0 and negatives give false. Kinds 213 and 290 have the
     * same body. A non-Number argument throws ClassCastException.
     */
    public static final Object invoke0(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((Number) it).longValue() > 0);
    }

    /**
     * Adds one after narrowing to int, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE and a long
     * such as 5000000000 is truncated before the addition.
     */
    public static final Object invoke1(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue() + 1);
    }

    public static final Object invoke2(SwitchLambda $this, Object it) {
        Region region = (Region) it;
        // Prefers the code when StringUtils.hasText returns true for it, then a non-null name, and
        // finally the empty string, so the result is never null.
        return StringUtils.hasText(region.code) ? region.code : region.name != null ? region.name : "";
    }

    public static final Object invoke3(SwitchLambda $this, Object it) {
        // A directory whose getName() is empty, such as a filesystem root, is rejected even though
        // isDirectory() is true.
        File file = (File) it;
        return Boolean.valueOf(file.isDirectory() && file.getName().length() > 0);
    }

    public static final Object invoke4(SwitchLambda $this, Object it) {
        // listFiles returns null when the path is not a directory or cannot be listed, so that
        // case and an empty directory both give false.
        File[] resList = ((File) it).listFiles();
        return Boolean.valueOf((resList == null || resList.length == 0) ? false : true);
    }

    public static final Object invoke5(SwitchLambda $this, Object it) {
        // Only the last path element is returned; for /a/b/c.txt the result is c.txt.
        return ((File) it).getName();
    }

    public static final Object invoke6(SwitchLambda $this, Object it) {
        // Kinds 6, 8 and 158 are the same predicate over SlotUtils.isPictureTrack.
        return Boolean.valueOf(SlotUtils.isPictureTrack((NLETrack) it));
    }

    public static final Object invoke7(SwitchLambda $this, Object it) {
        NLEResourceNode res = (NLEResourceNode) it;
        // Keeps only resources typed VIDEO or IMAGE; every other NLEResType, audio included, gives
        // false.
        return Boolean.valueOf(res.getResourceType() == NLEResType.VIDEO || res.getResourceType() == NLEResType.IMAGE);
    }

    public static final Object invoke8(SwitchLambda $this, Object it) {
        return Boolean.valueOf(SlotUtils.isPictureTrack((NLETrack) it));
    }

    public static final Object invoke9(SwitchLambda $this, Object it) {
        // Kinds 9, 107, 216, 227, 255, 298, 299 and 302 all wrap a track's slot list in a
        // ListSequence2 the same way.
        return new ListSequence2(((NLETrack) it).getSlots());
    }

    public static final Object invoke10(SwitchLambda $this, Object it) {
        // When dynamicCast gives null for the slot's main segment, null is returned in place of a
        // resource; kind 254 has the same logic.
        NLESegment dynamicCast = NLESegmentVideo.dynamicCast(((NLETrackSlot) it).getMainSegment());
        if (dynamicCast != null) {
            return dynamicCast.getResource();
        }
        return null;
    }

    /**
     * Dismisses the dialog held by the argument and returns Unit. Kinds 12, 35, 36, 37, 71, 114,
     * 123, 124, 125, 166, 173, 175, 181, 182, 183, 210, 228, 230, 243, 253, 260 and 280 have this
     * same body, which is why the dialog builders below can hand out any of them as a close
     * callback.
     */
    public static final Object invoke11(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke12(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke13(SwitchLambda $this, Object it) {
        // A null error info is tolerated and nothing is reported; otherwise only the error code,
        // turned into a string, is sent under the pre_error key. Kind 245 does the same through
        // ReportHelper.
        PreErrorInfo errorInfo = (PreErrorInfo) it;
        if (errorInfo != null) {
            EventReporter.report("pre_error", String.valueOf(errorInfo.getErrorCode()));
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument is never cast, so any value, null included, is accepted. Kinds 127, 169, 170,
     * 219, 231, 268, 269 and 281 behave the same way.
     */
    public static final Object invoke14(SwitchLambda $this, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Threshold test: 99 gives false, while 100 and anything above give true.
     */
    public static final Object invoke15(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((Number) it).intValue() >= 100);
    }

    /**
     * Only length is checked, so a string of spaces passes. A null argument throws
     * NullPointerException. Kinds 17, 39, 43, 45, 113, 121, 155, 190, 277, 291 and 293 are the
     * same.
     */
    public static final Object invoke16(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke17(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    /**
     * Always yields TRUE. The intValue call only forces the cast, so a non-Number argument throws
     * ClassCastException and null throws NullPointerException.
     */
    public static final Object invoke18(SwitchLambda $this, Object it) {
        ((Number) it).intValue();
        return Boolean.TRUE;
    }

    /**
     * Long counterpart of kind 18 with the same outcome; kind 212 is identical.
     */
    public static final Object invoke19(SwitchLambda $this, Object it) {
        ((Number) it).longValue();
        return Boolean.TRUE;
    }

    /**
     * Narrows any Number to Integer, truncating fractions toward zero (2.9 gives 2) and wrapping
     * longs beyond the int range. Kinds 23, 26, 28, 29, 82, 130 and 234 are the same.
     */
    public static final Object invoke20(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke21(SwitchLambda $this, Object it) {
        // The argument is ignored, so every call gives the same result as kind 22.
        return MapUtils2.emptyMap();
    }

    public static final Object invoke22(SwitchLambda $this, Object it) {
        return MapUtils2.emptyMap();
    }

    public static final Object invoke23(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke24(SwitchLambda $this, Object it) {
        // Negates after narrowing; 7 gives -7, and Integer.MIN_VALUE negates to itself through
        // two's-complement overflow. Kinds 25, 27, 30 and 235 share this body.
        return Integer.valueOf(-((Number) it).intValue());
    }

    public static final Object invoke25(SwitchLambda $this, Object it) {
        return Integer.valueOf(-((Number) it).intValue());
    }

    public static final Object invoke26(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke27(SwitchLambda $this, Object it) {
        return Integer.valueOf(-((Number) it).intValue());
    }

    public static final Object invoke28(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke29(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke30(SwitchLambda $this, Object it) {
        return Integer.valueOf(-((Number) it).intValue());
    }

    public static final Object invoke31(SwitchLambda $this, Object it) {
        // Compares by reference against the enum constant, so a null source gives false rather
        // than throwing. Kinds 32 and 33 are the same.
        return Boolean.valueOf(((TaskState2) it).source == Source.TEMPLATE);
    }

    public static final Object invoke32(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((TaskState2) it).source == Source.TEMPLATE);
    }

    public static final Object invoke33(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((TaskState2) it).source == Source.TEMPLATE);
    }

    public static final Object invoke34(SwitchLambda $this, Object it) {
        return ((FilterStage) it).getName();
    }

    public static final Object invoke35(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke36(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke37(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke38(SwitchLambda $this, Object it) {
        // Formats one map entry as key=value and passes only the value through Uri.encode. For
        // example, key q with value a b gives q=a%20b. The key is appended raw. Kind 185 is
        // identical.
        Map.Entry entry = (Map.Entry) it;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append('=').append(Uri.encode((String) entry.getValue())));
    }

    public static final Object invoke39(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke40(SwitchLambda $this, Object it) {
        // Updates the JSON object in place: both end stamps get the current clock,
        // d_build_container becomes now minus t_build_container, and d_click_to_open becomes now
        // minus the click start. Each field reads the clock separately, so the stamps can differ
        // by a few milliseconds.
        try {
            JSONObject json = (JSONObject) it;
            json.put("t_build_container_end", System.currentTimeMillis());
            json.put("t_initial_fetch_end", System.currentTimeMillis());
            // optLong returns 0 for a missing key, so an absent t_build_container makes this
            // duration equal to the raw clock value.
            json.put("d_build_container", System.currentTimeMillis() - json.optLong("t_build_container"));
            long currentTimeMillis = System.currentTimeMillis();
            // A t_click of 0 or a missing one counts as no click, and t_open_schema is used as the
            // start instead. For example, with no t_click, t_open_schema 1000 and now 1500,
            // d_click_to_open is 500.
            Long tClick = json.optLong("t_click");
            json.put("d_click_to_open", currentTimeMillis - (tClick.longValue() != 0 ? tClick.longValue() : json.optLong("t_open_schema")));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; rethrow lets it propagate
            // unchanged without a throws clause, so callers see the original exception type.
            throw rethrow(th);
        }
    }

    public static final Object invoke41(SwitchLambda $this, Object it) {
        // A null voucher list is replaced by EmptyList.INSTANCE, so the returned sequence is
        // always backed by a list.
        List<ClaimedVoucher> vouchers = ((ClaimedVoucherList) it).vouchers;
        List list = vouchers == null ? EmptyList.INSTANCE : vouchers;
        return new ListSequence2(list);
    }

    public static final Object invoke42(SwitchLambda $this, Object it) {
        // Treats the argument as a business-line name. It registers a message handler under that
        // name on the Pitaya core, which is looked up by the app id in string form. The handler is
        // given the same name.
        String it2 = (String) it;
        // getClass() here only dereferences the singleton; the app id itself is read from the
        // static field on the next line.
        AppContextHolder3.INSTANCE.getClass();
        PitayaCoreFactory.getCore(String.valueOf(AppContextHolder3.appId))
                .registerMessageHandler(it2, new EcLivePitayaMessageRegistry$registerBusinessLine$1(it2));
        return Unit.INSTANCE;
    }

    public static final Object invoke43(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke44(SwitchLambda $this, Object it) {
        // Accepts an Aweme only when its aid is both non-null and non-empty.
        String aid = ((Aweme) it).getAid();
        return Boolean.valueOf(!(aid == null || aid.length() == 0));
    }

    public static final Object invoke45(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke46(SwitchLambda $this, Object it) {
        // Returns the negation of b0.LJJJJIZL applied to the string. Kinds 63, 94 to 99, 171, 187
        // and 292 share this body.
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke47(SwitchLambda $this, Object it) {
        // True only when all of these hold: a chat session exists for the id, it has a current
        // conversation, that conversation is not temporary, and its short id is positive. The
        // checks short-circuit, so a missing session or conversation gives false without throwing.
        ChatSessionHandler chatSession = ImRuntimeBridge.getChatSession((String) it);
        Conversation conversation;
        return Boolean.valueOf(chatSession != null && (conversation = chatSession.getCurrentConversation()) != null && !conversation.isTemp() && conversation.getConversationShortId() > 0);
    }

    public static final Object invoke48(SwitchLambda $this, Object it) {
        // Every call creates a new ReplyAudienceSetting, so copies from separate calls never share
        // that object. Kinds 49 and 50 pass other replacement values to the same copy method.
        return TitleState.copy((TitleState) it, "", new ReplyAudienceSetting(null, null, false, 0, null, 31, null), "", -1, false, null, 48);
    }

    public static final Object invoke49(SwitchLambda $this, Object it) {
        return TitleState.copy((TitleState) it, null, null, "", -1, false, null, 51);
    }

    public static final Object invoke50(SwitchLambda $this, Object it) {
        return TitleState.copy((TitleState) it, null, null, null, 0, false, null, 47);
    }

    public static final Object invoke51(SwitchLambda $this, Object it) {
        // Kinds 51 and 53 pass identical arguments to ProgressState.copy. Kind 54 differs only in
        // its first value, and kind 52 passes true for the boolean argument.
        return ProgressState.copy((ProgressState) it, 3, null, false, null, null, 0.0f, null, false, 250);
    }

    public static final Object invoke52(SwitchLambda $this, Object it) {
        return ProgressState.copy((ProgressState) it, 0, null, true, null, null, 0.0f, null, false, 251);
    }

    public static final Object invoke53(SwitchLambda $this, Object it) {
        return ProgressState.copy((ProgressState) it, 3, null, false, null, null, 0.0f, null, false, 250);
    }

    public static final Object invoke54(SwitchLambda $this, Object it) {
        return ProgressState.copy((ProgressState) it, 2, null, false, null, null, 0.0f, null, false, 250);
    }

    public static final Object invoke55(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        // Places IMBotCreateProgressAssem in container R.id.f16. Kinds 56, 57 and 59 use the same
        // container with other assem classes, while kind 60 targets R.id.lh0.
        $this$build.assemClass = KotlinClasses.of(IMBotCreateProgressAssem.class);
        $this$build.containerId = R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object invoke56(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(IMBotCreateGuideAssem.class);
        $this$build.containerId = R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object invoke57(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(IMBotCreateFailAssem.class);
        $this$build.containerId = R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object invoke58(SwitchLambda $this, Object it) {
        Map<SectionType, SectionStatus> emptyMap = MapUtils2.emptyMap();
        // Ignores the argument and builds a fresh state from an empty string and an empty section
        // map.
        return new SmartReplyInstructionState("", emptyMap);
    }

    public static final Object invoke59(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(InstructionContentAssem.class);
        $this$build.containerId = R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object invoke60(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(InstructionEditAssem.class);
        $this$build.containerId = R.id.lh0;
        return Unit.INSTANCE;
    }

    /**
     * Handles an onboarding config response. If it carries trending page data, the data is stored
     * in TrendingHolder.preloadPage and a log line with group and creator counts is built. A new
     * TrendingState is published to the live data only when the feature flag is on.
     */
    public static final Object invoke61(SwitchLambda $this, Object it) {
        TrendingCreatorsPageStruct trendingCreatorsPageStruct = ((IPluginService.OnboardingConfigResponse) it).trendingCreatorsPageData;
        // A response without page data leaves every holder untouched and still returns Unit.
        if (trendingCreatorsPageStruct != null) {
            TrendingHolder.preloadPage = trendingCreatorsPageStruct;
            StringBuilder append = StringBuilderUtils.newBuilder().append("preload arrived: groupCnt=");
            List<TrendingCreatorsListStruct> trendingCreatorsListStruct = trendingCreatorsPageStruct.trendingCreatorsListStruct;
            // When the group list is null, groupCnt is written as the text null instead of a
            // number.
            StringBuilder append2 = append.append(trendingCreatorsListStruct != null ? Integer.valueOf(trendingCreatorsListStruct.size()) : null).append(", creatorCnt=");
            TrendingHolder.instance.getClass();
            List<TrendingCreatorsListStruct> list = trendingCreatorsPageStruct.trendingCreatorsListStruct;
            int i = 0;
            // Sums creators over all groups, counting a group whose creator list is null as zero.
            // For example, groups with 3, null and 2 creators give 5, and a null group list leaves
            // the count at 0.
            if (list != null) {
                int i2 = 0;
                for (TrendingCreatorsListStruct trendingCreatorsListStruct2 : list) {
                    List<TrendingCreatorStruct> list2 = trendingCreatorsListStruct2.creators;
                    i2 += list2 != null ? list2.size() : 0;
                }
                i = i2;
            }
            StringBuilderUtils.build(append2.append(i));
            TrendingFeatureFlag.instance.getClass();
            // preloadPage was already set above whatever the flag says; only the live data update
            // depends on the flag.
            if (TrendingFeatureFlag.isEnabled()) {
                TrendingHolder.pageLiveData.setValue(new TrendingState(trendingCreatorsPageStruct, null));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke62(SwitchLambda $this, Object it) {
        return ((LayeredItem) it).layer;
    }

    public static final Object invoke63(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke64(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(PoiCreatedEntranceAssem.class);
        // Same builder pattern as kinds 55 to 60, here with container R.id.ikk; kind 65 uses
        // R.id.h32.
        $this$build.containerId = R.id.ikk;
        return Unit.INSTANCE;
    }

    public static final Object invoke65(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.assemClass = KotlinClasses.of(EffectDoneAssem.class);
        $this$build.containerId = R.id.h32;
        return Unit.INSTANCE;
    }

    public static final Object invoke66(SwitchLambda $this, Object obj) {
        // Kinds 66 and 67 wrap the Aweme identically in a new AwemeHolder.
        return new AwemeHolder((Aweme) obj);
    }

    public static final Object invoke67(SwitchLambda $this, Object obj) {
        return new AwemeHolder((Aweme) obj);
    }

    public static final Object invoke68(SwitchLambda $this, Object param) {
        Map.Entry entry = (Map.Entry) param;
        // Formats an entry as [key] - [value] using each side's string form. For example, a=1
        // gives [a] - [1], and a null value prints as null.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(entry.getKey()).append("] - [").append(entry.getValue()).append(']'));
    }

    public static final Object invoke69(SwitchLambda $this, Object pair) {
        // Takes the first element of the pair; kind 249 is the same, and kind 250 takes the
        // second.
        return ((SyncPair) pair).first;
    }

    /**
     * Sets the dialog title from a string resource and attaches the shared kind 71 instance, which
     * dismisses the dialog it receives, as the title's callback.
     */
    public static final Object invoke70(SwitchLambda $this, Object dialog) {
        ((DialogBuilder4) dialog).setTitle(2131851965, getInstance(71));
        return Unit.INSTANCE;
    }

    public static final Object invoke71(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke72(SwitchLambda $this, Object mediaModel) {
        // Formats a media size as width*height, so 1080 by 1920 gives 1080*1920.
        int i = ((MediaModel) mediaModel).width;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i).append('*').append(((MediaModel) mediaModel).height));
    }

    /**
     * Removes cached filters from every video and audio track of the editor model, commits the
     * model once, and logs the start time and the elapsed milliseconds through PerfLogger3.
     */
    public static final Object invoke73(SwitchLambda $this, Object context) {
        EditorHolder editorHolder = (EditorHolder) context;
        long currentTimeMillis = System.currentTimeMillis();
        PerfLogger3.instance.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AudioFadeoutRefactor || clearNLEAudioFadeoutFilter start: ").append(currentTimeMillis)));
        FilterCache.instance.getClass();
        // Tracks are first copied into a separate list, keeping only VIDEO and AUDIO types; every
        // other track type keeps its filters.
        AbstractList tracks = editorHolder.editor.getModel().getTracks();
        ArrayList tracks2 = new ArrayList();
        for (Object element : tracks) {
            NLETrack it = (NLETrack) element;
            if (it.getTrackType() == NLETrackType.VIDEO || it.getTrackType() == NLETrackType.AUDIO) {
                tracks2.add(element);
            }
        }
        for (NLETrack next : (ArrayList<NLETrack>) tracks2) {
            FilterCache.instance.getClass();
            // The cache maps a track UUID to a filter list. A track with no entry is skipped, and
            // each listed filter is removed from that track.
            ArrayList<NLEFilter> list = (ArrayList) ((LinkedHashMap) FilterCache.lazyFilters.getValue()).get(next.getUUID());
            if (list != null) {
                for (NLEFilter nLEFilter : list) {
                    next.removeFilter(nLEFilter);
                }
            }
        }
        // Commit runs exactly once after the loop, even when no filter was removed.
        editorHolder.editor.commit();
        // Elapsed time is measured from the stamp taken before the track scan, so it covers
        // filtering, removals and the commit.
        PerfLogger3.instance.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AudioFadeoutRefactor || clearNLEAudioFadeoutFilter cost: ").append(System.currentTimeMillis() - currentTimeMillis).append("ms")));
        return Unit.INSTANCE;
    }

    public static final Object invoke74(SwitchLambda $this, Object track) {
        NLETrack nLETrack = (NLETrack) track;
        // Describes a track as its type, a colon and the resource name of its first slot's main
        // segment. A null anywhere along slot, segment or resource yields the text null, as in
        // VIDEO: null. Kind 75 is identical.
        StringBuilder append = StringBuilderUtils.newBuilder().append(nLETrack.getTrackType()).append(": ");
        NLETrackSlot firstOrNull = ListUtils3.firstOrNull(nLETrack.getSlots());
        NLESegment mainSegment;
        NLEResourceNode resource;
        String resourceName;
        if (firstOrNull != null && (mainSegment = firstOrNull.getMainSegment()) != null
                && (resource = mainSegment.getResource()) != null) {
            resourceName = resource.getResourceName();
        } else {
            resourceName = null;
        }
        return StringBuilderUtils.build(append.append(resourceName));
    }

    public static final Object invoke75(SwitchLambda $this, Object track) {
        NLETrack nLETrack = (NLETrack) track;
        StringBuilder append = StringBuilderUtils.newBuilder().append(nLETrack.getTrackType()).append(": ");
        NLETrackSlot firstOrNull = ListUtils3.firstOrNull(nLETrack.getSlots());
        NLESegment mainSegment;
        NLEResourceNode resource;
        String resourceName;
        if (firstOrNull != null && (mainSegment = firstOrNull.getMainSegment()) != null
                && (resource = mainSegment.getResource()) != null) {
            resourceName = resource.getResourceName();
        } else {
            resourceName = null;
        }
        return StringBuilderUtils.build(append.append(resourceName));
    }

    public static final Object invoke76(SwitchLambda $this, Object it) {
        // Clears the key_matting extra on the slot's AI matting node; slots without a matting node
        // are left unchanged.
        NLENode aIMatting = ((NLETrackSlot) it).getAIMatting();
        if (aIMatting != null) {
            aIMatting.removeExtraWithKey("key_matting");
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit for any Number; only the cast can fail, with ClassCastException for other
     * types. Kinds 78, 79 and 222 are the same.
     */
    public static final Object invoke77(SwitchLambda $this, Object it) {
        ((Number) it).floatValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke78(SwitchLambda $this, Object it) {
        ((Number) it).floatValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke79(SwitchLambda $this, Object it) {
        ((Number) it).floatValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke80(SwitchLambda $this, Object it) {
        // Maps true to 60000 and false to 15000. A null argument throws NullPointerException when
        // unboxed.
        return Long.valueOf(((Boolean) it).booleanValue() ? 60000L : 15000L);
    }

    public static final Object invoke81(SwitchLambda $this, Object it) {
        // A missing segment or resource leaves the type null, which never equals VIDEO, so such
        // slots give false. Kind 104 is identical.
        NLESegment mainSegment = ((NLETrackSlot) it).getMainSegment();
        NLEResourceNode resource;
        NLEResType resourceType;
        if (mainSegment != null && (resource = mainSegment.getResource()) != null) {
            resourceType = resource.getResourceType();
        } else {
            resourceType = null;
        }
        return Boolean.valueOf(resourceType == NLEResType.VIDEO);
    }

    public static final Object invoke82(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke83(SwitchLambda $this, Object it) {
        // Copies the preload_res extra into both the preload count and the preload index of the
        // chat manager. A null event or a missing extra changes nothing, and a non-Number extra
        // throws ClassCastException.
        ImageRequestEvent imageRequestEvent = (ImageRequestEvent) it;
        if (imageRequestEvent != null) {
            Number number = (Number) imageRequestEvent.getExtra("preload_res");
            if (number != null) {
                ChatManagerHolder chatManagerHolder = ChatManagerHolder.instance;
                chatManagerHolder.setPreloadResCount(number.intValue());
                chatManagerHolder.setPreloadResIndex(number.intValue());
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke84(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        // Sets the container before the assem class; kind 85 uses the same container with
        // TakoAIVideoNoNetworkAssem.
        $this$build.containerId = R.id.uuy;
        $this$build.assemClass = KotlinClasses.of(TakoAIVideoFullscreenTextInputSlotAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke85(SwitchLambda $this, Object it) {
        ComponentBuilder $this$build = (ComponentBuilder) it;
        $this$build.containerId = R.id.uuy;
        $this$build.assemClass = KotlinClasses.of(TakoAIVideoNoNetworkAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke86(SwitchLambda $this, Object it) {
        // Each call passes a freshly built ValueHolder5 wrapping Unit as the third value argument,
        // so results from separate calls never share that holder. Kind 139 places it second.
        return ParamCopier.copy$default((ParamCopier) it, null, null, new ValueHolder5(Unit.INSTANCE), null, null, 27);
    }

    public static final Object invoke87(SwitchLambda $this, Object it) {
        // Removes the bot page entry for the handler's chat id. Kinds 88, 90, 92, 93, 251 and 252
        // have the same body.
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke88(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke89(SwitchLambda $this, Object it) {
        // Passes a new LoadingState2 as the first value argument; kind 133 places it second
        // instead.
        return StateCopier.copy$default((StateCopier) it, new LoadingState2(), null, 2);
    }

    public static final Object invoke90(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    /**
     * Replaces whatever the holder contained with a BoolHolder set to true; the previous value is
     * dropped.
     */
    public static final Object invoke91(SwitchLambda $this, Object it) {
        ((ResultHolder) it).value = new BoolHolder(true);
        return Unit.INSTANCE;
    }

    public static final Object invoke92(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke93(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke94(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke95(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke96(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke97(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke98(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke99(SwitchLambda $this, Object it) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) it));
    }

    public static final Object invoke100(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        // True for voice tracks and for any track whose AudioTrackType extra equals DUB.
        // Intrinsics.areEqual makes a missing extra compare as unequal instead of throwing.
        if (!SlotUtils.isVoiceTrack(nLETrack) && !Intrinsics.areEqual(nLETrack.getExtra("AudioTrackType"), "DUB")) {
            return false;
        }
        return true;
    }

    public static final Object invoke101(SwitchLambda $this, Object param) {
        AssetBatch assetBatch = (AssetBatch) param;
        // Formats as t followed by the index, an equals sign and the name; index 2 with name bg
        // gives t2=bg.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('t').append(assetBatch.index).append('=').append(assetBatch.name));
    }

    public static final Object invoke102(SwitchLambda $this, Object param) {
        ScanTag scanTag = (ScanTag) param;
        // Joins the tag id and score with a colon.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(scanTag.id).append(':').append(scanTag.score));
    }

    public static final Object invoke103(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        // Accepts voice, music or sound tracks and rejects all others; kind 258 is identical.
        if (!SlotUtils.isVoiceTrack(nLETrack) && !SlotUtils.isMusicTrack(nLETrack) && !SlotUtils.isSoundTrack(nLETrack)) {
            return false;
        }
        return true;
    }

    public static final Object invoke104(SwitchLambda $this, Object it) {
        NLESegment mainSegment = ((NLETrackSlot) it).getMainSegment();
        NLEResourceNode resource;
        NLEResType resourceType;
        if (mainSegment != null && (resource = mainSegment.getResource()) != null) {
            resourceType = resource.getResourceType();
        } else {
            resourceType = null;
        }
        return Boolean.valueOf(resourceType == NLEResType.VIDEO);
    }

    public static final Object invoke105(SwitchLambda $this, Object it) {
        // Identity mapping that returns the argument unchanged; kind 146 is the same.
        return it;
    }

    public static final Object invoke106(SwitchLambda $this, Object it) {
        return Boolean.valueOf(SlotUtils.isSlotVisible((NLETrackSlot) it));
    }

    public static final Object invoke107(SwitchLambda $this, Object it) {
        return new ListSequence2(((NLETrack) it).getSlots());
    }

    public static final Object invoke108(SwitchLambda $this, Object uri) {
        String str = (String) uri;
        // Null and any string for which b0.LJJJJIZL returns true become null; every other string
        // is passed through unchanged. Kinds 224 and 225 follow the same shape.
        if (str == null || b0.LJJJJIZL(str)) {
            return null;
        }
        return uri;
    }

    public static final Object invoke109(SwitchLambda $this, Object it) {
        // Gives null when the main segment is not a text sticker. Kinds 110 and 112 are identical,
        // and kind 111 maps such a sticker to a sequence over its rich content resources.
        return NLESegmentTextSticker.dynamicCast(((NLETrackSlot) it).getMainSegment());
    }

    public static final Object invoke110(SwitchLambda $this, Object it) {
        return NLESegmentTextSticker.dynamicCast(((NLETrackSlot) it).getMainSegment());
    }

    public static final Object invoke111(SwitchLambda $this, Object it) {
        return new ListSequence2(((NLESegmentTextSticker) it).getRichContentResources());
    }

    public static final Object invoke112(SwitchLambda $this, Object it) {
        return NLESegmentTextSticker.dynamicCast(((NLETrackSlot) it).getMainSegment());
    }

    public static final Object invoke113(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke114(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke115(SwitchLambda $this, Object it) {
        // Negation of SlotFinder.isEmptySlot, so it accepts exactly the slots that call rejects.
        return Boolean.valueOf(!SlotFinder.isEmptySlot((NLETrackSlot) it));
    }

    public static final Object invoke116(SwitchLambda $this, Object obj) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) obj;
        // When isPipUsed is false the result is EmptyList.INSTANCE; otherwise it is the PIP
        // resource path list. Kind 117 is identical.
        if (!videoPublishEditModel.getEditorProModel().isPipUsed()) {
            return EmptyList.INSTANCE;
        }
        return videoPublishEditModel.getEditorProModel().getPipResourcePaths();
    }

    public static final Object invoke117(SwitchLambda $this, Object obj) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) obj;
        if (!videoPublishEditModel.getEditorProModel().isPipUsed()) {
            return EmptyList.INSTANCE;
        }
        return videoPublishEditModel.getEditorProModel().getPipResourcePaths();
    }

    /**
     * Collects one video path per album upload segment, in segment order. When isPipUsed is true,
     * these paths are combined with the PIP resource paths through ListUtils3.plus, with the PIP
     * list as the first argument.
     */
    public static final Object invoke118(SwitchLambda $this, Object obj) {
        Iterable iterable;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) obj;
        List<EditVideoSegment> albumUploadVideoSegments = videoPublishEditModel.getEditorProModel().getAlbumUploadVideoSegments();
        // A null segment list counts as no album paths, so the result then holds PIP paths or
        // nothing.
        if (albumUploadVideoSegments != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.capacityOf(albumUploadVideoSegments, 10));
            for (EditVideoSegment segment : albumUploadVideoSegments) {
                arrayList.add(segment.getVideoPath());
            }
            iterable = arrayList;
        } else {
            iterable = EmptyList.INSTANCE;
        }
        if (!videoPublishEditModel.getEditorProModel().isPipUsed()) {
            return iterable == null ? EmptyList.INSTANCE : iterable;
        }
        return ListUtils3.plus(videoPublishEditModel.getEditorProModel().getPipResourcePaths(), iterable);
    }

    public static final Object invoke119(SwitchLambda $this, Object obj) {
        List<StickerItemModel> list;
        // Gives EmptyList.INSTANCE when there is no sticker model or no sticker list. Otherwise it
        // collects sticker paths in order, skipping null ones, so paths a, null and b give [a, b].
        InfoStickerModel infoStickerModel = ((VideoPublishEditModelKt) obj).getInfoStickerModel();
        if (infoStickerModel == null || (list = infoStickerModel.stickers) == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (StickerItemModel stickerItemModel : list) {
            String str = stickerItemModel.path;
            if (str != null) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public static final Object invoke120(SwitchLambda $this, Object it) {
        Intrinsics.areEqual(it, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public static final Object invoke121(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke122(SwitchLambda $this, Object obj) {
        // Converts loosely. An Integer passes unchanged, any other Number is narrowed to int (3.7
        // gives 3), a String goes through LongParser.parse, and anything else, null included,
        // gives null.
        if (obj instanceof Integer) {
            return obj;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof String) {
            return LongParser.parse((String) obj);
        }
        return null;
    }

    public static final Object invoke123(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke124(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke125(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke126(SwitchLambda $this, Object it) {
        // Turns the reason id into text through String.valueOf.
        return String.valueOf(((BotFeedbackReason) it).reasonId);
    }

    public static final Object invoke127(SwitchLambda $this, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke128(SwitchLambda $this, Object obj) {
        // Formats as first[second]; (tab, 2) gives tab[2]. The second element must be a Number, or
        // the cast fails.
        Pair pair = (Pair) obj;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) pair.getFirst()).append('[').append(((Number) pair.getSecond()).intValue()).append(']'));
    }

    public static final Object invoke129(SwitchLambda $this, Object it) {
        return String.valueOf(((LocalEmbTag) it).tagId);
    }

    public static final Object invoke130(SwitchLambda $this, Object it) {
        return Integer.valueOf(((Number) it).intValue());
    }

    public static final Object invoke131(SwitchLambda $this, Object it) {
        // Sticker-track predicate via SlotUtils.isStickerTrack; kinds 132 and 226 include sticker
        // tracks among other types.
        return Boolean.valueOf(SlotUtils.isStickerTrack((NLETrack) it));
    }

    public static final Object invoke132(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        // True for music, sound, effect or sticker tracks; the checks stop at the first match.
        if (SlotUtils.isMusicTrack(nLETrack) || SlotUtils.isSoundTrack(nLETrack) || SlotUtils.isEffectTrack(nLETrack) || SlotUtils.isStickerTrack(nLETrack)) {
            return true;
        }
        return false;
    }

    public static final Object invoke133(SwitchLambda $this, Object it) {
        return StateCopier.copy$default((StateCopier) it, null, new LoadingState2(), 1);
    }

    public static final Object invoke134(SwitchLambda $this, Object it) {
        // Calls load() and catches any Throwable it raises, Errors included, so the caller always
        // receives Unit and a failed preload never propagates.
        PreloadState preloadState = (PreloadState) it;
        try {
            preloadState.load();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke135(SwitchLambda $this, Object it) {
        String describe;
        // Falls back to the literal {model=null} when the item has no meta or when
        // ChunkFormatter.describe returns null for it.
        ChunkMetaInfo chunkMetaInfo = ((ChunkListItem) it).meta;
        return (chunkMetaInfo == null || (describe = ChunkFormatter.describe(chunkMetaInfo)) == null) ? "{model=null}" : describe;
    }

    public static final Object invoke136(SwitchLambda $this, Object it) {
        // Builds a one-line section summary. The item list must be non-null because its size is
        // read. The items part is whatever ChunkFormatter.preview produces for 3 and the list.
        MixVoSection section = (MixVoSection) it;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("{id=").append(section.id).append(",type=").append(section.type).append(",order=").append(section.order).append(",sticky=").append(section.sticky).append(",itemCount=").append(section.items.size()).append(",items=").append(ChunkFormatter.preview(3, section.items)).append('}'));
    }

    public static final Object invoke137(SwitchLambda $this, Object it) {
        // Passes the value through only when ListUtils4.isList accepts it; otherwise the result is
        // null.
        if (!ListUtils4.isList(it)) {
            return null;
        }
        return it;
    }

    public static final Object invoke138(SwitchLambda $this, Object it) {
        // Looks the argument up in LoadMonitor.cache and returns the empty string when no value is
        // stored for it.
        Object obj = LoadMonitor.cache.get(it);
        return obj == null ? "" : obj;
    }

    public static final Object invoke139(SwitchLambda $this, Object it) {
        return ParamCopier.copy$default((ParamCopier) it, null, new ValueHolder5(Unit.INSTANCE), null, null, null, 29);
    }

    /**
     * Kinds 140 and 141 differ only in the fifth argument: a new LoadingState2 versus an
     * ErrorResult wrapping a new Throwable that has no message.
     */
    public static final Object invoke140(SwitchLambda $this, Object it) {
        return ParamCopier.copy$default((ParamCopier) it, null, null, null, null, new LoadingState2(), 15);
    }

    public static final Object invoke141(SwitchLambda $this, Object it) {
        return ParamCopier.copy$default((ParamCopier) it, null, null, null, null, new ErrorResult(new Throwable()), 15);
    }

    public static final Object invoke142(SwitchLambda $this, Object it) {
        return new ItemWrapper((ItemSource) it);
    }

    public static final Object invoke143(SwitchLambda $this, Object it) {
        String obj;
        // Null gives the empty string, and so does a toString that returns null; kind 144 is
        // identical.
        return (it == null || (obj = it.toString()) == null) ? "" : obj;
    }

    public static final Object invoke144(SwitchLambda $this, Object it) {
        String obj;
        return (it == null || (obj = it.toString()) == null) ? "" : obj;
    }

    /**
     * Treats the argument as a one-argument callback and calls it with true, boxed to
     * Boolean.TRUE; kind 168 does the same.
     */
    public static final Object invoke145(SwitchLambda $this, Object it) {
        ((Function1) it).invoke(true);
        return Unit.INSTANCE;
    }

    public static final Object invoke146(SwitchLambda $this, Object it) {
        return it;
    }

    public static final Object invoke147(SwitchLambda $this, Object p) {
        // A missing status code is reported as 0. Kinds 148 and 149 return their statusCode field
        // with no such default.
        Integer num = ((BotGetResponse) p).statusCode;
        if (num != null) {
            return Integer.valueOf(num.intValue());
        }
        return 0;
    }

    public static final Object invoke148(SwitchLambda $this, Object p) {
        return ((BotGetBySceneResponse) p).statusCode;
    }

    public static final Object invoke149(SwitchLambda $this, Object p) {
        return ((BotUpdateResponse) p).statusCode;
    }

    public static final Object invoke150(SwitchLambda $this, Object it) {
        // True while the entry's reference still points to an object; a cleared reference gives
        // false. Kind 262 returns the inverse.
        return Boolean.valueOf(((Reference) ((Map.Entry) it).getValue()).get() != null);
    }

    public static final Object invoke151(SwitchLambda $this, Object node) {
        // Reads the ep_magic_resource_id extra from the node; kind 152 reads ep_magic_category_id.
        return ((NLENode) node).getExtra("ep_magic_resource_id");
    }

    public static final Object invoke152(SwitchLambda $this, Object node) {
        return ((NLENode) node).getExtra("ep_magic_category_id");
    }

    public static final Object invoke153(SwitchLambda $this, Object param) {
        // True when the slot has at least one keyframe.
        return Boolean.valueOf(((NLETrackSlot) param).getKeyframes().size() > 0);
    }

    public static final Object invoke154(SwitchLambda $this, Object param) {
        return Boolean.valueOf(v.LJJIIZI(((EffectCategoryResponse) param).getKey(), "sticker", false));
    }

    public static final Object invoke155(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke156(SwitchLambda $this, Object it) {
        GeneratingTask task = (GeneratingTask) it;
        // True only for tasks in the story scene, in PROCESSING state, whose parentConversationId
        // makes b0.LJJJJIZL return false. Intrinsics.areEqual lets a null scene give false. Kind
        // 236 drops the last condition.
        return Boolean.valueOf(Intrinsics.areEqual(task.scene, "story") && task.status == CanvasTaskState.PROCESSING && !b0.LJJJJIZL(task.parentConversationId));
    }

    public static final Object invoke157(SwitchLambda $this, Object it) {
        // Non-empty list test; a null argument throws NullPointerException.
        return Boolean.valueOf(((List) it).size() > 0);
    }

    public static final Object invoke158(SwitchLambda $this, Object it) {
        return Boolean.valueOf(SlotUtils.isPictureTrack((NLETrack) it));
    }

    public static final Object invoke159(SwitchLambda $this, Object p) {
        // Computes (100 - p) / 100 and applies bounds 0 and 1 through MathUtils2.coerceIn. For
        // example, 30 gives 0.7, 100 gives 0, and -20 gives 1.2 before the bounds are applied.
        int intValue = ((Number) p).intValue();
        List<PlayerSyncEntry> list = PlayerSyncRegistry.entries;
        return MathUtils2.coerceIn((100.0f - intValue) / 100.0f, 0.0f, 1.0f);
    }

    public static final Object invoke160(SwitchLambda $this, Object p) {
        // Ramp over 35 to 45: (p - 35) / 10, so 35 gives 0, 40 gives 0.5 and 45 gives 1 before
        // bounds 0 and 1 are applied.
        return MathUtils2.coerceIn((((Number) p).floatValue() - 35.0f) / 10.0f, 0.0f, 1.0f);
    }

    public static final Object invoke161(SwitchLambda $this, Object p) {
        // Passes the float value with bounds 0 and 1; kind 163 is identical.
        return MathUtils2.coerceIn(((Number) p).floatValue(), 0.0f, 1.0f);
    }

    public static final Object invoke162(SwitchLambda $this, Object p) {
        // Percent to fraction: 25 gives 0.25 before the bounds.
        return MathUtils2.coerceIn(((Number) p).floatValue() / 100.0f, 0.0f, 1.0f);
    }

    public static final Object invoke163(SwitchLambda $this, Object p) {
        return MathUtils2.coerceIn(((Number) p).floatValue(), 0.0f, 1.0f);
    }

    public static final Object invoke164(SwitchLambda $this, Object p) {
        // The float divisor keeps the fraction: 2 gives 0.5, 4 gives 1.0 and 6 gives 1.5 before
        // bounds 0 and 1 are applied.
        return MathUtils2.coerceIn(((Number) p).intValue() / 4.0f, 0.0f, 1.0f);
    }

    public static final Object invoke165(SwitchLambda $this, Object p) {
        // Forwards progress to the listener in ProgressHolder, if one is set. intValue / 10 is
        // integer division before the float divide, so 555 becomes 55 and then 0.55, and any value
        // below 10 becomes 0.0. With no listener, nothing happens.
        int intValue = ((Number) p).intValue();
        ProgressListener progressListener = ProgressHolder.listener;
        if (progressListener != null) {
            progressListener.onProgress(intValue / 10 / 100.0f);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke166(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke167(SwitchLambda $this, Object source) {
        String str = (String) source;
        // Logs the patch text under the stream tag, with StreamingDownloadWaitTask as the source
        // name.
        StreamLogger.log(LogTag8.streamTag, "StreamingDownloadWaitTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("nleData patch: ").append(str)));
        return Unit.INSTANCE;
    }

    public static final Object invoke168(SwitchLambda $this, Object it) {
        ((Function1) it).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public static final Object invoke169(SwitchLambda $this, Object p) {
        return Unit.INSTANCE;
    }

    public static final Object invoke170(SwitchLambda $this, Object apidListStr) {
        return Unit.INSTANCE;
    }

    public static final Object invoke171(SwitchLambda $this, Object url) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) url));
    }

    public static final Object invoke172(SwitchLambda $this, Object it) {
        // Text form of the config key's value, produced through String.valueOf.
        return String.valueOf(((ConfigKey) it).getValue());
    }

    public static final Object invoke173(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Adds a button labelled Close, with 0 as its first argument, and wires it to the shared kind
     * 173 dismiss instance. Kind 176 does the same with kind 175.
     */
    public static final Object invoke174(SwitchLambda $this, Object it) {
        ((DialogBuilder4) it).addButton(0, "Close", getInstance(173));
        return Unit.INSTANCE;
    }

    public static final Object invoke175(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke176(SwitchLambda $this, Object it) {
        ((DialogBuilder4) it).addButton(0, "Close", getInstance(175));
        return Unit.INSTANCE;
    }

    public static final Object invoke177(SwitchLambda $this, Object it) {
        // Ignores the argument and wraps an empty map in a new MapHolder2.
        Map emptyMap = MapUtils2.emptyMap();
        return new MapHolder2(emptyMap);
    }

    public static final Object invoke178(SwitchLambda $this, Object it) {
        // ClipLengthUnset gives "0". Any ClipLength that is neither unset nor a ClipLengthFixed
        // throws UnknownStateException.
        ClipLength clipLength = (ClipLength) it;
        if (Intrinsics.areEqual(clipLength, ClipLengthUnset.INSTANCE)) {
            return "0";
        }
        if (!(clipLength instanceof ClipLengthFixed)) {
            throw new UnknownStateException();
        }
        return String.valueOf(0L);
    }

    public static final Object invoke179(SwitchLambda $this, Object param) {
        // Plain key=value with no encoding, unlike kinds 38 and 185. Kinds 188 and 193 are
        // identical. A key or value that is not a String fails the cast.
        Map.Entry entry = (Map.Entry) param;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append('=').append((String) entry.getValue()));
    }

    public static final Object invoke180(SwitchLambda $this, Object param) {
        // Each record starts with a newline and indentation, so concatenating several yields one
        // indented line per refer record.
        ReferInfo referInfo = (ReferInfo) param;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n      [refer=").append(referInfo.refer).append(", time=").append(referInfo.time).append(", type=").append(referInfo.type).append(']'));
    }

    public static final Object invoke181(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke182(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke183(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke184(SwitchLambda $this, Object param) {
        // Formats a stack frame as class part, dot, method, colon and line number. The class part
        // is the result of b0.LJJZZI called with '.' and the class name twice. Kind 191 is
        // identical, and kind 283 uses the full class name.
        StackTraceElement stackTraceElement = (StackTraceElement) param;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        String str = stackTraceElement.getClassName();
        return StringBuilderUtils.build(builder.append(b0.LJJZZI('.', str, str)).append('.').append(stackTraceElement.getMethodName()).append(':').append(stackTraceElement.getLineNumber()));
    }

    public static final Object invoke185(SwitchLambda $this, Object param) {
        Map.Entry entry = (Map.Entry) param;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append('=').append(Uri.encode((String) entry.getValue())));
    }

    public static final Object invoke186(SwitchLambda $this, Object param) {
        // Zero test on the int value; any nonzero value, negative included, gives false.
        return Boolean.valueOf(((Number) param).intValue() == 0);
    }

    public static final Object invoke187(SwitchLambda $this, Object data) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) data));
    }

    public static final Object invoke188(SwitchLambda $this, Object param) {
        Map.Entry entry = (Map.Entry) param;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append('=').append((String) entry.getValue()));
    }

    public static final Object invoke189(SwitchLambda $this, Object it) {
        // Result of b0.LJLJI on the string, converted with toString; kind 295 is the same.
        return b0.LJLJI((String) it).toString();
    }

    public static final Object invoke190(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke191(SwitchLambda $this, Object param) {
        StackTraceElement stackTraceElement = (StackTraceElement) param;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        String str = stackTraceElement.getClassName();
        return StringBuilderUtils.build(builder.append(b0.LJJZZI('.', str, str)).append('.').append(stackTraceElement.getMethodName()).append(':').append(stackTraceElement.getLineNumber()));
    }

    public static final Object invoke192(SwitchLambda $this, Object param) {
        Effect effect = (Effect) param;
        // True only when the effect is non-null, its unzip path is non-empty and a LocalFile at
        // that path exists. The checks short-circuit, so the file lookup happens only for a
        // non-empty path.
        return Boolean.valueOf(effect != null && effect.getUnzipPath().length() > 0 && new LocalFile(effect.getUnzipPath()).exists());
    }

    public static final Object invoke193(SwitchLambda $this, Object param) {
        Map.Entry entry = (Map.Entry) param;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append('=').append((String) entry.getValue()));
    }

    public static final Object invoke194(SwitchLambda $this, Object pairs) {
        // Converts the collection with ListUtils3.toList, launches a new SyncTask over that list
        // in SyncRegistry.scope, and returns Unit.
        Collection collection = (Collection) pairs;
        Set<String> keys = SyncRegistry.keys;
        List list = ListUtils3.toList(collection);
        CoroutineLauncher.launch(SyncRegistry.scope, null, null, new SyncTask(list, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke195(SwitchLambda $this, Object state) {
        // Kinds 195 to 197 differ only in the flag object passed; 196 and 197 both pass
        // ProgressFlagB.INSTANCE.
        return ProgressState.copy((ProgressState) state, 0, null, false, null, null, 0.0f, ProgressFlagA.INSTANCE, false, 191);
    }

    public static final Object invoke196(SwitchLambda $this, Object state) {
        return ProgressState.copy((ProgressState) state, 0, null, false, null, null, 0.0f, ProgressFlagB.INSTANCE, false, 191);
    }

    public static final Object invoke197(SwitchLambda $this, Object state) {
        return ProgressState.copy((ProgressState) state, 0, null, false, null, null, 0.0f, ProgressFlagB.INSTANCE, false, 191);
    }

    public static final Object invoke198(SwitchLambda $this, Object state) {
        return ProgressState.copy((ProgressState) state, 1, null, false, null, null, 0.0f, null, true, 66);
    }

    public static final Object invoke199(SwitchLambda $this, Object it) {
        // Takes an int width and subtracts two copies of a 12 dp term, two copies of a 5 dp term
        // and one 44 dp term. Each term is converted with dpToPx and then pxToDp. The remainder is
        // divided by 3.0 and converted once more with pxToDp. If both conversions were identity,
        // 400 would give (400 - 24 - 10 - 44) / 3 = 107.33.
        int intValue = ((Number) it).intValue();
        return DensityUtils.pxToDp((intValue - DensityUtils.pxToDp(DpConverter.dpToPx(12)) * 2 - DensityUtils.pxToDp(DpConverter.dpToPx(5)) * 2
                - DensityUtils.pxToDp(DpConverter.dpToPx(44))) / 3.0f);
    }

    public static final Object invoke200(SwitchLambda $this, Object p1) {
        // Kinds 200 to 203 widen any Number to Long, truncating fractions, so 2.7 gives 2.
        return Long.valueOf(((Number) p1).longValue());
    }

    public static final Object invoke201(SwitchLambda $this, Object p1) {
        return Long.valueOf(((Number) p1).longValue());
    }

    public static final Object invoke202(SwitchLambda $this, Object p1) {
        return Long.valueOf(((Number) p1).longValue());
    }

    public static final Object invoke203(SwitchLambda $this, Object p1) {
        return Long.valueOf(((Number) p1).longValue());
    }

    public static final Object invoke204(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        // True only for AUDIO tracks whose tag from NleCanvasHelper equals ORIGIN; a null tag
        // gives false through Intrinsics.areEqual.
        return Boolean.valueOf(nLETrack.getTrackType() == NLETrackType.AUDIO && Intrinsics.areEqual(NleCanvasHelper.getTrackTag(nLETrack), "ORIGIN"));
    }

    public static final Object invoke205(SwitchLambda $this, Object p) {
        // Ignores the argument and tracks click_pa_consent_revoke_message with the values of a
        // newly built ParamBuilder.
        EventTracker2.trackEvent("click_pa_consent_revoke_message", new ParamBuilder().values);
        return Unit.INSTANCE;
    }

    public static final Object invoke206(SwitchLambda $this, Object p1) {
        String str;
        String cameoId;
        // Formats an input block as content#cameoId, with empty strings for missing parts; content
        // hi with no mention gives hi#.
        InputBlock inputBlock = (InputBlock) p1;
        String str2 = inputBlock.content;
        if (str2 == null) {
            str2 = "";
        }
        MentionDataItem mentionDataItem = inputBlock.userItem;
        if (mentionDataItem == null || (cameoId = mentionDataItem.cameoId) == null) {
            str = "";
        } else {
            str = cameoId;
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str2).append('#').append(str));
    }

    public static final Object invoke207(SwitchLambda $this, Object p1) {
        // Logs the throwable's message, which appears as null when the throwable has none.
        CanvasLogger.log("DmCanvasEntryGate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("identity prefetch failed: ").append(((Throwable) p1).getMessage())));
        return Unit.INSTANCE;
    }

    public static final Object invoke208(SwitchLambda $this, Object it) {
        Aweme aweme = (Aweme) it;
        // Joins aid and group id with a colon.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(aweme.getAid()).append(':').append(aweme.getGroupId()));
    }

    public static final Object invoke209(SwitchLambda $this, Object p1) {
        // Returns the url entry only when it is a String; a missing key or any other type gives
        // null.
        Object obj = ((Map) p1).get("url");
        if (obj instanceof String) {
            return obj;
        }
        return null;
    }

    public static final Object invoke210(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke211(SwitchLambda $this, Object param) {
        Map.Entry entry = (Map.Entry) param;
        // Formats key:value with the value narrowed to long, so (load, 12.9) gives load:12.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append(':').append(((Number) entry.getValue()).longValue()));
    }

    public static final Object invoke212(SwitchLambda $this, Object it) {
        ((Number) it).longValue();
        return Boolean.TRUE;
    }

    public static final Object invoke213(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((Number) it).longValue() > 0);
    }

    public static final Object invoke214(SwitchLambda $this, Object p1) {
        String group = (String) p1;
        // Prefixes a single space, so group g gives " g".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(' ').append(group));
    }

    public static final Object invoke215(SwitchLambda $this, Object track) {
        NLENode nLENode = (NLENode) track;
        // Accepts any NLENode, not only tracks, and returns its enabled flag.
        return Boolean.valueOf(nLENode.getEnable());
    }

    public static final Object invoke216(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke217(SwitchLambda $this, Object slot) {
        NLETrackSlot nLETrackSlot = (NLETrackSlot) slot;
        // Keeps slots that are enabled and not locked; kind 300 tests the lock alone.
        return Boolean.valueOf(nLETrackSlot.getEnable() && !SlotUtils.isSlotLocked(nLETrackSlot));
    }

    public static final Object invoke218(SwitchLambda $this, Object track) {
        // Always the same EmptyList.INSTANCE, whatever the track.
        return EmptyList.INSTANCE;
    }

    public static final Object invoke219(SwitchLambda $this, Object transformation) {
        return Unit.INSTANCE;
    }

    public static final Object invoke220(SwitchLambda $this, Object p1) {
        // True when the response's data field is non-null.
        return Boolean.valueOf(((BaseResponse) p1).data != null);
    }

    public static final Object invoke221(SwitchLambda $this, Object p1) {
        Throwable th = (Throwable) p1;
        // Tolerates a null throwable: it logs searchError: null and skips the stack trace print.
        Logger13.log("AdminMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("searchError: ").append(th != null ? th.getMessage() : null)));
        if (th != null) {
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke222(SwitchLambda $this, Object p1) {
        ((Number) p1).floatValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke223(SwitchLambda $this, Object config) {
        MixViewPreCreateCardConfig mixViewPreCreateCardConfig = (MixViewPreCreateCardConfig) config;
        // Formats as schemaKey:count.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(mixViewPreCreateCardConfig.schemaKey).append(':').append(mixViewPreCreateCardConfig.count));
    }

    public static final Object invoke224(SwitchLambda $this, Object simCountry) {
        String str = (String) simCountry;
        if (str == null || b0.LJJJJIZL(str)) {
            return null;
        }
        return simCountry;
    }

    public static final Object invoke225(SwitchLambda $this, Object iso) {
        String str = (String) iso;
        if (str == null || b0.LJJJJIZL(str)) {
            return null;
        }
        return iso;
    }

    public static final Object invoke226(SwitchLambda $this, Object track) {
        NLETrack nLETrack = (NLETrack) track;
        // True for VIDEO tracks, voice tracks, tracks whose AudioTrackType extra is
        // ORIGIN_VOICE_CONVERSION, and sticker tracks.
        if (nLETrack.getTrackType() == NLETrackType.VIDEO || SlotUtils.isVoiceTrack(nLETrack) || Intrinsics.areEqual(nLETrack.getExtra("AudioTrackType"), "ORIGIN_VOICE_CONVERSION") || SlotUtils.isStickerTrack(nLETrack)) {
            return true;
        }
        return false;
    }

    public static final Object invoke227(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke228(SwitchLambda $this, Object dialog) {
        ((DialogHolder3) dialog).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Adds a button labelled from a string resource, using an empty label when the lookup gives
     * null, and wires it to the shared kind 228 dismiss instance.
     */
    public static final Object invoke229(SwitchLambda $this, Object dialog) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) dialog;
        String string = StringResUtils.getString(2131826955);
        if (string == null) {
            string = "";
        }
        dialogBuilder4.addButton(0, string, getInstance(228));
        return Unit.INSTANCE;
    }

    public static final Object invoke230(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke231(SwitchLambda $this, Object p0) {
        return Unit.INSTANCE;
    }

    /**
     * The width only goes through the cast; the result is always dpToPx(2). Kind 233 does the same
     * for a height.
     */
    public static final Object invoke232(SwitchLambda $this, Object width) {
        ((Number) width).intValue();
        return DpConverter.dpToPx(2);
    }

    public static final Object invoke233(SwitchLambda $this, Object height) {
        ((Number) height).intValue();
        return DpConverter.dpToPx(2);
    }

    public static final Object invoke234(SwitchLambda $this, Object p0) {
        return Integer.valueOf(((Number) p0).intValue());
    }

    public static final Object invoke235(SwitchLambda $this, Object p0) {
        return Integer.valueOf(-((Number) p0).intValue());
    }

    public static final Object invoke236(SwitchLambda $this, Object it) {
        GeneratingTask task = (GeneratingTask) it;
        return Boolean.valueOf(Intrinsics.areEqual(task.scene, "story") && task.status == CanvasTaskState.PROCESSING);
    }

    /**
     * Parses the JSON with the Gson from ServiceLocator5 into a LyricDependResourceResponse and
     * returns its dependResourceList. Null input, a parse exception, or a null parse result all
     * give null rather than an empty list.
     */
    public static final Object invoke237(SwitchLambda $this, Object dependIdJsonStr) {
        String dependIdJsonStr2 = (String) dependIdJsonStr;
        List<LyricEffectDependResource> list = null;
        if (dependIdJsonStr2 != null) {
            LyricDependResourceResponse fromJsonSafe = null;
            try {
                fromJsonSafe = (LyricDependResourceResponse) ServiceLocator5.get().getGson().LJI(dependIdJsonStr2, LyricDependResourceResponse.class);
            } catch (Exception e) {
                // Malformed JSON yields no resources.
            }
            if (fromJsonSafe != null) {
                list = fromJsonSafe.dependResourceList;
            }
        }
        return list;
    }

    public static final Object invoke238(SwitchLambda $this, Object it) {
        // Builds a DependKey only when both LIZ() and resourceId are non-null and non-empty;
        // otherwise the result is null.
        LyricEffectDependResource lyricEffectDependResource = (LyricEffectDependResource) it;
        String LIZ = lyricEffectDependResource.LIZ();
        String str = lyricEffectDependResource.resourceId;
        if (LIZ == null || LIZ.length() == 0 || str == null || str.length() == 0) {
            return null;
        }
        return new DependKey(LIZ, str);
    }

    public static final Object invoke239(SwitchLambda $this, Object p1) {
        DependKey dependKey = (DependKey) p1;
        // Formats as key#id.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(dependKey.key).append('#').append(dependKey.id));
    }

    public static final Object invoke240(SwitchLambda $this, Object id) {
        // Builds a JSON object whose id is stored as a string rather than a number, with type
        // bulletin_msg. For example, 42 gives id "42". The false flag is passed to
        // JsonUtils4.toJson.
        long longValue = ((Number) id).longValue();
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(longValue));
        json.addProperty("type", "bulletin_msg");
        return JsonUtils4.toJson(json, false);
    }

    public static final Object invoke241(SwitchLambda $this, Object param) {
        NLESegmentAudio audio = NLESegmentVideo.dynamicCast(((NLETrackSlot) param).getMainSegment());
        NLEResourceNode avFile;
        String resourceFile;
        if (audio != null && (avFile = audio.getAVFile()) != null) {
            resourceFile = avFile.getResourceFile();
        } else {
            resourceFile = null;
        }
        // String.valueOf turns a missing resource file into the text null rather than returning
        // null.
        return String.valueOf(resourceFile);
    }

    public static final Object invoke242(SwitchLambda $this, Object p1) {
        ResourceResult resourceResult = (ResourceResult) p1;
        // A failed result or one without a path takes the message branch; otherwise the preload id
        // and path are formatted.
        if (!resourceResult.success || resourceResult.getPath() == null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preloadBusinessGeckoResource, ").append(resourceResult.message));
        } else {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preloadBusinessGeckoResource, isPreloaded: ").append(resourceResult.preloadId).append(", path: ").append(resourceResult.getPath()));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke243(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Sets the title from a string resource and attaches the shared kind 243 dismiss instance as
     * its callback.
     */
    public static final Object invoke244(SwitchLambda $this, Object dialog) {
        ((DialogBuilder4) dialog).setTitle(2131824961, getInstance(243));
        return Unit.INSTANCE;
    }

    public static final Object invoke245(SwitchLambda $this, Object param) {
        // Same reporting rule as kind 13, routed through ReportHelper instead of EventReporter.
        PreErrorInfo errorInfo = (PreErrorInfo) param;
        if (errorInfo != null) {
            ReportHelper.instance.getClass();
            ReportHelper.report("pre_error", String.valueOf(errorInfo.getErrorCode()));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke246(SwitchLambda $this, Object url) {
        String str = (String) url;
        // Returns null when b0.LJJJJIZL is true for the string, otherwise the url unchanged.
        return !!b0.LJJJJIZL(str) ? null : url;
    }

    public static final Object invoke247(SwitchLambda $this, Object p0) {
        // Adds the key to ReportHelper.reportedKeys. Set.add returns true only the first time a
        // key is added and false for any key already there.
        return Boolean.valueOf(((Set) ReportHelper.reportedKeys).add(p0));
    }

    public static final Object invoke248(SwitchLambda $this, Object dialog) {
        // Sets both title and message from resources with no callbacks attached.
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) dialog;
        dialogBuilder4.setTitle(R.string.g35, null);
        dialogBuilder4.setMessage(2131835622, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke249(SwitchLambda $this, Object pair) {
        return ((SyncPair) pair).first;
    }

    public static final Object invoke250(SwitchLambda $this, Object pair) {
        return ((SyncPair) pair).second;
    }

    public static final Object invoke251(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke252(SwitchLambda $this, Object it) {
        BotOnBoardingHandler handler = (BotOnBoardingHandler) it;
        BotPageStore.removeBot(handler.chatId);
        return Unit.INSTANCE;
    }

    public static final Object invoke253(SwitchLambda $this, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke254(SwitchLambda $this, Object param) {
        NLESegment segment = NLESegmentVideo.dynamicCast(((NLETrackSlot) param).getMainSegment());
        return segment != null ? segment.getResource() : null;
    }

    public static final Object invoke255(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke256(SwitchLambda $this, Object slot) {
        NLETrackSlot nLETrackSlot = (NLETrackSlot) slot;
        NLEAIMatting aIMatting;
        NLESegmentAIMatting nLESegmentAIMatting;
        // Walks from slot to matting to matting segment, where any step may be null, and returns
        // the segment's blend cutout. Kind 257 returns the blend mask instead.
        if (nLETrackSlot != null && (aIMatting = nLETrackSlot.getAIMatting()) != null) {
            nLESegmentAIMatting = aIMatting.getSegment();
        } else {
            nLESegmentAIMatting = null;
        }
        NLESegmentAIMatting nLESegmentAIMatting2 = NLESegmentAIMatting.dynamicCast(nLESegmentAIMatting);
        return nLESegmentAIMatting2 != null ? nLESegmentAIMatting2.getBlendCutout() : null;
    }

    public static final Object invoke257(SwitchLambda $this, Object slot) {
        NLETrackSlot nLETrackSlot = (NLETrackSlot) slot;
        NLEAIMatting aIMatting;
        NLESegmentAIMatting nLESegmentAIMatting;
        if (nLETrackSlot != null && (aIMatting = nLETrackSlot.getAIMatting()) != null) {
            nLESegmentAIMatting = aIMatting.getSegment();
        } else {
            nLESegmentAIMatting = null;
        }
        NLESegmentAIMatting nLESegmentAIMatting2 = NLESegmentAIMatting.dynamicCast(nLESegmentAIMatting);
        return nLESegmentAIMatting2 != null ? nLESegmentAIMatting2.getBlendMask() : null;
    }

    public static final Object invoke258(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        if (!SlotUtils.isVoiceTrack(nLETrack) && !SlotUtils.isMusicTrack(nLETrack) && !SlotUtils.isSoundTrack(nLETrack)) {
            return false;
        }
        return true;
    }

    public static final Object invoke259(SwitchLambda $this, Object p1) {
        NLENode nLENode = (NLENode) p1;
        // True for nodes whose AudioTrackType extra is DUB or AUDIO_RECORD; any other value, or
        // none, gives false.
        return Boolean.valueOf(Intrinsics.areEqual(nLENode.getExtra("AudioTrackType"), "DUB") || Intrinsics.areEqual(nLENode.getExtra("AudioTrackType"), "AUDIO_RECORD"));
    }

    public static final Object invoke260(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke261(SwitchLambda $this, Object it) {
        // Formats key:value with the value narrowed to int, so (a, 3.9) gives a:3.
        Map.Entry entry = (Map.Entry) it;
        String key = (String) entry.getKey();
        int intValue = ((Number) entry.getValue()).intValue();
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append(':').append(intValue));
    }

    public static final Object invoke262(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((Reference) ((Map.Entry) it).getValue()).get() == null);
    }

    public static final Object invoke263(SwitchLambda $this, Object result) {
        // On success with a path, records that path as the light banner path in
        // DMGeckoCommonChannelManager; otherwise the stored path is left unchanged. Kind 264 does
        // the same for the dark banner.
        ResourceResult resourceResult = (ResourceResult) result;
        if (!resourceResult.success || resourceResult.getPath() == null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/group_share_post_banner/group_share_banner_light.png").append(resourceResult.message));
        } else {
            DMGeckoCommonChannelManager.instance.getClass();
            DMGeckoCommonChannelManager.bannerLightPath = resourceResult.getPath();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke264(SwitchLambda $this, Object result) {
        ResourceResult resourceResult = (ResourceResult) result;
        if (!resourceResult.success || resourceResult.getPath() == null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/group_share_post_banner/group_share_banner_dark.png").append(resourceResult.message));
        } else {
            DMGeckoCommonChannelManager.instance.getClass();
            DMGeckoCommonChannelManager.bannerDarkPath = resourceResult.getPath();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke265(SwitchLambda $this, Object it) {
        // Returns the container precreate triggers only when the phases and the action both exist
        // and enabled is exactly Boolean.TRUE. A null or false enabled gives null. Kind 266 reads
        // templatePredecode the same way.
        PreloadPhases preloadPhases = ((PreloadSchema) it).preload;
        List<String> list = null;
        if (preloadPhases != null) {
            PreloadAction preloadAction = preloadPhases.containerPrecreate;
            if (preloadAction != null && Intrinsics.areEqual(preloadAction.enabled, Boolean.TRUE)) {
                list = preloadAction.triggers;
            }
        }
        return list;
    }

    public static final Object invoke266(SwitchLambda $this, Object it) {
        PreloadPhases preloadPhases = ((PreloadSchema) it).preload;
        List<String> list = null;
        if (preloadPhases != null) {
            PreloadAction preloadAction = preloadPhases.templatePredecode;
            if (preloadAction != null && Intrinsics.areEqual(preloadAction.enabled, Boolean.TRUE)) {
                list = preloadAction.triggers;
            }
        }
        return list;
    }

    public static final Object invoke267(SwitchLambda $this, Object obj) {
        // Sets the H264_LR alpha split type in place on the main segment's resource; slots lacking
        // a segment or resource are skipped.
        NLESegment mainSegment = ((NLETrackSlot) obj).getMainSegment();
        if (mainSegment != null) {
            NLEResourceNode resource = mainSegment.getResource();
            if (resource != null) {
                resource.setAlphaSplitType(NLEAlphaSplitType.H264_LR);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke268(SwitchLambda $this, Object p1) {
        return Unit.INSTANCE;
    }

    public static final Object invoke269(SwitchLambda $this, Object p1) {
        return Unit.INSTANCE;
    }

    public static final Object invoke270(SwitchLambda $this, Object it) {
        return Boolean.valueOf(v.LJJIIZI((String) it, "iq_", false));
    }

    public static final Object invoke271(SwitchLambda $this, Object param) {
        SearchQuery searchQuery = (SearchQuery) param;
        // Joins keyword, source, page and size with pipes, so cat, feed, 2 and 20 give
        // cat|feed|2|20.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(searchQuery.keyword).append('|').append(searchQuery.source).append('|').append(searchQuery.page).append('|').append(searchQuery.size));
    }

    public static final Object invoke272(SwitchLambda $this, Object it) {
        // Both list arguments receive the same EmptyList.INSTANCE. Kind 273 differs by passing
        // true for the boolean and a different final number.
        EmptyList emptyList = EmptyList.INSTANCE;
        return DialogState.copy((DialogState) it, null, null, emptyList, false, emptyList, null, 83);
    }

    public static final Object invoke273(SwitchLambda $this, Object it) {
        EmptyList emptyList = EmptyList.INSTANCE;
        return DialogState.copy((DialogState) it, null, null, emptyList, true, emptyList, null, 67);
    }

    public static final Object invoke274(SwitchLambda $this, Object it) {
        // Passes a new ValueHolder5 wrapping Unit as the last value argument, so each call builds
        // its own holder.
        return DialogState.copy((DialogState) it, null, null, null, false, null, new ValueHolder5(Unit.INSTANCE), 63);
    }

    public static final Object invoke275(SwitchLambda $this, Object it) {
        // Name part of the NamedValue; kind 276 returns the value part.
        return ((NamedValue) it).name;
    }

    public static final Object invoke276(SwitchLambda $this, Object it) {
        return ((NamedValue) it).value;
    }

    public static final Object invoke277(SwitchLambda $this, Object it) {
        return Boolean.valueOf(((String) it).length() > 0);
    }

    public static final Object invoke278(SwitchLambda $this, Object state) {
        // Kinds 278 and 279 are identical, each passing a fresh ValueHolder5 as the second
        // argument.
        return ConvStateCopier.copy$default((ConvStateCopier) state, null, new ValueHolder5(Unit.INSTANCE), 1);
    }

    public static final Object invoke279(SwitchLambda $this, Object state) {
        return ConvStateCopier.copy$default((ConvStateCopier) state, null, new ValueHolder5(Unit.INSTANCE), 1);
    }

    public static final Object invoke280(SwitchLambda $this, Object it) {
        ((DialogHolder3) it).getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke281(SwitchLambda $this, Object url) {
        return Unit.INSTANCE;
    }

    public static final Object invoke282(SwitchLambda $this, Object it) {
        // Keeps a frame only when its class name matches no filter. A hit in StackFilter.prefixes
        // through v.LJJIIZI, or in containsFilters or suffixFilters through b0.LJJIJIIJI, returns
        // false at the first match; with no match the frame is kept.
        String className = ((StackTraceElement) it).getClassName();
        for (String str : StackFilter.prefixes) {
            if (v.LJJIIZI(className, str, false)) {
                return false;
            }
        }
        for (String str2 : StackFilter.containsFilters) {
            if (b0.LJJIJIIJI(className, str2, false)) {
                return false;
            }
        }
        for (String str3 : StackFilter.suffixFilters) {
            if (b0.LJJIJIIJI(className, str3, false)) {
                return false;
            }
        }
        return true;
    }

    public static final Object invoke283(SwitchLambda $this, Object it) {
        StackTraceElement stackTraceElement = (StackTraceElement) it;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stackTraceElement.getClassName()).append('.').append(stackTraceElement.getMethodName()).append(':').append(stackTraceElement.getLineNumber()));
    }

    public static final Object invoke284(SwitchLambda $this, Object it) {
        // Only the exact value more maps to a string resource from the app context; every other
        // input, null included, gives null.
        if (Intrinsics.areEqual(it, "more") && it != null) {
            return AppContextHolder10.getAppContext().getString(2131836526);
        }
        return null;
    }

    public static final Object invoke285(SwitchLambda $this, Object it) {
        NLETrack nLETrack = (NLETrack) it;
        // Keeps enabled tracks that are not the main track and are of VIDEO type.
        return Boolean.valueOf(nLETrack.getEnable() && !nLETrack.getMainTrack() && nLETrack.getTrackType() == NLETrackType.VIDEO);
    }

    public static final Object invoke286(SwitchLambda $this, Object track) {
        return ((NLETimeSpaceNode) track).getLayer();
    }

    public static final Object invoke287(SwitchLambda $this, Object track) {
        // A missing UUID becomes the empty string. Kind 289 is identical, while kind 301 turns a
        // null or empty UUID into null.
        String uuid = ((NLENode) track).getUUID();
        return uuid == null ? "" : uuid;
    }

    public static final Object invoke288(SwitchLambda $this, Object track) {
        return ((NLETimeSpaceNode) track).getStartTime();
    }

    public static final Object invoke289(SwitchLambda $this, Object track) {
        String uuid = ((NLENode) track).getUUID();
        return uuid == null ? "" : uuid;
    }

    public static final Object invoke290(SwitchLambda $this, Object bypassKey) {
        return Boolean.valueOf(((Number) bypassKey).longValue() > 0);
    }

    public static final Object invoke291(SwitchLambda $this, Object info) {
        return Boolean.valueOf(((String) info).length() > 0);
    }

    public static final Object invoke292(SwitchLambda $this, Object model) {
        return Boolean.valueOf(!b0.LJJJJIZL((String) model));
    }

    public static final Object invoke293(SwitchLambda $this, Object data) {
        return Boolean.valueOf(((String) data).length() > 0);
    }

    public static final Object invoke294(SwitchLambda $this, Object p1) {
        // Non-negative test, so 0 passes and -1 fails.
        return Boolean.valueOf(((Number) p1).intValue() >= 0);
    }

    public static final Object invoke295(SwitchLambda $this, Object it) {
        return b0.LJLJI((String) it).toString();
    }

    public static final Object invoke296(SwitchLambda $this, Object it) {
        return Boolean.valueOf(v.LJJIIZI((String) it, "at ", false));
    }

    public static final Object invoke297(SwitchLambda $this, Object obj) {
        return ((StackTraceElement) obj).toString();
    }

    public static final Object invoke298(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke299(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke300(SwitchLambda $this, Object slot) {
        // Lock test alone; kind 217 combines its negation with the enabled flag.
        return Boolean.valueOf(SlotUtils.isSlotLocked((NLETrackSlot) slot));
    }

    public static final Object invoke301(SwitchLambda $this, Object track) {
        String uuid = ((NLENode) track).getUUID();
        if (uuid == null || uuid.length() <= 0) {
            return null;
        }
        return uuid;
    }

    public static final Object invoke302(SwitchLambda $this, Object track) {
        return new ListSequence2(((NLETrack) track).getSlots());
    }

    public static final Object invoke303(SwitchLambda $this, Object list) {
        // Builds a Pair from elements 0 and 1 read through ListProtector.get; kind 304 builds a
        // Triple from elements 0 to 2.
        return new Pair(ListProtector.get((List) list, 0), ListProtector.get((List) list, 1));
    }

    public static final Object invoke304(SwitchLambda $this, Object list) {
        return new Triple(ListProtector.get((List) list, 0), ListProtector.get((List) list, 1), ListProtector.get((List) list, 2));
    }

    public static final Object invoke305(SwitchLambda $this, Object element) {
        StackTraceElement stackTraceElement = (StackTraceElement) element;
        // Formats as class.method, omitting the line number that kind 283 includes.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stackTraceElement.getClassName()).append('.').append(stackTraceElement.getMethodName()));
    }

    public static Object invoke306(SwitchLambda $this, Object obj) {
        // Under the standard Formatter meaning of #%08X, the int prints as # followed by eight
        // zero-padded upper-case hex digits. For example, 255 gives #000000FF, and -1 gives
        // #FFFFFFFF because %X prints the two's-complement bits.
        return StringFormatter.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) obj).intValue())}, 1));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(th) to satisfy
        // the compiler.
        throw (T) thrown;
    }
}
