/*
 * Produces the creator-center API client by asking the shared network service to build that
 * interface with its default Retrofit setup.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AMECreatorCenterApi;

import kotlin.jvm.functions.Function0;

public final class CreatorCenterApiFactory extends BaseLambda implements Function0<AMECreatorCenterApi> {
   public CreatorCenterApiFactory() {
      super(0);
   }

   @Override
   public final AMECreatorCenterApi invoke() {
      return (AMECreatorCenterApi) ServiceLocator.get().getNetworkService().createDefaultRetrofit(AMECreatorCenterApi.class);
   }
}
