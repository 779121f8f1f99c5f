/*
 * Decides whether a route points to a detail page. When the SAF switch is on and the intent asks
 * for it, it opens the detail screen as a fragment inside the current activity instead of letting
 * the route continue. matchInterceptRules builds a "<host>/<first segment>" key from the URI and
 * looks it up in a set of detail paths. onInterceptRoute stamps an intercept time when configured,
 * then tries the in-activity open and returns true only when it succeeds. On any failure it strips
 * the use_saf extra and returns false, so the route goes on without that request.
 */
package com.ss.android.ugc.aweme.detail.route;

import app.ui.ArrayUtils;
import app.ui.ContextUtils;
import app.ui.DetailFragmentFactory;
import app.DetailPathsInitializer;
import app.DetailRouteListener;
import app.ui.DrawerTransition;
import app.ui.FeatureFlags52;
import app.HostActivity;
import app.InterceptConfig;
import app.LazyFactory;
import app.LazyValue;
import app.ui.ListUtils3;
import app.ui.LongParser;
import app.ui.Result2;
import app.ResultFailure;
import app.ui.RouteHandlerHelper;
import app.ui.SafFragment;
import app.SafOpenParams;
import app.SafOpener;
import app.SafSwitch;
import app.StringBuilderUtils;
import app.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.detail.ui.saf.WithoutShellDetailSafRootFragment;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class DetailRouterInterceptor implements IInterceptor {
    /**
     * Cached path set used when flags is not negative; it is built on the first match call and
     * reused afterwards.
     */
    public Set detailPaths;
    public final int flags = FeatureFlags52.flags;
    /**
     * Created only when flags is negative, and read only in that case; flags is final, so one
     * instance never mixes the two sources.
     */
    public final LazyValue lazyDetailPaths = flags < 0 ? LazyFactory.lazy(new DetailPathsInitializer()) : null;

    @Override
    public final boolean matchInterceptRules(RouteIntent routeIntent) {
        String host = null;
        Object result;
        // Any exception while building the key becomes a failure result, which makes the method
        // return false instead of throwing.
        try {
            Uri uri;
            List<String> pathSegments;
            String firstSegment;
            // A null intent, URI or segment list leaves firstSegment null.
            if (routeIntent != null && (uri = routeIntent.getUri()) != null
                    && (pathSegments = uri.getPathSegments()) != null) {
                firstSegment = (String) ListUtils3.getOrNull(0, pathSegments);
            } else {
                firstSegment = null;
            }
            StringBuilder create = StringBuilderUtils.create();
            if (routeIntent != null) {
                Uri routeUri = routeIntent.getUri();
                if (routeUri != null) {
                    host = routeUri.getHost();
                }
            }
            // Route key is "<host>/<first path segment>"
            result = StringBuilderUtils.build(create.append(host).append('/').append(firstSegment));
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (!Result2.isFailure_impl(result) && result != null) {
            Set set;
            if (flags < 0) {
                set = (Set) lazyDetailPaths.getValue();
            } else {
                set = detailPaths;
                if (set == null) {
                    // Each path appears with and without a trailing slash, because the lookup is
                    // an exact string match.
                    set = ArrayUtils.setOf(new String[]{"aweme/detail", "aweme/detail/", "aweme/v2/detail",
                            "aweme/v2/detail/", "aweme/photo_detail", "aweme/photo_detail/", "tuwen/detail",
                            "tuwen/detail/", "aweme/detaillist", "aweme/detaillist/", "detail", "detail/", "user/video",
                            "user/video/"});
                    detailPaths = set;
                }
            }
            // For a URI whose host is aweme and path is /detail/123, the key is aweme/detail and
            // matches. Host aweme with path /feed gives aweme/feed and does not match.
            return set.contains(result);
        }
        return false;
    }

    /**
     * Gives the opened detail fragment a route listener built around the drawer transition; it is
     * static, so it uses no interceptor state.
     */
    public static void attachListener(WithoutShellDetailSafRootFragment detailFragment, DrawerTransition drawerTransition) {
        detailFragment.setRouteListener(new DetailRouteListener(drawerTransition));
    }

    @Override
    public final boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        StringBuilder create = StringBuilderUtils.create().append("onInterceptRoute: ");
        Bundle bundle;
        // Any exception while reading the extras is treated as no bundle for the log message.
        if (routeIntent != null) {
            Intent extras = routeIntent.getExtra();
            if (extras != null) {
                try {
                    bundle = extras.getExtras();
                } catch (Exception unused) {
                    bundle = null;
                }
            } else {
                bundle = null;
            }
        } else {
            bundle = null;
        }
        StringBuilderUtils.build(create.append(bundle));
        // When enabled, records the current time in milliseconds under feed_detail_intercept_time
        // on the intent extras. A failure here is swallowed so routing continues.
        if ((Boolean) InterceptConfig.interceptTimeEnabled.getValue()) {
            try {
                Intent extras;
                Intent updated;
                if (routeIntent != null && (extras = routeIntent.getExtra()) != null) {
                    updated = extras.putExtra("feed_detail_intercept_time", System.currentTimeMillis());
                } else {
                    updated = null;
                }
                Result2.constructor_impl(updated);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        // With the SAF switch off, this interceptor never takes the route.
        if (!SafSwitch.isEnabled()) {
            return false;
        }
        if (routeIntent != null) {
            Intent extras = routeIntent.getExtra();
            if (extras != null) {
                BaseBundle extrasBundle;
                try {
                    extrasBundle = extras.getExtras();
                } catch (Exception unused2) {
                    // If the extras cannot be read, the route is left alone and use_saf is not
                    // cleared.
                    return false;
                }
                // Only the value 2 asks for the in-activity open. Bundle.getInt returns 0 for an
                // absent key, so a missing flag falls through to return false.
                if (extrasBundle != null && extrasBundle.getInt("use_saf") == 2) {
                    if (context != null) {
                        HostActivity resolveActivity = ContextUtils.resolveActivity(context);
                        if (resolveActivity != null) {
                            SafFragment findSafFragment = SAFExtensionKt.findSafFragment(resolveActivity);
                            if (findSafFragment != null) {
                                SafOpenParams safOpenParams = new SafOpenParams(null, null, null, false, false, null, null, 119);
                                Bundle bundle2;
                                // Uses the intent's extras when they are readable and non-null,
                                // otherwise an empty Bundle, so later reads never see null.
                                resolved: {
                                    if (routeIntent != null) {
                                        Intent extra = routeIntent.getExtra();
                                        if (extra != null) {
                                            try {
                                                bundle2 = extra.getExtras();
                                                if (bundle2 != null) {
                                                    break resolved;
                                                }
                                            } catch (Exception unused3) {
                                            }
                                        }
                                    }
                                    bundle2 = new Bundle();
                                }
                                // Fall back to the last path segment as the id when it is numeric
                                String string = bundle2.getString("id");
                                if ((string == null || string.length() == 0) && routeIntent != null) {
                                    Uri uri = routeIntent.getUri();
                                    if (uri != null) {
                                        List<String> pathSegments = uri.getPathSegments();
                                        if (pathSegments != null) {
                                            String str = ListUtils3.lastOrNull(pathSegments);
                                            // With no id extra and a path ending in 7012345,
                                            // id=7012345 is put into the bundle. A last segment
                                            // such as abc fails the long parse and leaves id
                                            // unset.
                                            if (str != null && str.length() != 0 && LongParser.parseOrNull(str) != null) {
                                                ViewUtils.putStringArg("id", str, bundle2);
                                            }
                                        }
                                    }
                                }
                                Object result;
                                try {
                                    // The factory gets the intent, this interceptor and the same
                                    // bundle, which is also passed as the fragment arguments.
                                    SafOpener.open(findSafFragment, new DetailFragmentFactory(routeIntent, this, bundle2),
                                            WithoutShellDetailSafRootFragment.class, null, -1, bundle2, safOpenParams, null,
                                            new SAFContextThemeConfig(true, 0));
                                    result = Unit.INSTANCE;
                                    Result2.constructor_impl(result);
                                } catch (Throwable th2) {
                                    result = new ResultFailure(th2);
                                    Result2.constructor_impl(result);
                                }
                                // If opening threw, a use_saf value of 2 is removed so the intent
                                // no longer carries the request, and false lets the route go on.
                                if (Result2.exceptionOrNull_impl(result) != null) {
                                    if (routeIntent != null) {
                                        Intent extra = routeIntent.getExtra();
                                        if (extra != null && extra.getIntExtra("use_saf", 0) == 2) {
                                            extra.removeExtra("use_saf");
                                        }
                                    }
                                    return false;
                                }
                                return true;
                            }
                        }
                    }
                    // Reached when there is no context, no resolvable activity, or no SAF fragment
                    // in it; the cleanup matches that of a failed open.
                    if (routeIntent != null) {
                        Intent extra = routeIntent.getExtra();
                        if (extra != null && extra.getIntExtra("use_saf", 0) == 2) {
                            extra.removeExtra("use_saf");
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldHandleRoute(RouteIntent routeIntent) {
        // Delegates the decision to the shared helper, passing this interceptor.
        return RouteHandlerHelper.shouldHandle(this, routeIntent);
    }
}
