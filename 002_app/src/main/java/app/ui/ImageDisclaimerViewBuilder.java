/*
 * Function2 adapter with one shared INSTANCE for the image disclaimer container. It turns the rule
 * list into FrameLayout layout params with TakoViewFactory.createLayoutParams and asks
 * TakoViewFactory.createView for a view with id f2f.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class ImageDisclaimerViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final ImageDisclaimerViewBuilder INSTANCE = new ImageDisclaimerViewBuilder();

    /**
     * 图片免责声明视图构建器
     * 创建声明容器视图
     *
     * @param context          Android Context
     * @param relativeParams   布局参数规则
     * @return 声明容器视图实例
     */
    @Override
    public final Object invoke(Object context, Object relativeParams) {
        return TakoViewFactory.createView(
                (Context) context,
                R.id.f2f,
                TakoViewFactory.createLayoutParams((List) relativeParams)
        );
    }

    public ImageDisclaimerViewBuilder() {
        // Gives the base class the owner class, name and JVM descriptor of
        // getContainerImageDisclaimer.
        super(2, TakoViewFactory.class, "getContainerImageDisclaimer", "getContainerImageDisclaimer(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
