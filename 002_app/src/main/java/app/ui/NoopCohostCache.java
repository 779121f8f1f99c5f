/*
 * Implements StateHolder4 with no state: each write is ignored, and each read returns null, zero
 * or a new empty set; NoopRoomSession returns the shared INSTANCE as its cohost store.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public final class NoopCohostCache implements StateHolder4 {    public static final NoopCohostCache INSTANCE = new NoopCohostCache();

    @Override 
    public void addCohostId(long u){}
    @Override public CohostABInfo getCohostInfo(long u){return null;}
    @Override public Rect getCachedRect(){return null;}
    @Override public Rect getLastRect(){return null;}
    @Override public void putCohostInfo(long u, CohostABInfo b){}
    @Override public void resetTimestamp(){}
    @Override public void setCachedRect(Rect r){}
    @Override public void setLastRect(Rect r){}
/**
 * A new set on each call, so ids a caller adds to it are gone by the next call.
 */
@Override    public Set<Long> getCohostIds() {
    return new LinkedHashSet<>();
}
    @Override public long getTimestamp(){return 0;}
}
