/*
 * Serves period statuses for a subscribe purchase option inside a PdpFragmentScope, and keeps the
 * page view model pointing at this instance while it is alive. bindAbilities and unbindAbilities
 * publish and withdraw it as ISnsAbility in that scope, while onCreate stores it in the view
 * model's snsAbility field and onDestroy clears that field. updatePeriodInfos replaces the shared
 * periodInfoMap and starts an update task on the view model's scope. getPeriodStatus later
 * combines an entry from that map with the product pack's subscribe period info and the SKU
 * panel's period text. The view model is reached through getPdpViewModelAbility, which resolves
 * and caches the scope and the ability on first use.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sns;

import app.ui.MapUtils2;
import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.AbilityHost;
import app.ui.CoroutineLauncher;
import app.ui.AbilityHost2;
import app.ui.ScopeProvider;
import app.ui.AbilityHost3;
import app.ui.ScopeChecker;
import app.ui.PeriodChecks;
import app.ui.SnsPeriodInfoUpdateTask;
import app.ui.PurchaseMethod;
import app.ui.PdpAbility;
import app.ui.GodaManager;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SubscribePeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SnsLogicAssem
  extends LogicAssem
  implements ISnsAbility, AbilityHost3, ScopeProvider
{
  /**
   * Two property references, for pageStateAbility and pdpViewModelAbility with their getter
   * signatures, filled once in the static block.
   */
  public static final KProperty<Object>[] delegatedProperties;
  public final SnsLogicAssem self = this;
  public volatile GodaManager pageStateAbility;
  public volatile PdpAbility pdpViewModelAbility;
  /**
   * Replaced as a whole by updatePeriodInfos; volatile so a reader on another thread sees the
   * newest map reference.
   */
  public volatile Map<String, SnsPeriodInfo> periodInfoMap = MapUtils2.emptyMap();
  public AbilityHost abilityHost;
  public AbilityHost2 abilityScope;
  
  // Lazily resolved with double-checked locking
  public final PdpAbility getPdpViewModelAbility()
  {
    // Reads the volatile field once into a local, so once the ability is resolved the fast path
    // takes no lock and works on one consistent reference.
    PdpAbility ability = pdpViewModelAbility;
    if (ability == null) {
      synchronized (this)
      {
        // Read again under the lock because another thread may have resolved the ability while
        // this one was waiting.
        ability = pdpViewModelAbility;
        if (ability == null)
        {
          AbilityHost2 scope = getAbilityScope();
          if (scope != null)
          {
            ability = (PdpAbility)scope.getAbility(PdpAbility.class);
            ScopeChecker.checkAbility(ability, PdpAbility.class);
          }
          else
          {
            // With no scope the field is left null, so the next call retries the lookup; onCreate,
            // onDestroy and getPeriodStatus dereference the result, so they need a
            // PdpFragmentScope to be found.
            ability = null;
          }
          pdpViewModelAbility = ability;
        }
      }
    }
    return ability;
  }
  
  @Override
  public final void bindAbilities(AbilityHost owner)
  {
    // Registers this instance under the ISnsAbility key in the owner's PdpFragmentScope;
    // unbindAbilities undoes this with the same scope and key.
    ScopeChecker.requireScope(owner, new Class[] { PdpFragmentScope.class }).bindAbility(self, ISnsAbility.class);
  }
  
  @Override
  public final void checkParentScope() {
    ScopeChecker.checkScope(this, new Class[] { PdpFragmentScope.class });
  }
  
  /**
   * Resolves the host once and then the PdpFragmentScope from it; a null scope is not cached, so
   * the scope lookup repeats on later calls while the host stays cached.
   */
  public final AbilityHost2 getAbilityScope() {
    AbilityHost2 scope = abilityScope;
    if (scope == null)
    {
      AbilityHost host = abilityHost;
      if (host == null)
      {
        host = ScopeChecker.resolveHost(this);
        abilityHost = host;
      }
      scope = ScopeChecker.findScope(host, new Class[] { PdpFragmentScope.class });
      abilityScope = scope;
    }
    return scope;
  }
  
  @Override
  public final List getParentScopes()
  {
    // A fresh list on each call, with PdpFragmentScope as its only entry.
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(PdpFragmentScope.class);
    return localArrayList;
  }
  
  // Period info of the first purchase method of the subscribe type, if any
  public final SubscribePeriodInfo getSubscribePeriodInfo()
  {
    // A null productPack, purchaseMethodInfo or itemList ends the search with null.
    ProductPackStruct productPack = getPdpViewModelAbility().getPdpViewModel().productPackStruct;
    SubscribePeriodInfo periodInfo = null;
    if (productPack != null)
    {
      PurchaseMethodInfo purchaseMethodInfo = productPack.purchaseMethodInfo;
      if (purchaseMethodInfo != null)
      {
        List<PurchaseMethodItem> itemList = purchaseMethodInfo.itemList;
        if (itemList != null)
        {
          Iterator<PurchaseMethodItem> iterator = itemList.iterator();
          PurchaseMethodItem subscribeItem = null;
          while (iterator.hasNext())
          {
            PurchaseMethodItem item = iterator.next();
            Integer purchaseMethodType = item.purchaseMethodType;
            // Items with a null type are skipped and the loop stops at the first SUBSCRIBE item.
            // For example, types [null, SUBSCRIBE with info A, SUBSCRIBE with info B] give A. If
            // the first SUBSCRIBE item has a null periodInfo, the result is null even when a later
            // SUBSCRIBE item has info.
            if (purchaseMethodType != null && purchaseMethodType.intValue() == PurchaseMethod.SUBSCRIBE.getValue())
            {
              subscribeItem = item;
              break;
            }
          }
          if (subscribeItem != null) {
            periodInfo = subscribeItem.periodInfo;
          }
        }
      }
    }
    return periodInfo;
  }
  
  @Override
  public final void onCreate()
  {
    super.onCreate();
    PdpAbility localPdpAbility = getPdpViewModelAbility();
    PdpViewModel localPdpViewModel = localPdpAbility.getPdpViewModel();
    localPdpViewModel.snsAbility = self;
  }
  
  @Override
  public final void onDestroy()
  {
    PdpAbility localPdpAbility = getPdpViewModelAbility();
    // Cleared before super.onDestroy, so the view model stops pointing at this assem once it is
    // torn down.
    localPdpAbility.getPdpViewModel().snsAbility = null;
    super.onDestroy();
  }
  
  @Override
  public final void unbindAbilities(AbilityHost owner)
  {
    ScopeChecker.requireScope(owner, new Class[] { PdpFragmentScope.class }).unbindAbility(self, ISnsAbility.class);
  }
  
  public final void updatePeriodInfos(Map<String, SnsPeriodInfo> paramMap)
  {
    // The map is stored before the task is launched, so getPeriodStatus sees the new map even
    // before the task runs.
    periodInfoMap = paramMap;
    PdpViewModel localPdpViewModel = getPdpViewModelAbility().getPdpViewModel();
    // Launched in the view model's scope, so the task's lifetime follows the view model rather
    // than this assem.
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(localPdpViewModel), null, null, new SnsPeriodInfoUpdateTask(this, paramMap, null), 3);
  }
  
  static
  {
    KProperty[] properties = new KProperty[2];
    properties[0] = new PropertyReference(SnsLogicAssem.class, "pageStateAbility", "getPageStateAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/state/ability/IPDPUnifiedStateAbility;", 0);
    properties[1] = new PropertyReference(SnsLogicAssem.class, "pdpViewModelAbility", "getPdpViewModelAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/ability/IPdpPageViewModelAbility;", 0);
    delegatedProperties = properties;
  }
  
  @Override
  public final int getPeriodStatus(String paramString)
  {
    SubscribePeriodInfo subscribePeriodInfo = getSubscribePeriodInfo();
    // A key that is absent from periodInfoMap gives null here.
    SnsPeriodInfo snsPeriodInfo = periodInfoMap.get(paramString);
    SkuPanelState skuPanelState = getPdpViewModelAbility().getPdpViewModel().getSkuPanelState();
    // periodText falls back to null when the SKU panel has no state; PeriodChecks.resolveStatus
    // decides the final status from the three inputs.
    return PeriodChecks.resolveStatus(subscribePeriodInfo, snsPeriodInfo, skuPanelState != null ? skuPanelState.periodText : null);
  }
}
