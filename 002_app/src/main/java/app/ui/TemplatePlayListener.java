/*
 * Callback contract for template playback. It receives template clicks with their event
 * parameters, raw play events, and notice that a segment at an index was played.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

public interface TemplatePlayListener extends ApiComponent {
    void onTemplateClicked(EventParams3 eventParams3, TemplateCategoryData templateCategoryData, Integer num, MixAsset mixAsset, String str);

    void onPlayEvent(TemplatePlayEvent templatePlayEvent);

    void onSegmentPlayed(int i, TemplateAssetSlot templateAssetSlot);
}
