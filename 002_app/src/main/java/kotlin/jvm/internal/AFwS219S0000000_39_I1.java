/*
 * Packs 125 single-argument functions into one Function1 class. Each instance carries a tag,
 * invoke switches on that tag, and the matching static invoke$N body runs with the argument cast
 * to the type that body expects. get$arr$ hands out one shared instance per tag, creating it on
 * first request and keeping it in a static atomic array so that concurrent callers agree on it.
 * The bodies include throttled samplers that refresh memory, network, traffic and storage readings
 * into a reused MetricSample, null-tolerant reads through ServiceLocator13, predicates, state
 * copies and listener or builder calls. A body that receives an argument of the wrong type fails
 * with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.DefaultStateFactory;
import app.ui.CounterSnapshot;
import app.ui.StorageState;
import app.ui.MemoryState;
import app.ui.StatusState;
import app.ui.LambdaBase;
import app.ui.AppContextHolder3;
import app.ui.EventTracker2;
import app.ui.ActionDispatcher;
import app.ui.Logger11;
import app.ui.ServerIdProvider;
import app.ui.ServerIdFormatter;
import app.ui.AppUpdateHelper;
import app.ui.DeviceInfo;
import app.ui.ValueHolder5;
import app.ui.UnknownStateException;
import app.ui.ServiceLocator13;
import app.ui.ButtonClickHolder;
import app.ui.DialogHolder3;
import app.ui.BindingParams;
import app.ui.ScaleMode;
import app.ui.GuideEventLogger;
import app.ui.TtlhConstants;
import app.ui.ValueOption;
import app.ui.CachedParam;
import app.ui.ExtractFramesState;
import app.ui.EffectHost3;
import app.ui.ViewHost2;
import app.ui.ViewHostWrapper;
import app.ui.UpdateInstallListener;
import app.ui.DetachListener;
import app.ui.PlaybackListener6;
import app.ui.AppStateListener;
import app.ui.FlowRequest;
import app.ui.GiftTrayConfig;
import app.ui.ResourceScore;
import app.ui.ScoreContext;
import app.ui.FastScrollStateScore;
import app.ui.MainThreadStateScore;
import app.ui.ScrollStateScore;
import app.ui.MetricSample;
import app.ui.DiscardMode;
import app.ui.DiscardConfig;
import app.ui.ChunkTraceRecord;
import app.ui.DeferState;
import app.ui.InitialState;
import app.ui.StatusCodeEvent;

import com.google.android.play.core.appupdate.b;
import com.ss.android.ugc.aweme.component.AnoleAhapHapticComponent;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.shortvideo.model.BehaviorType;
import com.ss.android.ugc.aweme.shortvideo.model.PublishBehaviorModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;
import com.ss.android.ugc.effectmanager.knadapt.ListenerAdaptExtKt;
import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Lambda function dispatcher */
public class AFwS219S0000000_39_I1 extends LambdaBase implements Function1 {
    /** Cached instances, indexed by lambda id */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(125);
    /**
     * Tag fixed at construction that selects which invoke$N body runs. Values 0 to 124 reach a
     * body, and any other value makes invoke return null.
     */
    public final int $t;

    /**
     * Calling this constructor directly bypasses the cache in get$arr$, so two objects built this
     * way with the same tag are distinct instances even though they behave alike.
     */
    public AFwS219S0000000_39_I1(int i) {
        super(1);
        this.$t = i;
    }

    /** Get a lambda instance */
    public static AFwS219S0000000_39_I1 get$arr$(int i) {
        // Lazily fills slot i of the 125-slot arr$ array. An i below 0 or above 124 makes
        // AtomicReferenceArray.get throw IndexOutOfBoundsException before any instance is built.
        AFwS219S0000000_39_I1 cached = (AFwS219S0000000_39_I1) arr$.get(i);
        if (cached == null) {
            // compareAndSet installs the new object only if the slot is still null. When two
            // threads race for, say, tag 7, one wins and the loser's fresh instance is dropped;
            // the re-read below then returns the winner to both, so each tag keeps one instance.
            arr$.compareAndSet(i, null, new AFwS219S0000000_39_I1(i));
            cached = (AFwS219S0000000_39_I1) arr$.get(i);
        }
        return cached;
    }

    @Override
    public final Object invoke(Object obj) {
        // Routes to the invoke$N whose N equals $t and passes this instance along, although none
        // of the bodies reads that first parameter.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            case 25:
                return invoke$25(this, obj);
            case 26:
                return invoke$26(this, obj);
            case 27:
                return invoke$27(this, obj);
            case 28:
                return invoke$28(this, obj);
            case 29:
                return invoke$29(this, obj);
            case 30:
                return invoke$30(this, obj);
            case 31:
                return invoke$31(this, obj);
            case 32:
                return invoke$32(this, obj);
            case 33:
                return invoke$33(this, obj);
            case 34:
                return invoke$34(this, obj);
            case 35:
                return invoke$35(this, obj);
            case 36:
                return invoke$36(this, obj);
            case 37:
                return invoke$37(this, obj);
            case 38:
                return invoke$38(this, obj);
            case 39:
                return invoke$39(this, obj);
            case 40:
                return invoke$40(this, obj);
            case 41:
                return invoke$41(this, obj);
            case 42:
                return invoke$42(this, obj);
            case 43:
                return invoke$43(this, obj);
            case 44:
                return invoke$44(this, obj);
            case 45:
                return invoke$45(this, obj);
            case 46:
                return invoke$46(this, obj);
            case 47:
                return invoke$47(this, obj);
            case 48:
                return invoke$48(this, obj);
            case 49:
                return invoke$49(this, obj);
            case 50:
                return invoke$50(this, obj);
            case 51:
                return invoke$51(this, obj);
            case 52:
                return invoke$52(this, obj);
            case 53:
                return invoke$53(this, obj);
            case 54:
                return invoke$54(this, obj);
            case 55:
                return invoke$55(this, obj);
            case 56:
                return invoke$56(this, obj);
            case 57:
                return invoke$57(this, obj);
            case 58:
                return invoke$58(this, obj);
            case 59:
                return invoke$59(this, obj);
            case 60:
                return invoke$60(this, obj);
            case 61:
                return invoke$61(this, obj);
            case 62:
                return invoke$62(this, obj);
            case 63:
                return invoke$63(this, obj);
            case 64:
                return invoke$64(this, obj);
            case 65:
                return invoke$65(this, obj);
            case 66:
                return invoke$66(this, obj);
            case 67:
                return invoke$67(this, obj);
            case 68:
                return invoke$68(this, obj);
            case 69:
                return invoke$69(this, obj);
            case 70:
                return invoke$70(this, obj);
            case 71:
                return invoke$71(this, obj);
            case 72:
                return invoke$72(this, obj);
            case 73:
                return invoke$73(this, obj);
            case 74:
                return invoke$74(this, obj);
            case 75:
                return invoke$75(this, obj);
            case 76:
                return invoke$76(this, obj);
            case 77:
                return invoke$77(this, obj);
            case 78:
                return invoke$78(this, obj);
            case 79:
                return invoke$79(this, obj);
            case 80:
                return invoke$80(this, obj);
            case 81:
                return invoke$81(this, obj);
            case 82:
                return invoke$82(this, obj);
            case 83:
                return invoke$83(this, obj);
            case 84:
                return invoke$84(this, obj);
            case 85:
                return invoke$85(this, obj);
            case 86:
                return invoke$86(this, obj);
            case 87:
                return invoke$87(this, obj);
            case 88:
                return invoke$88(this, obj);
            case 89:
                return invoke$89(this, obj);
            case 90:
                return invoke$90(this, obj);
            case 91:
                return invoke$91(this, obj);
            case 92:
                return invoke$92(this, obj);
            case 93:
                return invoke$93(this, obj);
            case 94:
                return invoke$94(this, obj);
            case 95:
                return invoke$95(this, obj);
            case 96:
                return invoke$96(this, obj);
            case 97:
                return invoke$97(this, obj);
            case 98:
                return invoke$98(this, obj);
            case 99:
                return invoke$99(this, obj);
            case 100:
                return invoke$100(this, obj);
            case 101:
                return invoke$101(this, obj);
            case 102:
                return invoke$102(this, obj);
            case 103:
                return invoke$103(this, obj);
            case 104:
                return invoke$104(this, obj);
            case 105:
                return invoke$105(this, obj);
            case 106:
                return invoke$106(this, obj);
            case 107:
                return invoke$107(this, obj);
            case 108:
                return invoke$108(this, obj);
            case 109:
                return invoke$109(this, obj);
            case 110:
                return invoke$110(this, obj);
            case 111:
                return invoke$111(this, obj);
            case 112:
                return invoke$112(this, obj);
            case 113:
                return invoke$113(this, obj);
            case 114:
                return invoke$114(this, obj);
            case 115:
                return invoke$115(this, obj);
            case 116:
                return invoke$116(this, obj);
            case 117:
                return invoke$117(this, obj);
            case 118:
                return invoke$118(this, obj);
            case 119:
                return invoke$119(this, obj);
            case 120:
                return invoke$120(this, obj);
            case 121:
                return invoke$121(this, obj);
            case 122:
                return invoke$122(this, obj);
            case 123:
                return invoke$123(this, obj);
            case 124:
                return invoke$124(this, obj);
        }
        // Reached only for a tag outside 0 to 124. get$arr$ cannot produce such a tag because its
        // array has exactly 125 slots, so only direct construction leads here.
        return null;
    }

    public static final Object invoke$0(AFwS219S0000000_39_I1 lambda, Object obj) {
        return obj;
    }

    /**
     * True exactly when the event's code equals 1001; any other code, negative ones included,
     * gives false. A null event throws NullPointerException on the field read.
     */
    public static final Object invoke$1(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((StatusCodeEvent) obj).code == 1001);
    }

    /**
     * Throttled sampler. It reuses the incoming object when that object is a MetricSample and
     * otherwise, for null or another CachedParam, starts a new one. It then refreshes only if more
     * than 3000 ms have passed since lastUpdateTime. Example: with the last update at 10,000 ms, a
     * call at 12,500 returns the sample untouched, while a call at 13,001 reads afresh; exactly
     * 3000 ms later does not refresh, because the test is strict.
     */
    public static final Object invoke$2(AFwS219S0000000_39_I1 lambda, Object obj) {
        CachedParam param = (CachedParam) obj;
        MetricSample sample = param instanceof MetricSample ? (MetricSample) param : null;
        if (sample == null) {
            sample = new MetricSample();
        }
        if (System.currentTimeMillis() - sample.lastUpdateTime > 3000L) {
            // The available-memory reading is divided by 1048576 and truncated to int, so
            // 3,221,225,472 becomes 3072 and any reading under 1048576 becomes 0.
            sample.put((int) (DeviceInfo.getAvailableMemory(AppContextHolder3.getContext()) / 1048576L), "am_mem_avail");
            // The timestamp is taken after the put, so the next window is measured from when the
            // reading was stored.
            sample.lastUpdateTime = System.currentTimeMillis();
        }
        return sample;
    }

    /**
     * Same reuse-or-create pattern with a 5000 ms window. All six memory and GC values are read
     * from the one MemoryState object returned by a single getMemoryState call.
     */
    public static final Object invoke$3(AFwS219S0000000_39_I1 lambda, Object obj) {
        CachedParam param = (CachedParam) obj;
        MetricSample sample = param instanceof MetricSample ? (MetricSample) param : null;
        if (sample == null) {
            sample = new MetricSample();
        }
        if (System.currentTimeMillis() - sample.lastUpdateTime > 5000L) {
            MemoryState memory = DefaultStateFactory.getMemoryState();
            sample.put(memory.memAvail, "mem_avail");
            sample.put(memory.memTotal, "mem_total");
            sample.put(memory.gcCount, "gc_count");
            sample.put(memory.gcTime, "gc_time");
            // gcBlockCount is narrowed with an int cast before the put, unlike the other fields,
            // which are passed as they are.
            sample.put((int) memory.gcBlockCount, "gc_block_count");
            sample.put(memory.gcBlockTime, "gc_block_time");
            sample.lastUpdateTime = System.currentTimeMillis();
        }
        return sample;
    }

    /**
     * Network sampler that refreshes at most once every 200 ms and stores both the connection
     * state and the network type as small integer codes.
     */
    public static final Object invoke$4(AFwS219S0000000_39_I1 lambda, Object obj) {
        int i;
        int i2;
        CachedParam param = (CachedParam) obj;
        MetricSample sample = param instanceof MetricSample ? (MetricSample) param : null;
        if (sample == null) {
            sample = new MetricSample();
        }
        if (System.currentTimeMillis() - sample.lastUpdateTime > 200L) {
            CounterSnapshot snapshot = DefaultStateFactory.getNetworkState();
            // Mapping: UNKNOWN gives -1, UN_CONNECTED gives 0 and CONNECTED gives 1. Any other
            // constant throws UnknownStateException, and a null state throws NullPointerException
            // from the enum switch.
            switch (snapshot.connectState) {
                case UNKNOWN:
                    i = -1;
                    break;
                case UN_CONNECTED:
                    i = 0;
                    break;
                case CONNECTED:
                    i = 1;
                    break;
                default:
                    throw new UnknownStateException();
            }
            sample.put(i, "net_connect_state");
            // Type codes: UNKNOWN gives -1, Wifi gives 1, and Traffic2G through Traffic5G give 2
            // through 5, so 0 is never stored for the type. For example, a Traffic4G connection
            // stores 4 under net_connect_type.
            switch (snapshot.netType) {
                case UNKNOWN:
                    i2 = -1;
                    break;
                case Wifi:
                    i2 = 1;
                    break;
                case Traffic2G:
                    i2 = 2;
                    break;
                case Traffic3G:
                    i2 = 3;
                    break;
                case Traffic4G:
                    i2 = 4;
                    break;
                case Traffic5G:
                    i2 = 5;
                    break;
                default:
                    throw new UnknownStateException();
            }
            sample.put(i2, "net_connect_type");
            // Reached only when both switches matched. If either switch throws, lastUpdateTime
            // keeps its old value, so the next call with the same sample attempts the refresh
            // again instead of waiting 200 ms.
            sample.lastUpdateTime = System.currentTimeMillis();
        }
        return sample;
    }

    /**
     * Traffic sampler with a 60000 ms window. It stores the received and transmitted byte counts
     * under separate keys.
     */
    public static final Object invoke$5(AFwS219S0000000_39_I1 lambda, Object obj) {
        CachedParam param = (CachedParam) obj;
        MetricSample sample = param instanceof MetricSample ? (MetricSample) param : null;
        if (sample == null) {
            sample = new MetricSample();
        }
        if (System.currentTimeMillis() - sample.lastUpdateTime > 60000L) {
            StatusState traffic = DefaultStateFactory.getTrafficState();
            sample.put(traffic.rxBytes, "traffic_byte_rx");
            sample.put(traffic.txBytes, "traffic_byte_tx");
            sample.lastUpdateTime = System.currentTimeMillis();
        }
        return sample;
    }

    /**
     * Storage sampler with the longest window, 300000 ms. It stores the external and internal
     * available values under separate keys.
     */
    public static final Object invoke$6(AFwS219S0000000_39_I1 lambda, Object obj) {
        CachedParam param = (CachedParam) obj;
        MetricSample sample = param instanceof MetricSample ? (MetricSample) param : null;
        if (sample == null) {
            sample = new MetricSample();
        }
        if (System.currentTimeMillis() - sample.lastUpdateTime > 300000L) {
            StorageState storage = DefaultStateFactory.getStorageState();
            sample.put(storage.externalAvail, "storage_avail_external");
            sample.put(storage.internalAvail, "storage_avail_internal");
            sample.lastUpdateTime = System.currentTimeMillis();
        }
        return sample;
    }

    /**
     * Inverse of the tag 1 check: true when the flow's info status code is anything other than
     * 1001.
     */
    public static final Object invoke$7(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(!(((FlowRequest) obj).getInfo().statusCode == 1001));
    }

    /**
     * Size of a list, where a null list counts as 0 instead of throwing.
     */
    public static final Object invoke$8(AFwS219S0000000_39_I1 lambda, Object obj) {
        List<?> list = (List<?>) obj;
        return list != null ? list.size() : 0;
    }

    /**
     * Turns on the zoom-V2 default in the camera settings builder it is given, then returns Unit.
     */
    public static final Object invoke$9(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((VECameraSettings.Builder) obj).setDefaultZoomUsingZoomV2(true);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the JSONObject unchanged to EventTracker2.monitorEvent under the fixed event name
     * abmock_sdk_monitor.
     */
    public static final Object invoke$10(AFwS219S0000000_39_I1 lambda, Object obj) {
        EventTracker2.monitorEvent("abmock_sdk_monitor", (JSONObject) obj);
        return Unit.INSTANCE;
    }

    /**
     * Reads the DiscardConfig registered in the locator. A missing config or a missing option
     * yields null instead of throwing; otherwise the result is the option's value.
     */
    public static final Object invoke$11(AFwS219S0000000_39_I1 lambda, Object obj) {
        ValueOption option;
        DiscardConfig config = ((ServiceLocator13) obj).get(DiscardConfig.class);
        if (config == null || (option = config.option) == null) {
            return null;
        }
        return option.getValue();
    }

    /**
     * Turns the discard mode into a string code. DISCARD_AND_STOP_STYLE_SHOW gives 2,
     * DIRECT_DISCARD gives 1 and FORCE_RUN gives 0. A missing config, a missing mode or any other
     * constant gives null.
     */
    public static final Object invoke$12(AFwS219S0000000_39_I1 lambda, Object obj) {
        String str;
        DiscardConfig config = ((ServiceLocator13) obj).get(DiscardConfig.class);
        if (config == null) {
            return null;
        }
        DiscardMode mode = config.discardMode;
        if (mode == null) {
            return null;
        }
        switch (mode) {
            case DISCARD_AND_STOP_STYLE_SHOW:
                str = "2";
                break;
            case DIRECT_DISCARD:
                str = "1";
                break;
            case FORCE_RUN:
                str = "0";
                break;
            default:
                str = null;
                break;
        }
        return str;
    }

    /**
     * Returns the string 1 only when a DiscardConfig exists and reports itself enabled. A missing
     * config and a disabled config both give the string 0.
     */
    public static final Object invoke$13(AFwS219S0000000_39_I1 lambda, Object obj) {
        DiscardConfig config = ((ServiceLocator13) obj).get(DiscardConfig.class);
        return (config == null || !config.isEnabled()) ? "0" : "1";
    }

    /**
     * Null guard over two steps: no ScoreContext, or no main-thread score inside it, gives false;
     * otherwise the result is that score's enabled flag.
     */
    public static final Object invoke$14(AFwS219S0000000_39_I1 lambda, Object obj) {
        MainThreadStateScore score;
        ScoreContext context = ((ServiceLocator13) obj).get(ScoreContext.class);
        return Boolean.valueOf((context == null || (score = context.mainThreadScore) == null) ? false : score.enabled);
    }

    /**
     * Unlike the flag lookups around it, a missing context or a missing resource score gives null
     * rather than a default value. A present score is widened to double.
     */
    public static final Object invoke$15(AFwS219S0000000_39_I1 lambda, Object obj) {
        ResourceScore resourceScore;
        ScoreContext context = ((ServiceLocator13) obj).get(ScoreContext.class);
        if (context == null || (resourceScore = context.resourceScore) == null) {
            return null;
        }
        return (double) resourceScore.getScore();
    }

    /**
     * Same false-when-missing rule as the main-thread check, applied here to the scroll score.
     */
    public static final Object invoke$16(AFwS219S0000000_39_I1 lambda, Object obj) {
        ScrollStateScore score;
        ScoreContext context = ((ServiceLocator13) obj).get(ScoreContext.class);
        return Boolean.valueOf((context == null || (score = context.scrollScore) == null) ? false : score.enabled);
    }

    /**
     * Same false-when-missing rule, applied to the fast-scroll score.
     */
    public static final Object invoke$17(AFwS219S0000000_39_I1 lambda, Object obj) {
        FastScrollStateScore score;
        ScoreContext context = ((ServiceLocator13) obj).get(ScoreContext.class);
        return Boolean.valueOf((context == null || (score = context.fastScrollScore) == null) ? false : score.enabled);
    }

    /**
     * Tells the listener that the app moved to the background. Tag 86 has the same body.
     */
    public static final Object invoke$18(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((AppStateListener) obj).onAppBackground();
        return Unit.INSTANCE;
    }

    /**
     * Tells the listener that the app moved to the foreground. Tag 87 has the same body.
     */
    public static final Object invoke$19(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((AppStateListener) obj).onAppForeground();
        return Unit.INSTANCE;
    }

    /**
     * Accepts a haptic entry only if it starts at or after 0 s and lasts more than 0 s. A time of
     * 0.0 with a duration of 0.5 passes, while a duration of 0.0 or a time of -0.1 fails.
     */
    public static final Object invoke$20(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((AnoleAhapHapticComponent.HapticInfoModel) obj).timeSeconds >= 0.0d && ((AnoleAhapHapticComponent.HapticInfoModel) obj).durationSeconds > 0.0d);
    }

    /**
     * Adds module_name = specifications to the lane parameters. Tags 22 and 23 write the view-more
     * and view-less values to the same key.
     */
    public static final Object invoke$21(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "specifications");
        return Unit.INSTANCE;
    }

    public static final Object invoke$22(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "specification_view_more");
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "specification_view_less");
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean, ignores it and returns null. The unboxing still throws
     * NullPointerException for null and ClassCastException for a non-Boolean. Tags 24 to 51 other
     * than 28, 33, 34, 41, 43 and 48 have this form.
     */
    public static final Object invoke$24(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$25(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$26(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$27(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Submits to the dispatcher the instance that AFwS165S0000000_39_I1.get$arr$ returns for index
     * 105.
     */
    public static final Object invoke$28(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((ActionDispatcher) obj).submit(AFwS165S0000000_39_I1.get$arr$(105));
        return Unit.INSTANCE;
    }

    public static final Object invoke$29(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$30(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$31(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$32(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Same unboxing check, but the result is the empty string. Tag 34 is identical.
     */
    public static final Object invoke$33(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return "";
    }

    public static final Object invoke$34(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return "";
    }

    public static final Object invoke$35(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$36(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$37(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$38(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$39(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$40(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Unboxes the flag and answers Boolean.FALSE whatever the input. Tag 43 is identical.
     */
    public static final Object invoke$41(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.FALSE;
    }

    public static final Object invoke$42(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$43(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.FALSE;
    }

    public static final Object invoke$44(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$45(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$46(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$47(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Same unboxing check, but the answer is the constant Boolean.TRUE.
     */
    public static final Object invoke$48(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.TRUE;
    }

    public static final Object invoke$49(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$50(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    public static final Object invoke$51(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Submits to the dispatcher the instance that AFwS167S0000000_41_I1.get$arr$ returns for index
     * 135.
     */
    public static final Object invoke$52(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((ActionDispatcher) obj).submit(AFwS167S0000000_41_I1.get$arr$(135));
        return Unit.INSTANCE;
    }

    /**
     * File filter: true for an existing regular file, false for a directory or a missing path.
     * Tags 54 to 57 and 68 have the same body.
     */
    public static final Object invoke$53(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    public static final Object invoke$54(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    public static final Object invoke$55(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    public static final Object invoke$56(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    public static final Object invoke$57(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    /**
     * Accepts every input, null included, because the argument is never touched.
     */
    public static final Object invoke$58(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.TRUE;
    }

    /**
     * Wraps the given view host in a new ViewHostWrapper on each call.
     */
    public static final Object invoke$59(AFwS219S0000000_39_I1 lambda, Object obj) {
        return new ViewHostWrapper((ViewHost2) obj);
    }

    /**
     * Ignores its argument and returns Unit. Tags 70, 76, 84, 85 and 90 have the same body.
     */
    public static final Object invoke$60(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Runs ListenerAdaptExtKt.preProcess over the page's bound, collected and main effect lists,
     * in that order. It then returns the same model object it received.
     */
    public static Object invoke$61(AFwS219S0000000_39_I1 lambda, Object obj) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) obj;
        CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
        List<Effect> l = null;
        // getCategoryEffects is called again before each list and checked for null each time. A
        // page without effects, or with only some of the lists, skips just the missing ones.
        List<Effect> bindEffects = categoryEffects != null ? categoryEffects.getBindEffects() : null;
        if (bindEffects != null) {
            ListenerAdaptExtKt.preProcess(bindEffects);
        }
        CategoryEffectModel categoryEffects2 = categoryPageModel.getCategoryEffects();
        List<Effect> collectEffects = categoryEffects2 != null ? categoryEffects2.getCollectEffects() : null;
        if (collectEffects != null) {
            ListenerAdaptExtKt.preProcess(collectEffects);
        }
        CategoryEffectModel categoryEffects3 = categoryPageModel.getCategoryEffects();
        if (categoryEffects3 != null) {
            l = categoryEffects3.getEffects();
        }
        if (l != null) {
            ListenerAdaptExtKt.preProcess(l);
        }
        return categoryPageModel;
    }

    /**
     * Panel counterpart of tag 61. It preprocesses the collected list before the bound list and
     * returns the same panel model it received.
     */
    public static Object invoke$62(AFwS219S0000000_39_I1 lambda, Object obj) {
        PanelInfoModel panelInfoModel = (PanelInfoModel) obj;
        CategoryEffectModel categoryEffectModel = panelInfoModel.getCategoryEffectModel();
        List<Effect> collectEffects = categoryEffectModel != null ? categoryEffectModel.getCollectEffects() : null;
        if (collectEffects != null) {
            ListenerAdaptExtKt.preProcess(collectEffects);
        }
        CategoryEffectModel categoryEffectModel2 = panelInfoModel.getCategoryEffectModel();
        List<Effect> bindEffects = categoryEffectModel2 != null ? categoryEffectModel2.getBindEffects() : null;
        if (bindEffects != null) {
            ListenerAdaptExtKt.preProcess(bindEffects);
        }
        panelInfoModel.getCategoryList();
        return panelInfoModel;
    }

    /**
     * Builds the returned state with ExtractFramesState.copy$default from the given state. Tags 64
     * and 66 pass the same arguments, with true in the seventh position.
     */
    public static final Object invoke$63(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ExtractFramesState.copy$default((ExtractFramesState) obj, null, false, null, 0, 0, false, true, null, 159);
    }

    public static final Object invoke$64(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ExtractFramesState.copy$default((ExtractFramesState) obj, null, false, null, 0, 0, false, true, null, 159);
    }

    /**
     * Passes false in the seventh position together with its own trailing integer. Tag 67 also
     * passes false, with yet another trailing integer.
     */
    public static final Object invoke$65(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ExtractFramesState.copy$default((ExtractFramesState) obj, null, false, null, 0, 0, false, false, null, 239);
    }

    public static final Object invoke$66(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ExtractFramesState.copy$default((ExtractFramesState) obj, null, false, null, 0, 0, false, true, null, 159);
    }

    public static final Object invoke$67(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ExtractFramesState.copy$default((ExtractFramesState) obj, null, false, null, 0, 0, false, false, null, 223);
    }

    public static final Object invoke$68(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Boolean.valueOf(((File) obj).isFile());
    }

    /**
     * Returns the fixed text -- whatever the argument is.
     */
    public static final Object invoke$69(AFwS219S0000000_39_I1 lambda, Object obj) {
        return "--";
    }

    public static final Object invoke$70(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Builds the returned BindingParams with copy$default from the given one. Tag 73 passes the
     * same trailing integer but true as the ninth argument. Tags 72 and 75 share a second trailing
     * integer, with every flag false.
     */
    public static final Object invoke$71(AFwS219S0000000_39_I1 lambda, Object obj) {
        return BindingParams.copy$default((BindingParams) obj, null, null, false, null, null, false, null, false, false, null, false, false, 16760831);
    }

    public static final Object invoke$72(AFwS219S0000000_39_I1 lambda, Object obj) {
        return BindingParams.copy$default((BindingParams) obj, null, null, false, null, null, false, null, false, false, null, false, false, 16777199);
    }

    public static final Object invoke$73(AFwS219S0000000_39_I1 lambda, Object obj) {
        return BindingParams.copy$default((BindingParams) obj, null, null, false, null, null, false, null, false, true, null, false, false, 16760831);
    }

    /**
     * Marks the dialog holder as handled by setting its flag to true, then returns Unit.
     */
    public static final Object invoke$74(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((DialogHolder3) obj).handled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$75(AFwS219S0000000_39_I1 lambda, Object obj) {
        return BindingParams.copy$default((BindingParams) obj, null, null, false, null, null, false, null, false, false, null, false, false, 16777199);
    }

    public static final Object invoke$76(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Unboxing check on a Boolean that throws for null or a non-Boolean, then returns Unit.
     */
    public static final Object invoke$77(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Reads the number as an int, which throws NullPointerException for null and
     * ClassCastException for a non-Number, then returns Unit. Tags 79, 95 and 99 are identical.
     */
    public static final Object invoke$78(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$79(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns the id from ServerIdProvider as formatted by
     * ServerIdFormatter. The id is fetched fresh on every call. Tag 83 is identical.
     */
    public static final Object invoke$80(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ServerIdFormatter.format(ServerIdProvider.getServerId());
    }

    public static final Object invoke$81(AFwS219S0000000_39_I1 lambda, Object obj) {
        // Selects pending trace records: true only when done is false and the state is
        // DeferState.WAITING_PREFER, so a finished record in that state is left out.
        ChunkTraceRecord record = (ChunkTraceRecord) obj;
        return Boolean.valueOf(!record.done && record.state == DeferState.WAITING_PREFER);
    }

    /**
     * Maps a record to its traceInfo field.
     */
    public static final Object invoke$82(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ((ChunkTraceRecord) obj).traceInfo;
    }

    public static final Object invoke$83(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ServerIdFormatter.format(ServerIdProvider.getServerId());
    }

    public static final Object invoke$84(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$86(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((AppStateListener) obj).onAppBackground();
        return Unit.INSTANCE;
    }

    public static final Object invoke$87(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((AppStateListener) obj).onAppForeground();
        return Unit.INSTANCE;
    }

    /**
     * Looks up the Aweme in the locator and returns its aid, or null when no Aweme is registered.
     */
    public static final Object invoke$88(AFwS219S0000000_39_I1 lambda, Object obj) {
        Aweme aweme = ((ServiceLocator13) obj).get(Aweme.class);
        if (aweme == null) {
            return null;
        }
        return aweme.getAid();
    }

    /**
     * Null guard over two steps: no Aweme or no Video gives null; otherwise the result is the
     * video length.
     */
    public static final Object invoke$89(AFwS219S0000000_39_I1 lambda, Object obj) {
        Video video;
        Aweme aweme = ((ServiceLocator13) obj).get(Aweme.class);
        if (aweme == null || (video = aweme.getVideo()) == null) {
            return null;
        }
        return video.getVideoLength();
    }

    public static final Object invoke$90(AFwS219S0000000_39_I1 lambda, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Cancels the upload on the given uploader, then returns Unit.
     */
    public static final Object invoke$91(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((BDImageXUploader) obj).cancelUpload();
        return Unit.INSTANCE;
    }

    /**
     * Returns the uploader's upload context snapshot as produced by getUploadContextSnapshot.
     */
    public static final Object invoke$92(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ((BDImageXUploaderBase) obj).getUploadContextSnapshot();
    }

    /**
     * Starts the given uploader, then returns Unit.
     */
    public static final Object invoke$93(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((BDImageXUploaderBase) obj).start();
        return Unit.INSTANCE;
    }

    /**
     * Releases the given effect host, then returns Unit.
     */
    public static final Object invoke$94(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((EffectHost3) obj).release();
        return Unit.INSTANCE;
    }

    public static final Object invoke$95(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Builds a new holder with a new ValueHolder5 wrapping Unit and carries over the checked flag.
     * Each call therefore yields a new value object, even though its content is Unit every time.
     */
    public static final Object invoke$96(AFwS219S0000000_39_I1 lambda, Object obj) {
        ButtonClickHolder buttonClickHolder = (ButtonClickHolder) obj;
        return new ButtonClickHolder(new ValueHolder5<>(Unit.INSTANCE), buttonClickHolder.checked);
    }

    /**
     * Returns its argument unchanged, like tag 0.
     */
    public static final Object invoke$97(AFwS219S0000000_39_I1 lambda, Object obj) {
        return obj;
    }

    /**
     * Adds button_name = message to the lane parameters.
     */
    public static final Object invoke$98(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("button_name", "message");
        return Unit.INSTANCE;
    }

    public static final Object invoke$99(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Reports app_update_install first, then calls LIZLLL on the static updateManager. The report
     * is sent even when updateManager is null and the call is skipped.
     */
    public static final Object invoke$100(AFwS219S0000000_39_I1 lambda, Object obj) {
        AppUpdateHelper.reportEvent("app_update_install");
        b updateManager = AppUpdateHelper.updateManager;
        if (updateManager != null) {
            updateManager.LIZLLL();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the static installListener to LJ only when both it and updateManager are set. The
     * dialog is dismissed afterwards whether or not LJ ran, unless an earlier step throws.
     */
    public static final Object invoke$101(AFwS219S0000000_39_I1 lambda, Object obj) {
        DialogHolder3 dialogHolder = (DialogHolder3) obj;
        UpdateInstallListener listener = AppUpdateHelper.installListener;
        if (listener != null) {
            b updateManager = AppUpdateHelper.updateManager;
            if (updateManager != null) {
                updateManager.LJ(listener);
            }
        }
        dialogHolder.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards completion to the playback listener. Tags 112 to 114 repeat tags 102 to 104.
     */
    public static final Object invoke$102(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onCompletion();
        return Unit.INSTANCE;
    }

    public static final Object invoke$103(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPrepare();
        return Unit.INSTANCE;
    }

    public static final Object invoke$104(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPrepared();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean, ignores it and returns Unit.
     */
    public static final Object invoke$105(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Advertiser id of the raw ad in the locator, or null when no ad is registered.
     */
    public static final Object invoke$106(AFwS219S0000000_39_I1 lambda, Object obj) {
        AwemeRawAd rawAd = ((ServiceLocator13) obj).get(AwemeRawAd.class);
        if (rawAd == null) {
            return null;
        }
        return rawAd.getAdvId();
    }

    /**
     * Converts the ad id Long to its decimal string, so 12345 becomes "12345". It returns null,
     * not the text null, when the ad or its id is missing.
     */
    public static final Object invoke$107(AFwS219S0000000_39_I1 lambda, Object obj) {
        Long adId;
        AwemeRawAd rawAd = ((ServiceLocator13) obj).get(AwemeRawAd.class);
        return (rawAd == null || (adId = rawAd.getAdId()) == null) ? null : adId.toString();
    }

    /**
     * Normalizes the first element of the locator's Pair to a tab name. FeedFollowFragment and
     * homepage_follow both give homepage_follow, FeedRecommendFragment and homepage_hot both give
     * homepage_hot, and anything else gives null.
     */
    public static final Object invoke$108(AFwS219S0000000_39_I1 lambda, Object obj) {
        String tab;
        Pair pair = ((ServiceLocator13) obj).get(Pair.class);
        // String.valueOf turns a missing Pair or a null first element into the text null. That
        // text matches no case, so the string switch never receives a null reference and never
        // throws for that reason.
        switch (String.valueOf(pair != null ? pair.getFirst() : null)) {
            case "FeedFollowFragment":
            case "homepage_follow":
                tab = "homepage_follow";
                break;
            case "FeedRecommendFragment":
            case "homepage_hot":
                tab = "homepage_hot";
                break;
            default:
                tab = null;
                break;
        }
        return tab;
    }

    /**
     * Second element of the Pair as text. Unlike the tab lookup, a missing Pair or a null element
     * returns the four-letter string null rather than a null reference.
     */
    public static final Object invoke$109(AFwS219S0000000_39_I1 lambda, Object obj) {
        Pair pair = ((ServiceLocator13) obj).get(Pair.class);
        return String.valueOf(pair != null ? pair.getSecond() : null);
    }

    /**
     * Logs at TtlhConstants.logLevel before switching the display builder to
     * SCALE_MODE_CENTER_CROP, so the log line is written even if setFitMode throws.
     */
    public static final Object invoke$110(AFwS219S0000000_39_I1 lambda, Object obj) {
        VEDisplaySettings.Builder builder = (VEDisplaySettings.Builder) obj;
        Logger11.log(TtlhConstants.logLevel, "TTLHReuseCamera", "set fit mode: SCALE_MODE_CENTER_CROP");
        builder.setFitMode(ScaleMode.SCALE_MODE_CENTER_CROP);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new InitialState on each call and ignores the argument, so no two callers receive
     * the same instance.
     */
    public static final Object invoke$111(AFwS219S0000000_39_I1 lambda, Object obj) {
        return new InitialState();
    }

    public static final Object invoke$112(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onCompletion();
        return Unit.INSTANCE;
    }

    public static final Object invoke$113(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPrepare();
        return Unit.INSTANCE;
    }

    public static final Object invoke$114(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPrepared();
        return Unit.INSTANCE;
    }

    /**
     * Tells the listener it has been detached, then returns Unit.
     */
    public static final Object invoke$115(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((DetachListener) obj).onDetach();
        return Unit.INSTANCE;
    }

    /**
     * Picks a stairs setting from the flag: true gives _selfQueueStairs and false gives
     * _otherQueueStairs. Both are read from GiftTrayConfig.getInstance at call time, and a null
     * flag throws NullPointerException.
     */
    public static final Object invoke$116(AFwS219S0000000_39_I1 lambda, Object obj) {
        return ((Boolean) obj).booleanValue() ? GiftTrayConfig.getInstance()._selfQueueStairs : GiftTrayConfig.getInstance()._otherQueueStairs;
    }

    /**
     * Dismisses the dialog before logging the cancel click for the music authorization guide, so
     * nothing is logged if dismiss throws. Tag 118 does the same for the video variant.
     */
    public static Object invoke$117(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        GuideEventLogger.log("upload_music_authorization_guide_popup_click", "cancel");
        return Unit.INSTANCE;
    }

    public static Object invoke$118(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((DialogHolder3) obj).getDialog().dismiss(null);
        GuideEventLogger.log("upload_video_music_authorization_guide_popup_click", "cancel");
        return Unit.INSTANCE;
    }

    /**
     * Adds module_name = user_manual to the lane parameters. Tag 120 is identical.
     */
    public static final Object invoke$119(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "user_manual");
        return Unit.INSTANCE;
    }

    public static final Object invoke$120(AFwS219S0000000_39_I1 lambda, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "user_manual");
        return Unit.INSTANCE;
    }

    /**
     * Matches publish behaviour records whose stage is SN and whose type is START. areEqual
     * compares in a null-safe way, so a null stage gives false instead of throwing. Tag 122 is
     * identical.
     */
    public static final Object invoke$121(AFwS219S0000000_39_I1 lambda, Object obj) {
        PublishBehaviorModel publishBehaviorModel = (PublishBehaviorModel) obj;
        return Boolean.valueOf(Intrinsics.areEqual((Object) publishBehaviorModel.stage, (Object) "SN") && publishBehaviorModel.type == BehaviorType.START);
    }

    public static final Object invoke$122(AFwS219S0000000_39_I1 lambda, Object obj) {
        PublishBehaviorModel publishBehaviorModel = (PublishBehaviorModel) obj;
        return Boolean.valueOf(Intrinsics.areEqual((Object) publishBehaviorModel.stage, (Object) "SN") && publishBehaviorModel.type == BehaviorType.START);
    }

    /**
     * Matches records with stage AK and type SUCCESS, using the same null-safe stage comparison.
     */
    public static final Object invoke$123(AFwS219S0000000_39_I1 lambda, Object obj) {
        PublishBehaviorModel publishBehaviorModel = (PublishBehaviorModel) obj;
        return Boolean.valueOf(Intrinsics.areEqual((Object) publishBehaviorModel.stage, (Object) "AK") && publishBehaviorModel.type == BehaviorType.SUCCESS);
    }

    /**
     * Matches records with stage UP and type SUCCESS. A null stage or any other type gives false.
     */
    public static final Object invoke$124(AFwS219S0000000_39_I1 lambda, Object obj) {
        PublishBehaviorModel publishBehaviorModel = (PublishBehaviorModel) obj;
        return Boolean.valueOf(Intrinsics.areEqual((Object) publishBehaviorModel.stage, (Object) "UP") && publishBehaviorModel.type == BehaviorType.SUCCESS);
    }
}
