/*
 * Keeps a favorite-list guide display counter and reads a flag for whether a product was ever
 * favorited, both in the shared KevaStore.repo. All three methods synchronize on the single
 * INSTANCE, so counter reads and increments through it do not interleave.
 */
package app.ui;

import com.bytedance.keva.Keva;

import ecommerce.clicklisteners.KevaStore;

public final class FavoriteGuideStore {
    public final static FavoriteGuideStore INSTANCE = new FavoriteGuideStore();

    /**
     * A missing key reads as 0. After zero, one or two increments this returns true; after the
     * third increment (stored count 3) it returns false.
     */
    public final synchronized boolean shouldShowGuide() {
        return KevaStore.repo.getInt("ecom_favorite_list_guide", 0) < 3;
    }

    /**
     * Read-then-store of the counter; holding the lock keeps two concurrent increments from both
     * writing the same value.
     */
    public final synchronized void incrementGuideCount() {
        Keva keva = KevaStore.repo;
        keva.storeInt("ecom_favorite_list_guide", keva.getInt("ecom_favorite_list_guide", 0) + 1);
    }

    /**
     * Only a stored value of exactly 1 counts as true; 0, a missing key or any other number gives
     * false.
     */
    public final synchronized boolean hasEverFavorited() {
        return KevaStore.repo.getInt("ecom_ever_favorite_product", 0) == 1;
    }
}
