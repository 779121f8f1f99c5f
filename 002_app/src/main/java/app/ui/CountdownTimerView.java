/*
 * Seat-view form of the countdown timer that inflates a CountDownLayout2 from a ViewStub in its
 * own layout and can open a gift ranking page. When attached to a window it subscribes to the
 * position's channel streams, as CountdownTimerElement does, and keeps the subscriptions in the
 * view's composite disposable. openGiftRank opens a regional page for US users. Otherwise it opens
 * the ranking for the top-ranked user of the position's channel, which it finds through the weakly
 * held manager.
 */
package app.ui;

import Y.ConsumerDispatcher3;
import app.lambda.ViewListenerDispatcher;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

import online.lihon.tiktok.R;

import alrelin.linkmic.common.PosIdentity;

public final class CountdownTimerView
extends SeatView {
    /**
     * Set only once the stub inflates to a CountDownLayout2; while it is null,
     * inflateCountdownView tries again.
     */
    public CountDownLayout2 stubView;
    public final SubjectEvents<Boolean> visibleSubject;
    /**
     * Stored here as well as passed to the superclass, and returned by getDataChannel.
     */
    public final DataChannel dataChannel;
    public final WeakReference<LinkMicManager2> presenterRef;

    /**
     * Returns the user of the first rank entry in this position's channel. It returns null when
     * the manager is gone, or when the channel, the list or its first entry is missing. For a
     * position whose type is not 1, the lookup uses a null key.
     */
    private final User getTargetUser() {
        LinkMicManager2 linkMicManager2 = this.presenterRef.get();
        User user = null;
        if (linkMicManager2 != null) {
            PosIdentity posIdentity = this.getLayoutWindow().getPosIdentity();
            ChannelHolder4 channelHolder4 = linkMicManager2.findChannel(posIdentity != null && posIdentity.type == 1 ? posIdentity.value : null, false, false);
            if (channelHolder4 != null) {
                SubjectEvents<List<RankEntry>> rankList = channelHolder4.rankList;
                if (rankList != null) {
                    List<RankEntry> list = rankList.getValue();
                    if (list != null) {
                        RankEntry entry = ListUtils2.firstOrNull(list);
                        if (entry != null) {
                            user = entry.user;
                        }
                    }
                }
            }
        }
        return user;
    }

    public final void openGiftRank() {
        boolean inUS = MultiGuestLeaveGiftRankIsUSRegionSetting.INSTANCE.isInUS();
        if (inUS) {
            DataChannel dataChannel = this.getDataChannel();
            RegionalGiftRankPage.open(this.getContext(), dataChannel);
            return;
        }
        // never reached: the US case has already returned
        if (inUS) {
            throw new NoBranchMatchedException();
        }
        User user = this.getTargetUser();
        // With no top user, the ranking opens with id 0.
        long l = user != null ? user.getId() : 0L;
        GiftRankPage.open(this.getContext(), l);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.i2y;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PosIdentity posIdentity = this.getLayoutWindow().getPosIdentity();
        // Same binding as CountdownTimerElement.onBind, but it combines through PairZipperOne and
        // dispatches to this view's own handlers.
        if (posIdentity != null && posIdentity.type == 1) {
            String value = posIdentity.value;
            if (value != null) {
                LinkMicManager2 linkMicManager2 = this.presenterRef.get();
                if (linkMicManager2 != null) {
                    ChannelHolder4 channelHolder4 = linkMicManager2.findChannel(value, false, false);
                    if (channelHolder4 != null) {
                        RxStream stream = Observable2.combine(channelHolder4.primarySubject.asObservable(), channelHolder4.secondarySubject.asObservable(), PairZipperOne.INSTANCE).onEach(new ConsumerDispatcher3(this, 32));
                        this.getCompositeDisposable().add(new ObservableWrapper2<>(stream).onMainThread().subscribe());
                        RxStream updateStream = channelHolder4.updateSubject.asObservable().onEach(new ConsumerDispatcher3(this, 33));
                        this.getCompositeDisposable().add(new ObservableWrapper2<>(updateStream).onMainThread().subscribe());
                    }
                }
            }
        }
    }

    @Override
    public DataChannel getDataChannel() {
        return this.dataChannel;
    }

    @Override
    public SeatType getElementType() {
        return SeatType.COUNTDOWN_TIMER;
    }

    public final void inflateCountdownView() {
        // The stub is looked up on every call, but it is used only while stubView is still null.
        ViewStub stub = (ViewStub) this.findViewById(R.id.f_6);
        if (this.stubView == null) {
            Unit unit = null;
            try {
                // A missing stub gives a null view, so stubView stays null and nothing throws.
                View view = stub != null ? ViewUtils.inflateStub(stub) : null;
                CountDownLayout2 countDownLayout2 = view instanceof CountDownLayout2 ? (CountDownLayout2) view : null;
                this.stubView = countDownLayout2;
                if (countDownLayout2 != null) {
                    ViewUtils.setClickListener(countDownLayout2, new ViewListenerDispatcher(this, 23));
                    unit = Unit.INSTANCE;
                }
                // The result wrapper is dropped. Any error thrown during inflation or listener
                // setup is caught and not rethrown.
                ResultWrapper.constructor_impl(unit);
            } catch (Throwable throwable) {
                ResultWrapper.constructor_impl(new ResultFailure(throwable));
            }
        }
        CountDownLayout2 current = this.stubView;
        if (current != null) {
            // Resized on every call, including calls after the first inflation.
            current.setContainerWidth(this.getLayoutWindow().getShapeDescriptor().bounds.width());
        }
    }

    public CountdownTimerView(Context context, DataChannel dataChannel, WeakReference<LinkMicManager2> weakReference, SubjectEvents<Boolean> subjectEvents, ElementConfig elementConfig) {
        super(context, dataChannel, elementConfig, null);
        this.dataChannel = dataChannel;
        this.presenterRef = weakReference;
        this.visibleSubject = subjectEvents;
    }
}
