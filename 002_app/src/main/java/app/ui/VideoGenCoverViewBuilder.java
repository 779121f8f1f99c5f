/*
 * Function2 adapter with one shared INSTANCE for the video generation cover. It builds layout
 * params from the rules and forces their width to WRAP_CONTENT, then asks
 * TakoViewFactory.createView for a view with id f43.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class VideoGenCoverViewBuilder extends FunctionReferenceBase implements Function2 {

    public static final VideoGenCoverViewBuilder INSTANCE = new VideoGenCoverViewBuilder();

    @Override
    public final Object invoke(Object context, Object layoutParams) {
        Context ctx = (Context) context;
        List<Integer> rules = (List<Integer>) layoutParams;
        FrameLayout.LayoutParams lp = TakoViewFactory.createLayoutParams(rules);
        // Replaces whatever width createLayoutParams produced, so the cover's width follows its
        // content.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return TakoViewFactory.createView(ctx, R.id.f43, lp);
    }

    public VideoGenCoverViewBuilder() {
        super(2, TakoViewFactory.class, "getTakoVideoGenerationCoverView", "getTakoVideoGenerationCoverView(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }
}
