/*
 * An edit live-data holder that can also bind listeners to a sticker manager.
 */
package app.ui;

public interface EffectListenerHost extends EditLiveDataHolder {
    void bindListener(StickerModuleManager manager);
}
