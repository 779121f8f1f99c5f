/*
 * Declares one layer's element layout. The constructor registers plain, groupable and placeholder
 * elements by view id, and skips some when an interact-view-remove setting marks the id as
 * removed. enableWidgetPlaceholderOpt tells the base LayerSpecImpl which placeholder ids have
 * their optimisation switched on. The nine ids it checks are all registered as placeholders in the
 * constructor, each tied to its own setting. Any other id, including the placeholder R.id.ncd,
 * gets false.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting;
import com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2;
import com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV3;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;
import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

import online.lihon.tiktok.R;

public final class LiveRoomLayerSpec extends LayerSpecImpl {
    @Override // com.bytedance.ies.sdk.widgets.LayerSpecImpl
    public final boolean enableWidgetPlaceholderOpt(int i) {
        if (i == R.id.t7n) {
            return WidgetPlaceholderOptSetting.enableProgrammedLiveTitleOpt();
        }
        if (i == R.id.jm3) {
            return WidgetPlaceholderOptSetting.enableGreetingAnimWidgetOpt();
        }
        if (i == R.id.t7j) {
            return WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuCollapseOpt();
        }
        if (i == R.id.t7k) {
            return WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuExpandOpt();
        }
        if (i == R.id.t7p) {
            return WidgetPlaceholderOptV2Setting.enableProgrammedLiveUserInfoOpt();
        }
        if (i == R.id.p1w) {
            return WidgetPlaceholderOptV2Setting.enableMicRoomInfoOpt();
        }
        if (i == R.id.t7h) {
            return WidgetPlaceholderOptV2Setting.enableProgrammedLiveMenuOpt();
        }
        if (i == R.id.jix) {
            return WidgetPlaceholderOptV2Setting.enableGlobalNotificationOpt();
        }
        if (i == R.id.zm0) {
            return WidgetPlaceholderOptV2Setting.enableTopEffectOpt();
        }
        return false;
    }

    public LiveRoomLayerSpec(DataChannelHost dataChannelHost) {
        // The host goes to LayerSpecImpl first. MenuPlaceholder below receives the same host.
        super(dataChannelHost);
        MultiElementSpecImplKt.groupableElement(this, R.id.woy, new TopGroupBinder());
        MultiElementSpecImplKt.element(this, R.id.qp4);
        // One V3 instance checks several ids. R.id.t7k alone is checked against the V2 setting
        // instead.
        LiveInteractViewRemoveSettingV3 liveInteractViewRemoveSettingV3 = LiveInteractViewRemoveSettingV3.INSTANCE;
        if (!liveInteractViewRemoveSettingV3.isViewRemoved(R.id.t7d)) {
            MultiElementSpecImplKt.groupableElement(this, R.id.t7d, new InteractViewGroupSpec());
        }
        if (!liveInteractViewRemoveSettingV3.isViewRemoved(R.id.j5p)) {
            placeholderElement(R.id.j5p, new InteractViewPlaceholder());
        }
        new ElementSpecStub();
        // R.id.t7n, R.id.t7p and R.id.p1w are registered unconditionally, but their optimisation
        // is still decided by enableWidgetPlaceholderOpt.
        placeholderElement(R.id.t7n, new ProgrammedLiveTitlePlaceholder());
        // R.id.t7j, R.id.jix, R.id.zm0, R.id.jm3 and R.id.ncd go through
        // CommonGroups.addPlaceholder with this layer. The other placeholders use the inherited
        // placeholderElement.
        CommonGroups.addPlaceholder(this, R.id.t7j, new OnlineAudiencePlaceholder());
        if (!LiveInteractViewRemoveSettingV2.INSTANCE.isViewRemoved(R.id.t7k)) {
            placeholderElement(R.id.t7k, new PlaceholderSpec());
        }
        placeholderElement(R.id.t7p, new UserInfoPlaceholder());
        placeholderElement(R.id.p1w, new MicRoomInfoPlaceholder());
        if (!liveInteractViewRemoveSettingV3.isViewRemoved(R.id.t7h)) {
            placeholderElement(R.id.t7h, new MenuPlaceholder(dataChannelHost));
        }
        CommonGroups.addPlaceholder(this, R.id.jix, new NotificationPlaceholder());
        // This element is built by hand and bound to two groups before registerElement adds it to
        // the layer.
        GroupableElementSpecImpl elementIdHolder = new ElementIdHolder(R.id.nt_);
        elementIdHolder.bindGroups(ListFactory.listOf(Integer.valueOf(ExtendedScreenGroupBottom.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup)));
        registerElement(elementIdHolder);
        CommonGroups.addPlaceholder(this, R.id.zm0, new TopEffectPlaceholder());
        CommonGroups.addPlaceholder(this, R.id.jm3, new GreetingAnimPlaceholder());
        CommonGroups.addPlaceholder(this, R.id.ncd, new ExtraPlaceholder());
        // R.id.nmf is added last, and only when V3 does not mark it as removed.
        if (!liveInteractViewRemoveSettingV3.isViewRemoved(R.id.nmf)) {
            MultiElementSpecImplKt.element(this, R.id.nmf);
        }
    }
}
