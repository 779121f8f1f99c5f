/*
 * Records the outcome of a room info fetch for one roomId in LiveCardViewModel. On success the
 * emitted room is stored in the live room cache. On error, ApiException failures store null in
 * that cache and map known server codes into the invite cache. Every error then sets the room's
 * synced flag to false and emits Unit through delegatedProperties. Last, it sets aimeRepository to
 * true if no synced flag is false.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ApiException;
import app.ui.LiveCardErrorCode;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;

/**
 * Consumer whose {@code type} selects the room info success callback (0) or the error callback (1).
 */
public class RoomInfoConsumer implements Consumer2 {

    public final int type;
    public Object model;
    public String roomId;

    public RoomInfoConsumer(final LiveCardViewModel model, final String roomid, final int type) {
        this.type = type;
        this.model = model;
        this.roomId = roomid;
    }

    public static final void onRoomInfoLoaded(final RoomInfoConsumer self, final Object room) {
        TraceLogger.begin("LiveCardViewModel@1233.fetchRoomInfo$1$1");
        ((HashMap) ((LiveCardViewModel) self.model).getLiveRoomCache()).put(self.roomId, room);
        TraceLogger.end("LiveCardViewModel@1233.fetchRoomInfo$1$1");
    }

    public static final void onRoomInfoError(final RoomInfoConsumer self, final Object it) {
        TraceLogger.begin("LiveCardViewModel@1233.fetchRoomInfo$1$2");
        Throwable throwable = (Throwable) it;
        // Only ApiException failures store null for the room; other throwables leave any earlier
        // cache entry as it was.
        if (throwable instanceof ApiException) {
            ((LiveCardViewModel) self.model).getLiveRoomCache().put(self.roomId, null);
            // Each listed server code maps to one LiveCardErrorCode in the invite cache; any other
            // code leaves the invite cache untouched.
            switch (((ApiException) throwable).getErrorCode()) {
                case 4003157: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_LCC_RESTRICTION); break;
                case 4003110: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_AGE_RESTRICTION); break;
                case 4003160: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_REGION_BLOCK); break;
                case 4003175: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_RESTRICTED_MODE_CHILD); break;
                case 4003176: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_RESTRICTED_MODE_PARENT); break;
                case 4003182: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_EC_LIMIT); break;
                case 4003185: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_EC_LIMIT_RM_PARENT); break;
                case 4003186: ((LiveCardViewModel) self.model).getInviteCache().put(self.roomId, LiveCardErrorCode.ERROR_CODE_EC_LIMIT_RM_CHILD); break;
            }
        }
        ((LiveCardViewModel) self.model).getSyncedRoomFlags().put(self.roomId, Boolean.FALSE);
        ((LiveCardViewModel) self.model).delegatedProperties.emit(Unit.INSTANCE);
        Iterable flags = ((LiveCardViewModel) self.model).getSyncedRoomFlags().values();
        // Signal completion only when every synced flag is true
        if (((Collection) flags).isEmpty()) {
            ((LiveCardViewModel) self.model).aimeRepository.setValue(Boolean.TRUE);
        } else {
            // Stops at the first false value without signalling; only reaching the end of all
            // values sets aimeRepository to true.
            Iterator it2 = flags.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (!((Boolean) it2.next()).booleanValue()) {
                        break;
                    }
                } else {
                    ((LiveCardViewModel) self.model).aimeRepository.setValue(Boolean.TRUE);
                    break;
                }
            }
        }
        TraceLogger.end("LiveCardViewModel@1233.fetchRoomInfo$1$2");
    }

    @Override
    public final void accept(final Object t) {
        switch (type) {
            case 0: onRoomInfoLoaded(this, t); return;
            case 1: onRoomInfoError(this, t); return;
        }
    }
}
