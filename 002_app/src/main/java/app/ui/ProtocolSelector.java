/*
 * Chooses the transport for a play URL and reports the protocol the controller suggested. The
 * transport starts as context.defaultTransport, is replaced by tls or tcp from the URL scheme, and
 * then by the controller's suggestion. An h2q suggestion only wins once the QUIC libraries are
 * loaded. Loading runs under QuicLoader.lock, and QuicLoader.loaded is shared through the class,
 * so after one success later calls skip it, while a failed attempt is retried on the next h2q
 * suggestion.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.librarian.Librarian;

public final class ProtocolSelector {
   public final AbrConfig context;

   public ProtocolSelector(AbrConfig context) {
      this.context = context;
   }

   public ProtocolSelection selectProtocol(String url, String level) {
      if (DebugFlags.enabled) {
         this.context
            .log(
               StringBuilderUtils.toStringAndRelease(
                  StringBuilderUtils.obtain().append("ProtocolSelector: selectProtocol url=").append(url).append(", level=").append(level)
               )
            );
      }

      String defaultTransport = this.context.defaultTransport;
      if (url != null) {
         if (url.startsWith("https")) {
            defaultTransport = "tls";
         } else if (url.startsWith("http")) {
            defaultTransport = "tcp";
         }
      }

      String suggestedProtocol = null;
      if (this.context.controller != null) {
         String streamId = this.context.scenario;
         suggestedProtocol = this.context.controller.suggestProtocol(streamId, level);
         if (suggestedProtocol != null) {
            // h2q needs the QUIC libraries; the URL's transport stays if they cannot be loaded
            if (TextUtils.equals(suggestedProtocol, "h2q") && !QuicLoader.loaded) {
               synchronized (QuicLoader.lock) {
                  // Re-checked under the lock because another thread may have finished loading
                  // between the unsynchronized check and taking the lock; in that case nothing is
                  // loaded twice.
                  if (QuicLoader.loaded) {
                     defaultTransport = suggestedProtocol;
                  } else {
                     QuicLoader.prepare();
                     boolean baseKitLoaded = true;

                     // Any Throwable here, errors included, skips ttquic and leaves loaded false,
                     // so the transport keeps its URL-derived value and the next h2q call tries
                     // again.
                     try {
                        LoadSoTracer.begin("vcbasekit");
                        long s = SystemClock.uptimeMillis();
                        Librarian.LJFF("vcbasekit");
                        LoadSoTracer.recordStart(s, "vcbasekit");
                        LoadSoTracer.recordEnd(s, "vcbasekit");
                        LoadSoTracer.finish("vcbasekit");
                     } catch (Throwable e) {
                        DebugLog2.logFailure();
                        baseKitLoaded = false;
                        if (DebugFlags.enabled) {
                           this.context.log(
                              StringBuilderUtils.toStringAndRelease(
                                 StringBuilderUtils.obtain()
                                    .append("ProtocolSelector: ")
                                    .append(suggestedProtocol)
                                    .append(" fallback to ")
                                    .append(defaultTransport)
                                    .append(", QUIC load failed")
                              )
                           );
                        }
                     }

                     if (baseKitLoaded) {
                        boolean success = QuicLoader.tryLoad("ttquic");
                        if (success) {
                           DebugLog2.logFailure();
                           // Only this branch sets loaded, and it does so while still holding the
                           // lock, so threads waiting on it see the flag in their re-check.
                           QuicLoader.loaded = true;
                           defaultTransport = suggestedProtocol;
                        } else {
                           DebugLog2.logFailure();
                           if (DebugFlags.enabled) {
                              this.context
                                 .log(
                                    StringBuilderUtils.toStringAndRelease(
                                       StringBuilderUtils.obtain()
                                          .append("ProtocolSelector: ")
                                          .append(suggestedProtocol)
                                          .append(" fallback to ")
                                          .append(defaultTransport)
                                          .append(", QUIC load failed")
                                    )
                                 );
                           }
                        }
                     }
                  }
               }
            } else {
               // Any other suggestion, or h2q when QUIC is already loaded, becomes the transport
               // verbatim.
               defaultTransport = suggestedProtocol;
            }
         }
      }

      if (DebugFlags.enabled) {
         this.context
            .log(
               StringBuilderUtils.toStringAndRelease(
                  StringBuilderUtils.obtain().append("ProtocolSelector: result: suggest=").append(suggestedProtocol).append(", transport=").append(defaultTransport)
               )
            );
      }

      // Written on every call, even without a controller or suggestion.
      this.context.liveLogger.I1 = QuicLoader.loaded ? 1 : 0;
      // A null suggestion is reported as "none", but the transport itself can be null when
      // context.defaultTransport is null, the URL has no http prefix and no suggestion applies.
      return new ProtocolSelection(suggestedProtocol == null ? "none" : suggestedProtocol, defaultTransport);
   }
}
