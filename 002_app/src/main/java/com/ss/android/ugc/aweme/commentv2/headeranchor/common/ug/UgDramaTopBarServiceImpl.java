/*
 * Supplies comment top bar handling for the UG drama business type. getBizTypes declares that
 * type, and canShow allows the component only when UgDramaHelper finds one on the video and the
 * explore cache switch is on. Click and show event parameters are built from the helper. On show,
 * the code caches the schema of the component the helper finds and sends a show event. On a click
 * with a schema, it retitles the comment page. Every other hook returns null or false, or does
 * nothing.
 */
package com.ss.android.ugc.aweme.commentv2.headeranchor.common.ug;

import app.ui.AbilityLocator;
import app.ui.BizType;
import app.ui.CommentTracker;
import app.ui.ExploreCacheSwitch;
import app.ui.FeedParam;
import app.ui.FragmentUtils2;
import app.ui.HostActivity;
import app.ui.StringUtils4;
import app.ui.UgDramaHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.api.ICommentTopBarImplementService;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarAction;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class UgDramaTopBarServiceImpl implements ICommentTopBarImplementService {
    @Override
    public boolean addGlobalEventListener(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        // Returns false and registers no listener.
        return false;
    }

    @Override
    public final View createCustomizeTopBarView(Context context, Aweme aweme, CommentContextSource commentContextSource) {
        // Returning null here and in getCustomizeTopBarViewLayout supplies no custom view and no
        // custom layout.
        return null;
    }

    @Override
    public final Integer getCustomizeTopBarViewLayout(Aweme aweme) {
        return null;
    }

    @Override
    public final List<Integer> getBizTypes() {
        // Reports exactly one business type, UG_DRAMA, as an immutable single-element list.
        return Collections.singletonList(Integer.valueOf(BizType.UG_DRAMA.getValue()));
    }

    @Override
    public final boolean onComponentClick(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        // The passed component is read directly, so it must not be null. Its action may be null
        // and then counts as having no schema.
        CommentTopBarAction commentTopBarAction = commentTopBarComponent.action;
        // The title changes only when the schema is non-empty and a fragment is given. The page
        // container is located from that fragment's host, and nothing happens if none is found.
        if (StringUtils4.isNotEmpty(commentTopBarAction != null ? commentTopBarAction.schema : null) && fragment != null) {
            ICommentPageContainer iCommentPageContainer = AbilityLocator.locate(FragmentUtils2.findHost(fragment, null), ICommentPageContainer.class, null);
            if (iCommentPageContainer != null) {
                iCommentPageContainer.setPageTitle("click_ug_drama_anchor");
            }
        }
        // Returns false on every path, including after the title is set.
        return false;
    }

    @Override
    public final void onComponentShow(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        String schema;
        String eventType;
        UgDramaHelper ugDramaHelper = UgDramaHelper.INSTANCE;
        // The schema comes from the component UgDramaHelper finds on the video, not from the
        // component passed in. When none is found, null is cached.
        CommentTopBarComponent findComponent = ugDramaHelper.findComponent(aweme);
        CommentTopBarAction commentTopBarAction = findComponent != null ? findComponent.action : null;
        if (commentTopBarAction != null) {
            schema = commentTopBarAction.schema;
        } else {
            schema = null;
        }
        ugDramaHelper.cacheSchema(schema);
        // The event uses the passed component's name, with an empty string when it has none.
        String componentName = commentTopBarComponent.name;
        if (componentName == null) {
            componentName = "";
        }
        CommentCommonModel commonModel;
        // eventType stays null when there is no context source or no common model.
        if (commentContextSource != null && (commonModel = commentContextSource.getCommonModel()) != null) {
            eventType = commonModel.eventType;
        } else {
            eventType = null;
        }
        // The helper is asked again for the video's component, this time for its tracer info. That
        // info may be null when it reaches buildTracerParams.
        CommentTopBarComponent findComponent2 = ugDramaHelper.findComponent(aweme);
        String tracerInfo = findComponent2 != null ? findComponent2.tracerInfo : null;
        HashMap buildTracerParams = ugDramaHelper.buildTracerParams(tracerInfo);
        CommentTracker.sendShowEvent(aweme, "ttexp_comment_top_component_show", componentName, eventType, buildTracerParams);
    }

    @Override
    public final HashMap<String, String> appendSchemaParams(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        // Adds no extra schema parameters.
        return null;
    }

    @Override
    public final boolean canShow(HostActivity hostActivity, CommentTopBarComponent commentTopBarComponent, Aweme aweme, String str, FeedParam feedParam) {
        UgDramaHelper ugDramaHelper = UgDramaHelper.INSTANCE;
        // findComponent runs first, and when it returns null the switch is never read. Example: a
        // video with a drama component and the switch on gives true, and if either is missing the
        // result is false. The string and feed parameters are unused.
        if (ugDramaHelper.findComponent(aweme) == null || !ExploreCacheSwitch.isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public final Drawable mapLocalIconDrawable(Context context, Integer num, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        // No local icon is mapped, so callers get null.
        return null;
    }

    @Override
    public final boolean needSetTextOnClickPressState(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        return false;
    }

    @Override
    public final HashMap<String, String> appendClickEventParams(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        // Click and show events both get parameters that buildEventParams builds from the video
        // alone. The fragment, component and context are ignored.
        return UgDramaHelper.INSTANCE.buildEventParams(aweme);
    }

    @Override
    public final HashMap<String, String> appendShowEventParams(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        return UgDramaHelper.INSTANCE.buildEventParams(aweme);
    }

    @Override
    public final boolean onComponentLongClick(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        return false;
    }

    /**
     * The touch, global, pause, resume, bind, hide and unbind hooks from here on are left empty.
     */
    @Override
    public final void onComponentTouchEvent(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource, MotionEvent motionEvent) {
    }

    @Override
    public final void onGlobalComponentClick(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onGlobalComponentHide(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onGlobalComponentShow(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onPause(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onResumeShow(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onBindComponentView(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onComponentHide(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }

    @Override
    public final void onUnBindComponentView(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
    }
}
