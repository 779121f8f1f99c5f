/*
 * Tab that opens the liquefy page and shows a tip marker until the current user has opened it. The
 * tip state is a boolean preference keyed by user id. updateVisibility only reads that flag.
 * openLiquefyPage sends a bundle to the fragment's event sender, writes the flag and recomputes
 * visibility, so the tip disappears after the first open. A TabShowEvent whose tab is a UriTab
 * opens the page with that tab's uri, which may be null.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyFragmentV2InitData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DistortionTab extends BaseTab {

    @Override
    public final Function1<View, Unit> createClickListener() {
        return new DistortionTabClick(this);
    }

    @Override
    public final void updateVisibility() {
        // The key is the fixed prefix plus the current user id, so each user keeps a separate
        // flag. The tip shows only while the flag is false and the config enables the distortion
        // tip.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cke_has_distortion_tab_tip_show_").append(CurrentUserIdProvider.getCurrentUserId()));
        boolean shown = PrefsStore.getBoolean(key);
        setVisible(!shown && AppConfigHolder3.current().isDistortionTipEnabled());
    }

    public final void openLiquefyPage(Uri uri) {
        // The init data is built with a null argument. The route uri is added to the bundle only
        // when one is given.
        LiquefyFragmentV2InitData liquefyData = new LiquefyFragmentV2InitData(null);

        Bundle args = new Bundle();
        ViewUtils.putValue(args, "liquefy_fragment_v2_init_data", liquefyData);
        if (uri != null) {
            ViewUtils.putValue(args, "tt_ame_route_uri", uri);
        }

        TabFragmentHolder holder = fragmentHolder;
        // With no holder or no sender the page is not opened, but the flag below is still written
        // and the tip still hides.
        if (holder != null) {
            EventSender eventSender = holder.eventSender;
            if (eventSender != null) {
                EventBus17.send(eventSender, 1678114861, args);
            }
        }

        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cke_has_distortion_tab_tip_show_").append(CurrentUserIdProvider.getCurrentUserId()));
        PrefsStore.putBoolean(key, true);
        // This rereads the key just written as true, so under normal storage shown is true and
        // visibility ends false.
        boolean shown = PrefsStore.getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cke_has_distortion_tab_tip_show_").append(CurrentUserIdProvider.getCurrentUserId())));

        setVisible(!shown && AppConfigHolder3.current().isDistortionTipEnabled());
    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("Distortion", EffectParamHelper.buildTabParams(enterFromInfo));
        } else if (event instanceof TabShowEvent) {
            TabShowEvent tabEvent = (TabShowEvent) event;
            EmptyBaseM tab = tabEvent.tab;
            if (tab instanceof UriTab) {
                UriTab uriTab = (UriTab) tab;
                Uri uri = uriTab.uri;
                openLiquefyPage(uri);
            }
        }
    }
}
