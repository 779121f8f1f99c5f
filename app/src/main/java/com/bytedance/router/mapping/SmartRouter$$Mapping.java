/*
 * Fills three maps that a caller passes in, which together form a route table keyed by exact
 * strings such as "//webview" or "ec/search_v2". init maps each route to a fully qualified
 * class-name string. initInterceptorMap attaches ordered lists of interceptor names to 37 of those
 * routes, and initVersionMap tags 43 routes with the version string "1". getMapSize reports 934,
 * the number of put calls in init, and every key written by the other two methods is also a key in
 * init's table. The class keeps no fields, so the methods may run in any order and any number of
 * times.
 */
package com.bytedance.router.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state: every route, class name, interceptor name and version is a literal inside a
 * method body. Each method only calls put, so running it twice on the same map changes nothing the
 * second time, because every key is written again with an equal value. Running it on a map that
 * already holds one of these keys replaces that key's earlier value. Nothing here reads the maps
 * back, removes entries or checks the strings, so a misspelled class name still compiles and goes
 * into the map as a plain string.
 */
public class SmartRouter$$Mapping implements IMappingInitializer {

    /**
     * Returns a fixed count instead of measuring anything, so the number must be edited by hand
     * whenever init gains or loses a put. Today it matches init: the put calls run from
     * "//Post-push-setting" to "setting_compose_fragment", 934 in all, and no key repeats, so a
     * map that starts empty ends with size 934. If one route were added to init and this literal
     * stayed the same, init would insert 935 entries while this method still reported 934. Entries
     * already in a caller's map are not counted: a map that starts with 10 unrelated keys ends at
     * 944.
     */
    @Override
    public int getMapSize() {
        return 934;
    }

    /**
     * Writes one entry per route into the supplied map by repeated Map.put, with the route as key
     * and a fully qualified class name as value. A null map throws NullPointerException at the
     * first put, before any entry is written. Map lookups match whole strings exactly, so
     * "//webview" and "//webview/" are separate keys and each needs its own line. The values are
     * plain strings, not Class objects, so this method loads no classes and the compiler cannot
     * catch a wrong package or class name; no check of that kind happens in this method.
     */
    @Override
    public void init(Map<String, String> map) {
        // Keys are listed in ascending character-code order, which is why "//Post-push-setting"
        // comes first. Uppercase 'P' (0x50) sorts before underscore (0x5F), which sorts before
        // every lowercase letter, so "//__stem" follows it and "//about_activity" comes next.
        // Keeping new lines in this order puts any repeated key right beside its twin, where it is
        // easy to see. A repeated key would replace the earlier value without any error, and init
        // would then insert 933 distinct keys while getMapSize still reported 934.
        map.put("//Post-push-setting", "com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsFragment");
        map.put("//__stem", "com.ss.android.ugc.aweme.stemfeed.utils.StemFeedTabRouteAction");
        map.put("//about_activity", "com.ss.android.ugc.aweme.setting.page.about.AboutPage");
        // This run has 35 keys under "//account/", and each one names a different class. A key
        // that is a prefix of a longer one sorts first, so "//account/device_approval" comes
        // before "//account/device_approval/confirm_contact" and "//account/device_approval/v2".
        // They are still unrelated map keys: Map.get("//account/device_approval/v3") returns null
        // and does not fall back to the shorter entry. Four keys in this run,
        // "//account/email/consent", "//account/login/one_tap", "//account/sms/consent" and
        // "//account/verify/code", also appear in initVersionMap, so renaming one means changing
        // both methods.
        map.put("//account/2sv_upsell", "com.ss.android.ugc.aweme.account.loginapproval.TwoStepPromoteFragment");
        map.put("//account/authorize", "com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity");
        // The value here and the one for "//consent/country/list/mus" end in the same simple class
        // name but sit in different packages. Each value is a full package path, so the two routes
        // map to two different strings and never clash. A value shortened to the bare class name
        // would be a different string and would no longer tell the two apart.
        map.put("//account/country/list/mus", "com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity");
        map.put("//account/deleted", "com.ss.android.ugc.aweme.account.agegate.activity.AccountDeletedActivity");
        map.put("//account/device_approval", "com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageFragment");
        map.put("//account/device_approval/confirm_contact", "com.ss.android.ugc.aweme.account.loginapproval.ConfirmContactFragment");
        map.put("//account/device_approval/v2", "com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageV2Fragment");
        map.put("//account/email/consent", "com.ss.android.ugc.aweme.account.ui.EmailConsentPageActivity");
        map.put("//account/ftc", "com.ss.android.ugc.aweme.account.agegate.activity.FtcActivity");
        map.put("//account/leaked_password_resolver_from_inbox", "com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity");
        map.put("//account/login/auth/two_step", "com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthActivity");
        map.put("//account/login/auth/two_step_2046", "com.ss.android.ugc.aweme.account.login.twostep.TwoStep2046AuthActivity");
        map.put("//account/login/auth/two_step_verification_management", "com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity");
        // "//ucenter_web/deeplink/email_verification" maps to this same class name, so two routes
        // with no shared path segment reach one class. Moving or renaming that class means editing
        // both values, because the map keeps one separate copy of the string literal for each key.
        map.put("//account/login/flow/common", "com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity");
        map.put("//account/login/one_tap", "com.aweme.account.login.OTLIntentHandlerActivity");
        map.put("//account/login/qrCodeVerify", "com.ss.android.ugc.aweme.account.login.auth.ui.login.QRCodeLoginVerifyFragment");
        map.put("//account/login/signup_or_login", "com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity");
        map.put("//account/logout/dialog", "com.ss.android.ugc.aweme.login.ui.LogoutDialogActivity");
        map.put("//account/org/manage/permissions", "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsActivity");
        map.put("//account/org/pin", "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity");
        map.put("//account/org_accounts", "com.ss.android.ugc.aweme.account.org.create.OrgAccountsListFragment");
        map.put("//account/passkey/management", "com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity");
        map.put("//account/passwordless/go_passwordless", "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity");
        map.put("//account/passwordless/leaked_pw", "com.ss.android.ugc.aweme.account.passwordless.leaked.LeakedGoPasswordlessActivity");
        map.put("//account/phone/bind_or_modify", "com.ss.android.ugc.aweme.account.ui.BindOrModifyPhoneActivity");
        map.put("//account/phone_or_email/unbind", "com.ss.android.ugc.aweme.account.unbind.UnbindPhoneOrEmailActivity");
        map.put("//account/recover_deleted", "com.ss.android.ugc.aweme.account.reactive.ReactiveAccountActivity");
        map.put("//account/risk/notification", "com.ss.android.ugc.aweme.account.risk.notification.RiskNotificationActivity");
        map.put("//account/security/security_check_up", "com.ss.android.ugc.aweme.account.security.SecurityCheckUpActivity");
        map.put("//account/setting", "com.ss.android.ugc.aweme.setting.SettingManageMyAccountRouter");
        map.put("//account/setting/self", "com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity");
        map.put("//account/signup", "com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity");
        map.put("//account/signup/with_no_animation", "com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivityWithNoAnimation");
        map.put("//account/sms/consent", "com.ss.android.ugc.aweme.account.ui.SmsConsentPageActivity");
        map.put("//account/verify/code", "com.ss.android.ugc.aweme.account.verify.TransparentCodeVerificationActivity");
        // These keys come after the whole "//account/" run, not inside it, because '_' (0x5F)
        // sorts above '/' (0x2F). They are separate routes: "//account_recover" is not a child of
        // "//account/". Any code that splits routes on '/' would see the first segment here as
        // "account_recover", not "account".
        map.put("//account_recover", "com.ss.android.ugc.aweme.account.login.recover.RecoverAccountActivity");
        map.put("//account_settings_gifts_setting", "com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftSettingActivity");
        // Eight keys sit under "//acshop/". Two of them, "//acshop/acppdp" and "//acshop/ucppdp",
        // map to the exact same class string. "//ecommerce/pdp" maps to another class that ends in
        // the same simple name "PdpActivity" but lives in a different package. The three values
        // are therefore two distinct strings, and a search for the simple name alone would find
        // both packages.
        map.put("//acshop/acppdp", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity");
        map.put("//acshop/ucp/checkout", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutActivity");
        map.put("//acshop/ucp/onestep_checkout", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity");
        map.put("//acshop/ucp/order_details", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2OrderDetailsActivity");
        map.put("//acshop/ucp/orders", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity");
        map.put("//acshop/ucp/shop", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity");
        map.put("//acshop/ucp/thankyou", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity");
        map.put("//acshop/ucppdp", "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity");
        // "//ad_webview" and "//commercialize/ad_landing_page/fullscreen" hold the same class-name
        // string under unrelated paths. These keys also show the sort rule again: "//ad/reminder"
        // comes before "//ad_authorization/approval" because '/' sorts before '_', and
        // "//add_yours/hub" follows "//adbrowser/settings" because 'b' sorts before 'd'.
        map.put("//ad/reminder", "com.ss.android.ugc.aweme.ad.feed.reminder.StickerReminderRouter");
        map.put("//ad_authorization/approval", "com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity");
        map.put("//ad_webview", "com.ss.android.ugc.aweme.landpage.popup.AdLandingPageFullScreenActivity");
        map.put("//adbrowser/settings", "com.ss.android.ugc.aweme.autofill.settings.AdBrowserSettingsActivity");
        map.put("//add_yours/hub", "com.ss.android.ugc.tiktok.addyours.hub.AddYoursHubFragment");
        // "//add_yours/participants" is one of exactly five keys that map to the same user-list
        // class; the others are "//digglist", "//inbox/user_list", "//notice/effect_use_list" and
        // "//notice/like_list". Each of the five also has its own one-element interceptor list
        // holding "DiggListRouter_Interceptor", so the route table and the interceptor table agree
        // for every key that reaches that class.
        map.put("//add_yours/participants", "com.ss.android.ugc.aweme.notification.UserListActivity");
        map.put("//addyours/topic_detail", "com.ss.android.ugc.tiktok.addyours.route.AddYoursTopicDetailRouterAction");
        map.put("//ads/preview", "com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment");
        map.put("//adwebview/blankscreen/log", "com.ss.android.ugc.aweme.log.AdWebViewBlankLogRouter");
        map.put("//ai_creation/ai_theater", "com.ss.android.ugc.aweme.theater.navigation.AITheaterCreationRouter");
        // Four of these five keys, customize, freeCreate, stylePreview and tab, share one class.
        // "//ai_portrait/detail" maps to its own class. initInterceptorMap follows the same split:
        // each of the four shared keys gets a two-element list, while detail gets a separate
        // one-element list with a different name. Adding a fifth key that uses the shared class
        // would not add any interceptor entry by itself; that needs a matching put in
        // initInterceptorMap.
        map.put("//ai_portrait/customize", "com.ss.android.ugc.aweme.portrait.navigation.AIPortraitRouteAction");
        map.put("//ai_portrait/detail", "com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailFragment");
        map.put("//ai_portrait/freeCreate", "com.ss.android.ugc.aweme.portrait.navigation.AIPortraitRouteAction");
        map.put("//ai_portrait/stylePreview", "com.ss.android.ugc.aweme.portrait.navigation.AIPortraitRouteAction");
        map.put("//ai_portrait/tab", "com.ss.android.ugc.aweme.portrait.navigation.AIPortraitRouteAction");
        map.put("//ai_remix/create", "com.ss.android.ugc.airemix.impl.fragment.AIRemixFragment");
        map.put("//aigc/style", "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment");
        // Twelve keys live under "//aime/", but they map to only four class names. Two map to the
        // camera class, five to one navigation activity (creation/result, freeCreate,
        // sideTask/creation/result, style/result and tab), four to the hub activity (hub,
        // hub/detail, hub/new/algo/single and hub/single), and one to style/detail. Because the
        // table keys on the full route string, adding another hub path means adding one more put
        // line; no route here covers its children.
        map.put("//aime/creation", "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraActivity");
        map.put("//aime/creation/camera", "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraActivity");
        map.put("//aime/creation/result", "com.ss.android.ugc.aweme.aime.navigation.AimeActivity");
        map.put("//aime/freeCreate", "com.ss.android.ugc.aweme.aime.navigation.AimeActivity");
        map.put("//aime/hub", "com.ss.android.ugc.aweme.aime.hub.view.AIMEHubActivity");
        map.put("//aime/hub/detail", "com.ss.android.ugc.aweme.aime.hub.view.AIMEHubActivity");
        map.put("//aime/hub/new/algo/single", "com.ss.android.ugc.aweme.aime.hub.view.AIMEHubActivity");
        map.put("//aime/hub/single", "com.ss.android.ugc.aweme.aime.hub.view.AIMEHubActivity");
        map.put("//aime/sideTask/creation/result", "com.ss.android.ugc.aweme.aime.navigation.AimeActivity");
        map.put("//aime/style/detail", "com.ss.android.ugc.aweme.aime.AIMEDetailActivity");
        map.put("//aime/style/result", "com.ss.android.ugc.aweme.aime.navigation.AimeActivity");
        map.put("//aime/tab", "com.ss.android.ugc.aweme.aime.navigation.AimeActivity");
        // Only the bare "//aivatar" key has an interceptor list ("ProfileAigcAvatarInterceptor").
        // Its children "//aivatar/avatar", "//aivatar/intro/v2" and "//aivatar/progress" map to
        // their own classes and have no interceptor entry. In a plain Map, the interceptor list
        // stored for a parent route is not returned when a child route is looked up.
        map.put("//aimoji/creation/camera", "com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity");
        map.put("//airemix/chat_list/fullpage", "com.ss.android.ugc.airemix.impl.fragment.AIRemixChatListInFullPageFragment");
        map.put("//aiuikit/image_preview", "com.ss.android.ugc.aweme.aiuikit.impl.imagepreview.ImagePreviewFragment");
        map.put("//aivatar", "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcMainActivity");
        map.put("//aivatar/avatar", "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarFragment");
        map.put("//aivatar/intro/v2", "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2");
        map.put("//aivatar/progress", "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressFragment");
        // "//ame/webview" and "//ame/webview/" both map to one cross-platform activity, as do
        // "//webview", "//webview/" and "//showcaseh5" further down: five keys, one class. The
        // slash-ended twin is needed because Map.get compares whole strings, so "//ame/webview/"
        // would find nothing without its own line. A spelling with two trailing slashes still
        // finds nothing.
        map.put("//ame/cover_edit", "com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment");
        map.put("//ame/image_cutout", "com.bytedance.effectcreatormobile.creatortiktok.preview.image.AMEImageCutoutActivity");
        map.put("//ame/video_cutout", "com.bytedance.effectcreatormobile.creatortiktok.preview.video.AMEVideoCutoutActivity");
        map.put("//ame/webview", "com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity");
        map.put("//ame/webview/", "com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity");
        // "//anchor_general_hybrid/create" and "//anchor_general_hybrid/show" share one class, and
        // "//anti_bullying_protection/common" and "//anti_bullying_protection/extreme" share
        // another. The second class also serves "//creator_care_mode/settings", so three routes
        // map to it. The "//anchor/" keys come before "//anchor_general_hybrid/" because '/' sorts
        // before '_'.
        map.put("//anchor/create/select", "com.ss.android.ugc.aweme.anchor.AnchorBaseActivity");
        map.put("//anchor/link", "com.ss.android.ugc.aweme.anchor.AddAnchorFragment");
        map.put("//anchor_general_hybrid/create", "com.ss.android.ugc.aweme.general.AnchorGeneralHybridActivity");
        map.put("//anchor_general_hybrid/show", "com.ss.android.ugc.aweme.general.AnchorGeneralHybridActivity");
        map.put("//anti_bullying_protection/common", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.CreatorCareModeRouterAction");
        map.put("//anti_bullying_protection/extreme", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.CreatorCareModeRouterAction");
        // The two category keys differ only by a "kids/" segment and map to classes with the same
        // simple name in different packages. The two "//authorize" spellings, with and without the
        // trailing slash, map to one class, and initInterceptorMap gives each spelling its own
        // one-element list with the same name. Both spellings therefore resolve to the same class
        // and the same interceptor contents.
        map.put("//assmusic/category", "com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity");
        map.put("//assmusic/kids/category", "com.ss.android.ugc.aweme.kids.choosemusic.activity.MusicDetailListActivity");
        map.put("//audiomode/instant_clone", "com.ss.android.ugc.aweme.audiomode.vopclone.instantclone.InstantCloneVoiceActivity");
        map.put("//authmanagement", "com.ss.android.ugc.aweme.setting.page.authmanager.AuthManagementPage");
        map.put("//authorize", "com.ss.android.ugc.aweme.openauthorize.ScanQrcodeAuthorizedActivity");
        map.put("//authorize/", "com.ss.android.ugc.aweme.openauthorize.ScanQrcodeAuthorizedActivity");
        // This run of twelve keys includes four that map to the same detail activity: detail,
        // detaillist, photo_detail and v2/detail. Outside the run, "//detail", "//story/detail",
        // "//tuwen/detail" and "//user/video" map to the same class string, so eight keys in all
        // share it. The challenge detail key here shares its class with "//challenge/detail",
        // which is the shorter route for the same target.
        map.put("//aweme/ad/settings", "com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity");
        map.put("//aweme/challenge/detail", "com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailActivity");
        map.put("//aweme/create", "com.ss.android.ugc.aweme.app.PushCameraBlurActivity");
        map.put("//aweme/detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        map.put("//aweme/detaillist", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        map.put("//aweme/landscape", "com.ss.android.ugc.aweme.feed.landscape.LandscapeFeedActivity");
        map.put("//aweme/landscape270", "com.ss.android.ugc.aweme.feed.landscape.Landscape270FeedActivity");
        map.put("//aweme/photo_detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        map.put("//aweme/saf/detail", "com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment");
        map.put("//aweme/scan", "com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivity");
        map.put("//aweme/sticker", "com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity");
        map.put("//aweme/v2/detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        // The single "//baautomessaging" key comes before the fifteen-key "//bnpl/" run because
        // 'a' sorts before 'n'. Inside that run the keys fan out into sub-paths (bill, onboarding
        // and entry-like leaves), yet every key maps to its own class string. Two onboarding keys
        // map to classes in a different package from the rest of the run, which is allowed because
        // each value is a full path.
        map.put("//baautomessaging", "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessagingRouteAction");
        map.put("//bnpl/bill/detail", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.detail.DetailsFragment");
        map.put("//bnpl/bill/homepage", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeFragment");
        map.put("//bnpl/bill/limit_increase_result", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.limit.LimitIncreaseResultFragment");
        map.put("//bnpl/bill/list", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.statements.StatementsTabFragment");
        map.put("//bnpl/bill/repayment", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentFragment");
        map.put("//bnpl/bill/repayment_prepare", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment");
        map.put("//bnpl/bill/result", "com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.RepaymentRetFragment");
        map.put("//bnpl/entry", "com.ss.android.ugc.aweme.biz.bnpl.biz.entry.BNPLEntryFragment");
        map.put("//bnpl/independent_sign_agreement", "com.ss.android.ugc.aweme.biz.bnpl.biz.credit.agreement.IndependentSignAgreementFragment");
        map.put("//bnpl/onboarding/collect_mobile_from_tt", "com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTFragment");
        map.put("//bnpl/onboarding/intro", "com.ss.android.ugc.aweme.biz.bnpl.biz.credit.landing.LandingFragment");
        map.put("//bnpl/onboarding/landing", "com.ss.android.ugc.aweme.biz.bnpl.biz.credit.landing.LandingContainerFragment");
        map.put("//bnpl/onboarding/step", "com.ss.android.ugc.aweme.biz.bnpl.biz.credit.progress.ProgressFragment");
        map.put("//bnpl/onboarding/tel", "com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment");
        map.put("//bnpl/transparent_entry", "com.ss.android.ugc.aweme.biz.bnpl.biz.entry.BNPLTransparentEntryActivity");
        // "//bulletin_board" maps to the same page class as the scheme-prefixed
        // "inbox/bulletin_board" route near the end of the table. The two routes differ in both
        // prefix and path, so they are separate keys with equal values. Of the three
        // "//cameo/profile/" keys, only draft_list has an interceptor entry; draft_detail and
        // record have none.
        map.put("//bulletin_board", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment");
        map.put("//bulletin_board/music_post", "com.ss.android.ugc.aweme.inbox.bulletin.route.BulletinShareMusicRouteAction");
        map.put("//cameo/profile/draft_detail", "com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftPreviewRouteAction");
        map.put("//cameo/profile/draft_list", "com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListRouteAction");
        map.put("//cameo/profile/record", "com.ss.android.ugc.aweme.theater.profile.navigation.AITheaterProfileRouter");
        map.put("//caption/translate/creator_edit_caption", "com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity");
        map.put("//caption/translate/creator_edit_caption/new", "com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditActivity");
        map.put("//celebration/create", "com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction");
        map.put("//celebration/detail", "com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationDetailAction");
        // Both "//challenge/detail" and the longer challenge detail route under the first segment
        // used earlier hold the same activity class. "//challenge/detail_fragment" maps to a
        // different class in the same package. It follows "//challenge/detail" because a key that
        // is a prefix of a longer one sorts first.
        map.put("//challenge/detail", "com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailActivity");
        map.put("//challenge/detail_fragment", "com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailFragment");
        map.put("//change_account_region/kr_terms_conditions", "com.ss.android.ugc.aweme.compliance.consent.termsconditions.changeregion.ChangeAccountRegionTermsConditionsPage");
        // "//chatcontrol/setting" is one of fourteen keys that map to the same URL-router class.
        // The others include "//commentcontrol/setting", "//duetcontrol/setting",
        // "//filtercomments", "//mentioncontrol/setting", "//privacy/setting",
        // "//setting/download" and "//stitchcontrol/setting". "//chatcontrol/setting/keywords"
        // extends that route by one segment but maps to a different class, so a child path does
        // not take on its parent's value.
        map.put("//chatcontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//chatcontrol/setting/keywords", "com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment");
        // The two choose-music keys follow the same pattern as the category keys above: the route
        // with a "kids/" segment and the one without map to classes with the same simple name in
        // parallel packages. "//collection/detail" shares its class with
        // "//favorite/videos/collections/content", and the two photo-detail keys, one ending
        // "_v2", map to separate classes.
        map.put("//children/setting/clearcache", "com.ss.android.ugc.aweme.kids.setting.items.clearcache.KidsDiskClearActivity");
        map.put("//choosemusic/home", "com.ss.android.ugc.aweme.choosemusic.activity.ChooseMusicActivity");
        map.put("//choosemusic/kids/home", "com.ss.android.ugc.aweme.kids.choosemusic.activity.ChooseMusicActivity");
        map.put("//collection/collaborative/list", "com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListFragment");
        map.put("//collection/detail", "com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment");
        map.put("//comment/photo_detail", "com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity");
        map.put("//comment/photo_detail_v2", "com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivityV2");
        map.put("//commentcontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        // Eleven keys sit under "//commercialize/". Four of them, "//commercialize/ad/reward",
        // "//commercialize/ad/shopping_task", "//commercialize/ad/web" and
        // "//commercialize/cqr_code/fail", are also tagged "1" in initVersionMap. Several values
        // in this run use a package root different from most of the table, which the map accepts
        // because it stores whatever string it is given.
        map.put("//commercialize/ad/reward", "com.ss.android.ugc.aweme.ui.RewardAdActivity");
        map.put("//commercialize/ad/shopping_task", "com.ss.android.ugc.aweme.commercialize.shoppingtask.ui.ShoppingTaskActivity");
        map.put("//commercialize/ad/web", "com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.service.impl.AdWebSparkActivity");
        map.put("//commercialize/ad_landing_page/fullscreen", "com.ss.android.ugc.aweme.landpage.popup.AdLandingPageFullScreenActivity");
        map.put("//commercialize/compliance/advertiser", "com.bytedance.ies.ugc.aweme.commercialize.compliance.advertiser.AdvertiserSettingsActivity");
        map.put("//commercialize/compliance/disconnect_advertisers_page", "com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.DisconnectAdvertisersActivity");
        map.put("//commercialize/compliance/interacted_advertisers_page", "com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.InteractedAdvertisersActivity");
        map.put("//commercialize/compliance/personalization/ads_page", "com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity");
        map.put("//commercialize/compliance/subscription/ad_free_subscription_uk", "com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.activity.AdFreeSubscriptionContainerActivity");
        map.put("//commercialize/cqr_code/fail", "com.ss.android.ugc.aweme.CQRCodeFailActivity");
        map.put("//commercialize/splash", "com.bytedance.ies.ugc.aweme.commercialize.splash.show.NormalSplashAdActivity");
        // Five keys sit under "//compliance/". Two of them,
        // "//compliance/privacy_highlights_for_teens" and the same route with a "_feed" suffix,
        // map to an activity and a fragment that sit in related packages. The later
        // "//consent/country/list/mus" key pairs with the account country-list route, as noted at
        // that entry.
        map.put("//compliance/privacy_highlights_for_teens", "com.ss.android.ugc.aweme.compliance.privacy.phl.PhlActivity");
        map.put("//compliance/privacy_highlights_for_teens_feed", "com.ss.android.ugc.aweme.compliance.privacy.phl.feed.PhlFeedFragment");
        map.put("//compliance/screen_time/sleep_hour_manager_dialog", "com.ss.android.ugc.aweme.compliance.protection.routeraction.SleepHourManagerDialogRouterAction");
        map.put("//compliance/terms_consent", "com.ss.android.ugc.aweme.compliance.consent.termsconditions.existing.KRExistingUserTermsConsentDialog");
        map.put("//compliance/time_unlock", "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity");
        map.put("//consent/country/list/mus", "com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity");
        // Three "//content_preferences/" keys come before "//contentpreference" because '_' (0x5F)
        // sorts below 'p' (0x70). Despite the similar spelling, "//contentpreference" is a
        // separate key with its own class, and no lookup of one spelling returns the other's
        // value.
        map.put("//content_preferences/manage_topics", "com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentPage");
        map.put("//content_preferences/personalized_feeds", "com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedfeed.PersonalizedFeedsPage");
        map.put("//content_preferences/personalized_search", "com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedsearch.PersonalizedSearchPage");
        map.put("//contentpreference", "com.ss.android.ugc.aweme.compliance.business.contentpreferences.ContentPreferencesPage");
        // "//creatorcenter" and "//creatorstudioinapp" map to the same fragment class, while
        // "//creatorcenter/settings" maps to a settings fragment. "//creator_care_mode/settings"
        // shares its class with the two anti-bullying keys, as noted at that entry, while
        // "//creator_care_mode/simplify_settings" has its own class.
        map.put("//creation/ai_theater/profile", "com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity");
        map.put("//creation/chat/demo", "com.ss.android.ugc.tools.chat.demo.AiChatDemoActivity");
        map.put("//creation/chat/host", "com.ss.android.ugc.tools.chat.AiChatRoomActivity");
        map.put("//creativetool/detail", "com.ss.android.ugc.aweme.creativedetail.CreativeToolDetailFragment");
        map.put("//creator_care_mode/settings", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.CreatorCareModeRouterAction");
        map.put("//creator_care_mode/simplify_settings", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.CreatorCareModeNewDesignFragment");
        map.put("//creatorcenter", "com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterFragment");
        map.put("//creatorcenter/settings", "com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment");
        map.put("//creatorstudioinapp", "com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterFragment");
        map.put("//creatortools", "com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity");
        // The three "//crossplatform/image/" keys map to three different classes: choose, preview
        // and upload. The two "//deeplink/" keys and "//detail" follow. "//detail" is one of the
        // eight keys for the shared detail activity, and it is also the shortest of them.
        map.put("//crossplatform/image/choose", "com.ss.android.ugc.aweme.fe.method.ImageChooseActivity");
        map.put("//crossplatform/image/preview", "com.ss.android.ugc.aweme.fe.method.upload.PreviewUploadActivity");
        map.put("//crossplatform/image/upload", "com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity");
        map.put("//deeplink/applink_handler_transfer", "com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer");
        map.put("//deeplink/require_login", "com.ss.android.ugc.aweme.deeplink.RequireLoginActivity");
        map.put("//detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        // "//digglist" is one of the five user-list keys that each carry a
        // "DiggListRouter_Interceptor" entry. "//discover/search" and the "//display/" and
        // "//do_not_translate/" keys each map to their own class. The two do-not-translate keys
        // differ only by a "v2" suffix on the last segment and map to two different classes.
        map.put("//digglist", "com.ss.android.ugc.aweme.notification.UserListActivity");
        map.put("//discover/search", "com.ss.android.ugc.aweme.discover.ui.DiscoverAndSearchFragment");
        map.put("//display/caption/setting_compose", "com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionComposePage");
        map.put("//display/setting", "com.ss.android.ugc.trill.setting.DisplaySettingPage");
        map.put("//do_not_translate/language/setting", "com.ss.android.ugc.trill.setting.DoNotTranslateSettingPage");
        map.put("//do_not_translate/language/settingv2", "com.ss.android.ugc.trill.setting.DoNotTranslateSettingPageV2");
        // "//donation/web/page" and "//donation/web_dialog" map to two different classes in the
        // same package. "//duetcontrol/setting" is one of the fourteen keys that share the
        // URL-router class, and "//duo" is a short route with its own class.
        map.put("//donation/web/page", "com.ss.android.ugc.aweme.donation.webpage.DonationWebPageActivity");
        map.put("//donation/web_dialog", "com.ss.android.ugc.aweme.donation.webpage.DonationWebPageDialogActivity");
        map.put("//dual_device", "com.ss.android.ugc.aweme.live.LiveGameDualDeviceActivity");
        map.put("//duet/detail", "com.ss.android.ugc.aweme.duet.ui.DuetDetailActivity");
        map.put("//duetcontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//duo", "com.ss.android.ugc.aweme.homepage.msadapt.DoubleFragmentMainActivity");
        // Eleven keys run from "//ec/" to "//ecsearch/". "//ec/anchor/video_panel",
        // "//ec/compliance/dialog" and "//ec/live/playback" are also tagged in initVersionMap. The
        // three "//ecommerce/pdp" keys nest by adding a segment each time, but they map to three
        // distinct classes, so each level has to be listed on its own.
        map.put("//ec/ai_search", "com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchActivity");
        map.put("//ec/anchor/video_panel", "com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelVideoActivity");
        map.put("//ec/auction", "com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECAuctionActivity");
        map.put("//ec/bnpl/middle", "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity");
        map.put("//ec/compliance/dialog", "com.ss.android.ugc.aweme.ecommerce.compliance.utils.ComplianceDialogActivity");
        map.put("//ec/live/playback", "com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackActivity");
        map.put("//ec/search_middle_snapshot", "com.ss.android.ugc.aweme.ecommerce.search.snapshot.ECSearchMiddleSnapShotSAFFragment");
        map.put("//ecommerce/pdp", "com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpActivity");
        map.put("//ecommerce/pdp/sea", "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpActivity");
        map.put("//ecommerce/pdp/sea/blacklight", "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity");
        map.put("//ecommerce/trending", "com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingActivity");
        map.put("//ecsearch/take_photo", "com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity");
        // "//edit_birthday" comes before "//editor_pro/loading" because '_' sorts below 'o'. The
        // "//effect-mobile-template/" keys use hyphens, and '-' (0x2D) sorts below '/' (0x2F).
        // That is why "//effect-mobile-template/..." keys come before
        // "//effect/featurevideo/awemelist" even though they are longer.
        map.put("//edit_birthday", "com.ss.android.ugc.aweme.compliance.business.utils.EditDobRouteAction");
        map.put("//editor_pro/loading", "com.ss.android.ugc.gamora.editorpro.creationflow.scheme.EditorProSchemeLoadingActivity");
        map.put("//effect-mobile-template/edit", "com.ss.android.ugc.aweme.prop.activity.EffectMobileTemplateEditActivity");
        map.put("//effect-mobile-template/edit_v2", "com.ss.android.ugc.aweme.prop.activity.EffectMobileTplEditV2Activity");
        map.put("//effect-mobile-template/img_creator", "com.bytedance.effectcreatormobile.effectimgcreator.EffectImgCreatorActivity");
        map.put("//effect-mobile-template/img_creator_with_camera", "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgCreatorV2Activity");
        map.put("//effect-mobile-template/publish", "com.ss.android.ugc.aweme.publish.activity.EffectMobileTemplatePublishActivity");
        map.put("//effect/featurevideo/awemelist", "com.ss.android.ugc.aweme.prop.fragment.featureeffectvideo.ui.FeatureVideoAwemeListFragment");
        map.put("//effect_creator/textedit", "com.ss.android.ugc.aweme.effectcreator.text.TextEditActivity");
        // "//favorite" and "//setting/favorite" map to the same favorites fragment.
        // "//feed/story/gallery" is tagged in initVersionMap. The three keyword keys under
        // "//filtercomments/keywords", the bare one and the "/v1" and "/v2" spellings, all hold
        // the same class string, so any of those three exact strings resolves to the same class.
        map.put("//favorite", "com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2");
        map.put("//favorite/videos/collections/content", "com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment");
        map.put("//feed/story/gallery", "com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryActivity");
        map.put("//feed/video/play", "com.ss.android.ugc.aweme.feed.ui.VideoPlayActivity");
        map.put("//feed_support", "com.ss.android.ugc.aweme.specact.FeedSupportRouteAction");
        map.put("//filtercomments", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//filtercomments/dislike", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//filtercomments/keywords", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2");
        map.put("//filtercomments/keywords/v1", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2");
        map.put("//filtercomments/keywords/v2", "com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2");
        // "//flex_panel" and "//footnoteVideo" each map to a single class; the capital 'V' in the
        // second key is part of the exact string, and Map.get does not ignore case, so
        // "//footnotevideo" would find nothing. The friend keys that follow pair up:
        // "//friends/contact" and "//friends/contacts" share a class, as do "//friends/ffp" and
        // "//friends/find", and "//friends/invite" and "//friends/invite_new".
        map.put("//flex_panel", "com.ss.android.ugc.aweme.feed.flexible.FlexibleRootFragment");
        map.put("//footnoteVideo", "com.ss.android.ugc.aweme.footnote.detail.FootNoteDetailFeedRouteAction");
        map.put("//friend/find", "com.ss.android.ugc.aweme.relation.fp.FacebookFriendsPage");
        map.put("//friends/add_friends", "com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity");
        map.put("//friends/connect_now", "com.ss.android.ugc.aweme.relation.ffp.nearby.ui.ConnectNowFragment");
        map.put("//friends/contact", "com.ss.android.ugc.aweme.relation.fp.ContactFriendsPage");
        map.put("//friends/contacts", "com.ss.android.ugc.aweme.relation.fp.ContactFriendsPage");
        map.put("//friends/facebook", "com.ss.android.ugc.aweme.relation.fp.FacebookFriendsPage");
        map.put("//friends/ffp", "com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsPageActivity");
        map.put("//friends/find", "com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsPageActivity");
        map.put("//friends/invite", "com.ss.android.ugc.aweme.relation.fp.InviteFriendsPage");
        map.put("//friends/invite_new", "com.ss.android.ugc.aweme.relation.fp.InviteFriendsPage");
        // "//friends_tab" comes after every "//friends/" key because '_' sorts above '/'. The keys
        // from here to the "//im/" run each map to a single class. "//home_inbox_fragment" and
        // "//hyd_presentation" keep underscores inside one path segment.
        map.put("//friends_tab", "com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment");
        map.put("//ftc/relaunch", "com.ss.android.ugc.aweme.compliance.business.kidsmode.KidsRelaunchPopup");
        map.put("//google_play", "com.ss.android.ugc.aweme.commercialize.utils.GPOpenRouter");
        map.put("//gp/minicard/lite", "com.ss.android.ugc.aweme.ug.shortcut.LiteAppGpMiniCardRouter");
        map.put("//gp/minicard/lite/us", "com.ss.android.ugc.aweme.ug.shortcut.USLiteAppGpMiniCardRouter");
        map.put("//helper_center", "com.ss.android.ugc.aweme.i18n.settings.agreements.AgreementPage");
        map.put("//highlight/select", "com.ss.android.ugc.aweme.music.highlight.HighlightSelectFragment");
        map.put("//home_inbox_fragment", "com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2");
        map.put("//hyd_presentation", "com.ss.android.ugc.aweme.compliance.common.hydrogen.PresentationManager");
        // Seventy-four keys sit under "//im/", the largest run in the table that shares one first
        // segment. Within it, "//im/anchor_create_group_chat" and "//im/fan_group_create" map to
        // the same creation action, and "//im/fan_group_list" and "//im/fan_group_list/other"
        // share a list action. "//im/avatar/choose", "//im/chat/main", "//im/creative/shell",
        // "//im/inbox/follower" and the two "//im/notifacation/" keys are tagged in
        // initVersionMap, spelled exactly as here.
        map.put("//im/aimoji-sunsetting", "com.ss.android.ugc.aweme.im.sticker.df.aimoji.ui.AiMojiSunsettingRouter");
        map.put("//im/aimoji-sunsetting/detail", "com.ss.android.ugc.aweme.im.sticker.df.aimoji.ui.AiMojiSunsettingFragment");
        map.put("//im/anchor_create_group_chat", "com.ss.android.ugc.aweme.fangroup.action.FanGroupCreationAction");
        map.put("//im/avatar/choose", "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity");
        map.put("//im/b2c/switch_creator_inbox", "com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.SwitchCreatorInboxRootFragment");
        map.put("//im/bulletin_board/open_share_video_panel", "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.schema.BulletinShareVideoRouteAction");
        map.put("//im/callkit_lockscreen", "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity");
        map.put("//im/canvas_bot", "com.ss.android.ugc.aweme.im.ai.canvas.deeplink.CanvasBotRouteAction");
        map.put("//im/canvas_editor", "com.ss.android.ugc.aweme.im.ai.canvas.deeplink.CanvasEditorRouteAction");
        map.put("//im/canvas_history", "com.ss.android.ugc.aweme.im.ai.canvas.deeplink.CanvasHistoryRouteAction");
        map.put("//im/canvas_sa", "com.ss.android.ugc.aweme.im.ai.canvas.deeplink.CanvasSaRouteAction");
        map.put("//im/chat/main", "com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatShellActivity");
        map.put("//im/chat/room", "com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatRoomRouter");
        map.put("//im/contact_selector", "com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorFragment");
        map.put("//im/creation/sticker", "com.ss.android.ugc.aweme.im.sticker.df.creation.IMStickerCreationFragment");
        // The three "//im/creative/" keys map to three container classes.
        // "//im/creative/camera/transparent" extends "//im/creative/camera" by one segment but
        // maps to a different class. "//im/creative/shell" is the only one of the three that
        // initVersionMap tags with "1".
        map.put("//im/creative/camera", "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity");
        map.put("//im/creative/camera/transparent", "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity");
        map.put("//im/creative/shell", "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity");
        map.put("//im/creator_inbox_guide", "com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.GuideSwitchCreatorInboxRouterAction");
        map.put("//im/detail/ai_chat_privacy", "com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.OpenAiChatPrivacyAction");
        map.put("//im/detail/audit_request", "com.ss.android.ugc.aweme.detailpage.audit.fragment.AuditRequestFragment");
        map.put("//im/detail/enter_ai_chat_privacy", "com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyFragment");
        map.put("//im/detail/group", "com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.GroupDetailFragment");
        map.put("//im/detail/manage/edit_join_question", "com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionFragment");
        map.put("//im/detail/manage_admin", "com.ss.android.ugc.aweme.detailpage.manageadmin.fragment.ManageAdminFragment");
        map.put("//im/detail/single", "SingleDetailFragment");
        map.put("//im/enter_sticker_store", "com.ss.android.ugc.aweme.im.sticker.df.actionbar.EnterStickerStoreRouteAction");
        map.put("//im/fan_group_anchor_choose_group", "com.ss.android.ugc.aweme.selector.creatorgroup.FanGroupAnchorChooseGroupAction");
        map.put("//im/fan_group_choose_group", "com.ss.android.ugc.aweme.selector.choosegroup.FanGroupChooseGroupFragment");
        map.put("//im/fan_group_create", "com.ss.android.ugc.aweme.fangroup.action.FanGroupCreationAction");
        map.put("//im/fan_group_list", "com.ss.android.ugc.aweme.fangroup.action.FanGroupListAction");
        map.put("//im/fan_group_list/other", "com.ss.android.ugc.aweme.fangroup.action.FanGroupListAction");
        map.put("//im/game/challenge/selection", "com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateSelectionPanel");
        map.put("//im/game/gamescenter", "com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFragment");
        map.put("//im/game/results", "com.ss.android.ugc.aweme.interactive.task.game.result.GameEffectResultPageFragment");
        map.put("//im/game_viewall_page", "com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterViewAllActivity");
        map.put("//im/group/creation/unified", "com.ss.android.ugc.aweme.groupcreation.fragment.UnifiedGroupCreationFragment");
        map.put("//im/group_chat_create_poll", "com.ss.android.ugc.aweme.poll.create.GroupPollCreateRouteAction");
        map.put("//im/group_chat_open_platform", "com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformRouteAction");
        map.put("//im/group_management", "com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.router.GroupManagementRouteAction");
        // "//im/inbox/follower" is tagged in initVersionMap, while "//im/new/customize" and
        // "//im/new/customize/df" map to a router and a fragment. The "//im/new/detail/" keys each
        // add one segment to "//im/new/detail" and each have their own class; none of them
        // inherits the parent key's value.
        map.put("//im/inbox/follower", "com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2");
        map.put("//im/new/customize", "com.ss.android.ugc.aweme.utils.IMCustomizeRouter");
        map.put("//im/new/customize/df", "com.ss.android.ugc.aweme.ui.ChatCustomizeFragment");
        map.put("//im/new/detail", "com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailFragment");
        map.put("//im/new/detail/change_name", "com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.fragment.EditGroupNameFragment");
        map.put("//im/new/detail/edit_info", "com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoFragment");
        map.put("//im/new/detail/invite_link", "com.ss.android.ugc.aweme.share.invitelink.InviteLinkFragment");
        map.put("//im/new/detail/manage_group", "com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.ManageGroupFragment");
        map.put("//im/notice/sticker_creators", "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.notification.fragment.VideoStickerNotificationFragment");
        // These two keys are matched exactly by the version-map keys, character for character.
        // Changing the spelling here without changing it in initVersionMap would leave that
        // version entry pointing at a route string that has no class entry in this table.
        map.put("//im/notifacation/result", "com.ss.android.ugc.aweme.notification.v2.NotificationResultFragment");
        map.put("//im/notifacation/tones_settings", "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment");
        map.put("//im/notification_settings", "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationFragment");
        map.put("//im/notification_settings/alert_tones", "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneMsgTypeFragment");
        map.put("//im/notification_settings/permissions", "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationPermissionFragment");
        map.put("//im/open_share_video_panel", "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.router.SharePostVideoRouteAction");
        map.put("//im/public_group_create_inner", "com.ss.android.ugc.aweme.publicgroup.fragment.PublicGroupCreationFragment");
        map.put("//im/public_group_list_inner", "com.ss.android.ugc.aweme.publicgroup.fragment.GroupListFragment");
        map.put("//im/relation", "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.ui.activity.RelationSelectActivity");
        map.put("//im/search/detail", "com.ss.android.ugc.aweme.im.ui.IMSearchDetailFragment");
        map.put("//im/search/history", "com.ss.android.ugc.aweme.im.ui.IMHistorySearchFragment");
        map.put("//im/search/media_grid", "com.ss.android.ugc.aweme.im.ui.ChatSearchMediaGridFragment");
        map.put("//im/select/chat/msg", "com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.SelectChatMsgFragment");
        map.put("//im/send_message", "com.ss.android.ugc.aweme.im.b2c.message.SendMessageSchemeAction");
        map.put("//im/share_message", "com.ss.android.ugc.aweme.im.sharepanel.impl.share.action.OpenContactSharePanelAction");
        map.put("//im/smart_reply/audience", "com.ss.android.ugc.aweme.im.smartreply.impl.audience.AudienceSettingFragment");
        map.put("//im/smart_reply/feedback_panel", "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.OpenSmartReplyFeedbackPanelAction");
        map.put("//im/smart_reply/instructions", "com.ss.android.ugc.aweme.im.smartreply.impl.instruction.SmartReplyInstructionFragment");
        map.put("//im/smart_reply_create_page", "com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreateFragment");
        map.put("//im/ssh_friends", "com.ss.android.ugc.profile.business.ur.following.ui.ProfileMufSshListFragment");
        map.put("//im/sticker/custom_creation", "com.ss.android.ugc.aweme.shortvideo.photo2sticker.ui.IMCustomStickerCreationActivity");
        map.put("//im/stranger", "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.router.MessageRequestRouterAction");
        map.put("//im/streak/share_panel", "com.ss.android.ugc.aweme.im.streak.impl.pet.share.OpenStreakSharePanelAction");
        map.put("//im/tiktok_recommendation_create_group", "com.ss.android.ugc.aweme.im.chatlist.impl.feature.groupchat.recommend.data.OpenCreateGroupPanelRoute");
        map.put("//im/wallpaper_settings", "com.ss.android.ugc.aweme.im.customize.wallpaper.ui.ChatWallpaperSettingsFragment");
        // The two quick-reply keys come after every "//im/" key because '_' sorts above '/'. The
        // two "//inapp..." keys that follow differ only by a trailing "-test" and map to the same
        // receiver class. "//inbox/activity" shares its class with the scheme-prefixed
        // "user/notification" route near the end.
        map.put("//im_quick_reply/manage_page", "com.ss.android.ugc.aweme.im.b2c.replies.router.IMQuickReplyManagePageAction");
        map.put("//im_quick_reply/panel", "com.ss.android.ugc.aweme.im.b2c.replies.router.IMQuickReplyPanelAction");
        map.put("//inapp.tiktokv.com/alliance/creator/tool/create-account-sg-singpass", "com.ss.android.ugc.aweme.ecommerce.singpass.RedirectUriReceiverActivity");
        map.put("//inapp.tiktokv.com/alliance/creator/tool/create-account-sg-singpass-test", "com.ss.android.ugc.aweme.ecommerce.singpass.RedirectUriReceiverActivity");
        map.put("//inbox/activity", "com.ss.android.ugc.aweme.notification.creator.NotificationContainerFragment");
        map.put("//inbox/family_pairing_permission", "com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeRouteAction");
        map.put("//inbox/time_away_minor_info", "com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeTeenRouteAction");
        map.put("//inbox/user_list", "com.ss.android.ugc.aweme.notification.UserListActivity");
        map.put("//incentive/general_pure_logic", "com.ss.android.ugc.incentive.crossplatform.headless.staticlogic.IncGeneralJsRouterAction");
        // "//journey/new_user" stands alone, followed by nine "//kids/" keys that each map to a
        // different class. Two of them, "//kids/setting/delete_account" and
        // "//kids/setting/screentime", nest under "//kids/setting" but hold their own values, so
        // the setting class does not serve those children.
        map.put("//journey/new_user", "com.ss.android.ugc.aweme.journey.NewUserJourneyActivity");
        map.put("//kids/create", "com.ss.android.ugc.aweme.account.agegate.activity.KidsAccountCreation");
        map.put("//kids/discovery/feed", "com.ss.android.ugc.aweme.kids.discovery.detail.DiscoveryFeedActivity");
        map.put("//kids/discovery/gallery", "com.ss.android.ugc.aweme.kids.discovery.gallery.GalleryActivity");
        map.put("//kids/language", "com.ss.android.ugc.aweme.kids.setting.items.language.KidsLanguageActivity");
        map.put("//kids/like/feed", "com.ss.android.ugc.aweme.kids.liked.detail.FavoriteFeedActivity");
        map.put("//kids/main", "com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity");
        map.put("//kids/setting", "com.ss.android.ugc.aweme.kids.setting.KidsSettingActivity");
        map.put("//kids/setting/delete_account", "com.ss.android.ugc.aweme.kids.setting.items.account.KidsSettingDeleteAccountAction");
        map.put("//kids/setting/screentime", "com.ss.android.ugc.aweme.kids.setting.items.digitalwellbeing.teenmode.KidsScreentimeManagementAction");
        // The keys from "//kyc/nfc" to "//lemon_post_detail" each map to a single class.
        // "//launcher/host" and "//launcher/shortcut_proxy" share only the first segment.
        // "//lead_gen/form" comes before "//lemon_post_detail" because 'a' sorts below 'm' in the
        // second letter.
        map.put("//kyc/nfc", "com.ss.android.ugc.aweme.nfc.KycNfcScanningActivity");
        map.put("//launcher/host", "com.ss.android.ugc.aweme.host.TikTokHostActivity");
        map.put("//launcher/shortcut_proxy", "com.ss.android.ugc.aweme.shortcut.ShortcutProxyActivity");
        map.put("//lead_gen/form", "com.ss.android.ugc.aweme.ad.feed.message.LeadGenFormCardRoute");
        map.put("//lemon_post_detail", "com.ss.android.ugc.aweme.lemon.postmode.ui.activity.Lemon8PostDetailActivity");
        // Twenty-one keys sit under "//live/". "//live/ReplayVideoClipActivity" sorts first among
        // them because uppercase 'R' (0x52) is below every lowercase letter. Ten of these keys are
        // tagged in initVersionMap: cover_camera, discover/top, the three pcs course keys,
        // sandbox/rooms, the three scene keys and studio/monitor. The base, video and voice scene
        // keys each map to a different wrapper class.
        map.put("//live/ReplayVideoClipActivity", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity");
        map.put("//live/activity_notification_hub", "com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationFragment");
        map.put("//live/bg_broadcast", "com.ss.android.ugc.aweme.live.LiveBgBroadcastActivity");
        map.put("//live/broadcast", "com.ss.android.ugc.aweme.live.LiveBroadcastActivity");
        map.put("//live/broadcast/cover_camera", "com.ss.android.ugc.aweme.live.LiveCoverCameraActivity");
        map.put("//live/broadcast_safety_tools", "com.ss.android.ugc.aweme.live.LiveBroadcastEndSafetyToolsActivity");
        map.put("//live/container", "com.ss.android.ugc.aweme.live.LiveContainerActivity");
        map.put("//live/discover/top", "com.ss.android.ugc.aweme.toplive.ToplivePageActivity");
        map.put("//live/dummy", "com.ss.android.ugc.aweme.live.LiveDummyActivity");
        map.put("//live/pcs/course_main", "com.ss.android.ugc.aweme.pcs.course.PcsCourseActivity");
        map.put("//live/pcs/course_player", "com.ss.android.ugc.aweme.pcs.course.PcsVideoActivity");
        map.put("//live/pcs/course_publish", "com.ss.android.ugc.aweme.pcs.course.PcsVideoPublishActivity");
        map.put("//live/play", "com.ss.android.ugc.aweme.live.LivePlayActivity");
        map.put("//live/sandbox/rooms", "com.ss.android.ugc.aweme.live.LiveSandboxRoomsActivity");
        map.put("//live/scene/base", "com.ss.android.ugc.aweme.live.LiveBroadcastBgSceneWrapperActivity");
        map.put("//live/scene/video", "com.ss.android.ugc.aweme.live.LiveBroadcastSceneWrapperActivity");
        map.put("//live/scene/voice", "com.ss.android.ugc.aweme.live.VoiceBroadcastSceneWrapperActivity");
        map.put("//live/setting", "com.ss.android.ugc.aweme.live.LiveSettingActivity");
        map.put("//live/studio/monitor", "com.ss.android.ugc.aweme.live.LiveStudioMonitorActivity");
        map.put("//live/voicechat_broadcast", "com.ss.android.ugc.aweme.live.VoiceBroadcastActivity");
        map.put("//live/watch_later_history", "com.ss.android.ugc.aweme.live.toplives.watchlater.LiveWatchLaterHistoryFragment");
        // "//live_multi_tab" follows the "//live/" run because '_' sorts above '/'. "//login" maps
        // to a login activity, and "//main", "//mine" and "//user/homepage" all hold the same main
        // activity string. Three different routes therefore reach one class.
        map.put("//live_multi_tab", "com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity");
        map.put("//livewallpaper", "com.ss.android.ugc.aweme.livewallpaper.ui.LocalLiveWallPaperActivity");
        map.put("//login", "com.ss.android.ugc.aweme.app.PushLoginActivity");
        map.put("//m2/authorized", "com.nc.tiktok.usmain.openauthorize.AwemeAuthorizedActivity");
        map.put("//main", "com.ss.android.ugc.aweme.main.MainActivity");
        // The "//main/" keys each map to a different class. "//main/authorized", "//m2/authorized"
        // and "//openauthorize/aweme_authorized" hold three different values whose simple names
        // are alike but whose packages differ, so they are not interchangeable even though their
        // routes look related.
        map.put("//main/authorized", "com.ss.android.ugc.trill.openauthorize.AwemeAuthorizedActivity");
        map.put("//main/bdp_transfer", "com.tt.appbrandimpl.bdp.View.BdpTransferActivity");
        map.put("//main/bootstrap", "com.ss.android.sdk.activity.BootstrapActivity");
        map.put("//main/im/check_login", "com.ss.android.ugc.aweme.commercialize.im.ChatCheckLoginActivity");
        map.put("//main/login/authorize", "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizeLoginActivity");
        map.put("//main/push-setting", "com.ss.android.ugc.trill.setting.PushSettingActivity");
        map.put("//main/update_tips", "com.ss.android.ugc.aweme.deeplink.UpdateTipActivity");
        map.put("//manage_following", "com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowFragment");
        // "//mentioncontrol/setting" is another of the fourteen keys that share the URL-router
        // class. The nineteen "//minis_internal/" keys that follow include "main_0", "main_1" and
        // "main_2", which map to three numbered stub classes. Adding a "main_3" route would need
        // both a new put here and a class with that name to exist.
        map.put("//map/position/selection", "com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionFragment");
        map.put("//mentioncontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//mine", "com.ss.android.ugc.aweme.main.MainActivity");
        map.put("//minis_instant_play_preview", "com.ss.android.ugc.aweme.minis.feed.instantplay.preview.MinisInstantPlayPreviewFragment");
        map.put("//minis_internal/about_page", "com.ss.android.ugc.aweme.minis.page.MinisAboutActivity");
        map.put("//minis_internal/audit", "com.ss.android.ugc.aweme.minis.page.main.MinisAuditActivity");
        map.put("//minis_internal/debug", "com.ss.android.ugc.aweme.minis.page.debug.MinisDebugActivity");
        map.put("//minis_internal/main_0", "com.ss.android.ugc.aweme.minis.page.main.MiniAppStub0Activity");
        map.put("//minis_internal/main_1", "com.ss.android.ugc.aweme.minis.page.main.MiniAppStub1Activity");
        map.put("//minis_internal/main_2", "com.ss.android.ugc.aweme.minis.page.main.MiniAppStub2Activity");
        map.put("//minis_internal/main_test", "com.ss.android.ugc.aweme.minis.page.main.fragment.TestMinisAppActivity");
        map.put("//minis_internal/payment_subscription_canceled", "com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionCanceledActivity");
        map.put("//minis_internal/payment_subscription_detail", "com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionDetailActivity");
        map.put("//minis_internal/payment_subscription_list", "com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionListActivity");
        map.put("//minis_internal/preview", "com.ss.android.ugc.aweme.minis.page.main.MinisPreviewActivity");
        map.put("//minis_internal/privacy_setting_page", "com.ss.android.ugc.aweme.minis.page.MinisPrivacySettingActivity");
        map.put("//minis_internal/report_fb_page", "com.ss.android.ugc.aweme.minis.page.MinisReportFeedbackActivity");
        map.put("//minis_internal/report_order_page", "com.ss.android.ugc.aweme.minis.page.MinisReportOrderActivity");
        map.put("//minis_internal/report_page", "com.ss.android.ugc.aweme.minis.page.MinisReportActivity");
        map.put("//minis_internal/report_refund_status", "com.ss.android.ugc.aweme.minis.page.MinisRefundStatusActivity");
        map.put("//minis_internal/search_result_all", "com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.core.SearchMinisAllResultsActivity");
        map.put("//minis_internal/thanks_report_page", "com.ss.android.ugc.aweme.minis.page.ThanksReportActivity");
        map.put("//minis_internal/token", "com.ss.android.ugc.aweme.minis.route.MinisTokenRouteAction");
        map.put("//minis_notification/settings", "com.ss.android.ugc.aweme.minis.page.main.functions.notification.page.MinisNotificationSettingFragment");
        // Five "//mix/" keys follow. "//mix/create_page" shares its class with
        // "//playlist/create", and "//mix/playlist/viewAll" shares its class with
        // "//playlist/view_all", so two naming schemes lead to the same targets. "//mix/detail"
        // also shares its class with the scheme-prefixed "mix/detail" route.
        map.put("//mix/chang_play_list_name", "com.ss.android.ugc.aweme.mix.editname.ChangePlaylistNameActivity");
        map.put("//mix/create_page", "com.ss.android.ugc.aweme.mix.createmix.CreatePlaylistActivity");
        map.put("//mix/detail", "com.ss.android.ugc.aweme.mix.videodetail.MixVideoDetailActivity");
        map.put("//mix/feed_manage", "com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerActivity");
        map.put("//mix/playlist/viewAll", "com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment");
        map.put("//movie/detail", "com.ss.android.ugc.aweme.mvtemplate.view.MovieDetailActivity");
        // Fourteen "//music/" keys follow. The dsp external and internal keys map to one activity,
        // and the player external and internal keys map to another. The three
        // "//music/library/external" spellings (bare, "_new" and "_old") map to three different
        // classes. "//music/title/edit" is tagged in initVersionMap.
        map.put("//music/artist/awemelist", "com.ss.android.ugc.aweme.music.artist.ui.ArtistMusicAwemeListFragment");
        map.put("//music/artist/fan_spotlight", "com.ss.android.ugc.aweme.music.fanspotlight.FanSpotlightActivity");
        map.put("//music/detail", "com.ss.android.ugc.aweme.music.ui.MusicDetailActivity");
        map.put("//music/dsp/external", "com.ss.android.ugc.aweme.dsp.main.MusicDspActivity");
        map.put("//music/dsp/internal", "com.ss.android.ugc.aweme.dsp.main.MusicDspActivity");
        map.put("//music/journey", "com.ss.android.ugc.aweme.dsp.journey.MusicDspJourneyActivity");
        map.put("//music/library/card/detail", "com.ss.android.ugc.aweme.music.mymusic.detail.MyMusicDetailActivity");
        map.put("//music/library/external", "com.ss.android.ugc.aweme.music.mymusic.router.MyMusicRouteAction");
        map.put("//music/library/external_new", "com.ss.android.ugc.aweme.music.mymusic.main.MyMusicActivity");
        map.put("//music/library/external_old", "com.ss.android.ugc.aweme.dsp.main.MusicDspLibraryActivity");
        map.put("//music/platform/ticketing", "com.ss.android.ugc.aweme.music.addtodsp.setting.page.MusicTicketPlatformSyncPage");
        map.put("//music/player/external", "com.ss.android.ugc.aweme.dsp.main.MusicDspPlayerActivity");
        map.put("//music/player/internal", "com.ss.android.ugc.aweme.dsp.main.MusicDspPlayerActivity");
        map.put("//music/title/edit", "com.ss.android.ugc.aweme.music.ui.EditOriginMusicTitleActivity");
        map.put("//mylikelistcontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        // "//nearby/collect/list" and "//poi/favorite" map to the same favorites fragment.
        // "//notice/effect_use_list" and "//notice/like_list" are two of the five user-list keys
        // that carry an interceptor. "//open_eit_page_handle" shares its handler class with
        // "//replace_music/download".
        map.put("//nearby/collect/list", "com.ss.android.ugc.aweme.favorite.NearbyFavoritePOIFragment");
        map.put("//news/anchor_publish", "com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishPage");
        map.put("//notice/detail", "com.ss.android.ugc.aweme.notification.MusNotificationDetailActivity");
        map.put("//notice/effect_use_list", "com.ss.android.ugc.aweme.notification.UserListActivity");
        map.put("//notice/like_list", "com.ss.android.ugc.aweme.notification.UserListActivity");
        map.put("//now/caption_edit", "com.ss.android.ugc.aweme.nows.feed.caption.NowCaptionEditActivity");
        map.put("//offline_rank_activity", "com.ss.android.ugc.aweme.live.rank.LiveOfflineRankListActivity");
        // "//openAnchorActionPanel" and "//openRecordPage/download" come before
        // "//open_eit_page_handle" because uppercase letters sort below '_', and all three come
        // before "//openauthorize/..." because '_' sorts below lowercase 'a'. Mixed case in keys
        // therefore changes where new lines belong in the sorted order.
        map.put("//openAnchorActionPanel", "com.ss.android.ugc.aweme.multi.ui.AnchorActionPanelInterceptor");
        map.put("//openRecordPage/download", "com.ss.android.ugc.aweme.activity.OpenRecordPageHandlerActivity");
        map.put("//open_eit_page_handle", "com.ss.android.ugc.aweme.main.replace.OpenEditPageHandlerActivity");
        map.put("//openauthorize/aweme_authorized", "com.talnenia.musically.openauthorize.AwemeAuthorizedActivity");
        map.put("//opensdk/share", "com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareActivity");
        map.put("//origin/music_list", "com.ss.android.ugc.aweme.music.OriginMusicListNewFragment");
        map.put("//photomode/detail", "com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment");
        map.put("//photomode/explore/preview_light_weight", "com.ss.android.ugc.aweme.explore.common.ExplorePreviewFragment");
        // Forty-two keys sit under "//pipo/", and many end in "entry" or "real". Four keys,
        // "//pipo/creator_wallet/entry", "//pipo/phone/change", "//pipo/refund_wallet/entry" and
        // "//pipo/wallet/entry", all map to the same fragment class, and each has a "/real" twin
        // that maps to its own distinct class. Only the four shorter keys, not the "/real" twins,
        // have interceptor lists.
        map.put("//pipo/auth/login", "com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity");
        map.put("//pipo/cashier/iab_transition_page", "com.ss.android.ugc.aweme.pipo.cashier.common.pay.PIPOIABTransitionActivity");
        map.put("//pipo/cashier/transition_page", "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.PaymentTransitionActivity");
        map.put("//pipo/clientaiocr", "com.ss.android.ugc.aweme.clientaiocr.fragment.PipoClientCcdcOcrFragment");
        map.put("//pipo/collect_info_page_step", "com.ss.android.ugc.aweme.component.collect.CollectInfoPageFragment");
        map.put("//pipo/common/blank", "com.ss.android.ugc.aweme.foundation.fragment.CommonBlankFragment");
        map.put("//pipo/common/transparent", "com.ss.android.ugc.aweme.foundation.activity.CommonTransparentActivity");
        map.put("//pipo/container/cct_transition_page", "com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity");
        map.put("//pipo/creator_wallet/entry", "com.ss.android.ugc.aweme.pipo.bnpl.WalletEntryFragmentDF");
        map.put("//pipo/creator_wallet/entry/real", "com.ss.android.ugc.aweme.biz.wallet.biz.landing.creatorwallet.CreatorWalletLandingFragment");
        map.put("//pipo/gift_card/checkout", "com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment");
        map.put("//pipo/googlepay", "com.bytedance.pipo.googlepay.pushprovisioning.TokenizeGooglePayFragment");
        map.put("//pipo/info_collect_full_screen", "com.ss.android.ugc.aweme.component.guide.InfoCollectFullScreenFragment");
        map.put("//pipo/info_collect_guide", "com.ss.android.ugc.aweme.component.guide.GuideEntryFragment");
        map.put("//pipo/infra/error_code_sdk/full_page", "com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkFullFragment");
        // "//pipo/ocr/microblink" is the only "//pipo/" key tagged in initVersionMap. "//pipo/p2p"
        // and "//pipo/payment/intermediate" map to action or route classes rather than screens,
        // which the map does not distinguish: every value is stored as an equal plain string.
        map.put("//pipo/native/paypal", "com.ss.android.ugc.aweme.pipo.payments.braintree.PayPalTransitionActivity");
        map.put("//pipo/native/venmo", "com.ss.android.ugc.aweme.pipo.payments.braintree.VenmoTransitionActivity");
        map.put("//pipo/ocr/microblink", "com.ss.android.ugc.aweme.pipo.ccdc.ocr.MicroblinkCCDCOcrActivity");
        map.put("//pipo/p2p", "com.bytedance.pipo.ttpay.transfer.P2pTransferRouterAction");
        map.put("//pipo/payment/entry", "com.ss.android.ugc.aweme.home.WalletHomeFragment");
        map.put("//pipo/payment/intermediate", "com.ss.android.ugc.aweme.home.router.WalletIntermediateRoute");
        map.put("//pipo/phone/change", "com.ss.android.ugc.aweme.pipo.bnpl.WalletEntryFragmentDF");
        map.put("//pipo/phone/change/real", "com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingFragment");
        map.put("//pipo/post_payment/action_host", "com.ss.android.ugc.aweme.pipo.postpayment.impl.PostPaymentActionHostFragment");
        map.put("//pipo/qr_code", "com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment");
        map.put("//pipo/recharge", "com.bytedance.pipo.ttpay.recharge.RechargeFragment");
        map.put("//pipo/refund_wallet/entry", "com.ss.android.ugc.aweme.pipo.bnpl.WalletEntryFragmentDF");
        map.put("//pipo/refund_wallet/entry/real", "com.ss.android.ugc.aweme.biz.wallet.biz.landing.refundwallet.RefundWalletLandingFragment");
        // "//pipo/register_biometry" has a one-element interceptor list. "//pipo/stellar_page" and
        // "//pipo/stellarfragment" map to a page class and a fragment class in sibling packages.
        // The "//pipo/veritas/client/" keys share a prefix with the later "//veritas/" keys but
        // point at different classes.
        map.put("//pipo/register_biometry", "com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment");
        map.put("//pipo/stellar_page", "com.bytedance.pipo.stellar.base.page.StellarPageFragment");
        map.put("//pipo/stellarfragment", "com.bytedance.pipo.stellar.base.fragment.StellarFragment");
        map.put("//pipo/transfer", "com.bytedance.pipo.ttpay.transfer.TransferFragment");
        map.put("//pipo/veritas/client/idv", "com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVMainFragment");
        map.put("//pipo/veritas/client/native_camera", "com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraMainFragment");
        map.put("//pipo/veritas/client/selfie", "com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieMainFragment");
        map.put("//pipo/wallet/common_step", "com.ss.android.ugc.aweme.biz.wallet.biz.commonpage.WalletCommonStepFragment");
        map.put("//pipo/wallet/entry", "com.ss.android.ugc.aweme.pipo.bnpl.WalletEntryFragmentDF");
        map.put("//pipo/wallet/entry/real", "com.ss.android.ugc.aweme.biz.wallet.biz.landing.creatorkyc.CreatorKYCLandingFragment");
        map.put("//pipo/wallet/finish_page", "com.ss.android.ugc.aweme.biz.wallet.biz.finish.WalletAccountFinishFragment");
        map.put("//pipo/wallet/openca_sync", "com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncFragment");
        map.put("//pipo/wallet/process_page", "com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageFragment");
        map.put("//pipo/wallet/result_page", "com.ss.android.ugc.aweme.biz.wallet.biz.result.WalletAccountResultFragment");
        // Four "//playlist/" keys follow. Create and view_all share their classes with the
        // "//mix/" keys as noted above, while edit and manage map to classes found only here.
        // Removing a "//mix/" route would not affect its "//playlist/" twin, because each key
        // holds its own value.
        map.put("//playlist/create", "com.ss.android.ugc.aweme.mix.createmix.CreatePlaylistActivity");
        map.put("//playlist/edit", "com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistActivity");
        map.put("//playlist/manage", "com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity");
        map.put("//playlist/view_all", "com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment");
        // Twenty-one "//pns/" keys follow, most mapping to action classes. "//pns/confirmlogout"
        // shares its class with the scheme-prefixed "pns/confirmlogout" route.
        // "//pns/in_app_push/screen_time_reminder/challenge" extends
        // "//pns/in_app_push/screen_time_reminder" but maps to a separate action, and
        // "//pns/report/web" is tagged in initVersionMap.
        map.put("//pns/activity_center/biometrics_lock", "com.ss.android.ugc.tiktok.pns.activitycenter.bimetricslock.toggle.ui.ACEntranceUnlockToggleSettingFragment");
        map.put("//pns/breathing_exercise", "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.MeditationExerciseActivity");
        map.put("//pns/close", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.CloseAppRouteAction");
        map.put("//pns/confirmlogout", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.ConfirmLogoutRouteAction");
        map.put("//pns/family_pairing", "com.ss.android.ugc.aweme.compliance.api.services.familypairing.OpenFamilyPairingAwemeRouteAction");
        map.put("//pns/feed_video", "com.ss.android.ugc.tiktok.pns.ui.OpenFeedVideoAwemeRouteAction");
        map.put("//pns/fundraiser/page", "com.ss.android.ugc.aweme.compliance.business.fundraiser.native.FundraiserContainerFragment");
        map.put("//pns/in_app_push/avatar_circled", "com.ss.android.ugc.tiktok.pns.ui.ShowInAppPushAwemeRouteAction");
        map.put("//pns/in_app_push/screen_time_reminder", "com.ss.android.ugc.aweme.compliance.protection.routeraction.SleepReminderPushRouteAction");
        map.put("//pns/in_app_push/screen_time_reminder/challenge", "com.ss.android.ugc.aweme.compliance.protection.routeraction.SleepReminderChallengePushRouteAction");
        map.put("//pns/in_app_push/upcoming_sleep_hours", "com.ss.android.ugc.aweme.compliance.protection.routeraction.SleepHourPushRouteAction");
        map.put("//pns/logout", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.LogoutCurrentUserRouteAction");
        map.put("//pns/logout/kids", "com.ss.android.ugc.aweme.kids.intergration.common.LogoutCurrentKidsUserRouteAction");
        map.put("//pns/native_share", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.NativeShareRouteAction");
        map.put("//pns/open_url_with_token", "com.ss.android.ugc.aweme.compliance.business.utils.OpenUrlWithTokenRouteAction");
        map.put("//pns/report/web", "com.ss.android.ugc.tiktok.report.ReportWebContainer");
        map.put("//pns/screen_time/meditation", "com.ss.android.ugc.aweme.compliance.protection.routeraction.DailyScreenTimeRouterAction");
        map.put("//pns/share", "com.ss.android.ugc.aweme.compliance.protection.routeraction.DigitalWellbeingShare2StoryAction");
        map.put("//pns/teen_request_changed", "com.ss.android.ugc.aweme.compliance.business.engagementcount.EngagementCountRequestRouteAction");
        map.put("//pns/universalpopup/launch", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.UniversalPopupRouteAction");
        map.put("//pns/white_noise", "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.WhiteNoiseActivity");
        // "//pns_timer/schedule_downtime_server_driven" follows every "//pns/" key because '_'
        // sorts above '/'. Two inbox keys earlier map to schedule-downtime actions in the same
        // package as this activity, but each of the three has its own class string.
        map.put("//pns_timer/schedule_downtime_server_driven", "com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity");
        map.put("//podcast/anchor_publish", "com.ss.android.ugc.aweme.ogc.podcast.publish.PodcastAnchorPublishPage");
        // Twenty-seven "//poi/" keys follow. Five of them carry interceptor lists: creator, map,
        // requestAweme, review_list and search. "//poi/creator" and "//poi/search" map to
        // different classes but get the same interceptor name, and "//poi/creator/stores_promote"
        // is tagged in initVersionMap while its parent "//poi/creator" is not.
        map.put("//poi/add_poi_campaign/main", "com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.PoiCampaignMainFragment");
        map.put("//poi/album", "com.ss.android.ugc.aweme.poi.album.PoiAlbumFragment");
        map.put("//poi/album_mix", "com.ss.android.ugc.aweme.poi.albummix.PoiAlbumMixFragment");
        map.put("//poi/collect/list", "com.ss.android.ugc.aweme.poi.collect.PoiCollectListFragment");
        map.put("//poi/creator", "com.ss.android.ugc.aweme.poi.creator.PoiCreatorFragment");
        map.put("//poi/creator/disclaimer", "com.ss.android.ugc.aweme.poi.creator.PoiCreatorDisclaimerFragment");
        map.put("//poi/creator/stores_promote", "com.ss.android.ugc.aweme.poi.creator.PoiCreatorPromoteStoresFragment");
        map.put("//poi/favorite", "com.ss.android.ugc.aweme.favorite.NearbyFavoritePOIFragment");
        map.put("//poi/hotel/order/submit", "com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitFragment");
        map.put("//poi/map", "com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment");
        map.put("//poi/map_mode/error", "com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeErrorFragment");
        map.put("//poi/map_mode/filter", "com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeFilterFragment");
        map.put("//poi/map_mode/vertical_list", "com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeVerticalListFragment");
        map.put("//poi/order/submit", "com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment");
        map.put("//poi/post", "com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment");
        map.put("//poi/publish/gps/education", "com.ss.android.ugc.aweme.poi.videopublish.PoiPublishGpsEducationFragment");
        map.put("//poi/recommend_feature_detail", "com.ss.android.ugc.aweme.poi.recommendfeature.detail.PoiCategoryFeatureDetailFragment");
        map.put("//poi/recommend_feature_list", "com.ss.android.ugc.aweme.poi.recommendfeature.list.PoiCategoryFeatureListFragment");
        map.put("//poi/requestAweme", "com.ss.android.ugc.aweme.poi.videopublish.retag.PoiRequestAwemeFragment");
        map.put("//poi/review_list", "com.ss.android.ugc.aweme.poi.reviews.PoiReviewListFragment");
        map.put("//poi/reviews/folded_reviews_sheet", "com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsFoldedReviewsSheetFragment");
        map.put("//poi/reviews/user_level_sheet", "com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsUserLevelSheetFragment");
        // "//poi/revisit/list" and "//poi/revisit/list/error" map to a list class and an error
        // class. The scheme-prefixed "poi/revisit" route maps to yet another class, so the three
        // revisit keys hold three different values.
        map.put("//poi/revisit/list", "com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitVerticalListFragment");
        map.put("//poi/revisit/list/error", "com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitErrorFragment");
        map.put("//poi/search", "com.ss.android.ugc.aweme.poi.search.PoiSearchFragment");
        map.put("//poi/ugc_landing", "com.ss.android.ugc.aweme.poi.ugclandingslash.PoiUgcLandingSlashFragment");
        map.put("//poi/ugc_user_history_content", "com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.PoiUgcUserHistoryContentFragment");
        // "//postdetail" and "//preferred/language/setting" each map to a single class.
        // "//previewDraftVideo" keeps mixed case in its key, so only that exact capitalisation is
        // found by Map.get.
        map.put("//postdetail", "com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity");
        map.put("//preferred/language/setting", "com.ss.android.ugc.trill.setting.PreferredLanguageSettingPage");
        map.put("//previewDraftVideo", "com.ss.android.ugc.aweme.preview.WebPreviewActivity");
        // Fourteen "//privacy/" keys follow. "//privacy/checkup" and "//privacy/checkup_page" hold
        // the same fragment class. "//privacy/setting/ad_personalization",
        // "//privacy/setting/personalization" and "//setting/ads_setting" all map to one router
        // class. "//privacy/setting/personalization/topic" extends one of those keys but maps to
        // its own activity.
        map.put("//privacy/checkup", "com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupContainerFragment");
        map.put("//privacy/checkup_page", "com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupContainerFragment");
        map.put("//privacy/direct_message_notification", "com.ss.android.ugc.tiktok.pns.privacy.setting.dm.InboxNotificationRouter");
        map.put("//privacy/following_visibility", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//privacy/pause_interactions", "com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage");
        map.put("//privacy/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//privacy/setting/ad_personalization", "com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdsPageRouter");
        map.put("//privacy/setting/default", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.account.container.BasePrivacySettingFragmentV2");
        map.put("//privacy/setting/friends_list", "com.ss.android.ugc.aweme.compliance.privacy.friendlist.SimpleFriendsListPage");
        map.put("//privacy/setting/page", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCPagesRouter");
        map.put("//privacy/setting/personalization", "com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdsPageRouter");
        map.put("//privacy/setting/personalization/topic", "com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.AdTopicsActivity");
        map.put("//privacy/setting/v2/main", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.account.container.MainPrivacySettingFragmentV2");
        map.put("//privacy/suggest_account", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        // All four "//prod/" keys, "//prod/hybrid/auth" and the three "//prod/profile/" keys, are
        // tagged in initVersionMap. "//prod/profile/avatar_choose" is also one of the routes with
        // an interceptor list, so it is one of the keys that appears in all three maps.
        map.put("//private_account_prompt", "com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptContainerActivity");
        map.put("//prod/hybrid/auth", "com.ss.android.ugc.profile.business.user.creator.product.hybrid.activity.AuthTransitActivity");
        map.put("//prod/profile/avatar_choose", "com.ss.android.ugc.profile.avatar.choose.ProfileAvatarChoosePhotoActivity");
        map.put("//prod/profile/avatar_enlarge", "com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity");
        map.put("//prod/profile/kids_avatar", "com.ss.android.ugc.aweme.kids.profile.HeaderDetailActivity");
        // Eleven "//profile/" keys follow, then "//profile_edit". "//profile/edit_nickname" and
        // "//profile/edit_nickname_page" share a fragment class, and "//profile/follow_relation"
        // and "//profile/followerlist" share an activity. "//profile_edit" shares its class with
        // "//user/change_username".
        map.put("//profile/crop", "com.ss.android.ugc.profile.business.ur.ui.CropActivity");
        map.put("//profile/edit_bio", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioUrlActivity");
        map.put("//profile/edit_bio_page", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment");
        map.put("//profile/edit_nickname", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment");
        map.put("//profile/edit_nickname_page", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment");
        map.put("//profile/follow_relation", "com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabActivity");
        map.put("//profile/followerlist", "com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabActivity");
        map.put("//profile/header_detail", "com.ss.android.ugc.profile.business.ur.ui.I18nHeaderDetailActivity");
        map.put("//profile/identifier", "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierActivity");
        map.put("//profile/search_music", "com.ss.android.ugc.aweme.music.search.SearchMusicActivity");
        map.put("//profile/viewer", "com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment");
        map.put("//profile_edit", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity");
        // "//profileviewhistory/settings" is another of the fourteen URL-router keys.
        // "//push-setting" comes before "//push/auth/auth_guide" because '-' sorts below '/'. It
        // shares its class with the scheme-prefixed "push_setting_manager" route, and
        // "//push_setting_notification_choice" likewise shares its class with its scheme-prefixed
        // twin.
        map.put("//profileviewhistory/settings", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//push-setting", "com.ss.android.ugc.aweme.setting.serverpush.ui.PushSettingManagerPage");
        map.put("//push/auth/auth_guide", "com.ss.android.ugc.awemepushlib.ui.NotificationSettingPageAuthGuideActivity");
        map.put("//push_setting_notification_choice", "com.ss.android.ugc.aweme.setting.ui.PushSettingNotificationChoiceActivity");
        map.put("//push_setting_sub_manager_compose", "com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsCommonComposeSubFragment");
        // The two "//qrcode/" keys and "//qrcodev2" map to three different classes. "//qrcodev2"
        // sorts after "//qrcode/text" because 'v' sorts above '/'. The keys through "//safemode"
        // each map to a single class.
        map.put("//qrcode/scan", "com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2");
        map.put("//qrcode/text", "com.ss.android.ugc.aweme.qrcode.TextQRCodeActivity");
        map.put("//qrcodev2", "com.ss.android.ugc.aweme.qrcode.QRCodeFragment");
        map.put("//replace_music/download", "com.ss.android.ugc.aweme.main.replace.OpenEditPageHandlerActivity");
        map.put("//revenue/subscription/pgc_container", "com.ss.android.ugc.aweme.subscription.pgc.commonui.fragmentcontainer.SubContentFragmentContainerActivity");
        map.put("//rss/feed", "com.ss.android.ugc.aweme.rss.feed.ui.RssFeedFragment");
        map.put("//rss/link", "com.ss.android.ugc.aweme.rss.link.ui.RssLinkFragment");
        map.put("//saf/shell", "com.bytedance.ies.foundation.saf.shell.SafTikTokShellActivity");
        map.put("//safemode", "com.ss.android.ugc.tiktok.pns.privacy.setting.dm.SafeModeRouter");
        // Eight search keys follow, starting with "//search" itself.
        // "//search/visual_search_take_photo" and "//search/visual_search_take_photo_fragment" map
        // to an activity and a fragment in related packages. The longer key sorts after the
        // shorter one because the shorter is a prefix of it.
        map.put("//search", "com.ss.android.ugc.aweme.search.pages.core.ui.activity.SearchResultActivity");
        map.put("//search/landing_page", "com.ss.android.ugc.aweme.search.pages.result.effectlist.core.ui.SearchEffectListActivity");
        map.put("//search/photo_result", "com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchActivity");
        map.put("//search/search_pov_landing_page", "com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.share.SearchPovCardLandingPageForRouteFragment");
        map.put("//search/toplive", "com.ss.android.ugc.aweme.search.pages.result.livelist.core.ui.SearchLiveListActivity");
        map.put("//search/visual_search_detail_single", "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity");
        map.put("//search/visual_search_take_photo", "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity");
        map.put("//search/visual_search_take_photo_fragment", "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment");
        // The keys from "//search_aid_feedback" to "//session_complete" each map to a single
        // class. "//security/ttk_authorized_apps" shares its page class with "//authmanagement",
        // so two unrelated route names reach the same page.
        map.put("//search_aid_feedback", "com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidFeedbackAction");
        map.put("//search_delete", "com.ss.android.ugc.tiktok.pns.activitycenter.searchhistory.SearchDeleteAction");
        map.put("//security/ttk_authorized_apps", "com.ss.android.ugc.aweme.setting.page.authmanager.AuthManagementPage");
        map.put("//send_quick_light_interaction_msg", "com.ss.android.ugc.aweme.im.b2c.message.LiveSendMessageToDMAction");
        map.put("//service_plugin_anchor/create", "com.ss.android.ugc.aweme.serviceplugin.AddServicePluginAnchorActivity");
        map.put("//session_complete", "com.ss.android.ugc.aweme.passkey.AdActTransitionActivity");
        // Thirty-one keys begin with "//setting", counting "//setting" itself.
        // "//setting//privacy" contains an empty segment between its two slashes, and it is stored
        // exactly so: "//setting/privacy" with one slash would find nothing. It sorts right after
        // "//setting" because '/' is the lowest character that follows that prefix here.
        map.put("//setting", "com.ss.android.ugc.aweme.setting.ui.SettingContainerActivity");
        map.put("//setting//privacy", "com.ss.android.ugc.aweme.compliance.privacy.settings.video.PrivacySettingDialogRouter");
        map.put("//setting/about", "com.ss.android.ugc.aweme.setting.page.AboutPage");
        map.put("//setting/accessibility", "com.ss.android.ugc.aweme.setting.page.accessibility.AccessibilitySettingPage");
        map.put("//setting/ads_setting", "com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdsPageRouter");
        map.put("//setting/audience_control", "com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlFragment");
        // The four "//setting/ba/" keys map to four activity classes in one package.
        // "//setting/blocklist" shares its page class with the scheme-prefixed "blocklist" route.
        // The lite-mode keys "//setting/lite_mode/switch" and the scheme-prefixed
        // "settings/lite_mode" also share one class.
        map.put("//setting/ba/auto_reply", "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity");
        map.put("//setting/ba/message_setting", "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity");
        map.put("//setting/ba/reply_list", "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyListActivity");
        map.put("//setting/ba/welcome", "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaWelcomeMessageEditActivity");
        map.put("//setting/background_audio", "com.ss.android.ugc.aweme.setting.page.backgroundaudio.BackgroundAudioPage");
        map.put("//setting/beta_explain", "com.ss.android.ugc.aweme.setting.ui.beta.BetaExplainPage");
        map.put("//setting/beta_info", "com.ss.android.ugc.aweme.setting.ui.beta.BetaTesterInfoPage");
        map.put("//setting/beta_register_internal", "com.ss.android.ugc.aweme.setting.ui.beta.BetaEmailRegisterPage");
        map.put("//setting/blocklist", "com.ss.android.ugc.aweme.setting.page.privacy.BlackListPage");
        map.put("//setting/business_suite", "com.ss.android.ugc.aweme.commercialize.ba.impl.ui.BusinessSuiteActivityArgs");
        map.put("//setting/datasaver", "com.ss.android.ugc.aweme.setting.page.datasave.DataSaverSettingPage");
        map.put("//setting/diskmanager_compose", "com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerComposePage");
        map.put("//setting/download", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//setting/favorite", "com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2");
        map.put("//setting/findcontact", "com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxSettingPage");
        map.put("//setting/lite_mode/learn_more", "com.ss.android.ugc.aweme.setting.page.litemode.LiteModeLearnMorePage");
        map.put("//setting/lite_mode/switch", "com.ss.android.ugc.aweme.setting.page.litemode.LiteModeSwitchPage");
        map.put("//setting/live", "com.ss.android.ugc.aweme.setting.page.LivePage");
        map.put("//setting/playback", "com.ss.android.ugc.aweme.setting.page.playback.PlaybackSettingPage");
        map.put("//setting/reportproblem/detail", "com.ss.android.ugc.trill.feedback.FaqDetailFragment");
        map.put("//setting/reportproblem/home", "com.ss.android.ugc.trill.feedback.CSPFragment");
        map.put("//setting/security", "com.ss.android.ugc.aweme.setting.page.security.SecurityPage");
        map.put("//setting/shortcut", "com.ss.android.ugc.aweme.setting.page.shortcut.ShortcutManagerSettingPage");
        map.put("//setting/support", "com.ss.android.ugc.aweme.setting.page.SupportPage");
        map.put("//setting/theme", "com.ss.android.ugc.aweme.setting.page.theme.ThemeSettingPage");
        // "//setting_language" and "//setting_scoped_compose_fragment" follow every "//setting/"
        // key because '_' sorts above '/'. "//settings/music" follows them because 's' sorts above
        // '_'. "//setting_scoped_compose_fragment" shares its class with the bare
        // "setting_compose_fragment" key at the end of init.
        map.put("//setting_language", "com.ss.android.ugc.trill.language.view.AppLanguageListFragment");
        map.put("//setting_scoped_compose_fragment", "com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsComposeRvmpFragment");
        map.put("//settings/music", "com.ss.android.ugc.aweme.music.addtodsp.setting.page.MusicSettingPage");
        map.put("//settings/music/auth", "com.ss.android.ugc.aweme.music.addtodsp.setting.page.MusicAuthPlatformsSettingPage");
        // "//share/video_2_gif_edit" is tagged in initVersionMap and also has an interceptor list.
        // Among the four "//sharedfeed/" keys, "digg_agg" and "like_history" share one fragment
        // class, and "intro" and "open" share another.
        map.put("//share/system_share", "com.ss.android.ugc.aweme.share.SystemShareActivity");
        map.put("//share/user_qrcode", "com.ss.android.ugc.aweme.share.qrcode.UserQrCodeComposeActivity");
        map.put("//share/video_2_gif_edit", "com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifEditActivity");
        map.put("//share/video_2_gif_preview", "com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifPreviewActivity");
        map.put("//sharedfeed/digg_agg", "com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailFragment");
        map.put("//sharedfeed/intro", "com.ss.android.ugc.aweme.vibefeed.feed.component.VibeFeedInviteFragment");
        map.put("//sharedfeed/like_history", "com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailFragment");
        map.put("//sharedfeed/open", "com.ss.android.ugc.aweme.vibefeed.feed.component.VibeFeedInviteFragment");
        // Five "//shortcut/" keys follow, each mapping to a different class. "//showcaseh5" then
        // shares the cross-platform activity with the four web-view keys. "//social/" keys come
        // before "//social_media_picker" and "//socialavatar" because '/' sorts below '_', which
        // sorts below 'a'.
        map.put("//shortcut/fromsetting", "com.ss.android.ugc.aweme.shortcut.datasource.setting.FromSettingShortcutAction");
        map.put("//shortcut/inner_page", "com.ss.android.ugc.aweme.ug.shortcut.ShortcutInnerPageActivity");
        map.put("//shortcut/message", "com.ss.android.ugc.trill.main.shortcut.ShortcutMessageActivity");
        map.put("//shortcut/proxy", "com.ss.android.ugc.aweme.shortcut.ShortcutRouteAction");
        map.put("//shortcut/shooting", "com.ss.android.ugc.trill.main.shortcut.ShortcutShootingActivity");
        map.put("//showcaseh5", "com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity");
        map.put("//social/collab/edit", "com.ss.android.ugc.aweme.ui.page.CollabEditPage");
        map.put("//social/mention/publish", "com.ss.android.ugc.aweme.mention.ui.page.VideoCaptionMentionPanel");
        map.put("//social/nows/archive", "com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveCalendarFragment");
        map.put("//social/nows/archive/feed", "com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedFragment");
        map.put("//social/taglist", "com.ss.android.ugc.aweme.tag.VideoTagPage");
        map.put("//social/thought", "com.ss.android.ugc.aweme.social.thought.navigation.SocialThoughtRouteAction");
        map.put("//social_media_picker", "com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity");
        map.put("//socialavatar", "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarMainActivity");
        // "//startTemplatePreview" and "//startUseTemplate" each have a one-element interceptor
        // list with a different name. "//stem/option/update" comes after them because 'a' sorts
        // below 'e'. The three "//stickers/" keys use hyphens inside the last segment, so those
        // hyphens must match exactly.
        map.put("//startTemplatePreview", "com.ss.android.ugc.aweme.tools.mvtemplate.mvpreview.TemplateFeedActivity");
        map.put("//startUseTemplate", "com.ss.android.ugc.aweme.tools.mvtemplate.mvpreview.TemplateUseActivity");
        map.put("//stem/option/update", "com.ss.android.ugc.aweme.stemfeed.utils.StemOptionalSettingUpdateRouteAction");
        map.put("//stickers/detail", "com.ss.android.ugc.aweme.prop.activity.StickerPropDetailActicity");
        map.put("//stickers/draft-detail", "com.ss.android.ugc.aweme.prop.activity.EffectDraftDetailActivity");
        map.put("//stickers/failed-review", "com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity");
        map.put("//stitchcontrol/setting", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        // Eight "//story/" keys follow, with "//story/detail" among the eight routes for the
        // shared detail activity. "//story/archive" and "//story/archive_v2" map to classes in
        // different sub-packages. The two "//story_thought_..." keys follow the run because '_'
        // sorts above '/'.
        map.put("//story/archive", "com.ss.android.ugc.aweme.story.archive.StoryArchiveFragment");
        map.put("//story/archive_v2", "com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Fragment");
        map.put("//story/avatar_thought/edit", "com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity");
        map.put("//story/camera/album", "com.ss.android.ugc.aweme.social.creation.mediapicker.navigation.StoryCameraAlbumAction");
        map.put("//story/camera/record", "com.ss.android.ugc.aweme.social.creation.mediapicker.navigation.StoryCameraRecordAction");
        map.put("//story/celebration", "com.ss.android.ugc.aweme.social.schema.OpenStoryCelebrationEditAction");
        map.put("//story/detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        map.put("//story/highlights_creation", "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity");
        map.put("//story_thought_creation_activity", "com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity");
        map.put("//story_thought_draft_activity", "com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftActivity");
        // Ten "//studio/" keys follow. "//studio/create" and "//studio/task/create" map to one
        // interceptor-named class, which the scheme-prefixed "studio/create" and
        // "studio/task/create" routes also use, so four keys share it. "//studio/aigc" has an
        // interceptor list, while its children "/notify" and "/quota_refresh" do not.
        map.put("//studio/aigc", "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity");
        map.put("//studio/aigc/notify", "com.ss.android.ugc.aweme.aigc.AIGCNotifyRouteAction");
        map.put("//studio/aigc/quota_refresh", "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoCreateActivity");
        map.put("//studio/create", "com.ss.android.ugc.aweme.router.RecordPermissionInterceptor");
        map.put("//studio/editor_pro_anchor_guide", "com.ss.android.ugc.gamora.editorpro.creationflow.anchor.EditorProAnchorGuideActivity");
        map.put("//studio/takephoto", "com.ss.android.ugc.aweme.setting.verification.BlueVerificationActivity");
        // The trailing slash is part of this key. Unlike "//webview" or "//authorize", this route
        // has no slash-free twin in the table, so Map.get("//studio/targeted_region") returns
        // null.
        map.put("//studio/targeted_region/", "com.ss.android.ugc.aweme.geofencing.GeoFencingStatusPageRouter");
        map.put("//studio/task/create", "com.ss.android.ugc.aweme.router.RecordPermissionInterceptor");
        map.put("//studio/textimage", "com.ss.android.ugc.aweme.texttoimage.OpenTextImageInterceptor");
        map.put("//studio/upload", "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity");
        // The two "//suggest/" keys map to the same auth page class, and "//system/app/info" maps
        // to a router. The eighteen keys that follow share one first segment. "ai_bot" and "host"
        // map to the same chat activity, and "ai_video/detail" shares its class with a
        // scheme-prefixed route near the end.
        map.put("//suggest/contact", "com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage");
        map.put("//suggest/facebook", "com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage");
        map.put("//system/app/info", "com.ss.android.ugc.aweme.ug.shortcut.SystemAppInfoRouter");
        map.put("//tako/ai_bot", "com.ss.android.ugc.aweme.tako.ui.TakoChatActivity");
        map.put("//tako/ai_video/detail", "com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailActivity");
        map.put("//tako/bot/center", "com.ss.android.ugc.aweme.tako.ui.TakoBotCenterFragment");
        map.put("//tako/camera/capture", "com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity");
        // "//tako/detal/image" and "//tako/detal/image_preview" are matched exactly as spelled, so
        // any caller has to use the same second segment. They map to an activity and a fragment
        // that sit in the same package.
        map.put("//tako/detal/image", "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity");
        map.put("//tako/detal/image_preview", "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment");
        map.put("//tako/gallery/picker", "com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity");
        map.put("//tako/gallery_landing", "com.ss.android.ugc.aweme.tako.otherpage.gallerylanding.TakoGalleryLandingFragment");
        map.put("//tako/host", "com.ss.android.ugc.aweme.tako.ui.TakoChatActivity");
        map.put("//tako/image/backstop", "com.ss.android.ugc.aweme.tako.otherpage.image.backstop.TakoImageBackstopActivity");
        map.put("//tako/image/create", "com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateActivity");
        map.put("//tako/image/edit", "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity");
        map.put("//tako/language_style/setting", "com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity");
        map.put("//tako/settings", "com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsFragment");
        map.put("//tako/share/page", "com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity");
        map.put("//tako/template", "com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity");
        map.put("//tako/video/detail", "com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity");
        map.put("//tako/waiting/list", "com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity");
        // "//template/detail" shares its class with the scheme-prefixed "template/detail" route.
        // "//text_post/detail" and "//text_post/history" both map to one activity. The keys under
        // the oauth-redirect prefix come next: five music redirect keys share one receiver class,
        // and a sixth key under a commerce path has its own.
        map.put("//template/detail", "com.ss.android.ugc.aweme.template.TemplateDetailActivity");
        map.put("//template/ugc/preview", "com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.UGCPreviewActivity");
        map.put("//text_post/detail", "com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity");
        map.put("//text_post/history", "com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity");
        map.put("//third-party-oauth-redirect/commerce/buy-with-amazon", "com.ss.android.ugc.aweme.amazon.service.BwaRedirectUriReceiverActivity");
        map.put("//third-party-oauth-redirect/music/amazon", "com.ss.android.ugc.aweme.music.addtodsp.auth.RedirectUriReceiverActivity");
        map.put("//third-party-oauth-redirect/music/anghami", "com.ss.android.ugc.aweme.music.addtodsp.auth.RedirectUriReceiverActivity");
        map.put("//third-party-oauth-redirect/music/deezer", "com.ss.android.ugc.aweme.music.addtodsp.auth.RedirectUriReceiverActivity");
        map.put("//third-party-oauth-redirect/music/melon", "com.ss.android.ugc.aweme.music.addtodsp.auth.RedirectUriReceiverActivity");
        map.put("//third-party-oauth-redirect/music/soundcloud", "com.ss.android.ugc.aweme.music.addtodsp.auth.RedirectUriReceiverActivity");
        // "//third-party-oauth/music" is a different route from the redirect keys above, since
        // "-redirect" is missing, and maps to a different receiver class. The two
        // "//third_party_common_webview/" keys and "//wiki" all hold the same wiki activity
        // string. "//third-party-..." sorts before "//third_party_..." because '-' sorts below
        // '_'.
        map.put("//third-party-oauth/music", "com.ss.android.ugc.aweme.music.app.auth.addtodsp.auth.ThirdPartyOAuthMusicReceiver");
        map.put("//third_party_common_webview/create", "com.ss.android.ugc.aweme.wiki.AddWikiActivity");
        map.put("//third_party_common_webview/show", "com.ss.android.ugc.aweme.wiki.AddWikiActivity");
        map.put("//tns/hidden_accounts", "com.ss.android.ugc.tiktok.tns.userrelation.hideaccount.HideAccountPage");
        // Nine "//tools/" keys follow. Four of them, "//tools/ame/effect_info",
        // "//tools/draft/aigc_generate", "//tools/draft/box" and "//tools/sticker/effect_ranking",
        // are tagged in initVersionMap. "//tools/mentionvideo" and "//tools/mentionvideo/fragment"
        // map to an activity and a fragment in the same package.
        map.put("//tools/ame/effect_info", "com.ss.android.ugc.aweme.activity.MoreInfoActivity");
        map.put("//tools/coverpreviewprofile", "com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity");
        map.put("//tools/draft/aigc_generate", "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity");
        map.put("//tools/draft/box", "com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity");
        map.put("//tools/editpost", "com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity");
        map.put("//tools/mentionuservideo", "com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionUserVideoActivity");
        map.put("//tools/mentionvideo", "com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionVideoActivity");
        map.put("//tools/mentionvideo/fragment", "com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionVideoFragment");
        map.put("//tools/sticker/effect_ranking", "com.ss.android.ugc.aweme.sticker.topeffect.ui.TopEffectRankingActivity");
        // Seven "//topic/" keys follow. Book and movie each have a detail key, an "/info" key and
        // a "/search" key, with six distinct classes between them, and "//topic/recommend" adds a
        // seventh. The keys through "//ttop_iab" follow; "//ttop/link/share" is tagged in
        // initVersionMap.
        map.put("//topic/book", "com.ss.android.ugc.aweme.topic.book.detail.BookDetailPage");
        map.put("//topic/book/info", "com.ss.android.ugc.aweme.topic.book.info.BookInfoPage");
        map.put("//topic/book/search", "com.ss.android.ugc.aweme.topic.book.creator.BookSearchPage");
        map.put("//topic/movie", "com.ss.android.ugc.aweme.topic.movie.detail.MovieDetailPage");
        map.put("//topic/movie/info", "com.ss.android.ugc.aweme.topic.movie.info.MovieInfoPage");
        map.put("//topic/movie/search", "com.ss.android.ugc.aweme.topic.movie.creator.MovieSearchPage");
        map.put("//topic/recommend", "com.ss.android.ugc.aweme.topic.recommend.ui.TopicRecommendSearchPage");
        map.put("//touchpoint/debugtool/cmp_dialog_demo", "com.bytedance.touchpoint.kmp.debugtools.CmpDialogDemoActivity");
        map.put("//translation/language/setting", "com.ss.android.ugc.trill.setting.TranslationLanguageSettingPage");
        map.put("//trends/video", "com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicFragment");
        map.put("//tt_as_camera", "com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity");
        map.put("//ttop/iab", "com.ss.android.ugc.aweme.iab.TtopIABActivity");
        map.put("//ttop/link/share", "com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity");
        map.put("//ttop_iab", "com.ss.android.ugc.aweme.iab.route.TtopIABRouter");
        // Three "//ttpay/" keys map to three classes. Only "//ttpay/onboarding" has an interceptor
        // list. "//tuwen/detail" is the last of the eight routes for the shared detail activity in
        // sort order, and "//ucenter_web/deeplink/email_verification" shares its class with
        // "//account/login/flow/common".
        map.put("//ttpay/landing", "com.bytedance.pipo.ttpay.landing.WelcomePageFragment");
        map.put("//ttpay/onboarding", "com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingActivity");
        map.put("//ttpay/portal", "com.bytedance.pipo.ttpay.portal.TiktokPayFragment");
        map.put("//ttsvoice/info", "com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsActivity");
        map.put("//tuwen/detail", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        map.put("//ucenter_web/deeplink/email_verification", "com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity");
        map.put("//ug/wallpaper/preview", "com.ss.android.ugc.aweme.livewallpaper.ui.LiveWallPaperPreviewActivity");
        // Nine "//user/" keys follow. "//user/homepage" maps to the main activity, like "//main"
        // and "//mine", and "//user/video" is one of the eight detail-activity routes. The two
        // "//user/social_avatar/edit/" keys and "//socialavatar" all map to the same activity.
        map.put("//user/campus_flow", "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment");
        map.put("//user/change_username", "com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity");
        map.put("//user/enlarge_avatar", "com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity");
        map.put("//user/homepage", "com.ss.android.ugc.aweme.main.MainActivity");
        map.put("//user/profile", "com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.UserProfileFragment");
        map.put("//user/social_avatar/download", "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity");
        map.put("//user/social_avatar/edit/first_time", "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarMainActivity");
        map.put("//user/social_avatar/edit/side_task", "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarMainActivity");
        map.put("//user/video", "com.ss.android.ugc.aweme.detail.ui.DetailActivity");
        // "//usercontact/setting" shares its page class with "//setting/findcontact". The two
        // "//v2/authorize" spellings map to one activity, and initInterceptorMap gives each
        // spelling its own list holding the same interceptor name.
        map.put("//usercontact/setting", "com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxSettingPage");
        map.put("//v2/authorize", "com.ss.android.ugc.aweme.openauthorize.DeeplinkAuthorizedActivity");
        map.put("//v2/authorize/", "com.ss.android.ugc.aweme.openauthorize.DeeplinkAuthorizedActivity");
        // Thirteen "//verify_center/" keys follow. "//verify_center/verify_bio" maps to one
        // fragment and has an interceptor list, while "//verify_center/verify_bio/real" maps to a
        // separate activity with none. This matches the "/real" pairing under "//pipo/".
        // "confirm_pin" and "set_pin" map to two classes in the same package.
        map.put("//verify_center/change_pin", "com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeFragment");
        map.put("//verify_center/confirm_pin", "com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmFragment");
        map.put("//verify_center/forget_pin", "com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotFragment");
        map.put("//verify_center/offline_pin", "com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineFragment");
        map.put("//verify_center/set_pin", "com.ss.android.ugc.aweme.component.verify.pin.set.PinSetFragment");
        map.put("//verify_center/verify_bio", "com.ss.android.ugc.aweme.verify.bio.BioVerifyFakeFragment");
        map.put("//verify_center/verify_bio/real", "com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity");
        map.put("//verify_center/verify_id", "com.ss.android.ugc.aweme.verify.id.IDVerifyFragment");
        map.put("//verify_center/verify_ocr", "com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideFragment");
        map.put("//verify_center/verify_ocr_scanner_page", "com.ss.android.ugc.aweme.verify.ocr.OCRScannedFragment");
        map.put("//verify_center/verify_otp", "com.ss.android.ugc.aweme.verify.otp.OtpFragment");
        map.put("//verify_center/verify_pi", "com.ss.android.ugc.aweme.verify.pi.PiVerifyFragment");
        map.put("//verify_center/verify_pin", "com.ss.android.ugc.aweme.verify.pin.PinVerifyFragment");
        // "//veritas/idv_welcome" and "//veritas/selfie_welcome" hold the same welcome fragment
        // class. The video, voice and webcast keys that follow each map to their own class.
        // "//voice_conversion/detail" and "//voice_conversion_detail/fragment" are unrelated keys
        // despite their similar text.
        map.put("//veritas/idv_welcome", "com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeFragment");
        map.put("//veritas/selfie_welcome", "com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeFragment");
        map.put("//video/creation/tail", "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.fragment.VideoCreationTailFragment");
        map.put("//video/sticker", "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.fragment.VideoSelectionTabFragment");
        map.put("//video_gift_opt_in", "com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftEligibilityActivity");
        map.put("//video_language", "com.ss.android.ugc.trill.setting.VideoLanguageActivity");
        map.put("//videoviewhistory/settings", "com.ss.android.ugc.tiktok.pns.privacy.setting.tpsc.TPSCUrlRouter");
        map.put("//visual_search_flexible_panel", "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchFlexiblePanelFragment");
        map.put("//voice_conversion/detail", "com.ss.android.ugc.aweme.voiceconversion.ui.VoiceConversionDetailsActivity");
        map.put("//voice_conversion_detail/fragment", "com.ss.android.ugc.aweme.voiceconversion.ui.VoiceConversionDetailsFragment");
        map.put("//voice_details/fragment", "com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsFragment");
        // Nine "//webcast..." keys follow. Most keep underscores inside a single path segment, so
        // "//webcast_replay_list", "//webcast_replay_list_v1" and "//webcast_replay_list_v2" are
        // three separate keys with three different classes. They sort in that order because the
        // shorter key is a prefix of the other two.
        map.put("//webcast_debug/warlock/insert_preview_card", "com.ss.android.ugc.aweme.feed.util.debugtools.InsertPreviewCardRouteAction");
        map.put("//webcast_highlight_page", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment");
        map.put("//webcast_replay_highlight_faq_guide", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment");
        map.put("//webcast_replay_highlight_intro_guide", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightGuideDialogFragment");
        map.put("//webcast_replay_list", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayListRouteAction");
        map.put("//webcast_replay_list_v1", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity");
        map.put("//webcast_replay_list_v2", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.LiveReplayListV2Fragment");
        map.put("//webcast_replay_setting", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.LiveReplaySettingPageFragment");
        map.put("//webcast_replay_video", "com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment");
        // "//webview" and "//webview/" close the "//" keys and share the cross-platform activity
        // with three other keys. "//wiki" shares its class with the two
        // "//third_party_common_webview/" keys, so three routes reach one wiki activity.
        map.put("//webview", "com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity");
        map.put("//webview/", "com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity");
        map.put("//wiki", "com.ss.android.ugc.aweme.wiki.AddWikiActivity");
        // From here on, 132 keys carry a scheme prefix followed by "://" instead of starting with
        // "//". They sort after every "//" key because the scheme's first letter sorts above '/'.
        // The first seven, under "account/add", "account/change", "account/change_password" and
        // "account/verify", all map to one route-action class.
        map.put("aweme://account/add/non1p_email", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/add/non1p_phone", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/add/phone", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/change/email", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/change/phone", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/change_password", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        map.put("aweme://account/verify/email", "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction");
        // The keys from here to "createPhoto" each map to a single class. "ai_remix/create" shares
        // its fragment with "//ai_remix/create", and "blocklist" shares its page with
        // "//setting/blocklist". "createPhoto" keeps its capital 'P', so only that exact
        // capitalisation is found by Map.get.
        map.put("aweme://ad_activity_history", "com.ss.android.ugc.aweme.history.AdsActivityHistoryFragment");
        map.put("aweme://ad_history", "com.ss.android.ugc.aweme.history.AdWebHistoryActivity");
        map.put("aweme://add_date_and_location", "com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage");
        map.put("aweme://adjust_font_size", "com.ss.android.ugc.aweme.setting.page.accessibility.DynamicFontSizeActivity");
        map.put("aweme://ads_inbox/anchor/notice_detail", "com.ss.android.ugc.aweme.commercialize.ba.impl.ui.AdsInboxAnchorRoute");
        map.put("aweme://ai_remix/create", "com.ss.android.ugc.airemix.impl.fragment.AIRemixFragment");
        map.put("aweme://anchor/liveEvent", "com.ss.android.ugc.aweme.anchor.liveevent.LiveEventSelectionActivity");
        map.put("aweme://app_store/manage_subscription", "com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.UpdatePayment");
        map.put("aweme://autodubbing/about", "com.ss.android.ugc.aweme.feed.assem.desc.autodubbing.AutoDubbingAboutFragment");
        map.put("aweme://blocklist", "com.ss.android.ugc.aweme.setting.page.privacy.BlackListPage");
        map.put("aweme://commercialize/compliance/subscription/subscription_ads_page", "com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity");
        map.put("aweme://createPhoto", "com.ss.android.ugc.aweme.router.UploadActionInterceptor");
        // Twenty-one "ec/" keys under the scheme prefix follow. "ec/mall_tab_overlay" and
        // "ec/mall_tab_overlay_saf" map to an activity and a fragment, as do "ec/shop_message" and
        // "ec/shop_message_fragment". "ec/shop_tts_message_fragment" maps to a third class in the
        // same package.
        map.put("aweme://ec/address/edit", "com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditActivity");
        map.put("aweme://ec/address/edit/detail", "com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity");
        map.put("aweme://ec/address/list", "com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity");
        map.put("aweme://ec/address/map_detail_full_screen", "com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity");
        map.put("aweme://ec/address/region_picker", "com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.activity.DistrictActivity");
        map.put("aweme://ec/anchor_product_list", "com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity");
        map.put("aweme://ec/live_replay", "com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayActivity");
        map.put("aweme://ec/mall_tab_overlay", "com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayActivity");
        map.put("aweme://ec/mall_tab_overlay_saf", "com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayFragment");
        map.put("aweme://ec/order_submit_mini", "com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspActivity");
        map.put("aweme://ec/order_submit_sku", "com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity");
        map.put("aweme://ec/order_submit_v2", "com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity");
        map.put("aweme://ec/review/gallery", "com.ss.android.ugc.aweme.ecommerce.base.review.gallery.ReviewGalleryActivity");
        map.put("aweme://ec/shop_message", "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterActivity");
        map.put("aweme://ec/shop_message_fragment", "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MsgPageFragment");
        map.put("aweme://ec/shop_tts_message_fragment", "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterFragment");
        map.put("aweme://ec/showcase", "com.ss.android.ugc.aweme.ecommerce.showcase.showcase.ShowcaseActivity");
        map.put("aweme://ec/store_mix", "com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreMixActivity");
        map.put("aweme://ec/sub_payment_list", "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListActivity");
        map.put("aweme://ec/transparent_loading_osp", "com.ss.android.ugc.aweme.ecommerce.base.osp.page.TransparentLoadingOSPActivity");
        map.put("aweme://ec/transparent_singpass_handle", "com.ss.android.ugc.aweme.ecommerce.singpass.TransparentSingPassHandleActivity");
        // "favorite/videos/collections/add/video" maps to a fragment in the same package as
        // "//favorite/videos/collections/content" but to a different class. The two "hyd_action/"
        // keys map to two action classes. "im/archive_settings" maps to a settings fragment for
        // the archive feature.
        map.put("aweme://family_pairing_intermediate", "com.ss.android.ugc.tiktok.pns.ui.ManageByParentIntermediateActivity");
        map.put("aweme://favorite/videos/collections/add/video", "com.ss.android.ugc.aweme.favorites.business.collection.AddVideosFragment");
        map.put("aweme://hyd_action/store_data", "com.ss.android.ugc.aweme.compliance.business.agegate.action.StoreDataRouteAction");
        map.put("aweme://hyd_action/video_export_complete", "com.ss.android.ugc.aweme.compliance.business.agegate.action.VideoExportCompleteRouteAction");
        map.put("aweme://im/archive_settings", "com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingFragment");
        // Twenty-one "inbox/" keys under the scheme prefix follow. "inbox/bulletin_board" shares
        // its page with "//bulletin_board". "inbox/followers" shares its fragment with the
        // scheme-prefixed "user/inbox/follower" route. The three
        // "inbox/system_notice/unsubscribe_setting..." keys each add to the previous one and map
        // to three classes.
        map.put("aweme://inbox/aggregate_detail", "com.ss.android.ugc.aweme.notification.aggnotice.AggregateNoticeFragment");
        map.put("aweme://inbox/archive", "com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchiveFragment");
        map.put("aweme://inbox/bulletin_board", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment");
        map.put("aweme://inbox/bulletin_board/create", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinProfileEditFragment");
        map.put("aweme://inbox/bulletin_board/invite", "com.ss.android.ugc.aweme.notification.aggregate.BulletinInviteListFragment");
        map.put("aweme://inbox/bulletin_board/member_list", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinMemberListFragment");
        map.put("aweme://inbox/bulletin_board/pats_list", "com.ss.android.ugc.aweme.inbox.bulletin.pat.view.BulletinPatsListFragment");
        map.put("aweme://inbox/bulletin_board/photo/detail", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinPhotoDetailFragment");
        map.put("aweme://inbox/bulletin_board/post_poll", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinPollCreateFragment");
        map.put("aweme://inbox/bulletin_board/post_text", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinEditFragment");
        map.put("aweme://inbox/bulletin_board/profile", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinProfileFragment");
        map.put("aweme://inbox/bulletin_board/setting_child", "com.ss.android.ugc.aweme.inbox.bulletin.BulletinSettingsChildFragment");
        map.put("aweme://inbox/followers", "com.ss.android.ugc.aweme.inbox.newfollowerpage.InboxNewFollowerTabFragment");
        map.put("aweme://inbox/merged_activity_followers", "com.ss.android.ugc.aweme.notification.v2.MergedNotificationFragment");
        map.put("aweme://inbox/search", "com.ss.android.ugc.aweme.inbox.search.InboxSearchFragment");
        map.put("aweme://inbox/system_notice", "com.ss.android.ugc.aweme.notification.sysnotice.SystemNotificationContainerFragment");
        map.put("aweme://inbox/system_notice/unsubscribe_setting", "com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeSettingFragment");
        map.put("aweme://inbox/system_notice/unsubscribe_setting_new", "com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeSettingFragmentNew");
        map.put("aweme://inbox/system_notice/unsubscribe_setting_new/detail", "com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeDetailSettingFragment");
        map.put("aweme://inbox/workbench", "com.ss.android.ugc.aweme.inbox.workbench.WorkBenchMainFragment");
        map.put("aweme://inbox/workbench_setting", "com.ss.android.ugc.aweme.inbox.workbench.WorkBenchSettingFragment");
        // "location/permisstion_setting" and "location_services/setting" hold the same fragment
        // class. "mix/detail" and the two "music/artist/" keys share classes with their "//"
        // twins. "music/detail/" ends in a slash while "//music/detail" does not, so each prefix
        // form has only its one spelling.
        map.put("aweme://location/permisstion_setting", "com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesFragment");
        map.put("aweme://location_services/setting", "com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesFragment");
        map.put("aweme://mix/detail", "com.ss.android.ugc.aweme.mix.videodetail.MixVideoDetailActivity");
        map.put("aweme://music/artist/awemelist", "com.ss.android.ugc.aweme.music.artist.ui.ArtistMusicAwemeListFragment");
        map.put("aweme://music/artist/fan_spotlight", "com.ss.android.ugc.aweme.music.fanspotlight.FanSpotlightActivity");
        map.put("aweme://music/detail/", "com.ss.android.ugc.aweme.music.ui.MusicDetailActivity");
        map.put("aweme://notification/friends", "com.ss.android.ugc.aweme.notification.open.container.BottomSheetNoticeContainerRouter");
        // "openRecord" and "openShoot" map to one interceptor-named class. "openRecord" sorts
        // before "openShoot" because 'R' sorts below 'S'. Both keys keep capital letters, so their
        // exact capitalisation matters for lookups.
        map.put("aweme://openRecord", "com.ss.android.ugc.aweme.router.LivePreviewPageInterceptor");
        map.put("aweme://openShoot", "com.ss.android.ugc.aweme.router.LivePreviewPageInterceptor");
        // Eleven "paidcontent/" keys follow. "paidcontent/anchor_collections_selection" and
        // "paidcontent/collections" map to the same list fragment, while
        // "paidcontent/collections/detail" and "paidcontent/collections/refundconfirmation" each
        // have their own class.
        map.put("aweme://paidcontent/anchor_collections_selection", "com.ss.android.ugc.aweme.series.serieslist.fragment.SeriesListFragment");
        map.put("aweme://paidcontent/collections", "com.ss.android.ugc.aweme.series.serieslist.fragment.SeriesListFragment");
        map.put("aweme://paidcontent/collections/detail", "com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailFragment");
        map.put("aweme://paidcontent/collections/refundconfirmation", "com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity");
        map.put("aweme://paidcontent/drama/center", "com.ss.android.ugc.aweme.series.feed.seriescenter.SeriesCenterFragment");
        map.put("aweme://paidcontent/drama/innerfeed_discover_center", "com.ss.android.ugc.aweme.series.feed.seriescenter.InnerFeedDiscoverSeriesCenterFragment");
        map.put("aweme://paidcontent/drama/mylist", "com.ss.android.ugc.aweme.series.feed.mylist.HistoryListFragment");
        map.put("aweme://paidcontent/drama/subscription", "com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment");
        map.put("aweme://paidcontent/live/add", "com.ss.android.ugc.aweme.paidseries.broadcaster.before.activity.PaidSeriesAddActivity");
        map.put("aweme://paidcontent/promote", "com.ss.android.ugc.aweme.paidcontent.activity.SeriesPromoteFragment");
        map.put("aweme://paidcontent/series/post", "com.ss.android.ugc.aweme.paidcontent.SeriesPostFragment");
        // This key maps to the same fragment as the four shorter "//pipo/" entry routes. It is the
        // fifth key carrying the shared interceptor name in initInterceptorMap, so all five keys
        // that map to that fragment also have that interceptor.
        map.put("aweme://pipo/refund_wallet/entry/silent", "com.ss.android.ugc.aweme.pipo.bnpl.WalletEntryFragmentDF");
        // "pns/activity_center" maps to an action class, "pns/confirmlogout" duplicates the class
        // of "//pns/confirmlogout", and "pns/in_app_push/time_away_reminder" has no "//" twin.
        map.put("aweme://pns/activity_center", "com.ss.android.ugc.tiktok.pns.activitycenter.EnterActivityCenterAction");
        map.put("aweme://pns/confirmlogout", "com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.ConfirmLogoutRouteAction");
        map.put("aweme://pns/in_app_push/time_away_reminder", "com.ss.android.ugc.tiktok.pns.ui.ShowTimeAwayReminderInAppPushAwemeRouteAction");
        // Fifteen "poi/" keys under the scheme prefix follow. "poi/dishes/preview" and
        // "poi/reviews/preview" are the only scheme-prefixed poi keys with interceptor lists.
        // "poi/gallery" and "poi/gallery/v2" map to classes with the same simple name in different
        // packages. "poi/detail" shares its class with "saf/poi/detail" and "slash/poi/detail".
        map.put("aweme://poi/add_poi_campaign/add_location", "com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.MyMomentsAddLocationFragment");
        map.put("aweme://poi/anchordesc", "com.ss.android.ugc.aweme.poi.anchor.tag.PoiTagDescFragment");
        map.put("aweme://poi/claim", "com.ss.android.ugc.aweme.poi.claim.view.PoiClaimFragment");
        map.put("aweme://poi/detail", "com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment");
        map.put("aweme://poi/detail_list", "com.ss.android.ugc.aweme.poi.identifiedlist.PoiIdentifiedListFragment");
        map.put("aweme://poi/dishes/detail", "com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesDetailActivity");
        map.put("aweme://poi/dishes/preview", "com.ss.android.ugc.aweme.poi.uiwidget.gallery.dishes.PoiDishesGalleryActivity");
        map.put("aweme://poi/gallery", "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity");
        map.put("aweme://poi/gallery/v2", "com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryActivity");
        map.put("aweme://poi/gallery_for_reviews", "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivityForReviews");
        map.put("aweme://poi/map_detail", "com.ss.android.ugc.aweme.poi.mapdetail.PoiMapDetailFragment");
        map.put("aweme://poi/map_mode", "com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeFragment");
        map.put("aweme://poi/quiz", "com.ss.android.ugc.aweme.poi.quiz.fragment.PoiQuizFragment");
        map.put("aweme://poi/reviews/preview", "com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryActivity");
        map.put("aweme://poi/revisit", "com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitFragment");
        // The keys from "privacy/" through "push_setting_notification_choice" each map to a single
        // class, and two of them share classes with "//" twins: "push_setting_manager" with
        // "//push-setting", and "push_setting_notification_choice" with
        // "//push_setting_notification_choice".
        map.put("aweme://privacy/activity_status_v2_popup", "com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet");
        map.put("aweme://privacy/setting/promote/visibility", "com.ss.android.ugc.aweme.compliance.privacy.settings.video.PromoteVideoSettingSheet");
        map.put("aweme://profile/bio_mention", "com.ss.android.ugc.aweme.notification.BioMentionListFragment");
        map.put("aweme://profile/edit_email", "com.ss.android.ugc.profile.business.ur.editprofile.ui.EmailEditPage");
        map.put("aweme://push_setting_manager", "com.ss.android.ugc.aweme.setting.serverpush.ui.PushSettingManagerPage");
        map.put("aweme://push_setting_notification_choice", "com.ss.android.ugc.aweme.setting.ui.PushSettingNotificationChoiceActivity");
        // "saf/poi/detail" and "slash/poi/detail" hold the same class as "poi/detail".
        // "school/find_friends" shares its fragment with "//user/campus_flow" and
        // "user/school/edit". The three "search/" keys each map to a landing fragment of their
        // own.
        map.put("aweme://saf/poi/detail", "com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment");
        map.put("aweme://school/find_friends", "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment");
        map.put("aweme://search/entity_card/landing", "com.ss.android.ugc.aweme.search.pages.result.entitycard.ui.EntityCardLandingPageFragment");
        map.put("aweme://search/nimble/image_landing", "com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingFragment");
        map.put("aweme://search/review_aggregation/landing", "com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.ui.AggregationProsConsCardLandingPageFragment");
        // "series/innerfeed" and "settings/lite_mode" map to single classes; the second shares its
        // page with "//setting/lite_mode/switch". "startPostViewerPanel" keeps mixed case in its
        // key. The two "studio/" keys here share one class with their two "//studio/" twins.
        map.put("aweme://series/innerfeed", "com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity");
        map.put("aweme://settings/lite_mode", "com.ss.android.ugc.aweme.setting.page.litemode.LiteModeSwitchPage");
        map.put("aweme://slash/poi/detail", "com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment");
        map.put("aweme://social_avatar/like/detail", "com.ss.android.ugc.aweme.notification.SocialAvatarLikeListFragment");
        map.put("aweme://startPostViewerPanel", "com.ss.android.ugc.aweme.shortvideo.entrance.HistoryVideoViewsRouter");
        map.put("aweme://studio/create", "com.ss.android.ugc.aweme.router.RecordPermissionInterceptor");
        map.put("aweme://studio/task/create", "com.ss.android.ugc.aweme.router.RecordPermissionInterceptor");
        map.put("aweme://tako/ai_video/detail", "com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailActivity");
        map.put("aweme://template/detail", "com.ss.android.ugc.aweme.template.TemplateDetailActivity");
        // Seven "user/" keys under the scheme prefix follow. "user/school/campus_page",
        // "user/school/edit_school" and "user/school/enter_school" all map to one router class,
        // while "user/school/edit" maps to the campus-flow fragment instead. Two school keys that
        // look alike therefore reach different classes.
        map.put("aweme://user/header/preview", "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity");
        map.put("aweme://user/inbox/follower", "com.ss.android.ugc.aweme.inbox.newfollowerpage.InboxNewFollowerTabFragment");
        map.put("aweme://user/notification", "com.ss.android.ugc.aweme.notification.creator.NotificationContainerFragment");
        map.put("aweme://user/school/campus_page", "com.ss.android.ugc.profile.business.ur.school.modifyschool.SchoolFlowRouter");
        map.put("aweme://user/school/edit", "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment");
        map.put("aweme://user/school/edit_school", "com.ss.android.ugc.profile.business.ur.school.modifyschool.SchoolFlowRouter");
        map.put("aweme://user/school/enter_school", "com.ss.android.ugc.profile.business.ur.school.modifyschool.SchoolFlowRouter");
        // The last three keys carry neither "//" nor a scheme prefix and sort last because 'e' and
        // 's' are above the scheme's first letter. "setting_compose_fragment" shares its class
        // with "//setting_scoped_compose_fragment". Map.get("//ec/search_v2") would not find the
        // "ec/search_v2" entry; every key is matched exactly as written.
        map.put("ec/marketing/bonus_widget", "com.ss.android.ugc.aweme.ecommerce.marketing.widget.BonusWidgetLaunchActivity");
        map.put("ec/search_v2", "com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchActivity");
        map.put("setting_compose_fragment", "com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsComposeRvmpFragment");
    }

    /**
     * Fills the supplied map with 37 entries, each a route string paired with a new ArrayList of
     * interceptor names. Every route used here is also a key in init's table. Each list is built
     * fresh, so adding to one route's list later never changes another's, even where two lists
     * hold the same names. A null map throws NullPointerException at the first put; an existing
     * entry for one of these routes is replaced, not merged.
     */
    @Override
    public void initInterceptorMap(Map<String, List<String>> interceptorMap) {
        List<String> list0 = new ArrayList<>();
        list0.add("DiggListRouter_Interceptor");
        interceptorMap.put("//add_yours/participants", list0);
        List<String> list1 = new ArrayList<>();
        // The add order sets the list order: this route's list holds
        // "AIPortraitTabVEPluginInterceptor" at index 0 and
        // "AIPortraitCustomizeTabVEPluginInterceptor" at index 1. The freeCreate, stylePreview and
        // tab routes below get lists with the same two names in the same order. These four are the
        // only two-element lists in the method; the other 33 hold one name each.
        list1.add("AIPortraitTabVEPluginInterceptor");
        list1.add("AIPortraitCustomizeTabVEPluginInterceptor");
        interceptorMap.put("//ai_portrait/customize", list1);
        List<String> list2 = new ArrayList<>();
        list2.add("AIPortraitDetailVEPluginInterceptor");
        interceptorMap.put("//ai_portrait/detail", list2);
        List<String> list3 = new ArrayList<>();
        list3.add("AIPortraitTabVEPluginInterceptor");
        list3.add("AIPortraitCustomizeTabVEPluginInterceptor");
        interceptorMap.put("//ai_portrait/freeCreate", list3);
        List<String> list4 = new ArrayList<>();
        list4.add("AIPortraitTabVEPluginInterceptor");
        list4.add("AIPortraitCustomizeTabVEPluginInterceptor");
        interceptorMap.put("//ai_portrait/stylePreview", list4);
        List<String> list5 = new ArrayList<>();
        list5.add("AIPortraitTabVEPluginInterceptor");
        list5.add("AIPortraitCustomizeTabVEPluginInterceptor");
        interceptorMap.put("//ai_portrait/tab", list5);
        // "//aivatar" gets a list while none of its child routes do, and the two "//authorize"
        // spellings get two separate lists with equal contents. A lookup of either exact spelling
        // therefore returns a list holding "OpenAuthorizeParseInterceptor", and changing one list
        // later would not change the other.
        List<String> list6 = new ArrayList<>();
        list6.add("ProfileAigcAvatarInterceptor");
        interceptorMap.put("//aivatar", list6);
        List<String> list7 = new ArrayList<>();
        list7.add("OpenAuthorizeParseInterceptor");
        interceptorMap.put("//authorize", list7);
        List<String> list8 = new ArrayList<>();
        list8.add("OpenAuthorizeParseInterceptor");
        interceptorMap.put("//authorize/", list8);
        List<String> list9 = new ArrayList<>();
        list9.add("CameoCloudDraftListVEPluginInterceptor");
        interceptorMap.put("//cameo/profile/draft_list", list9);
        // These four lists, plus list0 above, give the same one name to all five routes that init
        // maps to the user-list class. A sixth route pointing at that class would get no list
        // unless a matching block is added here.
        List<String> list10 = new ArrayList<>();
        list10.add("DiggListRouter_Interceptor");
        interceptorMap.put("//digglist", list10);
        List<String> list11 = new ArrayList<>();
        list11.add("DiggListRouter_Interceptor");
        interceptorMap.put("//inbox/user_list", list11);
        List<String> list12 = new ArrayList<>();
        list12.add("DiggListRouter_Interceptor");
        interceptorMap.put("//notice/effect_use_list", list12);
        List<String> list13 = new ArrayList<>();
        list13.add("DiggListRouter_Interceptor");
        interceptorMap.put("//notice/like_list", list13);
        // The four "//pipo/" routes here and the scheme-prefixed "silent" route at the end of this
        // method all get a list holding "RefundSilentRegisterInterceptor". In init those are
        // exactly the five keys that map to the shared wallet entry fragment. Their "/real" twins
        // get no list.
        List<String> list14 = new ArrayList<>();
        list14.add("RefundSilentRegisterInterceptor");
        interceptorMap.put("//pipo/creator_wallet/entry", list14);
        List<String> list15 = new ArrayList<>();
        list15.add("InfoCollectRouter");
        interceptorMap.put("//pipo/info_collect_guide", list15);
        List<String> list16 = new ArrayList<>();
        list16.add("RefundSilentRegisterInterceptor");
        interceptorMap.put("//pipo/phone/change", list16);
        List<String> list17 = new ArrayList<>();
        list17.add("RefundSilentRegisterInterceptor");
        interceptorMap.put("//pipo/refund_wallet/entry", list17);
        // "//pipo/register_biometry" gets "BiometricEnrollRouter" and "//pipo/info_collect_guide"
        // gets "InfoCollectRouter". Interceptor names are plain strings with no package path,
        // unlike the class names in init, so they name entries in some other registry by string
        // alone.
        List<String> list18 = new ArrayList<>();
        list18.add("BiometricEnrollRouter");
        interceptorMap.put("//pipo/register_biometry", list18);
        List<String> list19 = new ArrayList<>();
        list19.add("RefundSilentRegisterInterceptor");
        interceptorMap.put("//pipo/wallet/entry", list19);
        // "//poi/creator" and "//poi/search" get lists with the same name even though init maps
        // them to different classes, which shows that the interceptor table is keyed by route and
        // not by target class. "//poi/map", "//poi/requestAweme" and "//poi/review_list" each get
        // their own one-element list.
        List<String> list20 = new ArrayList<>();
        list20.add("PoiSearchPageInterceptor");
        interceptorMap.put("//poi/creator", list20);
        List<String> list21 = new ArrayList<>();
        list21.add("PoiMapPageInterceptor");
        interceptorMap.put("//poi/map", list21);
        List<String> list22 = new ArrayList<>();
        list22.add("PoiRequestAwemeInterceptor");
        interceptorMap.put("//poi/requestAweme", list22);
        List<String> list23 = new ArrayList<>();
        list23.add("PoiReviewPageInterceptor");
        interceptorMap.put("//poi/review_list", list23);
        List<String> list24 = new ArrayList<>();
        list24.add("PoiSearchPageInterceptor");
        interceptorMap.put("//poi/search", list24);
        List<String> list25 = new ArrayList<>();
        // "//prod/profile/avatar_choose" and "//share/video_2_gif_edit" are both tagged "1" in
        // initVersionMap and also appear in this map. "//studio/aigc" gets a lowercase,
        // underscore-separated name, unlike the camel-case names elsewhere; Map keys and list
        // values are kept exactly as written.
        list25.add("ProfileAvatarVEPluginInterceptor");
        interceptorMap.put("//prod/profile/avatar_choose", list25);
        List<String> list26 = new ArrayList<>();
        list26.add("VideoShare2GifVERouterIntercept");
        interceptorMap.put("//share/video_2_gif_edit", list26);
        List<String> list27 = new ArrayList<>();
        list27.add("StartTemplatePreviewInterceptor");
        interceptorMap.put("//startTemplatePreview", list27);
        List<String> list28 = new ArrayList<>();
        list28.add("StartUseTemplateInterceptor");
        interceptorMap.put("//startUseTemplate", list28);
        List<String> list29 = new ArrayList<>();
        list29.add("ai_live_photo_middle_page_interceptor");
        interceptorMap.put("//studio/aigc", list29);
        List<String> list30 = new ArrayList<>();
        list30.add("TTPayOnBoardingRouter");
        interceptorMap.put("//ttpay/onboarding", list30);
        // The two "//v2/authorize" spellings each get a separate list with the same name, matching
        // the two entries init writes for them. Dropping either block would leave that spelling
        // with a class in init but no interceptor list here.
        List<String> list31 = new ArrayList<>();
        list31.add("DeeplinkAuthorizeParseInterceptor");
        interceptorMap.put("//v2/authorize", list31);
        List<String> list32 = new ArrayList<>();
        list32.add("DeeplinkAuthorizeParseInterceptor");
        interceptorMap.put("//v2/authorize/", list32);
        List<String> list33 = new ArrayList<>();
        list33.add("BioVerifyInterceptor");
        interceptorMap.put("//verify_center/verify_bio", list33);
        List<String> list34 = new ArrayList<>();
        list34.add("RefundSilentRegisterInterceptor");
        interceptorMap.put("aweme://pipo/refund_wallet/entry/silent", list34);
        List<String> list35 = new ArrayList<>();
        list35.add("PoiDishesGalleryInterceptor");
        interceptorMap.put("aweme://poi/dishes/preview", list35);
        List<String> list36 = new ArrayList<>();
        list36.add("PoiReviewsGalleryInterceptor");
        interceptorMap.put("aweme://poi/reviews/preview", list36);
    }

    /**
     * Fills the supplied map with 43 entries, each a route paired with the string "1". Every route
     * here is also a key in init, and "//prod/profile/avatar_choose" and
     * "//share/video_2_gif_edit" are also keys in initInterceptorMap. The value is a String, not a
     * number, and a route not listed, such as "//main", has no entry, so Map.get returns null for
     * it.
     */
    @Override
    public void initVersionMap(Map<String, String> versionMap) {
        versionMap.put("//account/email/consent", "1");
        versionMap.put("//account/login/one_tap", "1");
        versionMap.put("//account/sms/consent", "1");
        versionMap.put("//account/verify/code", "1");
        versionMap.put("//commercialize/ad/reward", "1");
        versionMap.put("//commercialize/ad/shopping_task", "1");
        versionMap.put("//commercialize/ad/web", "1");
        versionMap.put("//commercialize/cqr_code/fail", "1");
        // Of the eleven routes in the "//ec/" to "//ecsearch/" run, only these three are tagged.
        // The four "//im/" keys that follow include "//im/notifacation/result" and
        // "//im/notifacation/tones_settings", spelled exactly as in init so that each tag matches
        // its route string.
        versionMap.put("//ec/anchor/video_panel", "1");
        versionMap.put("//ec/compliance/dialog", "1");
        versionMap.put("//ec/live/playback", "1");
        versionMap.put("//feed/story/gallery", "1");
        versionMap.put("//im/avatar/choose", "1");
        versionMap.put("//im/chat/main", "1");
        versionMap.put("//im/creative/shell", "1");
        versionMap.put("//im/inbox/follower", "1");
        versionMap.put("//im/notifacation/result", "1");
        versionMap.put("//im/notifacation/tones_settings", "1");
        // Ten "//live/" routes are tagged here, out of 21 in init. They include the three pcs
        // course keys and the three scene keys (base, video and voice). The untagged "//live/"
        // keys, such as "//live/play", return null from this map.
        versionMap.put("//live/broadcast/cover_camera", "1");
        versionMap.put("//live/discover/top", "1");
        versionMap.put("//live/pcs/course_main", "1");
        versionMap.put("//live/pcs/course_player", "1");
        versionMap.put("//live/pcs/course_publish", "1");
        versionMap.put("//live/sandbox/rooms", "1");
        versionMap.put("//live/scene/base", "1");
        versionMap.put("//live/scene/video", "1");
        versionMap.put("//live/scene/voice", "1");
        versionMap.put("//live/studio/monitor", "1");
        versionMap.put("//music/title/edit", "1");
        // "//pipo/ocr/microblink" is the only tagged "//pipo/" key. All four "//prod/" keys from
        // init appear here, and "//tools/" contributes four of its nine. The last key,
        // "//ug/wallpaper/preview", is the only one under that first segment in either this map or
        // init.
        versionMap.put("//pipo/ocr/microblink", "1");
        versionMap.put("//pns/report/web", "1");
        versionMap.put("//poi/creator/stores_promote", "1");
        versionMap.put("//prod/hybrid/auth", "1");
        versionMap.put("//prod/profile/avatar_choose", "1");
        versionMap.put("//prod/profile/avatar_enlarge", "1");
        versionMap.put("//prod/profile/kids_avatar", "1");
        versionMap.put("//share/video_2_gif_edit", "1");
        versionMap.put("//tools/ame/effect_info", "1");
        versionMap.put("//tools/draft/aigc_generate", "1");
        versionMap.put("//tools/draft/box", "1");
        versionMap.put("//tools/sticker/effect_ranking", "1");
        versionMap.put("//ttop/link/share", "1");
        versionMap.put("//ug/wallpaper/preview", "1");
    }
}
