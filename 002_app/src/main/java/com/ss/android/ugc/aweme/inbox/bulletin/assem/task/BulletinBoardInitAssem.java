/*
 * Main-activity assem that, during onCreate, initializes the bulletin board centre when the
 * bulletin board is enabled and the configured prepare scene is 1, first marking the first feed as
 * completed. A performance trace times the whole of onCreate, including the base call.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.task;

import app.ui.BulletinBoardCenter;
import app.ui.BulletinBoardConfigUtil;
import app.ui.BulletinBoardDatabaseConfigHolder;
import app.ui.Logger21;
import app.ui.PerfTracker;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.base.BaseMainContainerAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import java.util.ArrayList;
import java.util.List;

public final class BulletinBoardInitAssem extends BaseMainContainerAssem implements ScopeProvider {
   @Override
   public final void onCreate() {
      // For example, the key becomes "main_act_assem_lifecycle_BulletinBoardInitAssem_onCreate",
      // and the same key must close the trace at the end.
      String traceKey = ViewUtils.formatString("main_act_assem_lifecycle_%s_%s", new Object[]{"BulletinBoardInitAssem", "onCreate"});
      PerfTracker.getInstance().begin(traceKey, false);
      super.onCreate();
      Integer prepareScene;
      boolean initByBootFinish;
      // A null prepare scene, or any value other than 1 such as 2, skips initialization here.
      if(BulletinBoardConfigUtil.isEnabled() && (prepareScene = BulletinBoardDatabaseConfigHolder.config.prepareScene) != null && prepareScene.intValue() == 1) {
         initByBootFinish = true;
      } else {
         initByBootFinish = false;
      }

      Logger21.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("isInitByBootFinish:").append(initByBootFinish)));
      if(initByBootFinish) {
         Logger21.log("BulletinBoardInitAssem First Feed Completed");
         // The completed flag is raised before initialize is called with the current config.
         BulletinBoardConfigUtil.firstFeedCompleted = true;
         BulletinBoardCenter.INSTANCE.initialize(BulletinBoardConfigUtil.currentConfig());
      }

      PerfTracker.getInstance().end(traceKey, false);
   }

   @Override
   public final void checkParentScope() {
      // Enforces the single MainActivityScope that getParentScopes also lists, so the two must be
      // kept in step.
      Class[] scopes = new Class[]{MainActivityScope.class};
      ScopeChecker.check(this, scopes);
   }

   @Override
   public final List getParentScopes() {
      ArrayList scopes = new ArrayList();
      scopes.add(MainActivityScope.class);
      return scopes;
   }
}
