/*
 * Keeps shown flags in the store behind a wallet repo key, a persisted string set of notice card
 * ids and a welcome page boolean, and forwards card load states to the shared CARDS_FLOW
 * collector.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

public final class HomeNoticeStoreImpl implements HomeNoticeStore {

    public final WalletRepoKey repoKey;

    @Override
    public final void markNoticeCardShown(String str) {
        // A null id is ignored and nothing is written.
        if (str != null) {
            WalletRepoKey walletRepoKey = this.repoKey;
            // Reads the current set, empty if absent, adds the id and writes the whole set back;
            // adding an id already present leaves the set unchanged.
            Set<String> stringSet = walletRepoKey.store().getStringSet("KEY_NOTI_CARDS_DID_SHOW", new LinkedHashSet());
            stringSet.add(str);
            walletRepoKey.store().storeStringSet("KEY_NOTI_CARDS_DID_SHOW", stringSet);
        }
    }

    @Override
    public final boolean shouldShowNoticeCard(String str) {
        // An id that StringUtils does not consider valid always counts as showable; a valid id is
        // showable only until it is marked shown.
        return !StringUtils.isValid(str) || !this.repoKey.store().getStringSet("KEY_NOTI_CARDS_DID_SHOW", new LinkedHashSet()).contains(str);
    }

    @Override
    public final void markWelcomePageShown() {
        this.repoKey.store().storeBoolean("KEY_WELCOME_PAGE_DID_SHOW", true);
    }

    @Override
    public final boolean shouldShowWelcomePage() {
        // Defaults to false, so the welcome page shows until markWelcomePageShown has run.
        return !this.repoKey.store().getBoolean("KEY_WELCOME_PAGE_DID_SHOW", false);
    }

    @Override
    public final Object emitCards(LoadState<CardEntry> cards, Continuation<? super Unit> continuation) {
        Object emit = ((FlowCollector<LoadState<CardEntry>>) WalletRepoKey.CARDS_FLOW.getValue()).emit(cards, continuation);
        // If emit suspended, the marker is passed up so the caller suspends too; otherwise the
        // call returns Unit.
        if (emit == CoroutineSingletons.getCoroutineSuspended()) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    public HomeNoticeStoreImpl(WalletRepoKey walletRepoKey) {
        this.repoKey = walletRepoKey;
    }
}
