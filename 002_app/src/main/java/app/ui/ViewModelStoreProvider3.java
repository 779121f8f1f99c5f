/*
 * Provides a ViewModelStore for one of several owner objects, with an integer kind, fixed at
 * construction, choosing the owner's type. getViewModelStore() switches on the kind to a static
 * helper that casts the stored owner to that type and reads its store fields. For kinds 0 to 7 and
 * 9, the sign of the owner's storeScope decides between a per-owner store that is created on first
 * use and cached in the owner, and a store taken from the owner's sharedStore. Kind 8 returns the
 * owner's viewModelStore field as it stands.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.photomode.innerflow.comment.list.PhotoModeInnerFlowCommentMoreItemCell;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3LVBCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3RepostEntranceCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.ui.PhotoModeCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3HorizontalRecUserCardCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell;
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.BaseUserFeedComponent;

/**
 * ViewModelStoreOwner that hands out the store of the wrapped owner; the kind given to the
 * constructor selects the owner's type.
 */
public class ViewModelStoreProvider3 implements androidx.lifecycle.ViewModelStoreOwner {
    /**
     * Only 0 through 9 are handled; any other value makes getViewModelStore() return null.
     */
    public final int kind;
    /**
     * Cast on every call to the type the kind expects. An owner of the wrong type throws
     * ClassCastException when the store is requested, not when this object is built.
     */
    public Object owner;

    /**
     * Arguments come owner first and kind second; neither is checked here.
     */
    public ViewModelStoreProvider3(Object param0, int param1) {
        this.kind = param1;
        this.owner = param0;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase0(ViewModelStoreProvider3 self) {
        PhotoModeInnerFlowCommentMoreItemCell s = (PhotoModeInnerFlowCommentMoreItemCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        // A non-negative scope keeps its own store, created on first use; a negative one uses the shared store.
        if (!(s.storeScope < 0)) {
            vms = s.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                s.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) s.sharedStore.getValue();
        }
        return vms;
    }

    /**
     * Same choice as kind 0 on a different cell type. For example, storeScope 0 takes the local
     * branch and storeScope -1 takes the shared one.
     */
    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase1(ViewModelStoreProvider3 self) {
        FriendsV3LVBCell m = (FriendsV3LVBCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(m.storeScope < 0)) {
            vms = m.localStore;
            // The store is created only while the field is null and is then written back. The
            // first call stores a new instance, and later calls return that same instance, so
            // ViewModels put in it stay for the owner's lifetime.
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                m.localStore = vms;
            }
        } else {
            // The result of sharedStore.getValue() is cast, so it must be a ViewModelStore or the
            // cast throws.
            vms = (androidx.lifecycle.ViewModelStore) m.sharedStore.getValue();
        }
        return vms;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase2(ViewModelStoreProvider3 self) {
        FriendsV3RepostEntranceCell e = (FriendsV3RepostEntranceCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(e.storeScope < 0)) {
            vms = e.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                e.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) e.sharedStore.getValue();
        }
        return vms;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase3(ViewModelStoreProvider3 self) {
        PhotoModeCell c = (PhotoModeCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(c.storeScope < 0)) {
            vms = c.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                c.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) c.sharedStore.getValue();
        }
        return vms;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase4(ViewModelStoreProvider3 self) {
        FriendsV3PublishCell r = (FriendsV3PublishCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(r.storeScope < 0)) {
            vms = r.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                r.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) r.sharedStore.getValue();
        }
        return vms;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase5(ViewModelStoreProvider3 self) {
        FriendsV3HorizontalRecUserCardCell u = (FriendsV3HorizontalRecUserCardCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(u.storeScope < 0)) {
            vms = u.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                u.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) u.sharedStore.getValue();
        }
        return vms;
    }

    /**
     * As in the cases above, whether the store is shared or local depends only on storeScope at
     * the time of the call. Changing storeScope after a local store exists switches later calls to
     * the shared store, and the cached local store stays in localStore.
     */
    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase6(ViewModelStoreProvider3 self) {
        FriendsV3BaseAwemeCell r = (FriendsV3BaseAwemeCell) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(r.storeScope < 0)) {
            vms = r.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                r.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) r.sharedStore.getValue();
        }
        return vms;
    }

    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase7(ViewModelStoreProvider3 self) {
        BaseUserFeedComponent s = (BaseUserFeedComponent) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(s.storeScope < 0)) {
            vms = s.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                s.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) s.sharedStore.getValue();
        }
        return vms;
    }

    /**
     * Kind 8 alone skips the scope check and lazy creation and returns the panel's field directly.
     */
    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase8(ViewModelStoreProvider3 self) {
        LandscapeFragmentPanel g = (LandscapeFragmentPanel) self.owner;
        return g.viewModelStore;
    }

    /**
     * ScopedStoreComponent is read through the same storeScope, localStore and sharedStore fields
     * as the cell types, and the same rule applies.
     */
    public static final androidx.lifecycle.ViewModelStore getViewModelStoreCase9(ViewModelStoreProvider3 self) {
        ScopedStoreComponent l = (ScopedStoreComponent) self.owner;
        androidx.lifecycle.ViewModelStore vms;
        if (!(l.storeScope < 0)) {
            vms = l.localStore;
            if (vms == null) {
                vms = new androidx.lifecycle.ViewModelStore();
                l.localStore = vms;
            }
        } else {
            vms = (androidx.lifecycle.ViewModelStore) l.sharedStore.getValue();
        }
        return vms;
    }

    @Override
    public final androidx.lifecycle.ViewModelStore getViewModelStore() {
        // Each case n calls getViewModelStoreCaseN with this instance, so the owner stored at
        // construction (or later reassigned) is the one read.
        switch (kind) {
            case 0:
                return getViewModelStoreCase0(this);
            case 1:
                return getViewModelStoreCase1(this);
            case 2:
                return getViewModelStoreCase2(this);
            case 3:
                return getViewModelStoreCase3(this);
            case 4:
                return getViewModelStoreCase4(this);
            case 5:
                return getViewModelStoreCase5(this);
            case 6:
                return getViewModelStoreCase6(this);
            case 7:
                return getViewModelStoreCase7(this);
            case 8:
                return getViewModelStoreCase8(this);
            case 9:
                return getViewModelStoreCase9(this);
        }
        // Returned for any kind outside 0 to 9, in place of a store.
        return null;
    }
}
