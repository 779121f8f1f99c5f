/*
 * Builds the log text for a failed submission, "failed to submit: urlHash=" followed by the
 * captured hash, for example "...urlHash=42".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubmitFailureLogger extends LambdaBase implements Function0 {
   public final int urlHash;

   public SubmitFailureLogger(int urlHash) {
      super(0);
      this.urlHash = urlHash;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("failed to submit: urlHash=").append(urlHash));
   }
}
