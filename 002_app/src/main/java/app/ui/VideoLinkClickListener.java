/*
 * Click listener for the video link entry. Clicks that reach onDebouncedClick are checked for a
 * view, the assembly's current item and its aweme. The listener then resolves the host, locates
 * the POV card ability and reports the click with the item's extras.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

/** Debounced click listener for the video link entry; reports the click through the POV card ability. */
public final class VideoLinkClickListener extends DebouncedClickListener {
    public final SearchPovCardDocAssem assembly;

    public VideoLinkClickListener(final SearchPovCardDocAssem assembly) {
        super(300L);
        this.assembly = assembly;
    }

    @Override
    public void onDebouncedClick(@Nullable View view) {
        if (view != null) {
            // The item is read from the assembly when the click arrives, so it reflects whatever
            // the assembly is bound to at that moment.
            DocItemModel docItem = this.assembly.currentItem;
            if (docItem != null) {
                Aweme aweme = docItem.aweme;
                if (aweme != null) {
                    SearchPovCardDocAssem assem = this.assembly;
                    PowerHost host;
                    // A negative hostMode takes the host from lazyHost. Any other value uses the
                    // host cached on the assembly itself, which this listener fills on first use.
                    if (assem.hostMode < 0) {
                        host = assem.lazyHost.getValue();
                    } else {
                        // resolve the host once and cache it on the assembly
                        host = assem.cachedHost;
                        // The lookup runs only while the cache is empty; later clicks reuse the
                        // stored host, so a host that changes after the first click is not seen
                        // here.
                        if (host == null) {
                            host = AbilityLocator.hostOf(assem);
                            assem.cachedHost = host;
                        }
                    }
                    ISearchPovCardAbility ability = AbilityLocator.locate(host, ISearchPovCardAbility.class, null);
                    if (ability != null) {
                        // currentItem is read again instead of reusing docItem, and a null item at
                        // this point sends null extras rather than skipping the report.
                        DocItemModel item = this.assembly.currentItem;
                        ability.reportClick(aweme, null, "click_video_link", "video_link", item != null ? item.extras : null);
                    }
                }
            }
        }
    }
}
