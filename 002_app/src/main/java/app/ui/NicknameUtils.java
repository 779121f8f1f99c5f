/*
 * Static helpers for nickname display: a check for whether the current user's nickname is bolded,
 * a formatter for plus-prefixed text and a bounds-checked array lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.text.StringsKt;

public final class NicknameUtils {
    public static final NicknameUtils INSTANCE = new NicknameUtils();

    public static boolean shouldBoldNickname() {
        User curUser;
        String nickname;
        IAccountUserService service = AccountServiceHolder.getService();
        if (service != null) {
            curUser = ((UserInfoProvider) service).getCurUser();
        } else {
            curUser = null;
        }
        if (curUser != null) {
            nickname = curUser.getNickname();
        } else {
            nickname = null;
        }
        boolean isEmpty = StringEmptyChecker.isEmpty(nickname);
        if (isEmpty) {
            if (curUser == null) {
                return false;
            }
            // An empty nickname counts as bold when its modification timestamp is above 0, and
            // with no current user the answer is false. A non-empty nickname is bold only if
            // boldFields lists "nickname".
            isEmpty = curUser.getNickNameModifyTs() > 0;
        }
        if (curUser != null) {
            List<String> boldFields = curUser.boldFields;
            if (boldFields != null && boldFields.contains("nickname")) {
                return true;
            }
        }
        return isEmpty;
    }

    /**
     * Strips one leading "+" and trims the rest. When str is null it falls back to str2, or to an
     * empty string, and that fallback is not stripped. Then "+ " is prepended unless the
     * empty-new-style switch is on. For example, "+ 12" becomes "+ 12" with the switch off and
     * "12" with it on.
     */
    public static String formatPlusPrefixed(String str, String str2) {
        if (str == null) {
            str = (str2 == null || str2.length() == 0) ? "" : str2;
        } else if (StringsKt.startsWith(str, "+", false)) {
            str = StringsKt.trim(str.substring(1)).toString();
        }
        if (OptimizeEditProfileExperiments.isEmptyNewStyleEnabled()) {
            return str;
        }
        return "+ " + str;
    }

    /**
     * Returns values[index] only when the array exists, the index is in range and the element is
     * non-null. Otherwise it returns defaultValue, so an index of -1 or a null slot both give the
     * default.
     */
    public static final Object getOrDefault(int index, Object defaultValue, Object[] values) {
        if (values == null) {
            return defaultValue;
        }
        if (index >= 0 && index < values.length) {
            Object value = values[index];
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }
}
