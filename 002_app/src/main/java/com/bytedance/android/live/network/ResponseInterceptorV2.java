/*
 * Prepares each request in the same way as ResponseInterceptor, after first rewriting its URL. The
 * URL is rewritten with this instance's UrlRewriter. When a host network service is registered,
 * the rewritten URL is reported to its minor-mode monitor. The room-enter path then asks for
 * protobuf according to a setting, while other paths use ProtobufChecker. Finally the request is
 * signed, sent down the chain and recorded.
 */
package com.bytedance.android.live.network;

import app.HttpHeader;
import app.ui.Interceptor;
import app.ui.Chain;
import app.ProtobufChecker;
import app.ui.RealChain;
import app.ui.RequestBuilder;
import app.RequestSigner;
import app.ResponseRecorder;
import app.ui.ResponseWrapper;
import app.ServiceLocator;
import app.UrlRewriter;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.message.LiveMtPbRequestsSetting;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.retrofit2.client.Request;

import java.util.LinkedList;

public class ResponseInterceptorV2 implements Interceptor {
   /**
    * A single rewriter belongs to each interceptor instance and is reused for every request it
    * handles.
    */
   public final UrlRewriter urlRewriter = new UrlRewriter();

   public static ResponseInterceptorV2 create() {
      return new ResponseInterceptorV2();
   }

   @Override
   public final ResponseWrapper intercept(Chain chain) {
      RealChain realChain = (RealChain)chain;
      Request request = realChain.request;
      UrlRewriter rewriter = this.urlRewriter;
      // If the original URL is null or empty this stays the empty string, and that is the value
      // later passed to setUrl.
      String urlString = "";
      String originalUrl = request.getUrl();
      if(!TextUtils.isEmpty(originalUrl)) {
         StringBuilder sb = new StringBuilder(originalUrl);
         rewriter.rewrite(sb);
         urlString = sb.toString();
      }

      // ServiceLocator is queried twice; the monitor runs only when the first lookup finds a host
      // network service.
      if(ServiceLocator.get(IHostNetwork.class) != null) {
         ServiceLocator.get(IHostNetwork.class).minorModeInterceptMonitor(urlString);
      }

      RequestBuilder builder = request.newBuilder();
      builder.setUrl(urlString);
      request = builder.build();
      // The room-enter request asks for protobuf only when the setting enables it
      if("/webcast/room/enter/".equals(request.getPath())) {
         if(LiveMtPbRequestsSetting.INSTANCE.getValue().isEnable()) {
            LinkedList newHeaders = new LinkedList(request.getHeaders());
            newHeaders.add(new HttpHeader("response-format", "protobuf"));
            builder = request.newBuilder();
            builder.headers = newHeaders;
            request = builder.build();
         }
      } else if(ProtobufChecker.needsProtobuf(request)) {
         LinkedList newHeaders = new LinkedList(request.getHeaders());
         newHeaders.add(new HttpHeader("response-format", "protobuf"));
         builder = request.newBuilder();
         builder.headers = newHeaders;
         request = builder.build();
      }

      // Signing comes last, once the URL and headers are final, so the signature covers both.
      Request signedRequest = RequestSigner.sign(request);
      ResponseWrapper response = realChain.proceed(signedRequest);
      ResponseRecorder.record(signedRequest, response);
      return response;
   }
}
