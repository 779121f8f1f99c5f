/*
 * Points-task listener for the game-points short touch in which only failure does anything. On
 * failure it disables the host, routes an event through the short-touch service under the
 * short-touch name, and sends a page-performance event. That event records a client-side load
 * failure with the error detail, room id and a fixed page and source.
 */
package app.ui;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.game.points.GamePointsMgr;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class ShortTouchGamePointsTask implements PointsTaskListener {
    public final ShortTouchHost pointsCallback;
    public final GamePointsMgr pointsMgr;

    public ShortTouchGamePointsTask(ShortTouchHost host, GamePointsMgr mgr) {
        this.pointsCallback = host;
        this.pointsMgr = mgr;
    }

    @Override
    public final void onPointsStart() {
    }

    @Override
    public final void onPointsFail(String errorDetail) {
        HostViewUtils.setHostEnabled(this.pointsCallback, false);
        // The service registered for the interface is cast to ShortTouchRouter, so that
        // implementation must also be of that type.
        ShortTouchRouter stService = (ShortTouchRouter) ServiceLocator.getService(
                IShortTouchService.class);
        stService.routeEvent(ShortTouchKeyType.NAME, "shortTouchGamePoints");
        EventBuilder builder = EventFactory.create("livesdk_game_guess_page_performance");
        Room room = this.pointsMgr.room;
        // addParam takes the value first and the key second. The room id is null when the manager
        // has no room.
        builder.addParam(room != null ? room.getIdStr() : null, "room_id");
        builder.addParam("tiktok_live_interaction_game_guessing_pages_guessing_short_touch", "page_id");
        builder.addParam("load", "action");
        builder.addParam("client_fail", "status");
        builder.addParam(errorDetail, "status_detail");
        builder.addParam("client_points_task", "source_entrance");
        builder.send();
    }

    @Override
    public final void onPointsEnd() {
    }

}
