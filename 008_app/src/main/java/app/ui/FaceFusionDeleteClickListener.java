/*
 * Handles a tap on a face-fusion delete control. It opens a destructive-style confirmation dialog
 * whose callback receives the page and the item. It then logs a show event when a tracker exists
 * and dismisses any delete dialog already held by the page.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment;

import kotlin.Pair;

public final class FaceFusionDeleteClickListener implements View.OnClickListener {
    public final FaceFusionGanPageFragment fragment;
    public final GanItemState item;

    public FaceFusionDeleteClickListener(FaceFusionGanPageFragment fragment, GanItemState item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The title is empty. The message and buttons come from string resources, and the item is
        // removed only through FaceFusionConfirmCallback.
        DialogHelper4.show(DialogDispatcher.getInstance(), ((Fragment) this.fragment).requireContext(), "", ((Fragment) this.fragment).getString(2131820817), ((Fragment) this.fragment).getString(2131820818), ((Fragment) this.fragment).getString(2131820815), new FaceFusionConfirmCallback(this.fragment, this.item), null, null, DialogButtonStyle.DESTRUCTIVE, null, 3008);
        FaceFusionGanPageFragment pageFragment = this.fragment;
        EventTracker36 tracker = AnalyticsHolder4.getTracker();
        // With no tracker, the event is skipped, but the dialog dismissal below still runs.
        if (tracker != null) {
            Pair<String, String>[] pairs = new Pair[5];
            pairs[0] = new Pair<>("is_ame_data", "1");
            pairs[1] = new Pair<>("ame_enter_from", pageFragment.getGanViewModel().ameEnterFrom);
            pairs[2] = new Pair<>("add_method", "self_try");
            pairs[3] = new Pair<>("enter_from", pageFragment.getGanViewModel().enterFrom);
            // The published status is sent as its String.valueOf text.
            pairs[4] = new Pair<>("user_status_ame_published", String.valueOf(pageFragment.getGanViewModel().amePublishedStatus));
            tracker.onEvent("face_fusion_delete_show", MapUtils2.mapOf(pairs));
        }
        // The page's existing deleteDialog is dismissed after the confirmation is shown, so the
        // two are not left open together.
        PopupDialog popupDialog = this.fragment.deleteDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }
}
