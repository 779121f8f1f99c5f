/*
 * Click listener that opens a fixed URL through SmartRouter, using the assem's context rather than
 * the clicked view's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.assem.pugc.VideoTemplateButtonAssem;

public final class RouteClickListener
        implements
        View.OnClickListener {

    public final VideoTemplateButtonAssem assem;
    public final String url;

    public RouteClickListener(VideoTemplateButtonAssem assem, String url) {
        this.assem = assem;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        SmartRouter.buildRoute(assem.getContext(), url).open();
    }
}
