/*
 * Gives access to light-interaction state and to a MessageAfterFollowBackKeva. A nested contract
 * describes saving, checking and clearing string entries in a Keva.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ImFollowBackKevaHolder;
import app.ui.LightInteractProvider;
import app.ui.LightInteractState;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.sayhi.data.keva.MessageAfterFollowBackKeva;

public interface IIMLightInteractService {
    LightInteractProvider Companion = LightInteractProvider.INSTANCE;

    /**
     * clearKeva and saveKeva receive the Keva explicitly. isKevaStored takes only a String, so it
     * checks whichever store the implementation holds.
     */
    public interface IMessageAfterFollowBackKeva {
        ImFollowBackKevaHolder Companion = ImFollowBackKevaHolder.INSTANCE;

        boolean clearKeva(Keva keva, String str);

        Keva getKeva();

        boolean isKevaStored(String str);

        void saveKeva(Keva keva, String str);
    }

    MessageAfterFollowBackKeva getFollowBackKeva();

    LightInteractState getLightInteractState();
}
