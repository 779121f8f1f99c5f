/*
 * Gson type token for a list whose elements are ClickReportInfo or a subtype.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.report.ClickReportInfo;

import java.util.List;

public final class ClickReportInfoListTypeToken extends TypeToken<List<? extends ClickReportInfo>> {}
