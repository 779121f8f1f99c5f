/*
 * Click handler that always sends a prop-click event carrying the room owner's id, then may open
 * the prop dialog. The dialog opens when there is no room, when the room's cppVersion is not 1, or
 * when the incoming state is ToggleState2.ON. AssetDownloader builds it from a playbook-scene flag
 * and a PanelEventListener derived from PropParams. Showing the dialog clears both BeautyKey
 * prop-panel flags.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

public final class PropClickAction implements Function1 {
    public final DataChannel dataChannel;
    public final Room room;
    public final PropParams params;
    public final FragmentManager fragmentManager;

    public PropClickAction(PropParams propParams, DataChannel dataChannel, FragmentManager fragmentManager, Room room) {
        this.dataChannel = dataChannel;
        this.room = room;
        this.params = propParams;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object state) {
        DataChannel dataChannel = this.dataChannel;
        Room room = this.room;
        PropParams propParams = params;
        FragmentManager fragmentManager = this.fragmentManager;
        EventBuilder3 event = EventFactory.create("livesdk_anchor_prop_click");
        event.setDataChannel(dataChannel);
        // With no room, the anchor id is sent as an empty string instead of being omitted.
        String str = "";
        if (room != null) {
            str = String.valueOf(room.getOwnerUserId());
        }
        event.addParam(str, "anchor_id");
        event.send();
        // Example: a room with cppVersion 1 opens the dialog only when state is ON, while
        // cppVersion 2 opens it for any state.
        if (room == null || room.cppVersion != 1 || state == ToggleState2.ON) {
            boolean isPlaybookScene = PlaybookUtils.isPlaybookScene(propParams == null ? null : propParams.propId);
            PanelEventListener panelEventListener = null;
            if (propParams != null) {
                panelEventListener = new PanelEventListener(propParams.propId, propParams.propType, propParams.propScene);
            }
            DialogFragment createPropDialog = AssetDownloader.getInstance().createPropDialog(isPlaybookScene, panelEventListener);
            // A null dialog or a missing fragment manager skips the show and leaves the BeautyKey
            // flags untouched.
            if (createPropDialog != null && fragmentManager != null) {
                createPropDialog.show(fragmentManager, "PROPS");
                BeautyKey.propPanelShown.set(Boolean.FALSE);
                BeautyKey.propPanelPending.set(Boolean.FALSE);
            }
        }
        return null;
    }
}
