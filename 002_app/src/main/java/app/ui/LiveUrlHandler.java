/*
 * Decides whether a URL is a live link and routes it: canHandle answers the question, handleUrl
 * and openUri pass the URL to UrlRouter, and getDisplayName maps a URL to a string resource
 * through PriceChangeTracker.idMap.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveUrlHandler implements UrlOpenHandler
{
    public static volatile LiveUrlHandler instance = null;

    @Override
    public final Boolean handleUrl(Context context, String url)
    {
        Activity activity;
        if(context != null)
            activity = ActivityResolver.resolve(context);
        else
            activity = null;

        Boolean result;
        // A null url reports true without routing anything; a null context passes a null activity
        // to the router.
        if(url == null)
            result = true;
        else
            result = UrlRouter.route(activity, UriProtector.parse(url));
        return result;
    }

    @Override
    public final boolean canHandle(String url)
    {
        if(url != null)
        {
            Uri uri = UriProtector.parse(url);
            // Checks run in order: a live or aweme link is accepted at once; otherwise live
            // settings must be enabled, then the schema handler or finally the whitelist must
            // accept the URL.
            if(!UrlRouter.isLiveLink(uri) && !UrlRouter.isAwemeLink(uri))
            {
                // This lookup sits outside the try, so an exception here reaches the caller, while
                // schema-check failures below are logged and fall through to the whitelist.
                if(!ServiceManager.get().getService(ILiveOuterService.class).getLiveSettings().isEnabled())
                    return false;
                try
                {
                    ILiveOuterService service = (ILiveOuterService)ServiceManager.get().getService(ILiveOuterService.class);
                    Uri uri2 = UriProtector.parse(url);
                    if(service.getSchemaHandler().isLiveSchema(uri2))
                        return true;
                }
                catch(Throwable th)
                {
                    ErrorLogger.log(th);
                }
                if(!UrlWhitelist.contains(url))
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean openUri(Context context, Uri uri, Bundle bundle)
    {
        return UrlRouter.route(context, uri);
    }

    @Override
    public final String getDisplayName(Context context, String url)
    {
        Integer id = PriceChangeTracker.idMap.get(url);
        String name;
        // An id of 0 counts as absent, giving an empty name; context is used only when an id is
        // found.
        if(id != null && id != 0)
            name = context.getString(id);
        else
            name = "";
        return name;
    }
}
