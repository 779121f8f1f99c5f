/*
 * Builds the top bar action set for the photo-to-sticker component; the set holds a single
 * back-action binding created around that component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 子组件工厂
 * 创建顶部工具栏的子组件群
 */
public final class SubComponentFactory
        extends Lambda implements Function0<Photo2StickerTopBarActions> {

    // 持有组件的引用
    public final Photo2StickerTopBarComponent component;

    /**
     * 创建动作处理器集合
     */
    @Override
    public final Object invoke() {
        // 创建返回按钮绑定器
        BackActionBinding backBinding = new BackActionBinding(component);

        // 组装动作处理器集合
        return new Photo2StickerTopBarActions(backBinding);
    }

    /**
     * 构造器
     */
    public SubComponentFactory(Photo2StickerTopBarComponent component) {
        super(0);
        this.component = component;
    }
}
