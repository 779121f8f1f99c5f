/*
 * A BaseMixManager node that holds a handler, an audio module holder, a frame drawer and a GL
 * surface. Its node name appends the inherited featureEnabledCache to a fixed prefix.
 */
package app.ui;

import lambdas.TaggedRunnable;

import android.os.Handler;

public final class MixNode extends BaseMixManager {
   public final AudioModuleHolder config;
   public final Handler handler;
   public GlFrameDrawer renderer;
   public GlSurfaceWrapper surface;

   public MixNode(Handler handler, AudioModuleHolder config) {
      this.handler = handler;
      this.config = config;
   }

   @Override
   public final String getNodeName() {
      return StringBuilderUtils.text(StringBuilderUtils.obtain().append("MixNode_").append(this.featureEnabledCache));
   }

   @Override
   public final void release() {
      // Release is handed to handler as a posted task instead of being done inline.
      ViewUtils.post(this.handler, new TaggedRunnable(this, 173));
   }
}
