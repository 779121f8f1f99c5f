/*
 * Answers IAnchorService queries about which anchors and editor-pro features to offer, using
 * feature flags, settings, a shared preference and account state. Methods keep no state of their
 * own. Several delegate to one flag holder, while the lyric-effect, caption-function and FYP
 * checks combine several conditions in sequence.
 */
package app.ui;

import anchor.FypAnchorSwitch;

import com.ss.android.ugc.aweme.services.external.IAnchorService;

import java.util.Arrays;
import java.util.Locale;

public final class AnchorServiceImpl implements IAnchorService {

    @Override
    public final boolean enableCameraLayoutAnchor() {
        CameraLayoutAnchorConfig.INSTANCE.getClass();
        return CameraLayoutAnchorConfig.isEnabled(false);
    }

    @Override
    public final boolean enableGreenScreenAnchor() {
        return (Boolean) GreenScreenAnchorFlag.enabled.getValue();
    }

    /**
     * Each of these returns false before the flag is read: not logged in, restricted, or account
     * type 3. A null current user passes the type check.
     */
    @Override
    public final boolean enableLyricEffectAnchor() {
        if (!ServiceLocator5.get().getAccountService().isLogin()) {
            return false;
        }
        if (ServiceLocator5.get().getAccountService().isRestricted()) {
            return false;
        }
        User2 currentUser = ServiceLocator5.get().getAccountService().getCurrentUser();
        if (currentUser != null && currentUser.getAccountType() == 3) {
            return false;
        }
        return LyricEffectAnchorFlag.isEnabled();
    }

    @Override
    public final boolean isCaptionAnchorLandingPageShown() {
        PovPrefs.INSTANCE.getClass();
        return PovPrefs.prefs.getBoolean("text_caption_landing_page_show", false);
    }

    @Override
    public final boolean isEditorProCaptionNewFuncEnabled() {
        // True only when the editor-pro flag is on and at least one caption flag or config is on.
        // The && short-circuits, so the caption checks are skipped when editor pro is off.
        return EditorProFlag.isEnabled() && (((Boolean) CaptionNewFuncFlag.enabled.getValue()) || CaptionFuncConfig.isEnabled() || CaptionFuncConfig.isEnabled());
    }

    @Override
    public final boolean isEditorProEffectEnabled() {
        return EditorProEffectFlag.isEnabled();
    }

    @Override
    public final boolean isEditorProEnabled() {
        return EditorProFlag.isEnabled();
    }

    @Override
    public final boolean isMagicAsyncInEditorProEnabled() {
        return MagicAsyncEditorKt.isMagicAsyncEnabled();
    }

    /**
     * Formats str with Locale.US and a single argument, the AI tool title arg. A pattern such as
     * "Open %s" therefore gets that arg in place of %s.
     */
    @Override
    public final String getRealTitleString(String str) {
        TitleStringHelper.INSTANCE.getClass();
        AiToolTitleProvider.INSTANCE.getClass();
        String titleArg = AiToolTitleProvider.getTitleArg();
        return ViewUtils.format(Locale.US, str, Arrays.copyOf(new Object[]{titleArg}, 1));
    }

    /**
     * A null num or an unknown code returns false. GENERAL is always true, EFFECT follows the
     * effect flag, and CAPTION follows isEditorProCaptionNewFuncEnabled.
     */
    @Override
    public final boolean isFunctionEnabled(Integer num) {
        int general = EditorProFunction.GENERAL.getValue();
        if (num != null && num.intValue() == general) {
            return true;
        }
        int effect = EditorProFunction.EFFECT.getValue();
        if (num != null && num.intValue() == effect) {
            return EditorProEffectFlag.isEnabled();
        }
        int caption = EditorProFunction.CAPTION.getValue();
        if (num != null && num.intValue() == caption) {
            return isEditorProCaptionNewFuncEnabled();
        }
        return false;
    }

    @Override
    public final boolean needShowAnchorInFYP(boolean useFypSwitch) {
        if (AiVideoToolAnchorFlag.isEnabled()) {
            // With the tool flag on, a true useFypSwitch defers to FypAnchorSwitch. Otherwise the
            // studio_ai_video_tool_anchor_type setting must be greater than zero.
            return useFypSwitch ? FypAnchorSwitch.isOn() : SettingsManager2.getInstance().getInt(31744, 0, "studio_ai_video_tool_anchor_type", true) > 0;
        }
        return false;
    }
}
