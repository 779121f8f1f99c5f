/*
 * Groups three one-argument callbacks for live preview and effect screens behind a single
 * Function1, and caseIndex picks the body. Each constructor stores five values in the target,
 * context, callback, fallback and extra slots, and the body for its case casts them back. Case 1
 * runs an optional pre-step, passes through plugin checks and then picks between a resource
 * install check and a Bluetooth permission check. Cases 0 and 2 ignore the invoke argument. Case 2
 * marks an effect as applied and then notifies an optional adapter and an optional handler, in
 * that order.
 */
package kotlin.jvm.internal;

import app.ui.BgEffectHandler;
import app.ui.BluetoothPermissionChecker;
import app.ui.DebugLogger2;
import app.ui.DialogHandle;
import app.ui.EffectListAdapter;
import app.ui.EffectMapper;
import app.ui.InteractInstallCallback;
import app.ui.LambdaBase;
import app.ui.LiveResourceInstaller;
import app.ui.ServiceLocator7;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.VoiceChatPermissionManager;

import android.app.Activity;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteBluetoothPermissionRequestGuestSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLyraxPluginAdapt;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicVEPluginAdapt;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS38S0500000_17_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public Object target;
    public Object context;
    public Object callback;
    public Object fallback;
    public Object extra;
    /**
     * Passes context, extra, fallback and callback in that order. The constructor stored the
     * StyledTextView in callback and the LiveIconView in fallback, so the swap puts each view back
     * in its matching parameter.
     */
    public static final Object invokeInitBoardsPermission(AwS38S0500000_17_I1 self, Object view) {
        ((BasePreviewSettingMainFragmentSheetInitializer) self.target).initBoardsPermission((View) self.context, (View) self.extra, (LiveIconView) self.fallback, (StyledTextView) self.callback);
        return Unit.INSTANCE;
    }
    /**
     * The argument must be a Number; its int value is the multi-live type passed to both later
     * paths. The optional Function0 in target always runs before any check.
     */
    public static final Object invokeCheckBluetoothPermission(AwS38S0500000_17_I1 self, Object permissionsResult) {
        int multiLiveType = ((Number) permissionsResult).intValue();
        Function0 callback = (Function0) self.target;
        if (callback != null) {
            callback.invoke();
        }
        IHostCreativeTool tool;
        IHostCreativeTool tool1;
        // Goes on unless an enabled link-mic plugin check reports failure
        if ((!LinkMicVEPluginAdapt.enable() || (tool = ServiceLocator7.getService(IHostCreativeTool.class)) == null || tool.ensureVEPlugin((Activity) self.context, "voicechat_interact")) && (!LinkMicLyraxPluginAdapt.enable() || (tool1 = ServiceLocator7.getService(IHostCreativeTool.class)) == null || tool1.ensureLyraxPlugin((Activity) self.context))) {
            // With this setting on, the install check for "interact" runs and the Bluetooth check
            // is skipped; otherwise the reverse happens.
            if (DeleteBluetoothPermissionRequestGuestSetting.INSTANCE.enable()) {
                boolean managerEnabled = VoiceChatPermissionManager.enabled;
                Function1 onStart = (Function1) self.callback;
                Function0 fallback = (Function0) self.fallback;
                LiveResourceInstaller.LiveResource.checkInstall((Activity) self.context, "interact", new InteractInstallCallback(multiLiveType, fallback, onStart));
            } else {
                boolean managerEnabled = VoiceChatPermissionManager.enabled;
                DebugLogger2.log("VoiceChatPermissionManager", StringBuilderUtils.release(StringBuilderUtils.acquire().append("checkBluetoothPermission, multiLiveType: ").append(multiLiveType).append('}')), null, null);
                Activity activity = (Activity) self.context;
                // The callback and fallback travel inside the new object, so they run only when
                // the permission check calls it back.
                BluetoothPermissionChecker.check(activity, (DataChannel) self.extra, new AwS60S0301000_17_I1(activity, multiLiveType, (Function1) self.callback, (Function0) self.fallback, 2));
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Mutates the shared LiveEffect before notifying anyone, so the adapter and handler both see
     * it applied, not loading and with its new source.
     */
    public static final Object invokeApplyEffect(AwS38S0500000_17_I1 self, Object value) {
        ((LiveEffect) self.target).setApplied(true);
        ((LiveEffect) self.target).setLoading(false);
        ((LiveEffect) self.target).setSource(EffectMapper.map((DialogHandle) self.context));
        EffectListAdapter adapter = (EffectListAdapter) self.callback;
        // Adapter and handler are each optional, and a null one is skipped without affecting the
        // other.
        if (adapter != null) {
            adapter.selectEffect((LiveEffect) self.target);
        }
        BgEffectHandler effectHandler = (BgEffectHandler) self.fallback;
        if (effectHandler != null) {
            effectHandler.applyEffect((BgEffectViewModel) self.extra, (LiveEffect) self.target);
        }
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: return invokeInitBoardsPermission(this, p1);
            case 1: return invokeCheckBluetoothPermission(this, p1);
            case 2: return invokeApplyEffect(this, p1);
            // An index outside 0 to 2 does nothing and returns null.
            default: return null;
        }
    }
    public AwS38S0500000_17_I1(LiveEffect liveEffect, DialogHandle dialogHandle, EffectListAdapter effectListAdapter, BgEffectHandler bgEffectHandler, BgEffectViewModel bgEffectViewModel, int i) {
        super(1);
        this.caseIndex = i;
        this.target = liveEffect;
        this.context = dialogHandle;
        this.callback = effectListAdapter;
        this.fallback = bgEffectHandler;
        this.extra = bgEffectViewModel;
    }
    /**
     * Used for case 1: the Activity goes to context, the DataChannel to extra, and the two
     * follow-up callbacks to callback and fallback.
     */
    public AwS38S0500000_17_I1(Function0 function0, Activity activity, Function1 function1, Function0 function02, DataChannel dataChannel, int i) {
        super(1);
        this.caseIndex = i;
        this.target = function0;
        this.context = activity;
        this.callback = function1;
        this.fallback = function02;
        this.extra = dataChannel;
    }
    public AwS38S0500000_17_I1(BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, View view, StyledTextView styledTextView, LiveIconView liveIconView, View view2, int i) {
        super(1);
        this.caseIndex = i;
        this.target = basePreviewSettingMainFragmentSheetInitializer;
        this.context = view;
        this.callback = styledTextView;
        this.fallback = liveIconView;
        this.extra = view2;
    }
}
