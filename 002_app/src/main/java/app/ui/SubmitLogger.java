/*
 * Builds the log text "submit: urlHash=" followed by the captured hash; for example, 7 gives
 * "submit: urlHash=7".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubmitLogger extends LambdaBase implements Function0 {
   public final int urlHash;

   public SubmitLogger(int urlHash) {
      super(0);
      this.urlHash = urlHash;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("submit: urlHash=").append(urlHash));
   }
}
