package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultPrefabDataProvider extends _02pH implements Function0<PrefabData> {
   public DefaultPrefabDataProvider() {
      super(0);
   }

   @Override
   public final PrefabData invoke() {
      String name;
      // the config is only looked up; the prefab names themselves are constants
      if (AppConfigHolder3.getInstance().useNewDistortion()) {
         ConfigHolder23.getInstance().getConfig();
         name = "effecttooldistortionnew";
      } else {
         ConfigHolder23.getInstance().getConfig();
         name = "effecttooldistortion";
      }
      return new PrefabData(name, null, null, null, null, null, 10, null, 446);
   }
}
