/*
 * Declares two report endpoints on one interface, one for background-task data and one for CPU
 * data. Each call takes an encoded TypedOutput body, an int process query parameter and a
 * caller-built header list, and returns an Observable2 of String.
 */
package com.bytedance.otis.resource.diagnose.server;

import app.ui.BackgroundTaskApiHolder;
import app.ui.GetRequest2;
import app.ui.HeaderList;
import app.ui.HttpHeader2;
import app.ui.Observable2;
import app.ui.QueryParam;
import app.ui.RequestBody2;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

/**
 * 后台线程占用检测数据上报接口
 */
public interface IBackgroundTaskApi {

    BackgroundTaskApiHolder INSTANCE = app.ui.BackgroundTaskApiHolder.instance;

    @GetRequest2("/hippo/diagnosis/api/v1/explore/backgroundTask")
    Observable2<String> reportBackgroundTask(@RequestBody2 TypedOutput byteArray, @QueryParam int process, @HeaderList List<HttpHeader2> headers);


    @GetRequest2("/hippo/diagnosis/api/v1/explore/cpu")
    Observable2<String> reportCPUInfo(@RequestBody2 TypedOutput byteArray, @QueryParam int process, @HeaderList List<HttpHeader2> headers);

}
