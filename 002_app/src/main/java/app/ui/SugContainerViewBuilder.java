/*
 * Function2 adapter with one shared INSTANCE for the suggestion container. It converts the rule
 * list into layout params and asks TakoViewFactory.createView for a view with id f3q.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class SugContainerViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final SugContainerViewBuilder INSTANCE = new SugContainerViewBuilder();

    /**
     * 建议容器视图构建器
     * 创建建议容器视图
     *
     * @param context          Android Context
     * @param relativeParams   布局参数规则
     * @return 建议容器视图实例
     */
    @Override
    public final Object invoke(Object context, Object relativeParams) {
        return TakoViewFactory.createView(
                (Context) context, R.id.f3q, TakoViewFactory.createLayoutParams((List) relativeParams)
        );
    }

    public SugContainerViewBuilder() {
        // Gives the base class the owner class, name and JVM descriptor of getContainerSug.
        super(2, TakoViewFactory.class, "getContainerSug", "getContainerSug(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
