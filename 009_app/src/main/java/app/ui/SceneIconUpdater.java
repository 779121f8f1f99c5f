/*
 * Boolean callback that updates the back icon of the back arrow scene. It picks one of two icon
 * resources by the flag, applies one fixed tint, and sets both on the TuxIconView in a single
 * call.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 场景图标更新处理器
 * 根据 flag 显示不同图标
 */
public final class SceneIconUpdater
        extends Lambda implements Function1<Boolean, Unit> {

    // 持有返回箭头场景的引用
    public final BackArrowScene scene;

    /**
     * 接收参数并更新图标
     */
    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed, so a null value throws NullPointerException.
        boolean isComplete = (Boolean) o;

        // 获取图标视图引用
        TuxIconView iconView = (TuxIconView) ((Scene) scene).requireViewById(R.id.iv_back_icon);

        // 创建图标参数对象
        TuxIconParams iconParams = new TuxIconParams();

        // 根据状态选择不同图标
        if (isComplete) {
            iconParams.iconResId = 2130772918;
        } else {
            iconParams.iconResId = 2130775121;
        }

        // 设置图标着色资源
        iconParams.tintResId = 2131101198;

        // 应用图标参数
        iconView.setTuxIcon(iconParams);

        return Unit.INSTANCE;
    }

    /**
     * 构造器
     */
    public SceneIconUpdater(BackArrowScene scene) {
        super(1);
        this.scene = scene;
    }
}
