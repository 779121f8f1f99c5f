/*
 * On every invoke, opens the Keva repo for the current user's album data, named "dm_album:"
 * followed by that user's id.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DmAlbumKevaRepo extends LambdaBase implements Function0<Keva> {
    @Override
    public final Object invoke() {
        return Keva.getRepo(StringBuilderUtils.release(StringBuilderUtils.obtain().append("dm_album:").append(AccountService2.get().getCurUserId())));
    }

    public DmAlbumKevaRepo() {
        super(0);
    }
}
