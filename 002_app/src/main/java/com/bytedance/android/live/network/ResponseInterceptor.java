/*
 * Prepares each outgoing request before it is passed on. If ProtobufChecker says the request needs
 * it, a response-format: protobuf header is added. The request is then signed and sent down the
 * chain, and both the request and its response are recorded.
 */
package com.bytedance.android.live.network;

import app.HttpHeader;
import app.ui.Interceptor;
import app.ProtobufChecker;
import app.ui.RealChain;
import app.ui.RequestBuilder;
import app.RequestSigner;
import app.ResponseRecorder;
import app.ui.ResponseWrapper;
import app.ui.Chain;

import com.bytedance.retrofit2.client.Request;

import java.util.LinkedList;

public class ResponseInterceptor implements Interceptor {
   public static ResponseInterceptor create() {
      return new ResponseInterceptor();
   }

   @Override
   public final ResponseWrapper intercept(Chain chain) {
      RealChain realChain = (RealChain)chain;
      Request request = realChain.request;
      if(ProtobufChecker.needsProtobuf(request)) {
         // The header goes into a new list copied from the request's headers, and a new Request is
         // built from that list through the builder.
         LinkedList newHeaders = new LinkedList(request.getHeaders());
         newHeaders.add(new HttpHeader("response-format", "protobuf"));
         RequestBuilder builder = request.newBuilder();
         builder.headers = newHeaders;
         request = builder.build();
      }

      // Signing runs after the header is added, so the signed request carries it; the recorder
      // receives the signed request.
      request = RequestSigner.sign(request);
      ResponseWrapper response = realChain.proceed(request);
      ResponseRecorder.record(request, response);
      return response;
   }
}
