/*
 * Click handler for a search-word correction view. It locates the mix search ability from the
 * fragment that holds the search input and asks it to apply the corrected keyword. It then logs a
 * search_correction analytics event. The event joins the impression data held on the correction
 * item, the search context captured at construction, and the name of the correction level.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.SearchWordCorrectionAssem;

public final class CorrectionClickListener implements View.OnClickListener {

    public final SearchWordCorrectionAssem assembly;
    public final CorrectionData correction;
    public final PreloadChunkItemDiff correctionHolder;
    public final String searchId;
    public final ObjectRef<String> searchEntrance;
    public final boolean isMall;
    public final String keyword;

    @Override
    public final void onClick(View view) {
        TuxTextView input = assembly.getSearchInput();

        // If no fragment or no IMixVSearchAbility is found, the correction is skipped, but the
        // click is still logged.
        IMixVSearchAbility ability = AbilityLocator.locate(FragmentUtils2.findFragment(input, null),
                IMixVSearchAbility.class, null);
        if (ability != null) {
            ability.applyCorrection(correction.correctKeyword);
        }

        ParamBuilder builder = new ParamBuilder();
        builder.putObject(correctionHolder.logPbParams != null ? correctionHolder.logPbParams.logPb : null, "log_pb");
        // Both log_pb and impr_id pass null when logPbParams or its logPb is missing, rather than
        // failing.
        builder.putEncoded("impr_id", correctionHolder.logPbParams != null && correctionHolder.logPbParams.logPb != null ? correctionHolder.logPbParams.logPb.getImprId() : null);
        builder.putEncoded("search_id", searchId);
        // searchEntrance is read through its reference at click time, so the logged value is
        // whatever it holds then, not its value at construction.
        builder.putEncoded("search_entrance", searchEntrance.element);
        // enter_from is mall when isMall is true and shop otherwise, while search_type is always
        // shop.
        builder.putEncoded("enter_from", isMall ? "mall" : "shop");
        builder.putEncoded("search_keyword", keyword);
        builder.putEncoded("search_type", "shop");
        builder.putEncoded("action_type", "click");
        builder.putEncoded("click_type", "original_keyword");

        SearchWordCorrectionAssem assem = assembly;
        int correctLevel = correction.correctLevel;
        assem.getClass();

        // The numeric correctLevel is turned into its name by the assem before it is logged.
        builder.putEncoded("correction_type", SearchWordCorrectionAssem.getCorrectLevelName(correctLevel));

        AnalyticsLogger.logEvent("search_correction", builder.values);
    }

    public CorrectionClickListener(SearchWordCorrectionAssem assembly, CorrectionData correction,
            PreloadChunkItemDiff correctionHolder, String searchId, ObjectRef<String> searchEntrance,
            boolean isMall, String keyword) {
        this.assembly = assembly;
        this.correction = correction;
        this.correctionHolder = correctionHolder;
        this.searchId = searchId;
        this.searchEntrance = searchEntrance;
        this.isMall = isMall;
        this.keyword = keyword;
    }
}
