/*
 * Every report method has an empty body, so entrance, template, style, media-result and error
 * events are accepted and discarded. No argument is read, which means null values cause no
 * failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IIMAIGroupShotAnalytics;

/**
 * No-op implementation of {@link IIMAIGroupShotAnalytics}.
 */
public final class ImGroupShotAnalytics implements IIMAIGroupShotAnalytics {

    @Override
    public void reportGroupShotShow(String groupShotId) {
    }

    @Override
    public void reportEntranceShow(String enterFrom, AiGroupShotEntrance entrance, EntranceMode enterMethod, Integer appType) {
    }

    /**
     * Errors are dropped too; stage, message and action passed here leave no record anywhere.
     */
    @Override
    public void reportError(String errorCode, String stage, String errorMsg, String action, boolean skipPreview) {
    }

    @Override
    public void reportTemplateSelect(String enterFrom, AiGroupShotEntrance entrance, SelectTemplateSource enterMethod, Integer appType) {
    }

    @Override
    public void reportMediaResult(int result, MediaItemInfo item, EventSender3 extra) {
    }

    @Override
    public void reportStyleSelect(String enterFrom, AiGroupShotEntrance entrance, EntranceMode enterMethod, GroupShotStyle style, Integer appType) {
    }
}
