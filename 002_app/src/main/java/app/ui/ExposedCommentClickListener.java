/*
 * Handles a tap on the exposed comment of a feed item by opening the full comment panel. The tap
 * first passes an interceptor check for the page type. It then notifies the data ability with the
 * comment author's id. When a comment is exposed, it builds a CommentListRequest that inserts that
 * comment's id, carries the post's comment settings and forces a refresh. Finally it asks the
 * comment service to show the panel and logs the click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.api.IExposedCommentDataAbility;
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentInfoAssem;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.ExposedCommentInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.ArrayList;

public final class ExposedCommentClickListener implements View.OnClickListener {
    public final ExposedCommentInfoAssem assem;

    public ExposedCommentClickListener(ExposedCommentInfoAssem exposedCommentInfoAssem) {
        this.assem = exposedCommentInfoAssem;
    }

    @Override
    public final void onClick(View view) {
        // A mapped page type of -1 skips the interceptor. Any other type returns early when the
        // interceptor claims the tap, so nothing below runs.
        int pageType = EventTypeMapper.map(((VideoItemParams) ParamsResolver.resolve(this.assem)).mEventType);
        if (pageType != -1 && FeedConfig2.INSTANCE.getInterceptor().shouldIntercept(pageType, FragmentUtils3.getContext(this.assem))) {
            return;
        }
        ExposedCommentInfoAssem exposedCommentInfoAssem = this.assem;
        IExposedCommentDataAbility iExposedCommentDataAbility = exposedCommentInfoAssem.exposedCommentDataAbility;
        if (iExposedCommentDataAbility != null) {
            ExposedCommentInfo exposedCommentInfo = exposedCommentInfoAssem.exposedCommentInfo;
            // The ability is notified even when no comment is exposed, in which case it receives a
            // null user id.
            iExposedCommentDataAbility.onCommentClicked(exposedCommentInfo != null ? exposedCommentInfo.commentUserId : null);
        }
        ExposedCommentInfoAssem exposedCommentInfoAssem2 = this.assem;
        ExposedCommentInfo exposedCommentInfo2 = exposedCommentInfoAssem2.exposedCommentInfo;
        if (exposedCommentInfo2 != null) {
            ParamsHolder paramsHolder = exposedCommentInfoAssem2.paramsHolder;
            Aweme aweme = ((VideoItemParams) (paramsHolder != null ? paramsHolder.params : null)).getAweme();
            // The single comment id is wrapped in a list and comma-joined, which yields just that
            // id, so the insert list names only the tapped comment.
            ArrayList arrayList = new ArrayList();
            arrayList.add(exposedCommentInfo2.commentId);
            CommentService.Companion.getClass();
            CommentService service = CommentServiceProvider.get();
            CommentListRequest request = new CommentListRequest(aweme.getAid());
            request.setAuthorUid(AwemeExtKt.getAuthorUid(aweme));
            request.setInsertCids(ListUtils3.joinToString(arrayList, ",", null, null, 0, null, null, 62), false, true);
            ParamsHolder paramsHolder2 = exposedCommentInfoAssem2.paramsHolder;
            request.setEventType(((VideoItemParams) (paramsHolder2 != null ? paramsHolder2.params : null)).mEventType);
            // Comments are enabled exactly when isCmtSwt is false.
            request.setEnableComment(!aweme.isCmtSwt());
            request.setAdCommentStruct(AwemeExtKt.getAdCommentStruct(aweme));
            request.setCommentClose(service.isCommentClosed(aweme));
            // Limited means closed but not visible; isCommentClosed is queried once for each flag.
            request.setCommentLimited(service.isCommentClosed(aweme) && !service.isCommentVisible(aweme));
            request.setEnterMethod("click_out_comment");
            request.setExposedCommentDisplayed(exposedCommentInfoAssem2.isExposedCommentDisplayed());
            request.setExposedCommentUseCache(true);
            request.forceRefresh(true);
            service.showCommentPanel(FragmentUtils3.getContext(exposedCommentInfoAssem2), FragmentUtils3.getFragment(exposedCommentInfoAssem2), aweme, request);
            ParamsHolder paramsHolder3 = exposedCommentInfoAssem2.paramsHolder;
            // The click is logged after the panel request, using the Aweme read again from the
            // params holder.
            ExposedCommentInfoAssem.logEvent("outer_comment_click", ((VideoItemParams) (paramsHolder3 != null ? paramsHolder3.params : null)).getAweme(), exposedCommentInfo2);
        }
    }
}
