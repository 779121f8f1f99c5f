/*
 * A Function0 whose $t tag picks one of three bodies, each using the int i2 and the two object
 * slots l0 and l1 set by the matching constructor. Tag 0 builds the fragment for a page index of a
 * MultiGuestEffectSwitchFragment. Tag 1 logs a one-time "show" event for a host setting item and
 * stops that item's scroll monitor. Tag 2 asks an effect list adapter to select an effect at a
 * position. Each body casts l0 and l1 to the types its own constructor stores, so the tag passed
 * in must match the constructor used or the cast throws ClassCastException.
 */
package kotlin.jvm.internal;

import X.BaseEffectAdapter;
import X.BeautyPanelState;
import X.EffectListAdapter;
import X.EffectPanelParams;
import X.ErrorLogger2;
import X.HostSettingItem;
import X.HostSettingItemCompanion;
import X.LambdaBase;
import X.ObjectRef;
import X.RtcVideoClient;
import X.ScrollChildMonitor;
import X.ServiceLocator7;
import X.SettingItemEventLogger;
import X.SettingItemModel;
import X.SettingsItemVhViews;
import X.SwitchView2;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestBeautyLevelAdjustFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestGuestPropsPageFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestNewPropsPageFragment;
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS113S0201000_17_I1 extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; invoke() switches on it, and any value other than 0, 1 or 2 makes
     * invoke return null.
     */
    public final int $t;
    /**
     * Page index for tag 0, setting item id for tag 1, list position for tag 2.
     */
    public int i2;
    /**
     * Holds the switch fragment, settings sheet or adapter, matching the constructor that was
     * used; l1 holds the panel params, item reference or effect in the same way.
     */
    public Object l0;
    public Object l1;

    /**
     * Stores what invoke$0 reads: l0 as the switch fragment, l1 as the panel params that supply
     * the effect scene in case 1.
     */
    public AwS113S0201000_17_I1(int index, MultiGuestEffectSwitchFragment fragment, EffectPanelParams params, int type) {
        super(0);
        this.$t = type;
        this.i2 = index;
        this.l0 = fragment;
        this.l1 = params;
    }

    /**
     * Stores what invoke$1 reads; l1's element is read only when the lambda runs, so an item model
     * assigned after construction is still seen.
     */
    public AwS113S0201000_17_I1(int index, LiveHostSettingFragmentSheet sheet, ObjectRef itemRef, int type) {
        super(0);
        this.$t = type;
        this.l0 = sheet;
        this.i2 = index;
        this.l1 = itemRef;
    }

    /**
     * Stores what invoke$2 reads; the adapter may be null, and then invoking does nothing.
     */
    public AwS113S0201000_17_I1(EffectListAdapter adapter, LiveEffect effect, int position, int type) {
        super(0);
        this.$t = type;
        this.l0 = adapter;
        this.l1 = effect;
        this.i2 = position;
    }

    /**
     * Maps i2 to a new fragment: 1 asks IEffectService for an effect fragment built from the view
     * model's panel state, 2 and every unmatched index give a beauty level fragment, 3 gives a
     * guest props page, 4 gives a new props page. For example, i2 = 3 returns a
     * MultiGuestGuestPropsPageFragment, while i2 = 0 or 7 falls to the default branch.
     */
    public static final Object invoke$0(AwS113S0201000_17_I1 lambda) {
        MultiGuestEffectViewModel multiGuestEffectViewModel;
        MultiGuestBeautyLevelAdjustFragment multiGuestBeautyLevelAdjustFragment;
        switch (lambda.i2) {
            case 1:
                Fragment effectFragment = null;
                AbsMultiGuestEffectViewModel absMultiGuestEffectViewModel = ((MultiGuestEffectSwitchFragment) lambda.l0).editStickerScene;
                // A missing view model or panel state leaves effectFragment null, which sends
                // control to the fallback below.
                if (absMultiGuestEffectViewModel != null) {
                    BeautyPanelState panelState = absMultiGuestEffectViewModel.getPanelState();
                    if (panelState != null) {
                        effectFragment = ServiceLocator7.getService(IEffectService.class).getMultiGuestEffectFragment(panelState, ((EffectPanelParams) lambda.l1).scene);
                    }
                }
                if (effectFragment == null) {
                    // Fall back to the beauty panel when the effect service offers no fragment
                    multiGuestEffectViewModel = ((MultiGuestEffectSwitchFragment) lambda.l0).editStickerScene;
                    multiGuestBeautyLevelAdjustFragment = new MultiGuestBeautyLevelAdjustFragment();
                    multiGuestBeautyLevelAdjustFragment.viewModel = multiGuestEffectViewModel;
                    effectFragment = multiGuestBeautyLevelAdjustFragment;
                }
                // This is true only after the fallback ran; the error is reported with a fresh
                // Throwable for its stack, and both paths return the same fragment, so the report
                // never changes the result.
                if (effectFragment instanceof MultiGuestBeautyLevelAdjustFragment) {
                    ErrorLogger2.report("fragment should be LiveMultiGuestEffectFragment, not MultiGuestBeautyLevelAdjustFragment", new Throwable());
                    return effectFragment;
                }
                return effectFragment;
            case 2:
                multiGuestEffectViewModel = ((MultiGuestEffectSwitchFragment) lambda.l0).editStickerScene;
                multiGuestBeautyLevelAdjustFragment = new MultiGuestBeautyLevelAdjustFragment();
                multiGuestBeautyLevelAdjustFragment.viewModel = multiGuestEffectViewModel;
                return multiGuestBeautyLevelAdjustFragment;
            case 3:
                MultiGuestEffectViewModel multiGuestEffectViewModel2 = ((MultiGuestEffectSwitchFragment) lambda.l0).editStickerScene;
                MultiGuestGuestPropsPageFragment multiGuestGuestPropsPageFragment = new MultiGuestGuestPropsPageFragment();
                multiGuestGuestPropsPageFragment.viewModel = multiGuestEffectViewModel2;
                return multiGuestGuestPropsPageFragment;
            case 4:
                // The six values are copied into the new page when it is created; reassigning
                // these fields on the switch fragment later does not reach a page that already
                // exists.
                MultiGuestEffectSwitchFragment multiGuestEffectSwitchFragment = (MultiGuestEffectSwitchFragment) lambda.l0;
                MultiGuestEffectViewModel multiGuestEffectViewModel3 = multiGuestEffectSwitchFragment.editStickerScene;
                FrameLayout frameLayout = multiGuestEffectSwitchFragment.propsContainer;
                int i = multiGuestEffectSwitchFragment.propsIndex;
                LiveEffect liveEffect = multiGuestEffectSwitchFragment.selectedEffect;
                RtcVideoClient rtcVideoClient = multiGuestEffectSwitchFragment.rtcVideoClient;
                boolean z = multiGuestEffectSwitchFragment.propsEnabled;
                MultiGuestNewPropsPageFragment multiGuestNewPropsPageFragment = new MultiGuestNewPropsPageFragment();
                multiGuestNewPropsPageFragment.viewModel = multiGuestEffectViewModel3;
                multiGuestNewPropsPageFragment.propsContainer = frameLayout;
                multiGuestNewPropsPageFragment.propsIndex = i;
                multiGuestNewPropsPageFragment.selectedEffect = liveEffect;
                multiGuestNewPropsPageFragment.rtcVideoClient = rtcVideoClient;
                multiGuestNewPropsPageFragment.propsEnabled = z;
                MultiGuestEffectSwitchFragment multiGuestEffectSwitchFragment2 = (MultiGuestEffectSwitchFragment) lambda.l0;
                // The close callback is another tagged lambda over the same switch fragment, with
                // tag 85.
                multiGuestNewPropsPageFragment.closeCallback = new AwS520S0100000_17_I1(multiGuestEffectSwitchFragment2, 85);
                return multiGuestNewPropsPageFragment;
            default:
                multiGuestEffectViewModel = ((MultiGuestEffectSwitchFragment) lambda.l0).editStickerScene;
                multiGuestBeautyLevelAdjustFragment = new MultiGuestBeautyLevelAdjustFragment();
                multiGuestBeautyLevelAdjustFragment.viewModel = multiGuestEffectViewModel;
                return multiGuestBeautyLevelAdjustFragment;
        }
    }

    /**
     * Runs for a setting item id; the "show" log is sent at most once per id, but the monitor
     * cleanup below runs on every call.
     */
    public static final Object invoke$1(AwS113S0201000_17_I1 lambda) {
        // Report the "show" event only the first time an item becomes visible
        if (((LiveHostSettingFragmentSheet) lambda.l0).shownItemIds.add(lambda.i2)) {
            HostSettingItem settingItem = HostSettingItemCompanion.fromId(lambda.i2);
            String eventKey;
            // An unknown id or an item with no event key still logs, with an empty key.
            if (settingItem == null || (eventKey = settingItem.getEventKey()) == null) {
                eventKey = "";
            }
            LiveHostSettingFragmentSheet liveHostSettingFragmentSheet = (LiveHostSettingFragmentSheet) lambda.l0;
            SettingItemModel settingItemModel = (SettingItemModel) ((ObjectRef) lambda.l1).element;
            SettingsItemVhViews settingsItemVhViews;
            SwitchView2 switchView;
            // The switch view is passed as null when the item model is not yet set or has no view
            // holder views.
            if (settingItemModel != null && (settingsItemVhViews = settingItemModel.getVhViews()) != null) {
                switchView = settingsItemVhViews.switchView;
            } else {
                switchView = null;
            }
            SettingItemEventLogger.log("show", eventKey, liveHostSettingFragmentSheet.enterFrom, liveHostSettingFragmentSheet.dataChannel, switchView);
        }
        // The monitor is taken out of itemMonitors before it is stopped, so a repeat call for the
        // same id gets null and does not stop it again.
        ScrollChildMonitor remove = ((LiveHostSettingFragmentSheet) lambda.l0).itemMonitors.remove(Integer.valueOf(lambda.i2));
        if (remove != null) {
            remove.stop();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes both the position and the effect to selectEffect and returns Unit whether or not an
     * adapter was present.
     */
    public static final Object invoke$2(AwS113S0201000_17_I1 lambda) {
        BaseEffectAdapter effectAdapter = (EffectListAdapter) lambda.l0;
        if (effectAdapter != null) {
            LiveEffect liveEffect2 = (LiveEffect) lambda.l1;
            effectAdapter.selectEffect(lambda.i2, liveEffect2);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Routes to the body chosen by the constructor's tag.
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
