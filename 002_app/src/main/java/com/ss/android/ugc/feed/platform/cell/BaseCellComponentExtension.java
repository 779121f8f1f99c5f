/*
 * Records a cell component's click status as a string tag on its view. setComponentClickStatus
 * always writes the tag, while the experimental variant writes it only when ComponentStatusFlag is
 * true. Both pass the CLICK event to setClickStatusTag, which accepts only that event and throws
 * UnknownStateException for any other event or an unmapped status.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ClickStatus;
import app.ComponentEvent;
import app.ComponentStatusFlag;
import app.ui.UnknownStateException;
import app.ui.ViewTagKeys;

import android.view.View;

public final class BaseCellComponentExtension implements IComponentStatus {
    @Override // com.ss.android.ugc.feed.platform.cell.IComponentStatus
    public final void setComponentClickStatus(View view, ClickStatus clickStatus) {
        setClickStatusTag(view, clickStatus, ComponentEvent.CLICK);
    }

    @Override // com.ss.android.ugc.feed.platform.cell.IComponentStatus
    public final void setComponentClickStatusExperimental(View view, ClickStatus clickStatus) {
        // The flag value is cast to Boolean and unboxed; when it is false, the view keeps any tag
        // it already had.
        if ((Boolean) ComponentStatusFlag.INSTANCE.getValue()) {
            setClickStatusTag(view, clickStatus, ComponentEvent.CLICK);
        }
    }

    /**
     * Example: NEGATIVE with CLICK stores "negative" under ViewTagKeys.clickStatusKey.
     */
    public final void setClickStatusTag(View view, ClickStatus clickStatus, ComponentEvent componentEvent) {
        switch (componentEvent) {
            case CLICK: {
                String status;
                switch (clickStatus) {
                    case POSITIVE:
                        status = "positive";
                        break;
                    case NEGATIVE:
                        status = "negative";
                        break;
                    // DEFAULT is stored as "unknown", not as a third distinct word.
                    case DEFAULT:
                        status = "unknown";
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // Replaces any earlier status under the same key, so the last call wins.
                view.setTag(ViewTagKeys.clickStatusKey, status);
                return;
            }
            default:
                throw new UnknownStateException();
        }
    }
}
