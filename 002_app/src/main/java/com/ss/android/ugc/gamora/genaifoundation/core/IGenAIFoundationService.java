/*
 * Interface to the generative-AI foundation layer: one method maps a store type to a task-state
 * store, the other maps a request to a session.
 */
package com.ss.android.ugc.gamora.genaifoundation.core;

import X.AsyncTaskStateStore;
import X.AsyncTaskStoreType;
import X.RequestBuilder4;
import X.RequestSession;

public interface IGenAIFoundationService {

    /**
     * 获取任务数据存储
     */
    AsyncTaskStateStore getTaskStore(AsyncTaskStoreType taskStoreType);

    /**
     * 创建、获取任务
     */
    RequestSession createSession(RequestBuilder4 request);
}
