/*
 * Handles debounced taps on the mix studio entrance cell. If the canvas service exists, supports
 * the item's scene and reports itself available, and the cell sits in a fragment, the tap logs an
 * entrance click and opens the canvas for the mix studio entrance. Otherwise it launches a
 * fallback job in the current activity's lifecycle scope. In both branches the cell's entrance
 * control, if present, is told of the click.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService;
import com.ss.android.ugc.aweme.im.ai.canvas.api.tracker.IIMAiCanvasEntranceTrack;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarMixStudioEntranceCell;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;

import java.util.Map;

public final class MixStudioEntranceClickListener extends DebouncedClickListener {

    public final SocialAvatarMixStudioEntranceCell cell;
    public final MixStudioEntranceItem sceneHolder;

    public MixStudioEntranceClickListener(SocialAvatarMixStudioEntranceCell cell, MixStudioEntranceItem x) {
        super(300L);
        this.cell = cell;
        this.sceneHolder = x;
    }

    @Override
    public final void onItemClick(View view) {
        if (view == null) {
            return;
        }
        IIMAiCanvasService service = ChatCanvasFacadeKt.getCanvasService();
        Fragment fragment = FragmentFinder.findFragment(this.cell.itemView);
        // All four checks must pass. A missing fragment alone sends the tap down the fallback
        // path.
        if (service != null && ((ChatCanvasFacade) service).supportsScene(this.sceneHolder.sceneId) && service.isAvailable() && fragment != null) {
            AiChatContext context = AiContextFactory.create(sceneHolder.sceneId);
            // The same parameter map goes to the tracker and, turned into extras, into the
            // composer config, so both carry the same enter-from, enter-method and chat type.
            Map event = EventBuilder9.buildParams(context.enterFrom, context.enterMethod, context.chatType, "ai_editor_page");
            IIMAiCanvasEntranceTrack track = EntranceTrackProvider.getTrack();
            if (track != null) {
                track.trackEntranceClick(event);
            }
            ((AiCanvasOpener) service).openCanvas(fragment, new HostSceneHolder(this.sceneHolder.sceneId), CanvasEntrance.MIX_STUDIO, null, new ComposerConfig(null, false, false, null, null, null, EventBuilder9.toExtras(event), null, null, null, false, false, false, 0, 261055));
            MixStudioEntranceControl control = cell.getEntranceControl();
            if (control != null) {
                control.onEntranceClicked();
                return;
            }
            return;
        }
        MixStudioEntranceControl control = cell.getEntranceControl();
        // The fallback job gets the entrance config when a control exists, and null otherwise.
        EntranceConfig entranceConfig = control != null ? control.getEntranceConfig() : null;
        HostActivity currentActivity = ((PowerCell) cell).getCurrentActivity();
        // Without a current activity nothing is launched, but the control below is still notified.
        if (currentActivity != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(currentActivity), null, null, new MixStudioEntranceLaunchJob(sceneHolder, currentActivity, entranceConfig, null), 3);
        }
        MixStudioEntranceControl control1 = cell.getEntranceControl();
        if (control1 != null) {
            control1.onEntranceClicked();
        }
    }
}
