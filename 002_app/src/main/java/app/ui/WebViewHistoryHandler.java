/*
 * On each history update of a web view, finds the title-bar BackHandler2 through the WebKitView's
 * hybrid context and shows or hides its close-all button from the page stack size.
 */
package app.ui;

import android.webkit.WebView;

import titlebar.BackHandler2;

import com.bytedance.lynx.hybrid.webkit.WebKitView;

public final class WebViewHistoryHandler extends WebViewClientBase
{
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        // The close-all button is shown only while more than one page is on the stack
        if(HistoryStackHelper.getStackSize(view) > 1)
        {
            // Views that are not WebKitView, or whose context or BackHandler2 service is missing,
            // are left unchanged.
            if(view instanceof WebKitView && view != null)
            {
                HybridContext2 context = ((WebKitView)view).getHybridContext();
                if(context != null)
                {
                    BackHandler2 historyHandler;
                    if((historyHandler = context.getService(BackHandler2.class)) != null)
                        historyHandler.setCloseAllVisible(true);
                }
            }
        }
        else if(view instanceof WebKitView && view != null)
        {
            // A stack size of one or zero hides the button again.
            HybridContext2 context = ((WebKitView)view).getHybridContext();
            if(context != null)
            {
                BackHandler2 historyHandler;
                if((historyHandler = context.getService(BackHandler2.class)) != null)
                    historyHandler.setCloseAllVisible(false);
            }
        }
    }
}
