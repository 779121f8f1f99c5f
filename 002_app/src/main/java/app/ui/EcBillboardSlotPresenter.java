/*
 * Abstract frame-slot widget that drives a commerce billboard for one scene and owns the slot, a
 * coroutine scope and timing state. The host calls onSlotCreated, which stores the slot model,
 * registers this presenter in SequenceTracker through a weak reference, builds a fresh scope and,
 * for the anchor and audience scenes, starts a billboard request. prepareToShow captures the Room,
 * which every report helper reads for the room and owner ids. After onDestroy cancels the scope,
 * requests and fetches fail at once instead of launching.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.GetBillboardResp;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class EcBillboardSlotPresenter extends EcFrameSlotWidget implements BillboardListener {
    /**
     * Scene code: 0 guide, 1 anchor, 2 audience; any other value gives an empty scene name and no
     * request on slot creation.
     */
    public final int billboardScene;
    public final EcBillboardSlot slot;
    public IFrameSlot.SlotViewModel slotModel;
    /**
     * Reset to 0 in onDestroy; nothing else in this class writes it.
     */
    public long lastRequestTime;
    public long lastShowTime;
    public long lastEventTime;
    public boolean loaded;
    public final Context context;
    /**
     * Set in prepareToShow and null until then; without a room, reports send a null room id and
     * the string "null" as owner id.
     */
    public Room room;
    /**
     * Created in the constructor and created again in onSlotCreated, so a slot created after
     * onDestroy gets a live scope.
     */
    public LiveCoroutineScope scope;

    public EcBillboardSlotPresenter(Context context, int scene) {
        this.context = context;
        this.billboardScene = scene;
        // The slot's view reads presenter.context, so context must be assigned before this line.
        this.slot = new EcBillboardSlot(this, billboardScene);
        this.scope = CoroutineScopeFactory.create(DispatcherHolder.DEFAULT);
    }

    public final String getSceneName() {
        switch (billboardScene) {
            case 0:
                return "guide";
            case 1:
                return "anchor";
            case 2:
                return "audience";
            default:
                return "";
        }
    }

    public final void requestBillboard(int type, Function1<? super GetBillboardResp, Unit> callback) {
        // Launches only while the scope is active; once onDestroy has cancelled it, a
        // billboard_get_request_fail event is reported and the callback is never handed to
        // RequestBillboardAction.
        if (CoroutineScopeFactory.isActive(scope)) {
            CoroutineLauncher.launch(scope, null, null, new RequestBillboardAction(this, type, callback, null), 3);
        } else {
            reportBillboardEvent("billboard_get_request_fail", "scope is cancelled");
        }
    }

    @Override
    public final String getSlotKey() {
        return "ec_shop";
    }

    @Override
    public final Object getFrameSlot() {
        return slot;
    }

    @Override
    public final boolean isECFrameSlot() {
        return true;
    }

    @Override
    public final List<Integer> getMessageType() {
        return MessageTypes.of(4);
    }

    @Override
    public void onDestroy() {
        // Clears the static back-reference set in onSlotCreated, then cancels the scope and resets
        // the request time to 0.
        SequenceTracker.cacheRef = null;
        CoroutineScopeFactory.cancel(scope, null);
        EcLogger.info("ecbillboard", "scope cancelled");
        lastRequestTime = 0L;
    }

    @Override
    public void onMessage(IMessage message) {
    }

    /**
     * Source codes: 1 gives app_msg, 2 pc_msg, 3 timer_msg, and anything else undefined.
     */
    public static final String getMessageTypeName(int i) {
        return i != 1 ? (i != 2 ? (i != 3 ? "undefined" : "timer_msg") : "pc_msg") : "app_msg";
    }

    public void fetchBillboards(final List<ECBillboard> list, final Number number, final BillboardShowCallback showCallback, final Map<String, ?> map) {
        // Same guard as requestBillboard, but a cancelled scope is reported through the callback's
        // onFailure rather than as an event.
        if (CoroutineScopeFactory.isActive(scope)) {
            CoroutineLauncher.launch(scope, null, null, new BillboardDisplayCoroutine(number, this, list, map, showCallback, null), 3);
        } else {
            showCallback.onFailure("scope cancelled");
        }
    }

    public void onFetchResult(List<ECBillboard> list, Number number, BillboardShowCallback showCallback) {
    }

    public void onFetchStart(List<ECBillboard> list, Number number, BillboardShowCallback showCallback) {
    }

    public void onBillboardResponse(GetBillboardResp getBillboardResp) {
    }

    public void onBillboardsLoaded(long time, List list, Map map, boolean z) {
    }

    @Override
    public String getBillboardText(ECBillboard billboard, Map<String, ?> payload, int textType) {
        return billboard.getTextByType(textType);
    }

    @Override
    public void onBillboardClick(Map map, ECBillboard ecBillboard) {
    }

    @Override
    public void onSlotCreated(IFrameSlot.SlotViewModel p0, SlotHost p1) {
        slotViewModel = p0;
        slotHost = p1;
        EcLogger.info("ecbillboard", "onSlotCreated");
        slotModel = p0;
        // A weak reference keeps the static tracker from holding the presenter alive; onDestroy
        // sets it back to null.
        SequenceTracker.cacheRef = new WeakReference<>(this);
        // A new scope is needed because onDestroy may have cancelled the earlier one.
        scope = CoroutineScopeFactory.create(DispatcherHolder.DEFAULT);
        // Only anchor (1) and audience (2) request here, using the scene code as the request type;
        // guide and unknown scenes start no request.
        switch (billboardScene) {
            case 2:
                reportBillboardEvent("billboard_get_request", "api_start ");
                requestBillboard(2, new BillboardResultCallback(this));
                break;
            case 1:
                reportBillboardEvent("billboard_get_request", "api_start ");
                requestBillboard(1, new BillboardResultCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void prepareToShow(Map<String, Object> map, BooleanSink sink) {
        // A missing or non-Room param_room sets room to null and replaces any earlier room; the
        // sink is not used.
        Object obj = map.get("param_room");
        room = obj instanceof Room ? (Room) obj : null;
        EcLogger.info("ecbillboard", "prepareToShow");
    }

    public final void reportBillboardGet(String str, List list) {
        // Sends one billboard_get report per billboard, with a null billboardType sent as -1; the
        // cast throws if any element is not an ECBillboard.
        for (ECBillboard ecBillboard : (List<ECBillboard>) list) {
            String sceneName = getSceneName();
            Integer num = ecBillboard.billboardType;
            int intValue = num != null ? num.intValue() : -1;
            Room room = this.room;
            String idStr = room != null ? room.getIdStr() : null;
            Room room2 = this.room;
            BillboardReporter.report("billboard_get", null, str, sceneName, idStr, String.valueOf(room2 != null ? Long.valueOf(room2.getOwnerUserId()) : null), String.valueOf(ecBillboard.billboardId), intValue, 0, 0, 770);
        }
    }

    /**
     * Same per-billboard loop as reportBillboardGet, but it sends billboard_show_fail with str2 as
     * the second argument and 768 as the last.
     */
    public final void reportBillboardShowFail(String str, String str2, List list) {
        for (ECBillboard ecBillboard : (List<ECBillboard>) list) {
            String sceneName = getSceneName();
            Integer num = ecBillboard.billboardType;
            int intValue = num != null ? num.intValue() : -1;
            Room room = this.room;
            String idStr = room != null ? room.getIdStr() : null;
            Room room2 = this.room;
            BillboardReporter.report("billboard_show_fail", str2, str, sceneName, idStr, String.valueOf(room2 != null ? Long.valueOf(room2.getOwnerUserId()) : null), String.valueOf(ecBillboard.billboardId), intValue, 0, 0, 768);
        }
    }

    /**
     * Arguments match reportBillboardGet except for the event name billboard_on_screen.
     */
    public final void reportBillboardOnScreen(String str, List list) {
        for (ECBillboard ecBillboard : (List<ECBillboard>) list) {
            String sceneName = getSceneName();
            Integer num = ecBillboard.billboardType;
            int intValue = num != null ? num.intValue() : -1;
            Room room = this.room;
            String idStr = room != null ? room.getIdStr() : null;
            Room room2 = this.room;
            BillboardReporter.report("billboard_on_screen", null, str, sceneName, idStr, String.valueOf(room2 != null ? Long.valueOf(room2.getOwnerUserId()) : null), String.valueOf(ecBillboard.billboardId), intValue, 0, 0, 770);
        }
    }

    /**
     * Scene-level report with no billboard: str2 as the message, an empty billboard id, type 0 and
     * 900 as the last argument.
     */
    public final void reportBillboardEvent(String str, String str2) {
        String sceneName = getSceneName();
        Room room = this.room;
        String idStr = room != null ? room.getIdStr() : null;
        Room room2 = this.room;
        BillboardReporter.report(str, str2, null, sceneName, idStr, String.valueOf(room2 != null ? Long.valueOf(room2.getOwnerUserId()) : null), "", 0, 0, 0, 900);
    }
}
