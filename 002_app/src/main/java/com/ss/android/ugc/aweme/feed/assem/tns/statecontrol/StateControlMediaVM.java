/*
 * Turns the bound item's params into an ScmLabelState with visibility, label text and learn-more
 * URL. Visibility follows ScmLabelRules, matching the assem and trigger. The text and URL are read
 * from the Aweme's upload misc info scmLabelInfo. Each falls back to an empty string when any link
 * in that chain is null.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.statecontrol;

import app.ui.ScmLabelRules;
import app.ui.ScmLabelState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.ScmLabelInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct;

/**
 * ViewModel for the SCM label: visibility, label text and learn-more URL.
 */
public final class StateControlMediaVM extends FeedBaseViewModel {

    public static final int initialState = 0;

    @Override
    public final ViewState defaultState() {
        // The default state is built from the constant 0, before any params are synced.
        return new ScmLabelState(0);
    }

    @Override
    public final ViewState paramSync2StateAccept(final ViewState state, final VideoItemParams params) {
        boolean visible = ScmLabelRules.isEnabled(params);
        Aweme aweme = params.getAweme();
        String learnMoreUrl = "";
        AVUploadMiscInfoStruct uploadMiscInfoStruct;
        ScmLabelInfo scmLabelInfo;
        String content;
        // Each assignment runs inside the condition, so the first null stops the chain. For
        // example, an Aweme without upload misc info gives content "".
        if (aweme == null || (uploadMiscInfoStruct = AwemeExtKt.getUploadMiscInfoStruct(aweme)) == null
                || (scmLabelInfo = uploadMiscInfoStruct.scmLabelInfo) == null
                || (content = scmLabelInfo.content) == null) {
            content = "";
        }
        // The chain is walked again for the URL, and learnMoreUrl stays "" unless every step and
        // the URL itself are non-null.
        Aweme aweme1 = params.getAweme();
        if (aweme1 != null) {
            AVUploadMiscInfoStruct uploadMiscInfoStruct1 = AwemeExtKt.getUploadMiscInfoStruct(aweme1);
            if (uploadMiscInfoStruct1 != null) {
                ScmLabelInfo scmLabelInfo1 = uploadMiscInfoStruct1.scmLabelInfo;
                if (scmLabelInfo1 != null) {
                    String url = scmLabelInfo1.learnMoreUrl;
                    if (url != null) {
                        learnMoreUrl = url;
                    }
                }
            }
        }
        // The same params always produce the same state; the state passed in is not read.
        return new ScmLabelState(visible, content, learnMoreUrl);
    }
}
