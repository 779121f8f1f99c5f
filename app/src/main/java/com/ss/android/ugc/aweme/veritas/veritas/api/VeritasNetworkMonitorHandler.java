/*
 * Logs an "rd_pipo_network" event to the "veritas" logger for one request. It gathers host, path,
 * an error code and message, a status flag, the log id and the elapsed time into an ordered map of
 * strings. The outcome comes from the response body when it is a KYCSessionResponse or
 * UploadPhotoResponse, from the response's LIZ object for any other body, or from the thrown error
 * when there is no response. LJIIJ runs the report and captures any failure from it.
 */
package com.ss.android.ugc.aweme.veritas.veritas.api;

import X._02rB;
import X._02rE;
import X._06tY;
import X._06vz;
import X._0BBh;
import X._0BBj;
import X._0L5g;
import app.ui.EventFactory4;
import common.LogIdProvider;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.retrofit2.client.Request;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

import org.json.JSONObject;

public final class VeritasNetworkMonitorHandler implements NetworkPartner.Bystander {

   /**
    * Always returns true, and the four hook methods below do nothing.
    */
   @Override
   public boolean enable() {
      return true;
   }

   @Override
   public void LJI(Request request) {
   }

   @Override
   public void LJ(_06vz<?> wrapper) {
   }

   @Override
   public void onException(Throwable e) {
   }

   @Override
   public void LJIIIZ(Request request) {

   }

   public final void reportNetworkEvent(Request request, _06vz<?> response, Throwable error) {
      String path = request.getPath();
      String host = request.getHost();
      String errorCode = null;

      String errorMessage = null;
      boolean success = true;

      if (response != null) {
         // The body is inspected only when LIZJ() returns true; otherwise code and message both
         // stay null.
         if (response.LIZJ()) {
            Object body = response.LIZIZ;
            if (body instanceof KYCSessionResponse) {
               KYCSessionResponse kycResponse = (KYCSessionResponse)body;
               if (kycResponse != null) {
                  if (kycResponse.isSuccessful()) {
                     success = false;
                  } else {
                     UpdateSessionResponseState state = kycResponse.baseResp;
                     errorCode = state != null ? state.statusCode : null;
                     // A missing state or status field becomes an empty string, so a failing body
                     // always produces both error keys.
                     if (errorCode == null) {
                        errorCode = "";
                     }
                     errorMessage = state != null ? state.statusMessage : null;
                     if (errorMessage == null) {
                        errorMessage = "";
                     }
                  }
               }
            } else if (body instanceof UploadPhotoResponse) {
               UploadPhotoResponse uploadResponse = (UploadPhotoResponse)body;
               if (uploadResponse != null) {
                  if (uploadResponse.isSuccessful()) {
                     success = false;
                  } else {
                     UploadPhotoResponseState state = uploadResponse.baseResp;
                     errorCode = state != null ? state.statusCode : null;
                     if (errorCode == null) {
                        errorCode = "";
                     }
                     errorMessage = state != null ? state.statusMessage : null;
                     if (errorMessage == null) {
                        errorMessage = "";
                     }
                  }
               }
            } else {
               errorCode = String.valueOf(response.LIZ.LIZIZ);
               errorMessage = response.LIZ.LJI;
            }
         }
      } else if (error != null) {
         int code;
         try {
            if (error instanceof _0BBj) {
               code = ((_0BBj)error).getStatusCode();
               errorCode = String.valueOf(code);
            } else {
               JSONObject base;
               if (error instanceof _0BBh) {
                  String log = ((_0BBh)error).getRequestLog();
                  if (log != null) {
                     // The request log is parsed as JSON and its "base" object's "net_error" is
                     // read, falling back to the status code when the key is absent. For example,
                     // a log with {"base":{"net_error":"-7"}} yields "-7".
                     base = new JSONObject(log).optJSONObject("base");
                     if (base != null) {
                        errorCode = base.optString("net_error", String.valueOf(((_0BBh)error).getStatusCode()));
                     }
                  }

                  // Fall back to the status code when the request log has no usable net_error
                  if (errorCode == null) {
                     errorCode = String.valueOf(((_0BBh)error).getStatusCode());
                  }
               } else if (error instanceof _0L5g) {
                  errorCode = "-106";
               } else {
                  errorCode = "";
               }
            }
         } catch (Throwable unusedError) {
            // Catches a malformed request log, which makes the JSONObject constructor throw, and
            // reports an empty code instead.
            errorCode = "";
         }

         // String.valueOf turns a null message into the text "null", so an error always adds
         // error_message.
         errorMessage = String.valueOf(error.getMessage());
      }

      // LinkedHashMap keeps insertion order, so the keys are emitted in the order they are put.
      HashMap<String, String> map = new LinkedHashMap<>();
      if (host == null) {
        host = "";
      }

      if (path == null) {
        path = "";
      }

      map.put("timestamp", String.valueOf(System.currentTimeMillis()));
      map.put("host", host);
      map.put("path", path);
      // error_code is left out for successful typed bodies, when LIZJ() is false, and when neither
      // a response nor an error is given.
      if (errorCode != null) {
        map.put("error_code", errorCode);
      }

      if (errorMessage != null) {
        map.put("error_message", errorMessage);
      }

      map.put("status", String.valueOf(success ? 1 : 0));
      // The log id is read only from a response; error-only reports log an empty string.
      String logId = response != null ? LogIdProvider.getLogId(response) : "";

      map.put("log_id", logId);

      _06tY metrics = request.getMetrics();
      long duration = 0L;
      if (metrics != null) {
         // Duration is the time from the metrics start to now, for example start 1000 and now 1350
         // gives "350". It stays 0 when metrics are missing or the start is not positive.
         long startTime = metrics.LJIILIIL;
         if (startTime > 0L) {
            duration = System.currentTimeMillis() - startTime;
         }
      }

      map.put("duration", String.valueOf(duration));
      EventFactory4.get("veritas").logEvent("rd_pipo_network", map);
   }

   // Reports the request outcome; any failure while reporting is swallowed
   public final void LJIIJ(Request request, _06vz<?> response, Throwable error) {
      Object result;
      try {
         this.reportNetworkEvent(request, response, error);
         result = Unit.INSTANCE;
         _02rB.constructor_impl(result);
      } catch (Throwable e) {
         result = new _02rE(e);
         _02rB.constructor_impl(result);
      }
      _02rB.exceptionOrNull_impl(result);
   }
}
