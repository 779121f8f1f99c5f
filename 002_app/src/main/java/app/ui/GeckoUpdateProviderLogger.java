/*
 * Builds a log event for a successful update seen by the update provider. The message is made from
 * the provider's waitGeckoUpdate field and a captured channel, read when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GeckoUpdateProviderLogger extends Lambda implements Function0 {
   public final TemplateRouteState $provider;
   public final String $channel;

   public GeckoUpdateProviderLogger(TemplateRouteState $provider, String $channel) {
      super(0);
      this.$provider = $provider;
      this.$channel = $channel;
   }

   @Override
   public final Object invoke() {
      // For example, "waitGeckoUpdate=true, channel=feed".
      return new GeckoEvent("GeckoUpdateProvider", "onUpdateSuccess", StringBuilderUtils.build(StringBuilderUtils.obtain().append("waitGeckoUpdate=").append(this.$provider.waitGeckoUpdate).append(", channel=").append(this.$channel)), 24);
   }
}
