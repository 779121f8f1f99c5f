/*
 * Returns the ShareState it receives, unchanged and possibly null; a single stateless INSTANCE is
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShareStateIdentity implements Function1<ShareState, ShareState> {
    public static final ShareStateIdentity INSTANCE = new ShareStateIdentity();

    @Override
    public final ShareState invoke(ShareState shareState) {
        return shareState;
    }
}
