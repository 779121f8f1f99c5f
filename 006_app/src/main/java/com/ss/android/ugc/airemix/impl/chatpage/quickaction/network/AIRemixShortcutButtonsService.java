/*
 * Declares the single POST endpoint that fetches shortcut buttons, with a
 * GetShortcutButtonsRequest as the body, and exposes the factory singleton as INSTANCE.
 */
package com.ss.android.ugc.airemix.impl.chatpage.quickaction.network;

import app.ui.PostRequest;
import app.ui.RequestBody;
import app.ui.RetrofitCall;
import app.ui.ShortcutButtonsServiceFactory;

public interface AIRemixShortcutButtonsService {
    ShortcutButtonsServiceFactory INSTANCE = ShortcutButtonsServiceFactory.INSTANCE;

    @PostRequest("/api/aigc/ai_remix/get_shortcut_buttons")
    RetrofitCall<GetShortcutButtonsResponse> getShortcutButtons(@RequestBody GetShortcutButtonsRequest body);
}
