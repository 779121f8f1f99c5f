/*
 * A no-argument function that yields the JSON switch list from the static
 * BulletinDraftRepo.buildKeyValueList. The held repo is only checked for null, since the builder
 * reads no repo state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class KeyValueListProvider extends LambdaBase implements Function0 {
    public final BulletinDraftRepo repo;

    public KeyValueListProvider(BulletinDraftRepo bulletinDraftRepo) {
        super(0);
        this.repo = bulletinDraftRepo;
    }

    @Override
    public final String invoke() {
        BulletinDraftRepo bulletinDraftRepo = this.repo;
        bulletinDraftRepo.getClass();
        return BulletinDraftRepo.buildKeyValueList();
    }
}
