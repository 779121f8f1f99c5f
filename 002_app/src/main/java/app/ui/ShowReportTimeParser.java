/*
 * Turns ShowReportInfo.time into a long.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.report.ShowReportInfo;

/** 解析 ShowReportInfo.time，info 或 time 为空时返回 -1。
 */
public final class ShowReportTimeParser {

	public static final long parseTime(ShowReportInfo info) {
		if (info != null) {
			String str = info.time;
			if (str != null) {
				// A non-null time string is parsed by CastLongProtector.parseLong. A stored "-1"
				// cannot be told apart from missing info.
				return CastLongProtector.parseLong(str);
			}
		}
		return -1;
	}
}
