/*
 * Binds a BoardSceneryLifecycle to this assem once its view has been created, after the base class
 * has handled the view. As a ScopeProvider it names BoardSceneryScope as its only parent scope,
 * both in checkParentScope and in the list getParentScopes returns.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery;

import app.BoardSceneryLifecycle;
import app.ui.LifecycleBinder;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;

import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;

import java.util.ArrayList;
import java.util.List;

public final class BoardSceneryAssem extends UIContentAssem implements ScopeProvider {
  @Override
  public final void checkParentScope() {
    ScopeChecker.check(this, new Class[]{BoardSceneryScope.class});
  }

  @Override
  public final List getParentScopes() {
    ArrayList list = new ArrayList<>();
    list.add(BoardSceneryScope.class);
    return list;
  }

  @Override
  public final void onViewCreated(View view) {
    super.onViewCreated(view);
    LifecycleBinder.bind(this, new BoardSceneryLifecycle(this));
  }
}
