/*
 * Base for toolbar widgets that attach service-provided buttons to a container view. onInit keeps
 * the root view as the container when it is a ViewGroup. onLoad sets up show handling and then
 * calls the subclass hook bindToolbarButtons, which in the shown subclasses calls attachButtons
 * with a container and a scene. attachButtons may first strip leftover panel children, then
 * attaches the toolbar handle and logs a load-finished event.
 */
package com.bytedance.android.livesdk.toolbarv2.view;

import app.ui.ViewUtils;
import app.ui.ServiceLocator7;
import app.ui.ResourceUtils;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ViewUtils4;
import app.ui.ToolbarHandle;
import app.ui.AudiencePartnershipPanel;
import app.ui.FragmentSpec;
import app.ui.ToolbarShowAction2;
import app.ui.ToolbarShowObserver;
import app.ui.ToolbarCanShowObserver;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.livesdk.dataChannel.ToolbarCanShowEvent;
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;
import com.bytedance.android.livesdk.toolbarv2.ToolbarShowEvent;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public abstract class AbsToolbarWidget extends LiveRecyclableWidget {

    /**
     * Null when the root view is not a ViewGroup; the subclasses skip binding and margins in that
     * case.
     */
    public ViewGroup container;

    public final void attachButtons(ViewGroup container, FragmentSpec scene) {
        // Remove leftover panel views so the buttons are not added twice
        if (GameLandscapeExperienceConfigSetting.isLandToolbarDupFixExp()) {
            // Walks from the last child down, so removing index i leaves the indices still to
            // visit unchanged; with four children, removing index 3 keeps 0 to 2 in place.
            for (int i = container.getChildCount() - 1; -1 < i; i--) {
                View view = container.getChildAt(i);
                if ((view != null ? view.getTag() : null) instanceof AudiencePartnershipPanel) {
                    ViewUtils.removeViewAt(i, container);
                }
            }
        }
        ToolbarHandle holder = ServiceLocator7.getService(IToolbarService.class)
                .createToolbarItem(dataChannel);
        // With no handle nothing is attached, but the event below is still sent.
        if (holder != null) {
            holder.attach(dataChannel, scene, container, getView());
        }

        EventBuilder3 builder = EventFactory.create("livesdk_toolbar_load_finished");
        builder.withDataChannel(dataChannel);
        // addParam takes the value first and the key second; user_type is null when there is no
        // data channel.
        builder.addParam(
                dataChannel != null ? ViewUtils4.getUserType(dataChannel)
                        : null, "user_type");
        builder.addParam(ResourceUtils.isPortrait() ? "portrait" : "landscape", "room_orientation");
        builder.addParam(ViewUtils4.isAnchor(dataChannel) ? 1 : 0, "is_anchor");
        String buttonScene;
        // LEFT and RIGHT map to anchor or audience bottom names; any other scene, such as
        // CUSTOM_TOOLBAR, reports an empty scene.
        switch (scene) {
            case LEFT:
                buttonScene = ViewUtils4.isAnchor(dataChannel) ? "AnchorLeftBottom" : "AudienceLeftBottom";
                break;
            case RIGHT:
                buttonScene = ViewUtils4.isAnchor(dataChannel) ? "AnchorRightBottom" : "AudienceRightBottom";
                break;
            default:
                buttonScene = "";
                break;
        }
        builder.addParam(buttonScene, "button_scene");
        builder.send();
    }

    @Override
    public void onInit(Object[] objects) {
        View view = getView();
        // Runs before onLoad, so bindToolbarButtons sees this value.
        container = view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    @Override
    public void onLoad(Object[] objects) {
        // With the optimization on, the toolbar is shown at once and two observers handle later
        // show and can-show events; otherwise only the ToolbarShowEvent observer is registered.
        // Button binding follows in both cases.
        if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableTogetherShowOptimize(dataChannel)) {
            show();
            dataChannel.observeEvent(this, ToolbarShowEvent.class, new ToolbarShowObserver(this));
            dataChannel.observeEvent(this, ToolbarCanShowEvent.class, new ToolbarCanShowObserver(this));
        } else {
            dataChannel.observeEvent(this, ToolbarShowEvent.class, new ToolbarShowAction2(this));
        }
        bindToolbarButtons();
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    /**
     * Called at the end of every onLoad; implementations attach buttons to their containers.
     */
    public abstract void bindToolbarButtons();

}
