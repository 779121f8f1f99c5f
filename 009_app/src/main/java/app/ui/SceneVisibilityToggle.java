/*
 * Boolean callback that sets the back arrow scene's root view to VISIBLE (0) when true and to
 * INVISIBLE (4) when false, through ViewUtils.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 返回箭头可见性切换处理器
 * 根据参数控制场景根视图的显示/隐藏
 */
public final class SceneVisibilityToggle
        extends Lambda implements Function1<Boolean, Unit> {

    // 持有返回箭头场景的引用
    public final BackArrowScene scene;

    /**
     * 处理可见性变化，切换场景根视图显示
     */
    @Override
    public Object invoke(Object display) {
        // The argument is unboxed, so a null value throws NullPointerException.
        if ((Boolean) display) {
            ViewUtils.setVisibility(0, ((Scene) scene).mView);
        } else {
            // INVISIBLE keeps the view's layout space, so hiding it does not shift the views
            // around it.
            ViewUtils.setVisibility(4, ((Scene) scene).mView);
        }
        return Unit.INSTANCE;
    }

    /**
     * 构造器
     */
    public SceneVisibilityToggle(BackArrowScene scene) {
        super(1);
        this.scene = scene;
    }
}
