/*
 * Zero-argument function that sends a video-link click for the cell's current item to the POV card
 * ability. It walks from cell to item, then aweme, fragment scope host and ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssemPowerCell;

import i16.FragmentScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Forwards a video-link click to the POV card ability. */
public final class VideoLinkClickAction extends LambdaBase implements Function0<Unit> {
    public final SearchPovCardDocAssemPowerCell cell;

    public VideoLinkClickAction(final SearchPovCardDocAssemPowerCell powerCell) {
        super(0);
        this.cell = powerCell;
    }

    /**
     * A null at any step in the chain quietly skips the report, and Unit is returned either way,
     * so callers cannot tell whether anything was sent.
     */
    public final Unit invoke() {
        DocItemModel docItemModel = this.cell.getItem();
        if (docItemModel != null) {
            Aweme aweme = docItemModel.aweme;
            if (aweme != null) {
                // The host is looked up from the cell's fragment scope on every call rather than
                // cached.
                PowerHost host = FragmentScopes.scopeOf(this.cell);
                if (host != null) {
                    ISearchPovCardAbility ability = AbilityLocator.locate(host, ISearchPovCardAbility.class, null);
                    if (ability != null) {
                        // The fixed source string is what the ability receives to identify where
                        // this click came from.
                        ability.onVideoLinkClick(aweme, "video_link");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
