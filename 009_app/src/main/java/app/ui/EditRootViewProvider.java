/*
 * Function object that looks up the view with id v_options_container in the video-to-sticker edit
 * root scene on each invoke; nothing is cached here, so every call repeats the lookup.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 编辑根视图提供者
 * 从场景中获取编辑面板的视图
 */
public final class EditRootViewProvider
        extends Lambda implements Function0<View> {

    // 视频转贴纸编辑根场景
    public final Video2StickerEditRootScene scene;

    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(R.id.v_options_container);
    }

    public EditRootViewProvider(Video2StickerEditRootScene scene) {
        super(0);
        this.scene = scene;
    }
}
