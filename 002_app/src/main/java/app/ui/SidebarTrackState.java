package app.ui;

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig;
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Holds process-wide sidebar tracking state in static fields and posts init and exit events to the
 * background executor. trackSidebarInit reports once, guarded by shownFlag. trackExit needs
 * exitStartTime set beforehand, reports the elapsed time, then resets exitStartTime and
 * slideMethod. recordSlideMethod keeps the first direction until trackExit clears it.
 */
public final class SidebarTrackState {
    public static String entranceId;
    public static String enterFrom;
    public static String enterMethod;
    public static String slideMethod;
    public static boolean reportedFlag;
    public static boolean shownFlag;
    public static boolean hiddenFlag;
    public static long totalDuration;
    public static long exitStartTime;
    /**
     * HOME and PROFILE start enabled; any tab not in the map counts as disabled.
     */
    public static final Map<TabType7, Boolean> tabEnabledMap = MapUtils2.linkedMapOf(new Pair((Object) TabType7.HOME, (Object) Boolean.TRUE), new Pair((Object) TabType7.PROFILE, (Object) Boolean.TRUE));

    public static boolean isEnabledFor(TabType7 tabType) {
        Boolean bool = (Boolean) tabEnabledMap.get(tabType);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static void recordSlideMethod(SlideDirection slideDirection) {
        String str = slideMethod;
        // First recorded direction wins; later calls are ignored until trackExit resets
        // slideMethod to null.
        if (str == null || str.length() == 0) {
            slideMethod = slideDirection.getMethod();
        }
    }

    public static void trackExit(String str, String str2, int i) {
        String str3;
        // Bit 2 of i swaps in the stored entranceId and bit 4 the stored enterFrom; e.g. i = 6
        // uses both stored values, and i = 0 uses both arguments.
        if ((i & 2) != 0) {
            str = entranceId;
        }
        String str5 = str;
        if ((i & 4) != 0) {
            str2 = enterFrom;
        }
        String str6 = str2;
        // With no start time (0 or less) there is nothing to report, but the slide method is still
        // cleared for the next session.
        if (exitStartTime <= 0) {
            slideMethod = null;
            return;
        }
        str3 = slideMethod;
        if (str3 == null) {
            // With no recorded slide, the event uses SLIDE_LEFT's method.
            str3 = SlideDirection.SLIDE_LEFT.getMethod();
        }
        // Duration is now minus exitStartTime; e.g. a start of 1000 ms and a current time of 4500
        // ms report 3500.
        ViewUtils.runOn(AppHolder.backgroundExecutor(), new ExitTrackEvent(str6, str5, str3, System.currentTimeMillis() - exitStartTime));
        // Resetting the start time makes a second call without a new start report nothing.
        exitStartTime = 0;
        slideMethod = null;
    }

    public static void trackSidebarInit(String str, String str2, String str3, SideBarRootComponentConfig sideBarRootComponentConfig) {
        String str4;
        // shownFlag is set before any work and not cleared here, so later calls do nothing until
        // it is reset.
        if (!shownFlag) {
            shownFlag = true;
            List sections = sideBarRootComponentConfig != null ? sideBarRootComponentConfig.sections : null;
            if (sections == null) {
                sections = SharedEmptyList.INSTANCE;
            }
            ArrayList<String> list = new ArrayList<>(CollectionUtils.sizeOrDefault(sections, 10));
            for (SectionItem3 item : (List<SectionItem3>) sections) {
                list.add(item.getId());
            }
            int size = sections.size();
            str4 = "";
            if (sideBarRootComponentConfig != null) {
                List<SideBarSectionComponentConfig> sections2 = sideBarRootComponentConfig.sections;
                if (sections2 != null) {
                    // Collects only non-null section ids, joined by commas; e.g. ids a, null, b
                    // give "a,b", and a null join result becomes empty.
                    List<String> arrayList2 = new ArrayList<>();
                    for (SideBarSectionComponentConfig sectionConfig : sections2) {
                        String sectionId = sectionConfig.sectionId;
                        if (sectionId != null) {
                            arrayList2.add(sectionId);
                        }
                    }
                    str4 = ListUtils3.joinToString(arrayList2, ",", null, null, 0, null, null, 62);
                    if (str4 == null) {
                        str4 = "";
                    }
                }
            }
            List<SideBarSectionComponentConfig> sections3;
            // Section count is 0 when the config or its section list is null.
            int size2 = (sideBarRootComponentConfig == null || (sections3 = sideBarRootComponentConfig.sections) == null) ? 0 : sections3.size();
            ViewUtils.runOn(AppHolder.backgroundExecutor(), new SidebarInitEvent(str, str2, str3, list, size, str4, size2, sideBarRootComponentConfig));
        }
    }
}
