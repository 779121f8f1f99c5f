/*
 * A cell content component whose bind and view-creation hooks do nothing. It carries a placeholder
 * string that toString appends after the superclass text. Both convenience constructors chain down
 * to the String constructor with empty text.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.CellComponent;
import app.StringBuilderUtils;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.clearmode.ExitClearModeAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public class BaseCellPlaceHolderComponent extends BaseCellContentComponent<BaseCellPlaceHolderComponent> implements CellComponent {
    public final String placeholderText;

    public BaseCellPlaceHolderComponent() {
        this(0);
    }

    /**
     * The int argument is discarded, so this gives the same result as the no-argument constructor.
     */
    public BaseCellPlaceHolderComponent(int ignored) {
        this("");
    }

    @Override
    public void onBind(VideoItemParams params) {
    }

    public boolean isExitClearMode() {
        // True only for a subclass that is also an ExitClearModeAssem; for this class itself it is
        // false.
        return this instanceof ExitClearModeAssem;
    }

    public BaseCellPlaceHolderComponent(String str) {
        this.placeholderText = str;
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils and goes back through releaseToString, which
        // returns the finished string; it is not used after that call.
        StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append(super.toString());
        acquire.append(this.placeholderText);
        return StringBuilderUtils.releaseToString(acquire);
    }
}
