/*
 * Click handler for the picture entrance of the scenery editor cell. The base listener is built
 * with 3000L. After a click on a non-null view, the handler looks up the fragment that hosts the
 * cell's item view and fetches the cell's SceneryPictureViewModel. It then opens the host image
 * picker with fixed arguments and a show_entrance extra and sends a tracking event for the editing
 * page.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureSelectorCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Pair;

public final class SceneryEntranceClickListener extends RegionFilterClickListener {
    public final SceneryPictureSelectorCell cell;

    public SceneryEntranceClickListener(SceneryPictureSelectorCell cell) {
        super(3000L);
        this.cell = cell;
    }

    @Override
    public final void invoke(View view) {
        if (view != null) {
            // Without a hosting fragment the click does nothing: the picker is not opened and no
            // event is sent.
            Fragment fragment = LifecycleExtKt.findFragment(cell.itemView);
            if (fragment != null) {
                AssemVMLazy vmLazy = cell.vmLazy;
                PropertyRef<Object>[] properties = SceneryPictureSelectorCell.delegatedProperties;
                // The view model is resolved lazily from the cell, so its state is read at click
                // time.
                SceneryPictureViewModel viewModel = (SceneryPictureViewModel) vmLazy.getValue();
                IHostSubscription subscription = ServiceLocator7.getService(IHostSubscription.class);
                subscription.openImagePicker(fragment, 125, 126, 1, 0, SubscriptionSource.DEFAULT,
                        MapUtils.mapOf(new Pair<>("show_entrance", "")), 100, 0);
                EventBuilder3 event = EventFactory.create("livesdk_decoration_scenery_layout_editing_page");
                // put takes the value first and the key second; here the current user id is stored
                // under anchor_id.
                event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                // The scenery id from the current state is sent as the decoration_entrance value.
                event.put(viewModel.getState().sceneryId, "decoration_entrance");
                event.put("click", "action_type");
                event.put("picture", "click_position");
                event.put("upload", "clicked_scenery_type");
                event.send();
            }
        }
    }
}
