/*
 * Background launch task that, when run, looks up IDoolittleService through pluggableSpi and calls
 * connect on it. Its TaskConfig answers pin it to CPU threads with priority 2 and level 1, tie it
 * to the first-window-focus boot phase, allow non-serial execution and declare no follow-up tasks.
 * Trigger type and target process come from the TriggerTypeUtils defaults.
 */
package com.ss.android.ugc.aweme.debug;

import app.ui.BackgroundTaskAnnotation;
import app.ui.BootFinishType;
import app.ui.CpuThreadType;
import app.ui.LaunchTask;
import app.ui.TaskConfig;
import app.ui.TriggerType;
import app.ui.TriggerTypeUtils;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.offline.debug.perf.IDoolittleService;

import java.util.List;

@BackgroundTaskAnnotation
public class DebugDoolittleWSTask implements LaunchTask,TaskConfig {
      public final boolean meetTrigger() {
         // Returns false unconditionally; the answer does not depend on any state.
         return false;
      }

      public final String key() {
         return "DebugDoolittleWSTask";
      }


      public final boolean serialExecute() {
          return false;
      }
   public final int level() {
         return 1;
      }

      public final List finalizedBy() {
          return null;
      }

      public final int priority() {
         return 2;
      }

      public final CpuThreadType threadType() {
         return CpuThreadType.CPU;
      }

      public final BootFinishType type() {
          return BootFinishType.FIRST_WINDOW_FOCUS;
      }

      public final TriggerType triggerType() {
          return TriggerTypeUtils.defaultTriggerType(this);
      }
   public final int targetProcess() {
         return TriggerTypeUtils.defaultTargetProcess();
      }

   public final void run(Context context) {
        IDoolittleService doolittleService;
        // The two false flags are passed to pluggableSpi as they are, and connect is called
        // directly on the returned service.
        doolittleService = PluggableExtentionKt.pluggableSpi(IDoolittleService.class,false,false);
        doolittleService.connect();
   }
}
