/*
 * Service delegate that supplies the voice message sender. Both getService and getServices read
 * one shared static LazyValue, whose AudioMsgSenderFactory is asked for the AudioMsgSender when
 * getValue is called. No state is held beyond that value.
 */
package com.ss.android.ugc.aweme;

import app.ui.AudioMsgSenderFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.creation.sender.AudioMsgSender;
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_IIMVoiceMessageSender_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_IIMVoiceMessageSender_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_IIMVoiceMessageSender_SPI_AAB_DELEGATE();
    /**
     * Static and shared by every caller, so both lookups below go through the same holder.
     */
    public static final LazyValue AudioMsgSenderinstance$delegate = LazyFactory.lazyWithMode(LazyMode.PUBLICATION, new AudioMsgSenderFactory());
    public static final int $stable = 8;

    private final AudioMsgSender getAudioMsgSenderinstance() {
        return (AudioMsgSender) AudioMsgSenderinstance$delegate.getValue();
    }

    @Override
    public IIMVoiceMessageSender getService() {
        // An AudioMsgSender is returned as IIMVoiceMessageSender, so AudioMsgSender must implement
        // that interface.
        return getAudioMsgSenderinstance();
    }

    @Override
    public ArrayList<IIMVoiceMessageSender> getServices() {
        // A new list on every call, always holding exactly one element, the same value getService
        // returns.
        ArrayList<IIMVoiceMessageSender> arrayList = new ArrayList<>();
        arrayList.add(getAudioMsgSenderinstance());
        return arrayList;
    }
}
