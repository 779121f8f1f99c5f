package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class PcsOptinPageLauncher {
    public static void launchOptinPage(Context context, PcsServicePlusOptinPageParams params) {
        Bundle bundle = new Bundle();
        ViewUtils.putBundleValue("show_entrance", params.getShowEntrance(), bundle);
        ViewUtils.putBundleValue("anchor_id", params.getAnchorId(), bundle);
        ViewUtils.putBundleValue("pcs_track_context", params.getPcsTrackContext(), bundle);
        ViewUtils.putBundleMap(bundle, "extra", params.getExtra());
        // This writes into the caller's own extra map, so the params object carries
        // is_live_container=1 after the call.
        params.getExtra().put("is_live_container", "1");
        ViewUtils.putBundleValue("fragment_type", "smb_optin_fragment_type", bundle);
        ServiceLocator.get(IHostAction.class).handleSchema(context, "aweme://live/container", bundle);
    }
}
