/*
 * Shared base for countdown-for-all view models that reads countdown state from a
 * CountdownForAllService and a log tag, both supplied by subclasses. Getters expose the service's
 * content, user, session id, per-key values and seconds left, and fall back to 0 where data is
 * missing. requestContent fetches content for the current play id and keeps the subscription in
 * disposables. onCleared then tears down, in order, these subscriptions, the service's message
 * listener, the service's own disposables and its injector registration.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common;

import shared.CountdownForAllService;
import shared.CountdownMessageChannel;
import app.ui.CountdownUserRepository;
import shared.ContentErrorConsumer;
import shared.ContentSuccessConsumer;
import app.ui.Disposable2;
import shared.DisposableBag;
import app.ui.Logger13;
import app.ui.MessageManagerKey;
import app.ui.ResponseMapper;
import app.ui.ScopedLinkInjector;
import shared.StringBuilderUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllGetContentParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import webcast.data.multi_guest_play.CountdownForAllConfig;
import webcast.data.multi_guest_play.CountdownForAllContent;

public abstract class BaseCountDownForAllV2ViewModel extends ViewModel {
    /**
     * Holds subscriptions started by requestContent; onCleared disposes them before the service is
     * torn down.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Starts at 0 so observers receive a value before any update is posted.
     */
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>(Integer.valueOf(0));

    /**
     * Every getter, requestContent and onCleared read through this, so subclasses must return a
     * usable service for the whole life of the view model.
     */
    public abstract CountdownForAllService getService();

    public abstract String getLogTag();

    public final int getServiceState() {
        return getService().getServiceState();
    }

    // Seconds left: the configured duration minus the time the service reports, or 0 without a config.
    public final long getRemainingTime() {
        CountdownForAllService service = getService();
        CountdownForAllContent content = service.content;
        if (content != null) {
            CountdownForAllConfig playConfig = content.playConfig;
            if (playConfig != null) {
                long duration = playConfig.duration;
                // Example: duration 60 and a reported 15000 give (60000 - 15000) / 1000 = 45;
                // integer division drops partial seconds, so 15500 gives 44.
                return (duration * 1000 - service.remainingTime()) / 1000;
            }
        }
        return 0L;
    }

    public final CountdownForAllContent getContent() {
        return getService().content;
    }

    public final User getUser() {
        return getService().user;
    }

    public final String getSessionId() {
        return getService().sessionId;
    }

    public final long getPlayId() {
        CountdownForAllContent content = getContent();
        // 0 stands for no content yet, and it is also what requestContent then sends as playId.
        long returnId = 0;
        if (content != null) {
            returnId = content.playId;
        }
        return returnId;
    }

    /**
     * Looks up the service's valuesByKey map; a null id, a missing key and a stored 0 all return
     * 0, so callers cannot tell these cases apart.
     */
    public final long getValueForKey(Long id) {
        if (id != null) {
            Long value = getService().valuesByKey.get(id);
            if (value != null) {
                return value;
            }
        }
        return 0L;
    }

    public final void requestContent(String source) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("getCountDownForAllContent, getContentType: ");
        // The logged type 1 matches the getType set on the params below, so the two should change
        // together.
        builder.append(1);
        builder.append(", source: ");
        builder.append(source);
        Logger13.i(getLogTag(), StringBuilderUtils.build(builder));
        CountdownForAllGetContentParams countdownForAllGetContentParams = new CountdownForAllGetContentParams();
        countdownForAllGetContentParams.roomId = CountdownUserRepository.getRoomId();
        countdownForAllGetContentParams.channelId = CountdownUserRepository.getChannelId();
        countdownForAllGetContentParams.playId = getPlayId();
        countdownForAllGetContentParams.getType = 1;
        // Responses pass through ResponseMapper, then go to success or error consumers that hold
        // this view model.
        Disposable2 subscribe = getService().fetchContent(countdownForAllGetContentParams, source).map(new ResponseMapper<>()).subscribe(new ContentSuccessConsumer<>(this), new ContentErrorConsumer<>(this));
        // Kept so that onCleared disposes a request that has not finished yet.
        disposables.add(subscribe);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // This view model's own subscriptions go first, so no consumer runs against a service that
        // is being released.
        disposables.dispose();
        CountdownForAllService service = getService();
        Logger13.i(service.getLogTag(), "destroy");
        CountdownMessageChannel messageChannel = service.messageChannel;
        // The message manager is looked up through the message channel's DataChannel; any
        // exception is logged and swallowed so that the remaining cleanup still runs.
        try {
            IMessageManager iMessageManager = null;
            DataChannel dataChannel = messageChannel.dataChannel;
            if (dataChannel != null) {
                iMessageManager = (IMessageManager) dataChannel.get(MessageManagerKey.class);
            }
            if (iMessageManager != null) {
                iMessageManager.removeMessageListener(messageChannel.listener);
            }
        } catch (Exception e) {
            Logger13.e("CountDownForAllV2MessageChannel", e);
        }
        service.getDisposableBag().dispose();
        Logger13.d("CountDownForAllV2Service", "CountDownForAllService release");
        // Removing the registration last keeps the service reachable under this key until its
        // listener and disposables are gone.
        ScopedLinkInjector.instance.remove("COUNT_DOWN_FOR_ALL_V2_SERVICE");
    }
}
