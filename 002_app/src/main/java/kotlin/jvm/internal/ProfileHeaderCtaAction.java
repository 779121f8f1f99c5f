/*
 * Runs one of three no-argument actions on a profile header, picked by `kind`. Kinds 0 and 1
 * answer a pending follow request from the stored User through INoticeService, refresh through the
 * stored callback, and report and log the outcome. Kind 2 fills a ProfileHeaderCTAComponent with
 * its call-to-action children, several of them only when an ability check or a feature toggle
 * allows. The constructor used must agree with the kind, because invoke() casts the three slots to
 * fixed types.
 */
package kotlin.jvm.internal;

import app.ui.CtaDisplayType;
import app.ui.EventReporter13;
import app.ui.EventTracker2;
import app.ui.FeatureFlags25;
import app.ui.FeatureToggles2;
import app.KClassLookup;
import app.ui.KClassRef;
import app.ui.LabelUtils;
import app.LambdaBase;
import app.ui.ParamBuilder;
import app.ui.ProfileHeaderCtaHelper;
import app.ui.RefreshCallback;
import app.AbilityLocator;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notice.api.services.INoticeService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ability.ProfileBaseAbility;
import com.ss.android.ugc.profile.business.message.HeaderCTAMessageComponent;
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTAEditProfileComponent;
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTASettingsButtonComponent;
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTAShareProfileComponent;
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTASocialEntranceComponent;
import com.ss.android.ugc.profile.business.ur.platform.addfriends.HeaderCTAAddFriendsComponent;
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent;
import com.ss.android.ugc.profile.business.ur.platform.recommendbutton.HeaderCTARecommendButtonComponent;
import com.ss.android.ugc.profile.business.user.creator.product.creatorstudio.HeaderCTACreatorStudioComponent;
import com.ss.android.ugc.profile.platform.business.header.business.cta.assemble.ProfileHeaderCTAComponent;
import com.ss.android.ugc.profile.platform.business.header.business.cta.base.HeaderCTABaseUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileHeaderCtaAction extends LambdaBase implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;
    /**
     * Cast back in invoke(): kinds 0 and 1 expect follow component, User, RefreshCallback; kind 2
     * expects CTA component and two CtaDisplayType values.
     */
    public Object firstRef, secondRef, thirdRef;

    /**
     * Used by kind 2; the two display types are applied to the add-friends and share-profile CTAs.
     */
    public ProfileHeaderCtaAction(ProfileHeaderCTAComponent component,
                                  CtaDisplayType addFriendsDisplayType,
                                  CtaDisplayType shareProfileDisplayType,
                                  int kind) {
        super(0);
        this.kind = kind;
        this.firstRef = component;
        this.secondRef = addFriendsDisplayType;
        this.thirdRef = shareProfileDisplayType;
    }

    /**
     * Used by kinds 0 and 1, the approve and refuse actions.
     */
    public ProfileHeaderCtaAction(HeaderCTAFollowComponent component,
                                  User user,
                                  RefreshCallback callback,
                                  int kind) {
        super(0);
        this.kind = kind;
        this.firstRef = component;
        this.secondRef = user;
        this.thirdRef = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                INoticeService noticeService = ServiceManager.get().getService(INoticeService.class);
                // Sends the approval for this user's uid, with the follow component wrapped in a
                // WeakHandler as the second argument.
                noticeService.requestFollowApprove((((User) secondRef).getUid()), new WeakHandler(((HeaderCTAFollowComponent) firstRef)));
                ((RefreshCallback) thirdRef).refresh();
                String enterFrom = ((HeaderCTAFollowComponent) firstRef).getEnterFrom();
                // 1 marks approve here and 0 marks refuse in kind 1; a null enterFrom is reported
                // as an empty string.
                EventReporter13.reportFollowAction(1, enterFrom == null ? "" : enterFrom, ((User) secondRef).getUid());
                String uid = ((User) secondRef).getUid();
                // Only follow status 1 counts as mutual. For example, status 1 logs follow_type
                // "mutual", and any other status logs "single".
                boolean mutual = (((User) secondRef).getFollowStatus() == 1);

                boolean hasLabel = LabelUtils.hasLabel((User) secondRef);
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("to_user_id", uid);
                // The tracker always records enter_from as "others_homepage", whatever the
                // component's getEnterFrom returned above.
                params.putEncoded("enter_from", "others_homepage");
                params.putEncoded("follow_type", mutual ? "mutual" : "single");
                params.putEncoded("has_label", hasLabel ? "1" : "0");
                // Approve logs four parameters, including follow_type; refuse below logs three and
                // has no follow_type.
                EventTracker2.logEvent("follow_approve", params.values);
                return Unit.INSTANCE;

            case 1:
                INoticeService noticeService2 = ServiceManager.get().getService(INoticeService.class);
                // Mirrors kind 0 but sends a refusal instead of an approval.
                noticeService2.requestFollowRefuse((((User) secondRef).getUid()), new WeakHandler(((HeaderCTAFollowComponent) firstRef)));
                ((RefreshCallback) thirdRef).refresh();
                String enterFrom2 = ((HeaderCTAFollowComponent) firstRef).getEnterFrom();
                EventReporter13.reportFollowAction(0, enterFrom2 == null ? "" : enterFrom2, ((User) secondRef).getUid());
                String uid2 = ((User) secondRef).getUid();

                boolean hasLabel2 = LabelUtils.hasLabel((User) secondRef);
                ParamBuilder params2 = new ParamBuilder();
                params2.putEncoded("to_user_id", uid2);
                params2.putEncoded("has_label", hasLabel2 ? "1" : "0");
                params2.putEncoded("enter_from", "others_homepage");
                // The same uid and has_label rules as follow_approve apply to this event.
                EventTracker2.logEvent("follow_refuse", params2.values);
                return Unit.INSTANCE;

            case 2:
            ProfileHeaderCTAComponent cTAComponent = (ProfileHeaderCTAComponent) firstRef;
            // The ability is looked up from the component's host; if none is found, or it denies
            // editing, the edit-profile and creator-studio CTAs are left out.
            ProfileBaseAbility profileBaseAbility = AbilityLocator.find(
                    AbilityLocator.host(cTAComponent), ProfileBaseAbility.class, null);
            if (profileBaseAbility != null && profileBaseAbility.canEditProfile()) {
                ProfileHeaderCTAComponent cTAComponent2 = (ProfileHeaderCTAComponent) firstRef;
                KClassRef editProfileClass = KClassLookup.of(HeaderCTAEditProfileComponent.class);
                // The edit-profile CTA is wired by hand: its display type goes into
                // ctaDisplayTypes, then it is registered as a child. Every other CTA goes through
                // bindCta.
                cTAComponent2.ctaDisplayTypes.put("cta_edit_profile", CtaDisplayType.TEXT);
                cTAComponent2.registerChild("cta_edit_profile", editProfileClass, null, 0, false);
                ProfileHeaderCtaHelper.bindCta(((ProfileHeaderCTAComponent) firstRef), "cta_creator_studio", KClassLookup.of(HeaderCTACreatorStudioComponent.class), CtaDisplayType.TEXT);
            }
            ProfileHeaderCTAComponent cTAComponent3 = (ProfileHeaderCTAComponent) firstRef;

            // The follow CTA is always bound as TEXT; message and recommend depend on
            // FeatureToggles2 flags read at this call.
            ProfileHeaderCtaHelper.bindCta(cTAComponent3, "cta_social_follow",
                    KClassLookup.of(HeaderCTAFollowComponent.class), CtaDisplayType.TEXT);
            if (FeatureToggles2.INSTANCE.isMessageEnabled())
                ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_social_message",
                        KClassLookup.of(HeaderCTAMessageComponent.class), CtaDisplayType.TEXT);
            // Add-friends and share-profile take their display types from the constructor
            // arguments, so a caller can choose text or icon for each.
            ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_add_friends",
                    KClassLookup.of(HeaderCTAAddFriendsComponent.class), (CtaDisplayType) secondRef);
            ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_share_profile",
                    KClassLookup.of(HeaderCTAShareProfileComponent.class), (CtaDisplayType) thirdRef);
            ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_social_entrance",
                    KClassLookup.of(HeaderCTASocialEntranceComponent.class), CtaDisplayType.ICON);
            if (FeatureToggles2.INSTANCE.isRecommendEnabled()) {
                ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_recommend_button",
                        KClassLookup.of(HeaderCTARecommendButtonComponent.class), CtaDisplayType.ICON);
            }
            ProfileHeaderCtaHelper.bindCta((ProfileHeaderCTAComponent) firstRef, "cta_base_item",
                    KClassLookup.of(HeaderCTABaseUIComponent.class), CtaDisplayType.TEXT);
            // The settings button is TEXT under the legacy layout and ICON otherwise.
            ProfileHeaderCtaHelper.bindCta(((ProfileHeaderCTAComponent) firstRef), "cta_settings_button",
                    KClassLookup.of(HeaderCTASettingsButtonComponent.class), FeatureFlags25.isLegacyLayout() ? CtaDisplayType.TEXT : CtaDisplayType.ICON);
            return Unit.INSTANCE;
        }
        // Any kind outside 0–2 returns null instead of Unit.
        return null;
    }
}
