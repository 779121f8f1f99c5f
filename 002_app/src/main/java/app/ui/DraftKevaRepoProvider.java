/*
 * A no-argument function opening the Keva repo named bulletin_draft_repo; BulletinDraftRepo wraps
 * it in a lazy holder.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DraftKevaRepoProvider extends LambdaBase implements Function0 {
    public DraftKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        return Keva.getRepo("bulletin_draft_repo");
    }
}
