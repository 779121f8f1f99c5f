/*
 * IAP task for the inapp_message type. The constructor wraps the context's metric and setting
 * objects in a metric module and a setting step. The overrides return these, along with
 * IAPError.defaultError as the shared value.
 */
package app.ui;

public final class InAppMessageProvider extends IapTask {
   public final MetricModule metricModule;
   public final SettingStep settingModule;
   public final String messageType;
   public final IAPError sharedValue;

   public InAppMessageProvider(PaymentChannel channel, IapContext iapContext) {
      super(iapContext.getMetric());
      this.messageType = "inapp_message";
      this.metricModule = new MetricModule(channel, iapContext.getMetric());
      this.settingModule = new SettingStep(iapContext.getSetting());
      this.sharedValue = IAPError.defaultError;
   }

   @Override
   public final TaskStep getMetricModule() {
      return this.metricModule;
   }

   @Override
   public final Object getSharedValue() {
      return this.sharedValue;
   }

   @Override
   public final TaskStep getSettingModule() {
      return this.settingModule;
   }

   @Override
   public final String getMessageType() {
      return this.messageType;
   }
}
