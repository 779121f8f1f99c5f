/*
 * Decides, from its noticeType, whether a link-mic battle notice makes shouldFilter answer true.
 * Types 0, 4 and 5 answer true at once. Type 1 shows its toast text when it has one and then
 * answers true. Types 3 and 6 answer false only when their guide carries the required text, and
 * type 6 also answers true for an anchor viewer when the guide sets exceptAnchor. Any other type
 * answers true. A missing field throws IllegalArgumentException inside a local try block, and the
 * handler turns it straight into a true result.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.model.message.BattleNoticeCommonGuide;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGiftGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeRuleGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeText;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeToast;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class BattleNoticeFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        BattleNoticeText battleNoticeText;
        BattleNoticeText battleNoticeText2;
        // The cast assumes only LinkMicBattleNoticeMessage instances reach this filter; any other
        // IMessage throws ClassCastException here.
        LinkMicBattleNoticeMessage content = (LinkMicBattleNoticeMessage) iMessage;
        int i = content.noticeType;
        // The type 1 branch reads the toast text into str, which stays null when the toast or its
        // content is missing.
        String str = null;
        // These three types answer true without reading any other field.
        if (i == 5 || i == 0 || i == 4) {
            return true;
        }
        if (i == 1) {
            BattleNoticeToast battleNoticeToast = content.toast;
            // Chained null checks: a missing toast or toast content leaves str null instead of
            // throwing.
            if (!(battleNoticeToast == null || (battleNoticeText2 = battleNoticeToast.content) == null)) {
                str = battleNoticeText2.text;
            }
            // A null or empty toast text skips the toast, but the notice answers true either way.
            if (str == null || TextUtils.isEmpty(str)) {
                return true;
            }
            ToastUtils.show(str);
            return true;
        }
        EventTracker eventTracker = EventTracker.INSTANCE;
        DataChannel dataChannel = capsuleContext.dataChannel;
        // Type 3 answers false only when both the anchor gift guide and its content text are
        // present.
        if (i == 3) {
            try {
                BattleNoticeAnchorGiftGuide battleNoticeAnchorGiftGuide = content.anchorGiftGuide;
                String str2 = null;
                if (!(battleNoticeAnchorGiftGuide == null || (battleNoticeText = battleNoticeAnchorGiftGuide.content) == null)) {
                    str2 = battleNoticeText.text;
                }
                if (str2 == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } catch (IllegalArgumentException unused) {
                return true;
            }
        } else if (i != 4) {
            if (i == 5) {
                try {
                    BattleNoticeAnchorGuide battleNoticeAnchorGuide = content.anchorGuide;
                    if (!(battleNoticeAnchorGuide == null || (battleNoticeText2 = battleNoticeAnchorGuide.content) == null)) {
                        str = battleNoticeText2.text;
                    }
                    if (str == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    String buttonText = null;
                    if (battleNoticeAnchorGuide != null && (battleNoticeText = battleNoticeAnchorGuide.buttonContent) != null) {
                        buttonText = battleNoticeText.text;
                    }
                    if (buttonText == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    eventTracker.reportNoticeShow(content.noticeType, dataChannel, null, true);
                } catch (IllegalArgumentException unused2) {
                    return true;
                }
            } else if (i != 6) {
                return true;
            } else {
                try {
                    BattleNoticeCommonGuide battleNoticeCommonGuide = content.commonGuide;
                    // Type 6 needs a common guide with non-null displayText. Even then, an anchor
                    // viewer answers true when the guide sets exceptAnchor, and every other viewer
                    // falls through to false.
                    if ((battleNoticeCommonGuide == null ? null : battleNoticeCommonGuide.displayText) == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    } else if (capsuleContext.isAnchor && battleNoticeCommonGuide.exceptAnchor) {
                        return true;
                    }
                } catch (Exception unused3) {
                    return true;
                }
            }
        } else {
            try {
                BattleNoticeRuleGuide battleNoticeRuleGuide = content.battleRuleGuide;
                if ((battleNoticeRuleGuide == null ? null : battleNoticeRuleGuide.contentText) == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else if ((battleNoticeRuleGuide == null ? null : battleNoticeRuleGuide.buttonContentText) == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else if ((battleNoticeRuleGuide != null ? battleNoticeRuleGuide.ruleUrl : null) == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else if (!LiveSettingKeys.battleRuleGuideEnabled.getValue().booleanValue()) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (capsuleContext.isAnchor) {
                    if (content.battleRuleGuide.exceptAnchor) {
                        return true;
                    }
                    eventTracker.reportNoticeShow(content.noticeType, dataChannel, null, true);
                }
            } catch (IllegalStateException unused4) {
                return true;
            } catch (IllegalArgumentException unused5) {
                return true;
            }
        }
        // Reached by a type 3 or type 6 notice whose checks passed.
        return false;
    }
}
