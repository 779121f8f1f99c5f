/*
 * Builds workflow node specs, plus two no-op callbacks, behind one three-argument callable. A
 * variant number fixed at construction chooses the body that invoke runs. Variants 2 through 10
 * take a node name, a config and a node config. Each keeps the config only if it has the class its
 * node expects, builds a default one otherwise, and pairs it with a freshly created node runner in
 * a WorkflowNodeSpec. Variants 0 and 1 only unbox their first argument and return Unit, and
 * get$arr$ keeps at most one stored instance per variant.
 */
package kotlin.jvm.internal;

import app.ui.Function3;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.WorkflowNodeSpec;
import app.ui.WorkflowSnapshot;
import app.ui.PollingIntervalSettings;
import app.ui.PollingLimitSettings;
import app.ui.NodeRunnerOne;
import app.ui.LegacyWorkflowServerNode;
import app.ui.QuotaNode;
import app.ui.DownloadNode;
import app.ui.AIGCWorkflowPollingNode;
import app.ui.ImagePreprocessNode;
import app.ui.TemplateDownloadRunner;
import app.ui.WorkflowUploadNode;
import app.ui.FileNamer;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowQuotaConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowServerConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.I2VOfflineProcessingPostProcessingConfig;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.I2VOfflineProcessingTemplateDownloadConfig;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class AFwS285S0000000_31_I1 extends LambdaBase implements Function3 {
   /**
    * Holds the cached instance for each variant, one slot per case of invoke (indices 0 to 10); a
    * slot stays null until get$arr$ fills it.
    */
   public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(11);
   /**
    * Variant selector read by invoke on every call; it is final, so an instance always runs the
    * same body.
    */
   public final int $t;

   public AFwS285S0000000_31_I1(int variant) {
      // The 3 passed up matches the three arguments that invoke receives.
      super(3);
      this.$t = variant;
   }

   /**
    * Unboxing p1 makes a non-Number argument fail with ClassCastException and a null one with
    * NullPointerException; otherwise the value is dropped and Unit is returned.
    */
   public static final Object invoke$0(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      ((Number)p1).intValue();
      return Unit.INSTANCE;
   }

   // Each node factory below falls back to a default config when the given one is not of the expected type
   public static final Object invoke$10(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      // p1 must be a String or null, since the cast throws ClassCastException otherwise; the name
      // goes into the spec unchanged, and every node factory here starts the same way.
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      // Casting p3 only checks its type: a node config of the wrong class throws
      // ClassCastException here, while null passes through to the spec.
      p3 = (AIGCWorkflowNodeConfig)p3;
      // A null config also fails instanceof, so a missing config gets the default just like one of
      // the wrong class.
      config = config instanceof AIGCWorkflowImagePreprocessConfig ? config : null;
      if (config == null) {
         // The default settings are passed by position, so their order must match the parameters
         // of the preprocess config's constructor; the extension list and the two-element integer
         // list are built fresh on every call.
         config = new AIGCWorkflowImagePreprocessConfig(
            null,
            ListUtils.listOf(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "tiff", "gif"}),
            Float.valueOf(0.4F),
            Float.valueOf(2.5F),
            Integer.valueOf(300),
            Integer.valueOf(1280),
            Long.valueOf(10485760L),
            80,
            ListUtils.listOf(new Integer[]{75, 50}),
            0.85F,
            2,
            5000L
         );
      }

      // Each spec gets its own runner instance, whether its config was supplied or defaulted.
      ImagePreprocessNode node = new ImagePreprocessNode(null);
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   /**
    * Same contract as variant 0: only the unboxing of p1 can fail, and Unit is returned.
    */
   public static final Object invoke$1(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      ((Number)p1).intValue();
      return Unit.INSTANCE;
   }

   public static final Object invoke$2(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof AIGCWorkflowServerConfig ? config : null;
      if (config == null) {
         config = new AIGCWorkflowServerConfig(false);
      }

      LegacyWorkflowServerNode node = new LegacyWorkflowServerNode();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$3(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof WorkflowSnapshot ? config : null;
      if (config == null) {
         config = new WorkflowSnapshot();
      }

      NodeRunnerOne node = new NodeRunnerOne();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$4(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof AIGCWorkflowDownloadConfig ? config : null;
      if (config == null) {
         config = new AIGCWorkflowDownloadConfig(null, Integer.valueOf(3), Integer.valueOf(3), false);
      }

      DownloadNode node = new DownloadNode();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$5(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      AIGCWorkflowNodeConfig nodeConfig = (AIGCWorkflowNodeConfig)p3;
      // The instanceof result is kept in its own variable before config is overwritten, so the
      // null test below sees the filtered value.
      Serializable pollingConfig = config instanceof AIGCWorkflowPollingConfig ? config : null;
      config = pollingConfig;
      if (pollingConfig == null) {
         // Unlike the other defaults, this one reads current settings on each call, so a changed
         // polling limit or interval shows up in the next spec built without an explicit config.
         TimeUnit minutes = TimeUnit.MINUTES;
         // TimeUnit.MINUTES.toSeconds multiplies by 60 and returns a long, which is narrowed to
         // int here; for example a limit of 5 minutes becomes 300 seconds. The interval is already
         // in seconds and is boxed as is.
         Integer limitSeconds = Integer.valueOf((int)minutes.toSeconds(PollingLimitSettings.getPollingLimitMinutes()));
         config = new AIGCWorkflowPollingConfig(limitSeconds, Integer.valueOf(PollingIntervalSettings.getPollingIntervalSeconds()), false, false, false);
      }

      AIGCWorkflowPollingNode node = new AIGCWorkflowPollingNode();
      return new WorkflowNodeSpec(name, (Serializable)config, nodeConfig, node);
   }

   public static final Object invoke$6(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof I2VOfflineProcessingTemplateDownloadConfig ? config : null;
      if (config == null) {
         config = new I2VOfflineProcessingTemplateDownloadConfig(null);
      }

      TemplateDownloadRunner node = new TemplateDownloadRunner();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$7(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof I2VOfflineProcessingPostProcessingConfig ? config : null;
      if (config == null) {
         config = new I2VOfflineProcessingPostProcessingConfig(null, true);
      }

      FileNamer node = new FileNamer();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$8(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof AIGCWorkflowQuotaConfig ? config : null;
      if (config == null) {
         config = new AIGCWorkflowQuotaConfig(false, 0);
      }

      QuotaNode node = new QuotaNode();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   public static final Object invoke$9(AFwS285S0000000_31_I1 lambda, Object p1, Object p2, Object p3) {
      String name = (String)p1;
      Serializable config = (Serializable)p2;
      p3 = (AIGCWorkflowNodeConfig)p3;
      config = config instanceof AIGCWorkflowUploadConfig ? config : null;
      if (config == null) {
         config = new AIGCWorkflowUploadConfig(false);
      }

      WorkflowUploadNode node = new WorkflowUploadNode();
      return new WorkflowNodeSpec(name, (Serializable)config, (AIGCWorkflowNodeConfig)p3, node);
   }

   // One shared instance per variant, created on first use
   public static AFwS285S0000000_31_I1 get$arr$(int variant) {
      // Reading first avoids allocating once the slot is filled; a variant outside 0 to 10 throws
      // IndexOutOfBoundsException from the array.
      AFwS285S0000000_31_I1 instance = (AFwS285S0000000_31_I1)arr$.get(variant);
      if (instance == null) {
         // compareAndSet stores the new instance only if the slot is still null, so when two
         // threads race, one instance wins and the other is discarded; reading the slot again
         // returns the winner to both.
         arr$.compareAndSet(variant, null, new AFwS285S0000000_31_I1(variant));
         return (AFwS285S0000000_31_I1)arr$.get(variant);
      } else {
         return instance;
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Any $t outside 0 to 10 returns null instead of throwing; that can only arise through the
      // public constructor, because get$arr$ throws for such indices.
      switch ($t) {
         case 0:
            return invoke$0(this, p1, p2, p3);
         case 1:
            return invoke$1(this, p1, p2, p3);
         case 2:
            return invoke$2(this, p1, p2, p3);
         case 3:
            return invoke$3(this, p1, p2, p3);
         case 4:
            return invoke$4(this, p1, p2, p3);
         case 5:
            return invoke$5(this, p1, p2, p3);
         case 6:
            return invoke$6(this, p1, p2, p3);
         case 7:
            return invoke$7(this, p1, p2, p3);
         case 8:
            return invoke$8(this, p1, p2, p3);
         case 9:
            return invoke$9(this, p1, p2, p3);
         case 10:
            return invoke$10(this, p1, p2, p3);
         default:
            return null;
      }
   }
}
