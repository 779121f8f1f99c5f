/*
 * Registers a noticeboard channel controller under the data-holder name NOTICE_BOARD_SERVICE.
 * Every LinkChannelController method passes straight through to a wrapped delegate, so connection,
 * readiness, status and state all live in that delegate. The delegate is fixed at construction and
 * never replaced.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard;

import app.ui.ChunkDataSource;
import app.ui.ChunkRequest;
import app.ui.DataHolderAnnotation;
import app.ui.LinkChannelController;
import app.ui.LinkChannelControllerBase;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DataHolderAnnotation(name = "NOTICE_BOARD_SERVICE")
public final class NoticeboardService<VM extends LinkChannelControllerBase> implements LinkChannelController {
    public static final int DEFAULT_STATE = 0;
    /**
     * All controller calls go to this object. It is typed by VM but receives whatever ChunkRequest
     * is passed in.
     */
    public final VM delegate;

    /**
     * The cast to VM erases to LinkChannelControllerBase. A ChunkRequest that is not one of those
     * throws ClassCastException here, not at a later call.
     */
    public NoticeboardService(ChunkRequest delegate) {
        this.delegate = (VM) delegate;
    }

    @Override
    public final void connect() {
        this.delegate.connect();
    }

    @Override
    public final void detach() {
        this.delegate.detach();
    }

    @Override
    public final ChunkDataSource getState() {
        return this.delegate.getState();
    }

    @Override
    public final void initChannel(CreateChannelResult createChannelResult) {
        this.delegate.initChannel(createChannelResult);
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void onStatusChanged(int i) {
        this.delegate.onStatusChanged(i);
    }

    /**
     * The listener is handed to the delegate, which decides when the ready flag is reported.
     */
    @Override
    public final void setOnReadyListener(Function1<? super Boolean, Unit> function1) {
        this.delegate.setOnReadyListener(function1);
    }

    /**
     * State is stored only in the delegate, so getState returns whatever the delegate holds after
     * this call.
     */
    @Override
    public final void setState(ChunkDataSource dataSource) {
        this.delegate.setState(dataSource);
    }
}
