/*
 * Forwards each plus-panel service call to a delegate chosen at call time. The mock service is
 * used when the debug service exists and has mock mode on, and the real implementation is used
 * otherwise.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.serviceimpl;

import app.ui.Continuation;
import app.ui.ConversationMeta;
import app.ui.DebugServiceHolder;
import app.ui.PlusPanelAction;
import app.ui.PlusPanelActionProvider;
import app.ui.PlusPanelMockService;
import app.ui.PlusPanelResult;
import app.ui.PlusPanelServiceImpl;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService;
import com.ss.android.ugc.aweme.im.pluspanel.api.service.IPlusPanelService;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelItemState;

public final class PlusPanelServiceManage implements IPlusPanelService {
    /**
     * The choice is made again on every call and nothing is cached. For example, if mock mode is
     * turned on between getActionProvider and createAction, the second call goes to
     * PlusPanelMockService.
     */
    public static IPlusPanelService getDelegate() {
        IIMDebugService.serviceHolder.getClass();
        IIMDebugService iIMDebugService = DebugServiceHolder.service;
        if (iIMDebugService != null && iIMDebugService.isMockModeOn()) {
            return PlusPanelMockService.INSTANCE;
        }
        return PlusPanelServiceImpl.INSTANCE;
    }

    @Override
    public final PlusPanelActionProvider getActionProvider() {
        return getDelegate().getActionProvider();
    }

    @Override
    public final PlusPanelAction createAction(Context context, View view, SessionInfo sessionInfo, PlusPanelItemState plusPanelItemState) {
        return getDelegate().createAction(context, view, sessionInfo, plusPanelItemState);
    }

    /**
     * The continuation is passed through unchanged, and the delegate's result object is returned
     * as is.
     */
    @Override
    public final Object fetchResult(ConversationMeta conversationMeta, boolean z, Continuation<? super PlusPanelResult> continuation) {
        return getDelegate().fetchResult(conversationMeta, z, continuation);
    }
}
