/*
 * Orders login-related lists by one of five rules chosen with the constructor index: share infos
 * by isSelected, login options by their type's getOrder value, and login methods by
 * getLastActiveTime. Cases 0, 1, 3 and 4 pass the key of obj2 first, which reverses the order
 * compareValues gives. Case 1 matches case 0, and case 4 matches case 3.
 */
package Y;

import X.ComparatorUtils;
import X.LoginOption;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;

import java.util.Comparator;

public class SortComparator30 implements Comparator {
    public final int caseIndex;

    public SortComparator30(int i) {
        this.caseIndex = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ComparatorUtils.compareValues(((OneTapLoginShareInfo) obj2).isSelected, ((OneTapLoginShareInfo) obj).isSelected);
            case 1:
                return ComparatorUtils.compareValues(((OneTapLoginShareInfo) obj2).isSelected, ((OneTapLoginShareInfo) obj).isSelected);
            case 2:
                // Here obj comes first, so options follow the order reported by their type's
                // getOrder.
                return ComparatorUtils.compareValues(((LoginOption) obj).getType().getOrder(), ((LoginOption) obj2).getType().getOrder());
            case 3:
                return ComparatorUtils.compareValues(((BaseLoginMethod) obj2).getLastActiveTime(), ((BaseLoginMethod) obj).getLastActiveTime());
            case 4:
                return ComparatorUtils.compareValues(((BaseLoginMethod) obj2).getLastActiveTime(), ((BaseLoginMethod) obj).getLastActiveTime());
            // Any other index treats all pairs as equal.
            default:
                return 0;
        }
    }
}
