/*
 * Sends a template-removal request for an aid, a video id and a template id through a Retrofit
 * service that is built once when the class initializes. The request runs on the IO scheduler and
 * its outcome is observed on the callback scheduler. Success goes to a ResultConsumer holding the
 * context, the optional extra value and the callback. Failure goes to an ErrorConsumer holding the
 * context and the template id.
 */
package com.ss.android.ugc.aweme.share.api;

import app.ui.ApiConfig;
import common.ApiMarker;
import app.ui.GetRequest2;
import app.ui.IoScheduler;
import common.Observable2;
import common.Param;
import common.SchedulerProvider;

import callbacks.ErrorConsumer;
import callbacks.ResultConsumer;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class RemoveTemplateApi {
   public static final RemoveTemplateApi INSTANCE = new RemoveTemplateApi();
   /**
    * This is a static initializer, so the service lookup and Retrofit build happen once and every
    * removeTemplate call shares the result.
    */
   public static final RemoveTemplateDataApi dataApi = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig.API_HOST).build().retrofit.create(RemoveTemplateDataApi.class);

   // Bit 0x20 of defaultsMask leaves out the extra value, as a defaulted argument would.
   public static void removeTemplate(RemoveTemplateApi api, Context context, String aid, String videoId, String templateId, String extra, Function0 callback, int defaultsMask) {
      String extraValue = (defaultsMask & 0x20) != 0 ? null : extra;
      // The type parameter is always sent as 0.
      dataApi.postTemplateRemove(aid, videoId, templateId, 0).subscribeOn(IoScheduler.get()).observeOn(SchedulerProvider.callbackScheduler()).subscribe(new ResultConsumer(context, extraValue, callback, 1), new ErrorConsumer(context, templateId, 1));
   }

   public interface RemoveTemplateDataApi {
      @ApiMarker
      @GetRequest2("/templates/del/template")
      Observable2<BaseResponse> postTemplateRemove(@Param("aid") String aid, @Param("video_id") String videoId, @Param("template_id") String templateId, @Param("type") int type);
   }
}
