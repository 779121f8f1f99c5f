/*
 * Builds the on-screen model for a content-classification mask from the video's mask info. If the
 * video or its info is missing, a default VideoMaskInfo stands in. The mask gets at most one
 * secondary button: a login button when the user is logged out, otherwise an edit-age button when
 * the birthday module has button text. Title and description fall back to string resources when
 * empty. A primary policy-link button appears only when the policy module has button text, and a
 * chevron hint appears only for the homepage-hot source. All of this is packed into one MaskModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class ContentClassificationMaskState implements ModelSupplier {
    public final ContentClassificationMask mask;
    public final Aweme aweme;

    public ContentClassificationMaskState(ContentClassificationMask mask) {
        this.mask = mask;
        this.aweme = mask.aweme;
    }

    @Override
    public final TucUiModel createModel() {
        Aweme currentAweme = this.aweme;
        VideoMaskInfo videoMaskInfo;
        // The info is assigned inside the condition. A null video or null info both lead to the
        // default object, so later reads only need to null-check its modules.
        if (currentAweme == null || (videoMaskInfo = currentAweme.getContentClassificationMaskInfo()) == null) {
            videoMaskInfo = new VideoMaskInfo(Boolean.FALSE, 0, null, null, null, "", "", "", null);
        }
        MaskExtraModule maskExtraModule = videoMaskInfo.policyModule;
        String policyBtnText = maskExtraModule != null ? maskExtraModule.btnText : null;
        boolean isNotEmpty = policyBtnText != null && policyBtnText.length() != 0;
        boolean isFromHomepageHot = this.mask.isFromHomepageHot();
        // Login state is read from the account service on every call. Being logged out takes
        // priority over the edit-age button below.
        boolean isLoggedOut = !ServiceManager.get().getService(IAccountUserService.class).isLogin();
        MaskExtraModule maskExtraModule2 = videoMaskInfo.birthdayEditModule;
        String birthdayBtnText;
        // True only when the birthday module exists and its text is non-null and non-empty. An
        // empty string counts as absent.
        boolean isNotEmpty2 = maskExtraModule2 != null && (birthdayBtnText = maskExtraModule2.btnText) != null && birthdayBtnText.length() != 0;
        ArrayList<ActionButton> arrayList2 = new ArrayList<>();
        // For example, a logged-out user whose info has birthday text still gets only the login
        // button. A logged-in user without birthday text gets an empty list.
        if (isLoggedOut) {
            String string = this.mask.context.getString(2131848038);
            arrayList2.add(new ActionButton(string, "content_classification_login", TucButtonStyle.CONST_SECONDARY, new ContentClassificationLoginCallback(this.mask), null, null, null, false));
        } else if (isNotEmpty2) {
            MaskExtraModule editAgeModule = videoMaskInfo.birthdayEditModule;
            String btnText3;
            if (editAgeModule == null || (btnText3 = editAgeModule.btnText) == null) {
                btnText3 = "";
            }
            arrayList2.add(new ActionButton(btnText3, "content_classification_edit_age", TucButtonStyle.CONST_SECONDARY, new ContentClassificationEditAgeCallback(this.mask), null, null, null, false));
        }
        TucIconSource iconSource = TucIconSource.TUX;
        Integer resolveAttr = AttrResolver.resolveAttr(R.attr.ev, this.mask.context);
        ContainerStyle icon = new ContainerStyle(resolveAttr, iconSource.ordinal(), R.raw.icon_large_protection, 4);
        String maskTitle = videoMaskInfo.title;
        if (maskTitle == null) {
            maskTitle = "";
        }
        // A null title is first turned into "". Either case then has length 0, so the string
        // resource is shown instead.
        TextContent title = new TextContent(maskTitle.length() == 0 ? this.mask.context.getString(2131828761) : maskTitle, 2);
        String maskContent = videoMaskInfo.content;
        if (maskContent == null) {
            maskContent = "";
        }
        TextContent desc = new TextContent(maskContent.length() == 0 ? this.mask.context.getString(2131828762) : maskContent, 2);
        Integer resolveAttr2 = AttrResolver.resolveAttr(R.attr.bm, this.mask.context);
        ImageSpec background = new ImageSpec(TucBackgroundType.COLOR.ordinal(), 0, resolveAttr2, 2);
        ActionButton burst;
        // burst holds the primary link button. Null means the model is built with no primary
        // button.
        if (isNotEmpty) {
            String btnText4 = "";
            MaskExtraModule policyModule = videoMaskInfo.policyModule;
            if (policyModule != null && policyModule.btnText != null) {
                btnText4 = policyModule.btnText;
            }
            burst = new ActionButton(btnText4, "content_classification_policy_link", TucButtonStyle.PRIMARY, new ContentClassificationPolicyCallback(this.mask), null, null, null, false);
        } else {
            burst = null;
        }
        StyledText styledText;
        if (isFromHomepageHot) {
            Integer resolveAttr3 = AttrResolver.resolveAttr(R.attr.eu, this.mask.context);
            ContainerStyle containerStyle = new ContainerStyle(resolveAttr3, iconSource.ordinal(), R.raw.icon_chevron_up_double_fill, 4);
            String string2 = this.mask.context.getString(2131828760);
            styledText = new StyledText(containerStyle, string2);
        } else {
            styledText = null;
        }
        // arrayList2 may be empty, and burst and styledText may be null. MaskModel receives them
        // as they are.
        return new MaskModel(icon, title, desc, burst, background, arrayList2, styledText);
    }
}
