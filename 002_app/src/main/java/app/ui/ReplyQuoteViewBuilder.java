/*
 * Function2 adapter with one shared INSTANCE for the reply quote container. It converts the rule
 * list with TakoViewFactory.createLayoutParams and asks TakoViewFactory.createView for a view with
 * id f3d.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class ReplyQuoteViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final ReplyQuoteViewBuilder INSTANCE = new ReplyQuoteViewBuilder();

    /**
     * 回复引用视图构建器
     * 创建 reply quote 容器视图
     *
     * @param context          Android Context
     * @param relativeParams   布局参数规则
     * @return 回复引用视图实例
     */
    @Override
    public final Object invoke(Object context, Object relativeParams) {
        return TakoViewFactory.createView(
                (Context) context,
                R.id.f3d,
                TakoViewFactory.createLayoutParams((List) relativeParams)
        );
    }

    public ReplyQuoteViewBuilder() {
        // Gives the base class the owner class, name and JVM descriptor of getReplyQuote.
        super(2, TakoViewFactory.class, "getReplyQuote", "getReplyQuote(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
