/*
 * Function2 adapter with one shared INSTANCE for the quick follow view. It creates a FrameLayout
 * with id f3b and layout params from the rule list, then hides it before returning it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class QuickFollowViewBuilderAlt extends FunctionReferenceBase implements Function2 {

    public static final QuickFollowViewBuilderAlt INSTANCE = new QuickFollowViewBuilderAlt();

    @Override
    public final Object invoke(Object context, Object layoutParams) {
        FrameLayout view = TakoViewFactory.createView(
                (Context) context,
                R.id.f3b,
                TakoViewFactory.createLayoutParams((List) layoutParams)
        );
        // GONE keeps the view from taking any layout space until something else makes it visible;
        // note the argument order here: visibility first, then the view.
        ViewUtils.setVisibility(View.GONE, view);
        return view;
    }

    public QuickFollowViewBuilderAlt() {
        super(2, TakoViewFactory.class, "getTakoQuickFollowView", "getTakoQuickFollowView(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
