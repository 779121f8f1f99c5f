/*
 * Resolves the ViewModelStore for one of eighteen cell kinds, or for a bare store, behind one
 * ViewModelStoreOwner implementation, choosing by the integer type fixed at construction. Each
 * cell helper casts target to its cell class and checks a per-cell flag field. A negative flag
 * takes the store from the cell's lazy holder. Otherwise the cell's own viewModelStore field is
 * returned, created and written back on first use so later calls see the same instance. Type 18
 * returns target itself, matching the constructor that allocates a fresh store, and any other type
 * yields null.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentMoreCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentStatusFooterCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinCommentBaseCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinCommentEntryCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiActionCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiDetailContentCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiNumCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinMaskActionCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinPopSelectEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinSelectEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinSelectEmojiPopupCell;
import com.ss.android.ugc.aweme.inbox.workbench.view.WorkbenchMiddleBannerCell;
import com.ss.android.ugc.aweme.inbox.workbench.view.WorkbenchMiddleBannerMoreCell;

/**
 * Supplies the ViewModelStore of the wrapped target; the type selects which kind of target it is.
 */
public class CellViewModelStoreOwner implements ViewModelStoreOwner {
    /**
     * Selects the branch in getViewModelStore: 0 to 17 each name one cell class that target must
     * be an instance of, and 18 means target is itself a ViewModelStore. It is final, so one owner
     * never switches kinds.
     */
    public final int type;

    /**
     * Not final, so it can be reassigned after construction; the next getViewModelStore call casts
     * whatever it holds at that moment, and a mismatch with type throws ClassCastException.
     */
    public Object target;

    /**
     * Wraps an existing cell; the caller must pair obj with the type whose helper casts to obj's
     * class, for example a BulletinEmojiCell with type 10.
     */
    public CellViewModelStoreOwner(Object obj, int i) {
        type = i;
        target = obj;
    }

    /**
     * Owns a new store of its own instead of a cell. Only type 18 reads target as a
     * ViewModelStore; any of types 0 to 17 would try to cast this store to a cell class and throw.
     */
    public CellViewModelStoreOwner(int i) {
        type = i;
        target = new ViewModelStore();
    }

    /**
     * Recomputes on every call rather than caching in this owner, so the store found depends on
     * the cell's flag and fields at call time.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        switch (type) {
            case 0:
                return getBulletinCommentMoreCellStore(this);
            case 1:
                return getBulletinCommentSheetCellStore(this);
            case 2:
                return getBulletinCommentStatusFooterCellStore(this);
            case 3:
                return getBulletinQuickPostCellStore(this);
            case 4:
                return getBulletinSelectEmojiCellStore(this);
            case 5:
                return getBulletinSelectEmojiPopupCellStore(this);
            case 6:
                return getBulletinBaseCellStore(this);
            case 7:
                return getBulletinCommentBaseCellStore(this);
            case 8:
                return getBulletinCommentEntryCellStore(this);
            case 9:
                return getBulletinEmojiActionCellStore(this);
            case 10:
                return getBulletinEmojiCellStore(this);
            case 11:
                return getBulletinEmojiDetailContentCellStore(this);
            case 12:
                return getBulletinEmojiNumCellStore(this);
            case 13:
                return getBulletinMaskActionCellStore(this);
            case 14:
                return getBulletinPopSelectEmojiCellStore(this);
            case 15:
                return getBulletinProfileCellStore(this);
            case 16:
                return getWorkbenchMiddleBannerCellStore(this);
            case 17:
                return getWorkbenchMiddleBannerMoreCellStore(this);
            case 18:
                return getTargetStore(this);
        }
        // Reached only for types outside 0 to 18.
        return null;
    }

    /**
     * Serves type 0. For example, with viewModelStoreFlag 0 and viewModelStore null, the first
     * call stores a new ViewModelStore on the cell and returns it, and a second call returns that
     * same object. With the flag at -1 the store is whatever viewModelLazy yields, and the cell's
     * viewModelStore field is neither read nor written.
     */
    public static final ViewModelStore getBulletinCommentMoreCellStore(CellViewModelStoreOwner thiz) {
        BulletinCommentMoreCell me = (BulletinCommentMoreCell) thiz.target;

        ViewModelStore store;
        // Only a strictly negative flag selects the lazy path; zero and positive values use the
        // cell's own field.
        if (me.viewModelStoreFlag < 0) {
            // The cast assumes the lazy holder yields a ViewModelStore; any other non-null value
            // throws ClassCastException here.
            store = (ViewModelStore) me.viewModelLazy.getValue();
        } else {
            store = me.viewModelStore;
            // Creating on demand keeps the returned store stable: every later call in this branch
            // finds the written field and reuses it instead of allocating another.
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 1 with the same flag-then-field scheme as the BulletinCommentMoreCell helper,
     * with viewModelStoreLazy as the lazy holder.
     */
    public static final ViewModelStore getBulletinCommentSheetCellStore(CellViewModelStoreOwner thiz) {
        BulletinCommentSheetCell me = (BulletinCommentSheetCell) thiz.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.viewModelStoreLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 10; the flag is scopeCheckMode and the lazy holder is titleResourceLazy, while
     * the cached store still lives in viewModelStore.
     */
    public static final ViewModelStore getBulletinEmojiCellStore(CellViewModelStoreOwner thiz) {
        BulletinEmojiCell me = (BulletinEmojiCell) thiz.target;

        ViewModelStore store;
        if (me.scopeCheckMode < 0) {
            store = (ViewModelStore) me.titleResourceLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 11; the flag is lazyMode, and a negative value reads abilityLazyNoCache,
     * otherwise viewModelStore is used and filled on first use.
     */
    public static final ViewModelStore getBulletinEmojiDetailContentCellStore(CellViewModelStoreOwner thiz) {
        BulletinEmojiDetailContentCell me = (BulletinEmojiDetailContentCell) thiz.target;

        ViewModelStore store;
        if (me.lazyMode < 0) {
            store = (ViewModelStore) me.abilityLazyNoCache.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 12; the flag is mode and the lazy holder is fallbackLazy.
     */
    public static final ViewModelStore getBulletinEmojiNumCellStore(CellViewModelStoreOwner thiz) {
        BulletinEmojiNumCell me = (BulletinEmojiNumCell) thiz.target;

        ViewModelStore store;
        if (me.mode < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 13 with flag viewModelStoreFlag and lazy holder fallbackLazy, the same pairing
     * used by the WorkbenchMiddleBanner helpers and the BulletinSelectEmojiCell helper.
     */
    public static final ViewModelStore getBulletinMaskActionCellStore(CellViewModelStoreOwner thiz) {
        BulletinMaskActionCell me = (BulletinMaskActionCell) thiz.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 14; the flag is scopeMode and the lazy holder is scopeAbilityLazy.
     */
    public static final ViewModelStore getBulletinPopSelectEmojiCellStore(CellViewModelStoreOwner thiz) {
        BulletinPopSelectEmojiCell me = (BulletinPopSelectEmojiCell) thiz.target;

        ViewModelStore store;
        if (me.scopeMode < 0) {
            store = (ViewModelStore) me.scopeAbilityLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 15; the flag is scopeFlag and the lazy holder is abilityLazy.
     */
    public static final ViewModelStore getBulletinProfileCellStore(CellViewModelStoreOwner thiz) {
        BulletinProfileCell me = (BulletinProfileCell) thiz.target;

        ViewModelStore store;
        if (me.scopeFlag < 0) {
            store = (ViewModelStore) me.abilityLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 16.
     */
    public static final ViewModelStore getWorkbenchMiddleBannerCellStore(CellViewModelStoreOwner thiz) {
        WorkbenchMiddleBannerCell me = (WorkbenchMiddleBannerCell) thiz.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 17.
     */
    public static final ViewModelStore getWorkbenchMiddleBannerMoreCellStore(CellViewModelStoreOwner thiz) {
        WorkbenchMiddleBannerMoreCell me = (WorkbenchMiddleBannerMoreCell) thiz.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 18 with no flag check or lazy creation, so it returns target as it is, including
     * null if target was set to null.
     */
    public static final ViewModelStore getTargetStore(CellViewModelStoreOwner thiz) {
        return (ViewModelStore) thiz.target;
    }

    /**
     * Serves type 2; the flag is viewModelStoreFlag and the lazy holder is lazyOverlayDrawable.
     */
    public static final ViewModelStore getBulletinCommentStatusFooterCellStore(CellViewModelStoreOwner cowner) {
        BulletinCommentStatusFooterCell me = (BulletinCommentStatusFooterCell) cowner.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.lazyOverlayDrawable.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 3; the flag is lazyFlag and the lazy holder is fallbackLazy.
     */
    public static final ViewModelStore getBulletinQuickPostCellStore(CellViewModelStoreOwner cowner) {
        BulletinQuickPostCell me = (BulletinQuickPostCell) cowner.target;

        ViewModelStore store;
        if (me.lazyFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 4.
     */
    public static final ViewModelStore getBulletinSelectEmojiCellStore(CellViewModelStoreOwner cowner) {
        BulletinSelectEmojiCell me = (BulletinSelectEmojiCell) cowner.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 5; the flag is lazyFlag and the lazy holder is fallbackLazy.
     */
    public static final ViewModelStore getBulletinSelectEmojiPopupCellStore(CellViewModelStoreOwner cowner) {
        BulletinSelectEmojiPopupCell me = (BulletinSelectEmojiPopupCell) cowner.target;

        ViewModelStore store;
        if (me.lazyFlag < 0) {
            store = (ViewModelStore) me.fallbackLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 6; the flag is vmFlag and the lazy holder is lazyNullableVm. A null from the
     * lazy holder is returned unchanged, because the field fallback runs only in the non-negative
     * branch.
     */
    public static final ViewModelStore getBulletinBaseCellStore(CellViewModelStoreOwner cowner) {
        BulletinBaseCell me = (BulletinBaseCell) cowner.target;

        ViewModelStore store;
        if (me.vmFlag < 0) {
            store = (ViewModelStore) me.lazyNullableVm.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 7; the flag is viewModelStoreFlag and the lazy holder is viewModelStoreLazy, as
     * in the BulletinCommentSheetCell helper.
     */
    public static final ViewModelStore getBulletinCommentBaseCellStore(CellViewModelStoreOwner cowner) {
        BulletinCommentBaseCell me = (BulletinCommentBaseCell) cowner.target;

        ViewModelStore store;
        if (me.viewModelStoreFlag < 0) {
            store = (ViewModelStore) me.viewModelStoreLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 8; the flag is scopeCheckMode and the lazy holder is titleResourceLazy, as in
     * the BulletinEmojiCell helper.
     */
    public static final ViewModelStore getBulletinCommentEntryCellStore(CellViewModelStoreOwner cowner) {
        BulletinCommentEntryCell me = (BulletinCommentEntryCell) cowner.target;

        ViewModelStore store;
        if (me.scopeCheckMode < 0) {
            store = (ViewModelStore) me.titleResourceLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }

    /**
     * Serves type 9, with the same field pairing as types 8 and 10.
     */
    public static final ViewModelStore getBulletinEmojiActionCellStore(CellViewModelStoreOwner cowner) {
        BulletinEmojiActionCell me = (BulletinEmojiActionCell) cowner.target;

        ViewModelStore store;
        if (me.scopeCheckMode < 0) {
            store = (ViewModelStore) me.titleResourceLazy.getValue();
        } else {
            store = me.viewModelStore;
            if (store == null) {
                store = new ViewModelStore();
                me.viewModelStore = store;
            }
        }
        return store;
    }
}
