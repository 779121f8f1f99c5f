/*
 * Creates one shared EventChannel when the class loads; sharedFlowAlias refers to that same
 * channel.
 */
package app.ui;

public final class SharedEventFlows {
   public static final EventChannel sharedFlow = EventChannelFactory.create$default(0, 0, null, 7);
   public static final EventChannel sharedFlowAlias;

   static {
      sharedFlowAlias = sharedFlow;
   }
}
