/*
 * Handles a confirm button for one of two screens, chosen by the type code. Type 0 reads the three
 * switches of the commercial content sheet into a new toggle object, then either stores it or
 * applies it, and closes the sheet. Type 1 dismisses the dialog and starts going live from the
 * try-mode widget. The single target field is cast to the sheet or to the widget depending on the
 * type, so it must be built with the matching object. Any other type returns without dismissing.
 */
package Y;

import app.ui.BcToggleState;
import app.ui.DialogAction;
import app.ui.LiveModeStore;
import app.ui.TryModeTracker;

import android.widget.CompoundButton;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet;
import com.bytedance.android.livesdk.broadcast.interaction.widget.TryModeGoLiveWidget;
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle;

public class CommercialContentToggleListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public Object target;

    public CommercialContentToggleListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        boolean commercialChecked;
        boolean promoteMyselfChecked;
        boolean promoteThirdPartyChecked;
        switch (this.type) {
            case 0:
                CommercialContentToggle commercialContentToggle = new CommercialContentToggle();
                // A missing switch counts as unchecked, so a sheet that has none of the three
                // buttons yields a toggle with all three flags false.
                CompoundButton commercialButton = ((LiveCommercialContentToggleFragmentSheet) this.target).getCommercialButton();
                if (commercialButton == null) {
                    commercialChecked = false;
                } else {
                    commercialChecked = commercialButton.isChecked();
                }
                commercialContentToggle.openCommercialContentToggle = commercialChecked;
                CompoundButton promoteMyselfButton = ((LiveCommercialContentToggleFragmentSheet) this.target).getPromoteMyselfButton();
                if (promoteMyselfButton == null) {
                    promoteMyselfChecked = false;
                } else {
                    promoteMyselfChecked = promoteMyselfButton.isChecked();
                }
                commercialContentToggle.promoteMyself = promoteMyselfChecked;
                CompoundButton promoteThirdPartyButton = ((LiveCommercialContentToggleFragmentSheet) this.target).getPromoteThirdPartyButton();
                if (promoteThirdPartyButton == null) {
                    promoteThirdPartyChecked = false;
                } else {
                    promoteThirdPartyChecked = promoteThirdPartyButton.isChecked();
                }
                commercialContentToggle.promoteThirdParty = promoteThirdPartyChecked;
                // In save mode the toggle goes to the shared mode store, and the sheet's toggle
                // state, if present, is marked saved. Otherwise the sheet applies the toggle
                // itself and nothing is stored.
                if (((LiveCommercialContentToggleFragmentSheet) this.target).saveMode) {
                    LiveModeStore.get().saveToggle(commercialContentToggle);
                    BcToggleState bcToggleState = ((LiveCommercialContentToggleFragmentSheet) this.target).toggleState;
                    if (bcToggleState != null) {
                        bcToggleState.saved = true;
                    }
                } else {
                    ((LiveCommercialContentToggleFragmentSheet) this.target).applyToggle(commercialContentToggle);
                }
                ((LiveCommercialContentToggleFragmentSheet) this.target).notifySaved();
                // notifySaved has already run in either branch. Only after that is the dialog
                // dismissed and the sheet closed with code 1.
                liveDialog.dismiss();
                ((LiveCommercialContentToggleFragmentSheet) this.target).close(1);
                return;
            case 1:
                liveDialog.dismiss();
                TryModeTracker tryModeTracker = ((TryModeGoLiveWidget) this.target).tracker;
                // With no tracker the online event is skipped, but goLive still runs with the same
                // "go_live" label.
                if (tryModeTracker != null) {
                    tryModeTracker.online(((TryModeGoLiveWidget) this.target).goLiveSource, "go_live");
                }
                ((TryModeGoLiveWidget) this.target).goLive("go_live");
                return;
            default:
                return;
        }
    }
}
