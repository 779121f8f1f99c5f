/*
 * Handles the quick-share button's holder-selected event for a QuickShareButtonAssem. When the
 * event carries a non-null Integer, it first registers like and loop interceptor triggers as
 * QuickShareSettings allows. It then logs the selected item and shows or hides the button
 * depending on whether ShareCacheRegistry holds the video's aid. Last, it registers CEP rules
 * through one of two paths picked by CepRegistrationMigration. One path is process-wide, guarded
 * by QuickShareCepRuleManager.flag; the other is per view model, guarded by
 * QuickShareCepRuleVM.flag.
 */
package app.ui;

import com.bytedance.pitaya.api.bean.PTYCepCallbackMode;
import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareCepRuleManager;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareCepRuleVM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickShareSelectedHandler extends Lambda implements Function2 {
   public QuickShareSelectedHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object event) {
      QuickShareButtonAssem assem = (QuickShareButtonAssem) receiver;
      ValueHolder5 holder = (ValueHolder5) event;
      // A null holder or a null value skips all work and returns Unit.
      if (holder != null) {
         Integer value = (Integer) holder.value;
         if (value != null) {
            value.intValue();
            InterceptorEventViewModel interceptorVm = (InterceptorEventViewModel) assem.interceptorVmLazy.getValue();
            QuickShareSettings.INSTANCE.getClass();
            // Each trigger is registered only when its setting is exactly 1, so both, one or
            // neither may be registered: like uses trigger 0 and loop uses trigger 1.
            if (QuickShareSettings.get().enableLikeTrigger == 1) {
               interceptorVm.registerTrigger(0, assem.shareParam);
            }

            if (QuickShareSettings.get().enableLoopTrigger == 1) {
               interceptorVm.registerTrigger(1, assem.shareParam);
            }

            // The builder comes from StringBuilderCache, and release hands back its text for the
            // log line.
            StringBuilder builder = StringBuilderCache.acquire().append("onHolderSelectedEvent ");
            ParamsHolder params = assem.itemParams;
            Assertions.log("QuickShareAssem",
                  StringBuilderCache.release(builder.append(QuickShareButtonAssem.describeItem((VideoItemParams) (params != null ? params.videoItem : null)))));
            // Cleared on each selection, before the button's visibility is decided.
            assem.resetFlag = false;
            ShareCacheRegistry registry = ShareCacheRegistry.INSTANCE;
            ParamsHolder currentParams = assem.itemParams;
            String aid = ((VideoItemParams) (currentParams != null ? currentParams.videoItem : null)).getAweme().getAid();
            registry.getClass();
            // The button is shown (visibility 0, View.VISIBLE) only for an aid already in the
            // share cache, and the assem then records that aid.
            if (ShareCacheRegistry.contains(aid)) {
               ViewUtils.setVisibility(0, assem.getButtonView());
               ParamsHolder selectedParams = assem.itemParams;
               assem.updateAid(((VideoItemParams) (selectedParams != null ? selectedParams.videoItem : null)).getAweme().getAid());
            } else {
               // Visibility 8 is View.GONE, so the button also leaves the layout.
               ViewUtils.setVisibility(8, assem.getButtonView());
            }

            // Picks which guard flag and which rule list receive the registrations.
            boolean isCepRegMigrating = (Boolean) CepRegistrationMigration.enabled.getValue();
            if (isCepRegMigrating) {
               // Rules are registered once globally through the manager
               if (!QuickShareCepRuleManager.flag && CepFeatureGate.isEnabled() && QuickShareButtonCepFlag.isEnabled()) {
                  // Set before the loop, so later selections in the process skip registration even
                  // if the service is absent.
                  QuickShareCepRuleManager.flag = true;
                  // Each map key is a share destination and each value a rule string.
                  for (Map.Entry entry : (Set<Map.Entry>) ((Map) CepRuleRegistry.ruleMap.getValue()).entrySet()) {
                     String shareDestination = (String) entry.getKey();
                     String cepRule = (String) entry.getValue();
                     // Entries with a null key or rule are skipped; kept rules are added to
                     // cepValues whether or not a CEP service exists.
                     if (cepRule != null && shareDestination != null) {
                        ((ArrayList) QuickShareCepRuleManager.cepValues).add(cepRule);
                        QuickShareCepRuleManager.ManagerCepCallback callback = new QuickShareCepRuleManager.ManagerCepCallback(shareDestination,
                              cepRule);
                        CepService cepService = (CepService) CepFeatureGate.cepService.getValue();
                        // With no CEP service the rule stays recorded but nothing is registered.
                        if (cepService != null) {
                           // Registered under the scene name "quick_share_button_trigger_cep" so
                           // the callback hears both success and error.
                           cepService.register("quick_share_button_trigger_cep", cepRule, callback,
                                 PTYCepCallbackMode.SUCCESS_AND_ERROR);
                        }
                     }
                  }
               }
            } else {
               // Rules are registered once per view model
               QuickShareCepRuleVM cepRuleVM = (QuickShareCepRuleVM) assem.cepVmLazy.getValue();
               // A null view model, or one already flagged, skips registration for this assem.
               if (cepRuleVM != null && !cepRuleVM.flag && CepFeatureGate.isEnabled() && QuickShareButtonCepFlag.isEnabled()) {
                  // Set before registering, so this view model registers its rules at most once.
                  cepRuleVM.flag = true;
                  for (Map.Entry entry : (Set<Map.Entry>) ((Map) CepRuleRegistry.ruleMap.getValue()).entrySet()) {
                     String shareDestination = (String) entry.getKey();
                     String cepRule = (String) entry.getValue();
                     if (cepRule != null && shareDestination != null) {
                        ((ArrayList) cepRuleVM.cepValues).add(cepRule);
                        // The callback holds the view model through a WeakReference, so the
                        // registration does not keep it reachable.
                        QuickShareCepRuleVM.SharePTYCepCallback callback = new QuickShareCepRuleVM.SharePTYCepCallback(new WeakReference<>(cepRuleVM),
                              shareDestination, cepRule);
                        CepService cepService = (CepService) CepFeatureGate.cepService.getValue();
                        if (cepService != null) {
                           cepService.register("quick_share_button_trigger_cep", cepRule, callback,
                                 PTYCepCallbackMode.SUCCESS_AND_ERROR);
                        }
                     }
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
