/*
 * Lazy view lookup that returns the view under a fixed resource id in the assem's root view;
 * findViewById returns null when no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SceneryLayoutTypeListFinder extends Lambda implements Function0 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryLayoutTypeListFinder(SceneryLayoutSelectorAssem assem) {
    super(0);
    this.assem = assem;
  }

  @Override
  public final Object invoke() {
    return assem.getRootView().findViewById(R.id.gbe);
  }
}
