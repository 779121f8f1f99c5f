/*
 * Decides whether a feed cell shows the full-screen anole mask and relays cell lifecycle events to
 * the mask's area listeners. computeActive is true only when the item's tags contain the
 * TT_FEED_MASK_FULL_SCREEN slot name, and getType returns the AnoleMaskFullScreenContentComponent
 * class as this trigger's slot type. When the mask switch is on, onBind hides the root view, then
 * attaches the interact-area ability and shows the view only for active items. Each dispatch
 * method, plus onItemChanged, onDestroyView and hideSlotView, looks up this component's assem
 * supervisor, picks the assems that are AreaListener instances and forwards the event to each. The
 * component registers itself as an ability provider once its parent is set, and it answers one
 * ability key with itself.
 */
package com.ss.android.ugc.aweme.api.component.anole.mask;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.LazyFactory;
import X.LazyValue;
import X.ClassRefs;
import X.AssemClass;
import X.AssemHost;
import X.ActualReceiver;
import X.Ability2;
import X.AbilityProvider;
import X.AbilityLocator;
import X.FragmentUtils3;
import X.AreaListener;
import X.MaskSwitches;
import X.AbilityConfig;
import X.AssemKeyResolver;
import X.AbilityHolder2;
import X.AdapterSpec;
import X.AbilityHolder3;
import X.AssemDispatcher;
import X.AwemeTagsExtractor;
import X.SlotType;
import X.ComponentRegistrar;
import X.InteractAreaFactory;
import X.FeatureFlags52;
import X.DefaultAbilityOptions;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ability.mask.IAnoleLynxMaskAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.b0;

public final class AnoleMaskFullScreenTriggerComponent extends BaseCellTriggerComponent<AnoleMaskFullScreenTriggerComponent> implements ComponentPriorityProtocol, AbilityProvider, IAnoleLynxMaskAbility {
   public final int interactFlag = FeatureFlags52.flag;
   /**
    * A negative flag uses the lazily built interact ability; otherwise the ability is looked up
    * from the host on the first active bind and cached in interactAbility.
    */
   public final LazyValue interactAbilityLazy = this.interactFlag < 0 ? LazyFactory.createLazy(new InteractAreaFactory(this)) : null;
   public InteractAreaCommonAbility interactAbility;

   static {
      new ComponentRegistrar();
   }

   @Override
   public final AbilityHolder2 getSlotAbility() {
      return null;
   }

   @Override
   public final boolean canShow() {
      return false;
   }

   @Override
   public final boolean computeActive(VideoItemParams item) {
      // Logs the computed result and slot id before returning; the log and the return use the same
      // expression, so the logged value matches the result.
      StringBuilder builder = StringBuilderUtils.obtain().append("trigger = ");
      Aweme aweme = item.getAweme();
      SlotType slot = SlotType.TT_FEED_MASK_FULL_SCREEN;
      StringBuilderUtils.logBuilder(
         builder.append(b0.LJJJJIZL(slot.getSlotName()) ? false : AwemeTagsExtractor.extractTags(aweme).contains(slot.getSlotName()))
            .append(",slotId = ")
            .append(slot.getSlotName())
      );
      Aweme currentAweme = item.getAweme();
      // When the b0 check on the slot name is true, the item is inactive whatever its tags;
      // otherwise the result is whether the item's extracted tags contain the slot name.
      return !b0.LJJJJIZL(slot.getSlotName())
         ? AwemeTagsExtractor.extractTags(currentAweme).contains(slot.getSlotName())
         : false;
   }

   @Override
   public final AdapterSpec getSlotConfig() {
      return null;
   }

   @Override
   public final boolean shouldSkip() {
      return false;
   }

   @Override
   public final String getSlotName() {
      // A fixed string that is not derived from SlotType.
      return "full_mask_container_mask_anole_slot";
   }

   @Override
   public final boolean isAllowPreload() {
      return false;
   }

   @Override
   public final void setMaskVisible(boolean b) {
   }

   @Override
   public final AbilityHolder3 getTypeSpec() {
      return null;
   }

   @Override
   public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
      // Returns the content component class as the type for this trigger's slot.
      return ClassRefs.typeOf(AnoleMaskFullScreenContentComponent.class);
   }

   @Override
   public final void onParentSet() {
      super.onParentSet();
      // Runs after super.onParentSet(), so the parent is in place when this component registers
      // its abilities.
      AbilityLocator.registerAbilities(this);
   }

   @Override
   public final Ability2 provideAbility(String k) {
      // Only the ability key with this hash is served by this component.
      if (k.hashCode() != -184369765) {
         return null;
      }
      return this;
   }

   @Override
   public final void onDestroyView() {
      // Nothing is forwarded when no supervisor is found or it has no assem list. Listeners are
      // gathered into a separate list first, so the set to notify is fixed before any callback
      // runs; each then gets onDestroyView in list order.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.onDestroyView();
            }
         }
      }
   }

   @Override
   public final void dispatchCreate() {
      // Uses the same lookup and filtering as onDestroyView and forwards dispatchCreate.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchCreate();
            }
         }
      }
   }

   @Override
   public final void onBind(VideoItemParams item) {
      // tryTrigger runs on every bind, before the mask switch is checked and regardless of its
      // value.
      this.tryTrigger(item);
      // With the switch off, the view's visibility is left as it was.
      if ((Boolean)MaskSwitches.maskEnabled.getValue()) {
         // The view is hidden first (8 is View.GONE), so on a reused view an inactive item stays
         // hidden even if the previous item was shown.
         ViewUtils.setVisibility(8, this.getView4());
         if (this.computeActive(item)) {
            InteractAreaCommonAbility ability;
            if (this.interactFlag < 0) {
               ability = (InteractAreaCommonAbility)this.interactAbilityLazy.getValue();
            } else {
               // Cached path: a stored ability is attached again and the view shown without a new
               // lookup.
               ability = this.interactAbility;
               if (this.interactAbility != null) {
                  ability.attachTo(this);
                  ViewUtils.setVisibility(0, this.getView4());
                  return;
               }

               // The first lookup searches the host for InteractAreaCommonAbility. The result is
               // stored even when it is null, and a stored null leads to a fresh lookup on the
               // next active bind.
               ability = (InteractAreaCommonAbility)AbilityLocator.locate(
                  AbilityLocator.findHost(this), InteractAreaCommonAbility.class, null
               );
               this.interactAbility = ability;
            }

            // The lookup can yield null; the view is shown either way.
            if (ability != null) {
               ability.attachTo(this);
            }
            ViewUtils.setVisibility(0, this.getView4());
         }
      }
   }

   @Override
   public final View getRootView() {
      return this.getView4();
   }

   @Override
   public final String getAssemKey() {
      return AssemKeyResolver.resolveKey(this);
   }

   @Override
   public final AbilityConfig createSpec() {
      return new AbilityConfig(null, new DefaultAbilityOptions(), null, 5);
   }

   @Override
   public final void dispatchPause() {
      // Uses the same supervisor lookup and listener filtering, forwarding dispatchPause.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchPause();
            }
         }
      }
   }

   @Override
   public final void dispatchDeselected(int p) {
      // Forwards the deselected position p unchanged to each listener.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchDeselected(p);
            }
         }
      }
   }

   @Override
   public final void dispatchItemEvent(int i, Aweme aweme) {
      // Passes the event code and item through to each listener as received.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchItemEvent(i, aweme);
            }
         }
      }
   }

   @Override
   public final void onItemChanged(int posi, Aweme item) {
      // Goes through AssemDispatcher.dispatchItemChanged rather than a listener method, passing
      // the same position and item.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               AssemDispatcher.dispatchItemChanged(listener, posi, item);
            }
         }
      }
   }

   @Override
   public final void dispatchOffset(int o) {
      // Forwards the offset o unchanged to each area listener.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchOffset(o);
            }
         }
      }
   }

   @Override
   public final void dispatchSelected(int sequence) {
      // Forwards the selected value unchanged to each area listener.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               listener.dispatchSelected(sequence);
            }
         }
      }
   }

   @Override
   public final ViewGroup getViewGroup() {
      Object view = this.getView4();
      // Returns null rather than failing on the cast when the root view is not a ViewGroup.
      if (!(view instanceof ViewGroup)) {
         view = null;
      }

      return (ViewGroup)view;
   }

   @Override
   public final void hideSlotView() {
      // This does not change visibility; it sends each area listener a detach through
      // AssemDispatcher.
      AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
      if (supervisor != null) {
         CopyOnWriteArrayList<AssemHost> assems = supervisor.assems;
         if (assems != null) {
            ArrayList<AreaListener> target = new ArrayList<>();

            for (Object element : assems) {
               if (element instanceof AreaListener) {
                  target.add((AreaListener)element);
               }
            }

            for (AreaListener listener : target) {
               AssemDispatcher.dispatchDetach(listener);
            }
         }
      }
   }
}
