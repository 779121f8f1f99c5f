/*
 * Holds a mixer's name, listener, audio module and connectivity monitor, and captures the main GL
 * handler when constructed.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.opengl.GLThreadManager;

public final class MixSettings {
   public AudioModuleHolder audioModule;
   public ConnectivityMonitor connectivity;
   public final Handler mainHandler;
   public String name;
   public MixListener listener;

   public MixSettings() {
      this.mainHandler = GLThreadManager.getMainGlHandle();
   }
}
