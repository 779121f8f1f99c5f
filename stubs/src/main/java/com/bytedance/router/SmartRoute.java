// Stand-in for the maker's router library: one route, its parameters, and the Intent that opens it.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class SmartRoute {
    private final Context context;
    private final String url;
    private final Intent intent = new Intent();

    SmartRoute(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public SmartRoute withParam(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public SmartRoute withParam(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * The Intent for the route's target with the query's and the given parameters (a fragment target is
     * shown by FragmentHostActivity), or null when nothing maps it.
     */
    public Intent buildIntent() {
        String target = SmartRouter.targetOf(url);
        if (target == null) return null;
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                if (!intent.hasExtra(name)) intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (isFragment(target)) {
            intent.putExtra(FragmentHostActivity.FRAGMENT_CLASS, target);
            intent.setClass(context, FragmentHostActivity.class);
        } else {
            intent.setClassName(context, target);
        }
        intent.setData(uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Starts the route's target; false when nothing maps the route. */
    public boolean open() {
        Intent built = buildIntent();
        if (built == null) return false;
        context.startActivity(built);
        return true;
    }

    /**
     * Starts the route's target for a result, which goes to the callback when the context is a
     * FragmentActivity; false when nothing maps the route.
     */
    public boolean open(int requestCode, OnActivityResultCallback callback) {
        if (!(context instanceof FragmentActivity)) return open();
        Intent built = buildIntent();
        if (built == null) return false;
        ResultFragment fragment = new ResultFragment(callback);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.startActivityForResult(built, requestCode);
        return true;
    }

    private boolean isFragment(String target) {
        try {
            return Fragment.class.isAssignableFrom(Class.forName(target, false, context.getClassLoader()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
