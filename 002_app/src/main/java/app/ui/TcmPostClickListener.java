/*
 * Click handler for a post-page disclosure entry. It first sets the captured video model on the
 * edit service, then opens the disclosure route with the captured flags, model and entry point.
 * Finally it logs a ttcm_post_page_click_disclosure event with creator status, current user id and
 * content type.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import account.GsonHolder2;

import app.commerce.TcmHelper;

public final class TcmPostClickListener implements View.OnClickListener {
    public final boolean agreed;
    public final int entryPoint;
    public final Fragment fragment;
    public final boolean photoMode;
    public final boolean tcmEnabled;
    public final CommerceToolsTcmModel tcmModel;
    public final VideoPublishEditModel videoModel;

    @Override
    public final void onClick(View view) {
        ServiceLocator5.getInstance().getEditService().setEditModel(this.videoModel);
        Context context = this.fragment.getContext();
        // A fragment that is not attached returns a null context. In that case null is passed as
        // the activity instead of resolving one.
        TcmDisclosureRouter.open(context != null ? ContextUtils.resolveActivity(context) : null, this.tcmEnabled, this.tcmModel, this.agreed, "post", this.entryPoint);
        EventParams3 eventParams = new EventParams3();
        // Creator status is logged as 1 or 0, not as a boolean.
        eventParams.putInt(TcmHelper.isTcmCreator() ? 1 : 0, "is_tcm_creator");
        eventParams.put("user_id", GsonHolder2.userService.getCurrentUserID());
        String obj = "content_type";
        // photoMode chooses the content type value: "photo mode" when true, otherwise "video".
        String str = this.photoMode ? "photo mode" : "video";
        eventParams.put(obj, str);
        EventTracker2.logEvent("ttcm_post_page_click_disclosure", eventParams.values);
    }

    public TcmPostClickListener(VideoPublishEditModel videoPublishEditModel, Fragment fragment, boolean z, CommerceToolsTcmModel commerceToolsTcmModel, boolean z2, int i, boolean z3) {
        this.videoModel = videoPublishEditModel;
        this.fragment = fragment;
        this.tcmEnabled = z;
        this.tcmModel = commerceToolsTcmModel;
        this.agreed = z2;
        this.entryPoint = i;
        this.photoMode = z3;
    }
}
