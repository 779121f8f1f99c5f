/*
 * A zero-argument function object with two bodies over five loosely typed fields, chosen by the
 * dispatchIndex fixed at construction. Each field holds a different type depending on the
 * constructor, so the six-argument SheetHost constructor belongs with case 0 and the Context
 * constructor with case 1. Case 0 resolves a container id and either launches a dialog through a
 * FragmentManager or records and attaches to the topmost entry of a shared sheet stack. Case 1 may
 * show a dialog, enables the host IM service, marks try mode on the data channel, and then sends
 * an asynchronous try-mode room request that receives the dialog.
 */
package kotlin.jvm.internal;

import app.ui.BooleanRef;
import app.ui.ClickThrottle;
import app.ui.ApiProviderHolder;
import app.ui.DataChannelEvent;
import app.ui.DialogBuilder5;
import app.ui.DialogLauncher2;
import app.ui.DialogUtils;
import app.ui.FeatureFlags10;
import app.ui.HostAdapter;
import app.ui.IoScheduler;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.ManagedDialog;
import app.ui.RequestConfig;
import app.ui.RequestPriority;
import app.ui.ApiProvider;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.SheetHost;
import app.ui.SheetStack;
import app.ui.StringUtils9;
import app.ui.TryModeConfig;

import Y.AnswerResultCallback;
import Y.PreviewLiveConsumer;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.broadcast.IsPreviewStartTryMode;
import com.bytedance.android.livesdkapi.host.IHostIM;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS30S1400000_17_I1 extends LambdaBase implements Function0 {
    public final int dispatchIndex;
    /**
     * Holds a BooleanRef in case 0 and a DataChannel in case 1.
     */
    public Object dataChannel;
    /**
     * Holds a SparkContext in case 0 and a Fragment in case 1.
     */
    public Object hostFragment;
    /**
     * Holds a SheetHost in case 0 and a Context in case 1.
     */
    public Object context;
    /**
     * Holds a FragmentManager in case 0 and a TryModeConfig in case 1.
     */
    public Object manager;
    public String uriText;
    public AwS30S1400000_17_I1(String str, SheetHost sheetHost, BooleanRef booleanRef, FragmentManager fragmentManager, SparkContext sparkContext, int i) {
        super(0);
        this.dispatchIndex = i;
        this.uriText = str;
        this.context = sheetHost;
        this.dataChannel = booleanRef;
        this.manager = fragmentManager;
        this.hostFragment = sparkContext;
    }
    public static final Object routeSheet(AwS30S1400000_17_I1 lambda) {
        // Prefers the container id parsed from uriText and falls back to the host's cached
        // containerId when parsing yields null.
        String containerId = StringUtils9.parseContainerId(UriProtector.parse(lambda.uriText));
        if (containerId == null) {
            containerId = ((SheetHost) lambda.context).featureEnabledCache.containerId;
        }
        // When the boolean flag is set, a dialog is launched; with a null FragmentManager nothing
        // happens at all.
        if (((BooleanRef) lambda.dataChannel).element) {
            FragmentManager fragmentManager = (FragmentManager) lambda.manager;
            if (fragmentManager != null) {
                SheetHost sheetHost = (SheetHost) lambda.context;
                SparkContext sparkContext = (SparkContext) lambda.hostFragment;
                DialogLauncher2.show(fragmentManager, sheetHost, containerId, new HostAdapter(sparkContext), 0);
            }
        } else {
            SparkContext sparkContext = (SparkContext) lambda.hostFragment;
            // ClickThrottle.stack is shared static state, and its top entry is read twice in this
            // branch.
            SheetStack sheetStack = ClickThrottle.stack;
            // The token of the topmost sheet, or 0 when no sheet is open.
            sparkContext.putExtra(String.valueOf(sheetStack.entries.isEmpty() ? 0L
                    : ((DataChannelEvent) ListProtector.get(sheetStack.entries, sheetStack.entries.size() - 1)).stackToken),
                    "sheet_stack_token");
            SheetHost sheetHost = (SheetHost) lambda.context;
            // For example, with an empty stack the token "0" is stored and nothing is attached.
            if (sheetHost != null && !sheetStack.entries.isEmpty()) {
                ((DataChannelEvent) ListProtector.get(sheetStack.entries, sheetStack.entries.size() - 1)).attach(sheetHost, containerId);
            }
        }
        return Unit.INSTANCE;
    }
    public static final Object createTryModeRoom(AwS30S1400000_17_I1 lambda) {
        boolean booleanValue;
        ManagedDialog broadcastDialog;
        // Any exception while reading the flag counts as disabled, so the room request still goes
        // out, without a dialog.
        try {
            booleanValue = FeatureFlags10.instance.isEnabled();
        } catch (Exception e) {
            booleanValue = false;
        }
        if (booleanValue) {
            DialogBuilder5 dialogBuilder5 = new DialogBuilder5((Context) lambda.context);
            dialogBuilder5.message = ResourceUtils.getString(2131855306);
            broadcastDialog = dialogBuilder5.build();
            if (broadcastDialog != null) {
                DialogUtils.showDialog(broadcastDialog);
            }
        } else {
            // A null dialog is passed on to both request handlers below.
            broadcastDialog = null;
        }
        ServiceLocator7.getService(IHostIM.class).setEnabled(true);
        ((DataChannel) lambda.dataChannel).put(IsPreviewStartTryMode.class, Boolean.TRUE);
        LazyValue<ApiProvider> lazyProvider = ApiProvider.lazyInstance;
        // The request from mockTryModeRoom(false) is passed through LJLI with the
        // "broadcast_trymode_create" config at normal priority and through LJJJZ with the IO
        // scheduler. LJJZ then receives a PreviewLiveConsumer built from the dialog and every
        // field, and an AnswerResultCallback built from the dialog and the channel.
        ApiProviderHolder.getInstance().getBroadcastRoomApi().mockTryModeRoom(false).LJLI(RequestConfig.create("broadcast_trymode_create", 0, RequestPriority.NORMAL, true)).LJJJZ(IoScheduler.scheduler()).LJJZ(new PreviewLiveConsumer(broadcastDialog, (DataChannel) lambda.dataChannel, (Context) lambda.context, (TryModeConfig) lambda.manager, lambda.uriText, (Fragment) lambda.hostFragment, 1), new AnswerResultCallback(broadcastDialog, (DataChannel) lambda.dataChannel, 26));
        return Unit.INSTANCE;
    }
    public AwS30S1400000_17_I1(Context context, DataChannel dataChannel, TryModeConfig tryModeConfig, String str, Fragment fragment, int i) {
        super(0);
        this.dispatchIndex = i;
        this.context = context;
        this.dataChannel = dataChannel;
        this.manager = tryModeConfig;
        this.uriText = str;
        this.hostFragment = fragment;
    }
    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return routeSheet(this);
            case 1:
                return createTryModeRoom(this);
            default:
                return null;
        }
    }
}
