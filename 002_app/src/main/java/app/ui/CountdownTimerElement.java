/*
 * Seat element that shows a countdown layout for one linked-mic position and keeps it updated from
 * that position's channel streams. onBind finds the channel through a weakly held manager and
 * subscribes, on the main thread, to a combined pair stream and to an update stream. Both
 * subscriptions are kept in the element's composite disposable. getOrCreateView builds the layout
 * lazily and resizes it to the window width on every call, and onViewReady attaches a layout that
 * was waiting for the view to be ready.
 */
package app.ui;

import Y.ConsumerDispatcher3;
import app.lambda.ViewListenerDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import online.lihon.tiktok.R;

import alrelin.linkmic.common.PosIdentity;

public final class CountdownTimerElement
extends BaseElement {
    /**
     * Stays null until getOrCreateView inflates a CountDownLayout2. An inflated view of any other
     * type keeps it null, so the next call inflates again.
     */
    public CountDownLayout2 view;
    public final SubjectEvents<Boolean> visibleSubject;
    /**
     * When this is set and a view exists, onViewReady attaches the view once and clears the flag.
     */
    public boolean pendingShow;
    public final WeakReference<LinkMicManager2> presenterRef;

    @Override
    public final void onBind() {
        PosIdentity posIdentity = this.layoutWindow.getPosIdentity();
        // Only a type 1 position supplies a channel key in value. Any other type, a null key, a
        // collected manager or an unknown channel binds nothing.
        if (posIdentity != null && posIdentity.type == 1) {
            String value = posIdentity.value;
            if (value != null) {
                LinkMicManager2 linkMicManager2 = this.presenterRef.get();
                if (linkMicManager2 != null) {
                    ChannelHolder4 channelHolder4 = linkMicManager2.findChannel(value, false, false);
                    if (channelHolder4 != null) {
                        // Joins the primary and secondary streams into Pair values through
                        // PairZipperTwo, so a single handler receives both values.
                        RxStream stream = Observable2.combine(channelHolder4.primarySubject.asObservable(), channelHolder4.secondarySubject.asObservable(), PairZipperTwo.INSTANCE).onEach(new ConsumerDispatcher3(this, 115));
                        this.compositeDisposable.add(new ObservableWrapper2<>(stream).onMainThread().subscribe());
                        RxStream updateStream = channelHolder4.updateSubject.asObservable().onEach(new ConsumerDispatcher3(this, 116));
                        this.compositeDisposable.add(new ObservableWrapper2<>(updateStream).onMainThread().subscribe());
                    }
                }
            }
        }
    }

    @Override
    public final SeatType getElementType() {
        return SeatType.COUNTDOWN_TIMER;
    }

    @Override
    public final void onViewReady() {
        CountDownLayout2 countDownLayout2 = this.view;
        if (countDownLayout2 != null && this.pendingShow) {
            this.attachView(countDownLayout2);
            this.pendingShow = false;
        }
    }

    public final CountDownLayout2 getOrCreateView() {
        if (this.view == null) {
            try {
                LayoutInflater inflater = ViewUtils.getLayoutInflater(this.context);
                CountDownLayout2 countDownLayout2 = null;
                View inflated = ViewUtils.inflate(inflater, R.layout.i3q, null, false);
                if (inflated instanceof CountDownLayout2) {
                    countDownLayout2 = (CountDownLayout2) inflated;
                    ViewUtils.setClickListener(countDownLayout2, new ViewListenerDispatcher(this, 180));
                }
                this.view = countDownLayout2;
                // The result values are built and then dropped. An inflation error is caught here
                // and leaves view null.
                ResultWrapper.constructor_impl(Unit.INSTANCE);
            } catch (Throwable throwable) {
                ResultWrapper.constructor_impl(new ResultFailure(throwable));
            }
        }
        CountDownLayout2 current = this.view;
        if (current != null) {
            // Width is taken from the window's shape bounds on each call, so a reused view still
            // follows a resized window.
            current.setContainerWidth(this.layoutWindow.getShapeDescriptor().bounds.width());
        }
        return this.view;
    }

    public final String getLogTag() {
        // For a position value "7" the tag ends with "_7". When there is no position,
        // StringBuilder appends the text "null".
        StringBuilder stringBuilder = StringBuilderUtils.acquire().append("LayoutBizViewElement_").append(SeatType.COUNTDOWN_TIMER).append('_');
        PosIdentity posIdentity = this.layoutWindow.getPosIdentity();
        return StringBuilderUtils.release(stringBuilder.append(posIdentity != null ? posIdentity.value : null));
    }

    public CountdownTimerElement(Context context, DataChannel dataChannel, WeakReference<LinkMicManager2> weakReference, SubjectEvents<Boolean> subjectEvents, ElementConfig elementConfig) {
        super(context, dataChannel, elementConfig, null);
        this.presenterRef = weakReference;
        this.visibleSubject = subjectEvents;
    }
}
