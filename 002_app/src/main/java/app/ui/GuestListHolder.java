/*
 * Keeps the per-category guest lists behind GuestListSource and rebuilds them from a new source
 * object. Each list has its own getter. In negative mode the getter returns the value of a lazy
 * holder built in the constructor; otherwise it creates a plain list on first use and caches it in
 * a field. saveSnapshot stores the source, clears every list and lets the subclass refill them in
 * onSourceUpdated. It then builds the connected and invited lists as concatenations of the others.
 * Subclasses also supply the lookup methods and the seat index declared by the interface.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.EmptyList;

public abstract class GuestListHolder<T, S>
        implements GuestListSource<T, S> {

    /**
     * Field initializers run before the constructor body, so the mode checks in the constructor
     * and in every getter see this same value.
     */
    public final int mode = FeatureFlags52.modeFlag;
    public S source;
    public final LazyValue pendingLazy;
    /**
     * In non-negative mode this map is created on the first getLinkedMap call and kept; clearAll
     * does not empty it.
     */
    public Map linkedMap;

    public ArrayList chatGroups;
    public CopyOnWriteArrayList viewers;
    public ArrayList waitingGuests;
    public ArrayList connectedGuests;
    public ArrayList linkedGuests;
    public ArrayList lineupGuests;
    public ArrayList applyingGuests;
    public ArrayList pendingViewers;
    public ArrayList onlineGuests;
    public final LazyValue chatGroupLazy;
    public final LazyValue clearLazy;
    public final LazyValue reservedLazy;
    public final LazyValue seatLazy;
    public final LazyValue giftScoreLazy;
    public ArrayList seatGuests;
    public final LazyValue invitedLazy;
    public final LazyValue pendingGuestsLazy;
    public final LazyValue onlineLazy;
    public final LazyValue connectedLazy;
    public final LazyValue viewersLazy;
    public final LazyValue waitingLazy;
    public ArrayList reservedUsers;
    public final LazyValue linkedLazy;
    public ArrayList invitedUsers;
    public ArrayList giftScoreUsers;
    public final LazyValue seatGuestsLazy;
    /**
     * Read only by saveSnapshot. When it is empty or contains 4, the lineup list is dropped on a
     * snapshot; any other content keeps it.
     */
    public final List<Integer> viewersList = new ArrayList<>();

    /**
     * When mode is zero or positive, every lazy holder stays null. That is harmless because each
     * getter checks the mode before touching its holder.
     */
    public GuestListHolder() {
        // A negative mode keeps every list in a lazy holder instead of a plain field
        this.connectedLazy = mode < 0 ? LazyFactory.create(new ConnectedListFactory()) : null;
        this.invitedLazy = mode < 0 ? LazyFactory.create(new LinkedListFactory()) : null;
        this.reservedLazy = mode < 0 ? LazyFactory.create(new ReservedUsersFactory()) : null;
        this.viewersLazy = mode < 0 ? LazyFactory.create(new ViewersFactory()) : null;
        this.pendingLazy = mode < 0 ? LazyFactory.create(new ChatGroupsFactory()) : null;
        this.clearLazy = mode < 0 ? LazyFactory.create(new GuestListFactory()) : null;
        this.giftScoreLazy = mode < 0 ? LazyFactory.create(new GiftScoreFactory()) : null;
        this.waitingLazy = mode < 0 ? LazyFactory.create(new WaitingGuestsFactory()) : null;
        this.seatLazy = mode < 0 ? LazyFactory.create(new SeatGuestsFactory()) : null;
        this.onlineLazy = mode < 0 ? LazyFactory.create(new OnlineGuestsFactory()) : null;
        this.linkedLazy = mode < 0 ? LazyFactory.create(new LinkedGuestsFactory()) : null;
        this.chatGroupLazy = mode < 0 ? LazyFactory.create(new ChatGroupListFactory()) : null;
        this.pendingGuestsLazy = mode < 0 ? LazyFactory.create(new PendingGuestsFactory()) : null;
        this.seatGuestsLazy = mode < 0 ? LazyFactory.create(new SeatListFactory()) : null;
    }

    /**
     * These final overrides delegate to the internal getters, so interface callers and internal
     * code read and write the same list instances.
     */
    @Override
    public final List<T> getViewers() {
        return getViewers2();
    }

    @Override
    public final List<T> getConnectedGuests() {
        return getConnectedGuestsList();
    }

    @Override
    public final List<T> getPendingGuestList() {
        return getPendingGuestListImpl();
    }

    @Override
    public final List<T> getLineupList() {
        return getLineupListImpl();
    }

    /**
     * Returns the list from getOnlineGuests, which saveSnapshot also appends to the connected and
     * invited lists.
     */
    @Override
    public final List<T> getLinkedGuests() {
        return getOnlineGuests();
    }

    /**
     * Default for an attribute a subclass may override; here it is null.
     */
    @Override
    public Boolean getFlag() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getLinkType() {
        return null;
    }

    @Override
    public String getInviterRole() {
        return null;
    }

    /**
     * Returns a fresh empty list on every call, so adding to it changes no stored state. Stored
     * chat group data is in getChatGroupInfos.
     */
    @Override
    public List<T> getChatGroups() {
        return new ArrayList<>();
    }

    @Override
    public final List<ListByTypeResponse.ReservedUser> getReservedUsers() {
        return getReservedUserList();
    }

    @Override
    public final List<T> getInvitedUsers() {
        return getInvitedList();
    }

    @Override
    public Long getGiftScoreUserId() {
        return null;
    }

    /**
     * Like getChatGroups, this returns a new empty list on each call.
     */
    @Override
    public List<T> getPendingGuests() {
        return new ArrayList<>();
    }

    @Override
    public List<T> getApplyingGuests() {
        return new ArrayList<>();
    }

    /**
     * Empties all thirteen stored lists through their getters, which in non-negative mode first
     * create any list that is still null. The linked map is not touched. This method takes no
     * lock; clearSynchronized wraps it in one.
     */
    public final void clearAll() {
        getConnectedGuests().clear();
        getInvitedList().clear();
        getViewers2().clear();
        getOnlineGuests().clear();
        getPendingGuestList().clear();
        getSeatGuests().clear();
        getReservedUserList().clear();
        getLineupListImpl().clear();
        getGiftScoreAppliedUsers().clear();
        getChatGroupInfos().clear();
        getPendingViewers().clear();
        getApplyingList().clear();
        getLinkedList().clear();
    }

    /**
     * In negative mode this returns pendingLazy's value cast to a map. Otherwise a LinkedHashMap
     * is created once and reused, so entries keep insertion order.
     */
    public final Map<Long, Long> getLinkedMap() {
        Map value;
        if (mode < 0) {
            value = (Map) pendingLazy.getValue();
        } else {
            value = this.linkedMap;
            if (value == null) {
                value = new LinkedHashMap<>();
                this.linkedMap = value;
            }
        }
        return value;
    }

    /**
     * Holds this instance's monitor, so it cannot interleave with saveSnapshotSynchronized on the
     * same holder.
     */
    public final void clearSynchronized() {
        synchronized (this) {
            clearAll();
        }
    }

    @Override
    public final S getSource() {
        return this.source;
    }

    public final void saveSnapshot(S origin) {
        this.source = origin;
        Collection preserved;
        // Example: viewersList [2] keeps a copy of the current lineup, while [] or [4, 2] discards
        // it.
        if (viewersList.isEmpty() || viewersList.contains(4)) {
            preserved = EmptyList.INSTANCE;
        } else {
            Logger13.debug("invite_out_view_friend", "save NOT_VIEWER_FRIENDS");
            // The copy has to be taken before clearAll below, because clearAll empties the very
            // list being preserved.
            ArrayList copy = new ArrayList<>();
            preserved = copy;
            copy.addAll(getLineupListImpl());
        }
        clearAll();
        // Restored before onSourceUpdated runs, so the subclass adds to the preserved lineup
        // entries rather than to an empty list.
        getLineupListImpl().addAll(preserved);
        onSourceUpdated(origin);
        // clearAll emptied the connected list, so it is rebuilt by appending seven lists in this
        // order. addAll keeps duplicates: with viewers [a], seat [a, b] and the other lists empty,
        // the result is [a, a, b].
        List<T> connectedList = getConnectedGuestsList();
        connectedList.addAll(getViewers2());
        connectedList.addAll(getOnlineGuests());
        connectedList.addAll(getPendingGuestList());
        connectedList.addAll(getSeatGuests());
        connectedList.addAll(getLineupListImpl());
        connectedList.addAll(getApplyingList());
        connectedList.addAll(getPendingViewers());

        // The invited list is rebuilt the same way, but only from viewers, online guests and seat
        // guests.
        List<T> reservedList = getInvitedList();
        reservedList.addAll(getViewers2());
        reservedList.addAll(getOnlineGuests());
        reservedList.addAll(getSeatGuests());
    }

    /**
     * Receives the new source after every list has been cleared and the lineup restored. The
     * subclass fills the category lists here; the connected and invited lists are derived from
     * them afterwards.
     */
    public abstract void onSourceUpdated(S src);

    public final void saveSnapshotSynchronized(S origin) {
        synchronized (this) {
            saveSnapshot(origin);
        }
    }

    /**
     * Every list getter follows this pattern: negative mode returns the lazy holder's value;
     * otherwise the field is created on the first call and reused, so repeated calls return one
     * instance.
     */
    public final List<ListByTypeResponse.GiftScoreAppliedUser> getGiftScoreAppliedUsers() {
        if (mode < 0) {
            return (List) giftScoreLazy.getValue();
        }
        ArrayList list = this.giftScoreUsers;
        if (list == null) {
            list = new ArrayList<>();
            this.giftScoreUsers = list;
        }
        return list;
    }

    /**
     * In negative mode this list comes from clearLazy; getLinkedGuests returns it as well.
     */
    public final List<T> getOnlineGuests() {
        if (mode < 0) {
            return (List) clearLazy.getValue();
        }
        ArrayList list = this.onlineGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.onlineGuests = list;
        }
        return list;
    }

    public final List<ListByTypeResponse.ChatGroupInfo> getChatGroupInfos() {
        if (mode < 0) {
            return (List) chatGroupLazy.getValue();
        }
        ArrayList list = this.chatGroups;
        if (list == null) {
            list = new ArrayList<>();
            this.chatGroups = list;
        }
        return list;
    }

    public final List<T> getInvitedList() {
        if (mode < 0) {
            return (List) invitedLazy.getValue();
        }
        ArrayList list = this.invitedUsers;
        if (list == null) {
            list = new ArrayList<>();
            this.invitedUsers = list;
        }
        return list;
    }

    public final List<T> getSeatGuests() {
        if (mode < 0) {
            return (List) seatLazy.getValue();
        }
        ArrayList list = this.seatGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.seatGuests = list;
        }
        return list;
    }

    public final List<T> getPendingGuestListImpl() {
        if (mode < 0) {
            return (List) waitingLazy.getValue();
        }
        ArrayList list = this.waitingGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.waitingGuests = list;
        }
        return list;
    }

    /**
     * The only field-mode list kept as a CopyOnWriteArrayList, so iterating it while entries are
     * added sees a stable snapshot.
     */
    public final List<T> getViewers2() {
        if (mode < 0) {
            return (List) viewersLazy.getValue();
        }
        CopyOnWriteArrayList list = this.viewers;
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            this.viewers = list;
        }
        return list;
    }

    public final List<T> getConnectedGuestsList() {
        if (mode < 0) {
            return (List) connectedLazy.getValue();
        }
        ArrayList list = this.connectedGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.connectedGuests = list;
        }
        return list;
    }

    public final List<T> getPendingViewers() {
        if (mode < 0) {
            return (List) linkedLazy.getValue();
        }
        ArrayList list = this.pendingViewers;
        if (list == null) {
            list = new ArrayList<>();
            this.pendingViewers = list;
        }
        return list;
    }

    public final List<T> getApplyingList() {
        if (mode < 0) {
            return (List) pendingGuestsLazy.getValue();
        }
        ArrayList list = this.applyingGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.applyingGuests = list;
        }
        return list;
    }

    /**
     * In negative mode the lineup list is backed by onlineLazy. This is the list saveSnapshot can
     * carry across a rebuild.
     */
    public final List<T> getLineupListImpl() {
        if (mode < 0) {
            return (List) onlineLazy.getValue();
        }
        ArrayList list = this.lineupGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.lineupGuests = list;
        }
        return list;
    }

    public final List<ListByTypeResponse.ReservedUser> getReservedUserList() {
        if (mode < 0) {
            return (List) reservedLazy.getValue();
        }
        ArrayList list = this.reservedUsers;
        if (list == null) {
            list = new ArrayList<>();
            this.reservedUsers = list;
        }
        return list;
    }

    /**
     * clearAll empties this list, but saveSnapshot does not append it to the connected or invited
     * list.
     */
    public final List<T> getLinkedList() {
        if (mode < 0) {
            return (List) seatGuestsLazy.getValue();
        }
        ArrayList list = this.linkedGuests;
        if (list == null) {
            list = new ArrayList<>();
            this.linkedGuests = list;
        }
        return list;
    }
}
