/*
 * Gives context.sessionId a value of the form prefix.timestamp.hashCode when it is empty or
 * "none", and leaves any other value untouched. The prefix comes from the controller when that
 * returns a non-empty one, otherwise from a random UUID. caller only appears in log lines.
 */
package app.ui;

import android.text.TextUtils;

import java.util.UUID;

public final class SessionIdInitializer {
   public final AbrConfig context;

   public SessionIdInitializer(AbrConfig context) {
      this.context = context;
   }

   /**
    * null, the empty string and "none" all count as unset; the match is case-sensitive, so "None"
    * counts as set.
    */
   public static boolean isEmptyOrNone(String value) {
      return TextUtils.isEmpty(value) || "none".equals(value);
   }

   public void initSessionId(String caller) {
      // Repeated calls keep an id once it is set, whatever caller they pass.
      if (!isEmptyOrNone(this.context.sessionId)) {
         if (DebugFlags.enabled) {
            this.context.log(
               StringBuilderUtils.toStringAndRelease(
                  StringBuilderUtils.obtain().append("[VVSessionIdRefactor] initSessionId: caller:").append(caller).append(",sessionId already initialized: ").append(this.context.sessionId)
               )
            );
         }

      } else {
         String prefix = null;
         if (this.context.controller != null) {
            prefix = this.context.controller.getSessionId();
         }

         // Without a prefix from the controller, reuse the one of the current session id or a random one
         if (TextUtils.isEmpty(prefix)) {
            String existingPrefix = null;
            if (!TextUtils.isEmpty(this.context.sessionId)) {
               String originSessionId = this.context.sessionId;
               int idx = originSessionId.indexOf('.');
               if (idx > 0) {
                  existingPrefix = originSessionId.substring(0, idx);
               }
            }

            if (!TextUtils.isEmpty(existingPrefix)) {
               prefix = existingPrefix;
            } else {
               // Removing the four hyphens leaves 32 hex characters.
               String uuid = UUID.randomUUID().toString().replace("-", "");
               prefix = uuid.toLowerCase();
            }
         }

         long timestamp = System.currentTimeMillis();
         AbrConfig config = this.context;
         int hashCode = config.hashCode();
         // For prefix ab, time 1234 and hashCode 77 this yields ab.1234.77; only the millisecond
         // timestamp differs between two ids built on the same config with the same prefix.
         config.sessionId = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append(prefix).append(".").append(timestamp).append(".").append(hashCode)
         );
         if (DebugFlags.enabled) {
            this.context.log(
               StringBuilderUtils.toStringAndRelease(
                  StringBuilderUtils.obtain().append("[VVSessionIdRefactor] initSessionId: caller:").append(caller).append(", liveVVSessionId:").append(this.context.sessionId)
               )
            );
         }
      }
   }
}
