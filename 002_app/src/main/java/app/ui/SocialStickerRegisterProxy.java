/*
 * Forwards every social sticker registration call to a single delegate that is chosen once, when
 * INSTANCE is built at class initialization. The delegate is the service found through
 * ServiceLocator2 if one exists. Otherwise it is a default implementation shared through the
 * static field ServiceLocator2.socialStickerRegister.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.EditStickerSceneSocialStickerRegisterImpl;
import com.ss.android.ugc.aweme.social.sticker.service.IEditStickerSceneSocialStickerRegister;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SocialStickerRegisterProxy implements IEditStickerSceneSocialStickerRegister {
  public static final SocialStickerRegisterProxy INSTANCE = new SocialStickerRegisterProxy();

  public final IEditStickerSceneSocialStickerRegister register;

  public SocialStickerRegisterProxy() {
    Object service = ServiceLocator2.getService(IEditStickerSceneSocialStickerRegister.class, false);
    if (service != null) {
      this.register = (IEditStickerSceneSocialStickerRegister) service;
    } else {
      // Fall back to a lazily created default implementation
      if (ServiceLocator2.socialStickerRegister == null) {
        synchronized (IEditStickerSceneSocialStickerRegister.class) {
          if (ServiceLocator2.socialStickerRegister == null) {
            ServiceLocator2.socialStickerRegister = new EditStickerSceneSocialStickerRegisterImpl();
          }
        }
      }
      // The shared field is read after the block, so a default already created by another thread
      // is reused instead of replaced.
      this.register = ServiceLocator2.socialStickerRegister;
    }
  }

  @Override
  public final void register(ComponentRegistry3 registry) {
    this.register.register(registry);
  }

  @Override
  public final void registerWithCallback(ComponentRegistry3 registry, Function2<? super EditModelRef, ? super EditorState4, Unit> callback) {
    this.register.registerWithCallback(registry, callback);
  }

  @Override
  public final void registerScene(ComponentRegistry3 registry, DiContainer container, SceneHost host, VideoPublishEditModel model) {
    this.register.registerScene(registry, container, host, model);
  }

  @Override
  public final void registerDeferred(ComponentRegistry3 registry) {
    this.register.registerDeferred(registry);
  }
}
