/*
 * One-argument function that hides the host's panel view when invoked and always returns Unit; the
 * Boolean argument is unboxed but its value does not change what happens.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.anchor.service.ECommerceVideoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelVisibilityAction extends LambdaBase implements Function1 {
    public final ECommerceVideoService service;
    public final PanelHost5 panelHost;
    public final View view;

    public PanelVisibilityAction(ECommerceVideoService service, PanelHost5 panelHost, View view, String tag) {
        super(1);
        this.service = service;
        this.panelHost = panelHost;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ECommerceVideoService videoService = this.service;
        PanelHost5 host = this.panelHost;
        View anchor = this.view;
        anchor.getContext();
        videoService.getClass();
        View panelView = host.getPanelView();
        if (panelView != null) {
            ViewHelper.hide(panelView);
        }
        return Unit.INSTANCE;
    }
}
