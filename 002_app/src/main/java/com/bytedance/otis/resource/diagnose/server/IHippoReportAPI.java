/*
 * Declares the drop-frame and lock report endpoints under the same diagnosis path prefix as the
 * background-task interface. The call shape is identical: a TypedOutput body, an int process query
 * parameter and a list of extra headers, with an Observable2 of String as the result.
 */
package com.bytedance.otis.resource.diagnose.server;

import app.ui.GetRequest2;
import app.ui.HeaderList;
import app.ui.HippoReportApiHolder;
import app.ui.HttpHeader2;
import app.ui.Observable2;
import app.ui.QueryParam;
import app.ui.RequestBody2;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

public interface IHippoReportAPI {

    HippoReportApiHolder INSTANCE = app.ui.HippoReportApiHolder.instance;

    @GetRequest2("/hippo/diagnosis/api/v1/explore/dropFrame")
    Observable2<String> reportDropFrameInfo(@RequestBody2 TypedOutput byteArray, @QueryParam int process, @HeaderList List<HttpHeader2> headers);

    @GetRequest2("/hippo/diagnosis/api/v1/explore/lock")
    Observable2<String> reportLockInfo(@RequestBody2 TypedOutput byteArray, @QueryParam int process, @HeaderList List<HttpHeader2> headers);
}
