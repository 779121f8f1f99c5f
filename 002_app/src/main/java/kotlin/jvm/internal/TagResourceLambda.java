/*
 * Runs one of five no-argument bodies chosen by the fixed `kind`, each reading the `tagType`
 * integer. Kind 0 builds a top-right TagInfo2, and kinds 1 to 3 build diagnostic strings for cache
 * outcomes. Kind 4 treats `tagType` as a packed mask of 4-bit fields and applies process
 * priorities to the pending process list. That work uses PriorityManager's static fields
 * `pending`, `enabled`, `appliedIds` and `rules`. Any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.EmptyExtras;
import app.ui.PriorityManager;
import app.ui.PriorityRule;
import app.ui.ProcessEntry;
import app.ui.TagInfo2;
import app.ui.TagPosition;

import com.bytedance.common.jato.JatoXL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.v;

public class TagResourceLambda extends LambdaBase implements Function0 {
   public final int kind;
   public int tagType;

   public TagResourceLambda(int tagType, int kind) {
      // Passes 0 to the base constructor, matching the no-argument `invoke` of Function0.
      super(0);
      this.kind = kind;
      this.tagType = tagType;
   }

   public static final Object createTagInfo(TagResourceLambda lambda) {
      // The trailing 8 is passed to TagInfo2 as written.
      return new TagInfo2(TagPosition.TOP_RIGHT, lambda.tagType, 8);
   }

   public static final Object logMemoryHit(TagResourceLambda lambda) {
      return StringBuilderUtils.toText(StringBuilderUtils.builder().append("getResource: loaded from memory cache for tagType=").append(lambda.tagType));
   }

   public static final Object logNoCache(TagResourceLambda lambda) {
      return StringBuilderUtils.toText(StringBuilderUtils.builder().append("getResource: no cached resource for tagType=").append(lambda.tagType));
   }

   public static final Object logKevaHit(TagResourceLambda lambda) {
      return StringBuilderUtils.toText(StringBuilderUtils.builder().append("getResource: loaded from Keva cache for tagType=").append(lambda.tagType));
   }

   public static final Object applyPriorities(TagResourceLambda lambda) {
      // Takes the pending list and clears the static field at once, so a given list is processed
      // at most once. With nothing pending, the manager is simply disabled.
      List<ProcessEntry> pending = PriorityManager.pending;
      PriorityManager.pending = null;
      if (pending == null) {
         PriorityManager.enabled = false;
      } else {
         // Clearing the applied ids starts a fresh record of which pids got a priority in this
         // pass.
         PriorityManager.appliedIds.clear();
         Map<String, Object> values = EmptyExtras.values;
         PriorityRule[] rules = PriorityManager.rules;
         int ruleIndex = 0;

         // The do-while visits rule indices 0 through 6, so `rules` must have at least seven
         // entries.
         do {
            PriorityRule rule = rules[ruleIndex];
            // For example, with shift 4 and tagType 0x30, (0x30 >>> 4) & 15 is 3, giving priority
            // 0. A field value of 0 or 7 to 15 hits `default`, and that `continue` jumps to the
            // loop condition, so the rule index still advances.
            int priority;
            // Each rule reads its own 4-bit field of the mask to pick a priority
            switch (lambda.tagType >>> rule.shift & 15) {
               case 1:
                  priority = 19;
                  break;
               case 2:
                  priority = 10;
                  break;
               case 3:
                  priority = 0;
                  break;
               case 4:
                  priority = -8;
                  break;
               case 5:
                  priority = -16;
                  break;
               case 6:
                  priority = -19;
                  break;
               default:
                  continue;
            }

            // For each process, only the first keyword of this rule that matches its name is acted
            // on.
            for (ProcessEntry entry : pending) {
               String name = entry.name;
               String[] keywords = rule.keywords;
               int length = keywords.length;
               int keywordIndex = 0;

               while (keywordIndex < length) {
                  if (v.LJJIIZI(name, keywords[keywordIndex], false)) {
                     ArrayList<Integer> appliedIds = PriorityManager.appliedIds;
                     // A pid already recorded is skipped, so the first rule that sets a process's
                     // priority wins over later rules.
                     if (appliedIds.contains(entry.pid)) {
                        break;
                     }

                     try {
                        // If setting the priority throws, the error is swallowed and the pid is
                        // not recorded, so a later rule may still try that process.
                        JatoXL.setPriority(entry.pid, priority);
                        appliedIds.add(Integer.valueOf(entry.pid));
                     } catch (Throwable ignored) {
                     }
                     break;
                  }

                  keywordIndex++;
               }
            }
         } while (++ruleIndex < 7);

         Integer.toHexString(lambda.tagType);
         PriorityManager.appliedIds.size();
         Map<String, Object> valuesAfter = EmptyExtras.values;
      }

      return Unit.INSTANCE;
   }

   // Dispatches to the lambda body selected by kind
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return createTagInfo(this);
         case 1:
            return logMemoryHit(this);
         case 2:
            return logNoCache(this);
         case 3:
            return logKevaHit(this);
         case 4:
            return applyPriorities(this);
         default:
            return null;
      }
   }
}
