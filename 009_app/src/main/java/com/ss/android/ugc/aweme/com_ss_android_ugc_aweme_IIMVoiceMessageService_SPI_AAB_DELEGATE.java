/*
 * Service delegate for the voice message service, built the same way as the sender delegate. One
 * static LazyValue backed by IMVoiceMessageServiceFactory feeds both getService and getServices,
 * so each returns the value that holder yields.
 */
package com.ss.android.ugc.aweme;

import app.ui.IMVoiceMessageServiceFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_IIMVoiceMessageService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_IIMVoiceMessageService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_IIMVoiceMessageService_SPI_AAB_DELEGATE();
    public static final LazyValue IMVoiceMessageServiceImplinstance$delegate = LazyFactory.lazyWithMode(LazyMode.PUBLICATION, new IMVoiceMessageServiceFactory());

    private final IMVoiceMessageServiceImpl getIMVoiceMessageServiceImplinstance() {
        // The cast needs the factory to produce an IMVoiceMessageServiceImpl; any other type
        // throws ClassCastException.
        return (IMVoiceMessageServiceImpl) IMVoiceMessageServiceImplinstance$delegate.getValue();
    }

    @Override
    public IIMVoiceMessageService getService() {
        return getIMVoiceMessageServiceImplinstance();
    }

    @Override
    public ArrayList<IIMVoiceMessageService> getServices() {
        // Fresh single-element list per call; callers may change it without touching the delegate.
        ArrayList<IIMVoiceMessageService> arrayList = new ArrayList<>();
        arrayList.add(getIMVoiceMessageServiceImplinstance());
        return arrayList;
    }
}
