/*
 * Base view model for chat notices, holding one flow engine and an ActionConfig2 state. The
 * constructor stores the engine, and getEngine returns it. The lifecycle, event and visibility
 * hooks do nothing. The send and run methods ignore their arguments and return JobFactory.empty(),
 * so a caller always receives a TaskHandle but nothing reaches the engine.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel;

import app.ui.ActionConfig2;
import app.ui.BaseCard;
import app.ui.CardContext2;
import app.ui.CardHost;
import app.ui.ChatEvent3;
import app.ui.ContainerPosition;
import app.ui.JobFactory;
import app.ui.NoticeType;
import app.ui.PushStatus;
import app.ui.SuspendCallback;
import app.ui.TaskHandle;

import android.content.Context;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct;
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class ICommonChatNoticeViewModel extends AssemViewModel<ActionConfig2> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in the constructor; getEngine returns it unchanged.
     */
    public final IChatNoticeFlowEngine engine;

    /**
     * Ignores both cardHost and cards: the same engine comes back whatever list is passed.
     */
    public IChatNoticeFlowEngine getEngine(CardHost cardHost, List<? extends BaseCard<? extends CardContext2>> cards) {
        return this.engine;
    }

    public TaskHandle getNoticeFlow(NoticeType noticeType) {
        return JobFactory.empty();
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onTextChanged(String text) {
    }

    public void setVisible(boolean visible) {
    }

    public void setExpanded(boolean expanded) {
    }

    /**
     * The JobFactory.empty() result is discarded here and in onPause, onStop and dismissNotice.
     */
    public void onStart() {
        JobFactory.empty();
    }

    public void dismissNotice(NoticeType noticeType) {
        JobFactory.empty();
    }

    public void onPause() {
        JobFactory.empty();
    }

    public void onEvent(ChatEvent3 event) {
    }

    public void onStop() {
        JobFactory.empty();
    }

    public TaskHandle sendWithHandler(Function2<? super CardContext2, ? super SuspendCallback<? super Boolean>, ? extends Object> handler) {
        return JobFactory.empty();
    }

    public TaskHandle sendBatch(List<IMNoticeMsgStruct> messages, Function2<? super CardContext2, ? super SuspendCallback<? super Boolean>, ? extends Object> handler) {
        return JobFactory.empty();
    }

    public void reportEvent(PushStatus pushStatus, String source, String extra, long time) {
    }

    public void bindContext(Context context, boolean enabled) {
    }

    public boolean isShowing() {
        return false;
    }

    public TaskHandle sendNotice(CardContext2 cardContext) {
        return JobFactory.empty();
    }

    /**
     * Returns null, so callers must handle a missing NoticeType.
     */
    public NoticeType createNotice(ContainerPosition containerPosition) {
        return null;
    }

    public TaskHandle runWithHandler(Function2 handler, boolean force) {
        return JobFactory.empty();
    }

    public ICommonChatNoticeViewModel(IChatNoticeFlowEngine engine) {
        this.engine = engine;
    }

    /**
     * Starts from ActionConfig2(false, null, null, null): a false flag with its three object
     * fields unset.
     */
    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public ActionConfig2 defaultState() {
        return new ActionConfig2(false, null, null, null);
    }
}
