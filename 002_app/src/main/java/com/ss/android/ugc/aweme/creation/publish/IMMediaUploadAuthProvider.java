/*
 * Declares upload-authorization requests, either for a given int auth type or a default one. Each
 * reports through separate success and failure Function1 callbacks and takes a needNew flag.
 * DEFAULT_PROVIDER exposes a shared holder instance.
 */
package com.ss.android.ugc.aweme.creation.publish;

import app.ui.MediaUploadAuthProviderHolder;

import kotlin.jvm.functions.Function1;

public interface IMMediaUploadAuthProvider {
    MediaUploadAuthProviderHolder DEFAULT_PROVIDER = MediaUploadAuthProviderHolder.INSTANCE;

    void requestUploadAuth(int authType, Function1 onSuccess, Function1 onFailed, boolean needNew);

    void requestUploadAuthDefault(Function1 onSuccess, Function1 onFailed, boolean needNew);
}
