/*
 * Reacts to each update of the favorites playbook list in a PlaybookFavoritesListV2Dialog. On the
 * first update it builds the chip tabs from the list contents and gives the same tab keys to the
 * FavoritesPagerAdapter, so chip i and page i refer to the same tab. On every update where the
 * dialog has a chip layout, it then asks the host user service for live permission.
 * FavoritesPermissionCallback stores that answer and refreshes the pager. The dialog's
 * chipsInitialized flag is the shared state that stops the tabs from being rebuilt.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.Playbook;

/**
 * The type parameter T is used by no member; the observer only consumes lists of Playbook.
 */
public final class FavoritesListObserver<T> implements Observer<List<? extends Playbook>> {
    public final PlaybookFavoritesListV2Dialog dialog;
    public final FavoritesPagerAdapter pagerAdapter;
    
    public FavoritesListObserver(PlaybookFavoritesListV2Dialog dialog, FavoritesPagerAdapter favoritesPagerAdapter) {
        this.dialog = dialog;
        this.pagerAdapter = favoritesPagerAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<? extends Playbook> list) {
        LiveData<Boolean> liveData;
        // While the dialog has no chip layout nothing happens, not even the permission request.
        ChipTabLayout chipTabLayout = this.dialog.chipTabLayout;
        if (chipTabLayout != null) {
            // The tabs are built only once, on the first list update
            if (!this.dialog.chipsInitialized) {
                // Set before building, so every later update skips straight to the permission
                // request.
                this.dialog.chipsInitialized = true;
                PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog = this.dialog;
                FavoritesPagerAdapter favoritesPagerAdapter = this.pagerAdapter;
                playbookFavoritesListV2Dialog.getClass();
                EventReporter.log(12, LogTagFactory.create(0, "PlaybookFavoritesListV2Dialog"), StringBuilderPool.release(StringBuilderPool.obtain().append("update favoritePlaybookListLiveData size:").append(list != null ? Integer.valueOf(list.size()) : null)), null, null);
                // Chip items built from the tab keys below, in the same order as the keys.
                ArrayList arrayList = new ArrayList();
                // All is always at position 0, so chip 0 can always be selected below; the other
                // keys are appended in the fixed order Favorite, My, PGC, each only when at least
                // one playbook qualifies. For example, a list with one favorite and no own
                // creations yields [All, Favorite].
                List<String> tabs = ListFactory.mutableListOf(new String[]{"All"});
                // A null list skips every filter and leaves All as the only tab.
                if (list != null) {
                    List arrayList2 = new ArrayList();
                    for (Playbook playbook : list) {
                        if (playbook.isMyFavorite) {
                            arrayList2.add(playbook);
                        }
                    }
                    if (arrayList2.size() > 0) {
                        tabs.add("Favorite");
                    }
                }
                if (list != null) {
                    List arrayList3 = new ArrayList();
                    for (Playbook playbook2 : list) {
                        if (playbook2.isMyCreation) {
                            arrayList3.add(playbook2);
                        }
                    }
                    if (arrayList3.size() > 0) {
                        tabs.add("My");
                    }
                }
                // The PGC tab also needs the view model's pgcEnabled value to be true; a missing
                // view model, a missing LiveData or a null value all count as not enabled.
                PlaybookAnchorViewModel playbookAnchorViewModel = playbookFavoritesListV2Dialog.viewModel;
                if (playbookAnchorViewModel != null) {
                    liveData = playbookAnchorViewModel.pgcEnabled;
                    if (liveData != null) {
                        Boolean value = liveData.getValue();
                        if (value != null && value && list != null) {
                            List arrayList4 = new ArrayList();
                            for (Playbook playbook3 : list) {
                                // Only playbooks whose playbookType is 1 count toward the PGC tab.
                                if (playbook3.playbookType == 1) {
                                    arrayList4.add(playbook3);
                                }
                            }
                            if (arrayList4.size() > 0) {
                                tabs.add("PGC");
                            }
                        }
                    }
                }
                // Known tab keys get a localized title, others keep their key
                for (String str : tabs) {
                    // The hash check narrows each key to one candidate and equals confirms it; PGC
                    // matches no branch and is shown as written.
                    int hashCode = str.hashCode();
                    if (hashCode != 2508) {
                        if (hashCode != 65921) {
                            if (hashCode == 1115434428 && str.equals("Favorite")) {
                                str = ResourceUtils.getString(2131856194);
                            }
                        } else if (str.equals("All")) {
                            str = ResourceUtils.getString(2131856192);
                        }
                    } else if (str.equals("My")) {
                        str = ResourceUtils.getString(2131856193);
                    }
                    // The chip gets the display title, while the adapter below keeps the
                    // untranslated keys, so fragments receive the key rather than the localized
                    // text.
                    arrayList.add(new ChipItem(str, null, 14));
                }
                chipTabLayout.setChips(arrayList);
                // The adapter gets the raw key list, so its page count equals the chip count;
                // notifyDataSetChanged makes it pick up the new pages.
                favoritesPagerAdapter.tags = tabs;
                favoritesPagerAdapter.notifyDataSetChanged();
                chipTabLayout.selectChip(0, true, SmoothScrollMode.INSTANCE);
            }
            // This runs on every update, not only the first, so each list change ends with a fresh
            // permission check and a pager refresh through FavoritesPermissionCallback.
            ServiceLocator.getService(IHostUser.class).requestLivePermission(new FavoritesPermissionCallback(this.dialog, this.pagerAdapter), "playbook_favorites_list");
        }
    }
}
