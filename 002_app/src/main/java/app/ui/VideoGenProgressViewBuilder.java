/*
 * Function2 adapter with one shared INSTANCE for the video generation progress container. It
 * converts the rule list into layout params and asks TakoViewFactory.createView for a view with id
 * f42.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class VideoGenProgressViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final VideoGenProgressViewBuilder INSTANCE = new VideoGenProgressViewBuilder();

    @Override
    public final Object invoke(Object context, Object layoutParams) {
        return TakoViewFactory.createView(
                (Context) context,
                R.id.f42,
                TakoViewFactory.createLayoutParams((List) layoutParams)
        );
    }

    public VideoGenProgressViewBuilder() {
        // Gives the base class the owner class, name and JVM descriptor of
        // getVideoGenProgressContainer.
        super(2, TakoViewFactory.class, "getVideoGenProgressContainer", "getVideoGenProgressContainer(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
