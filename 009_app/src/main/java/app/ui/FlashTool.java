/*
 * Toolbar entry tagged FLASH whose icon view comes from a lazy value wrapping an icon factory that
 * is given this tool.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class FlashTool implements SkylightIconTagged {
    public final Context context;
    public final LazyValue iconLazy;
    public final SkylightToolTag tag;

    @Override
    public final View getIcon() {
        return (View) this.iconLazy.getValue();
    }

    @Override
    public final SkylightToolTag getTag() {
        return this.tag;
    }

    public FlashTool(Context context) {
        this.context = context;
        this.iconLazy = LazyFactory.create(new TuxIconFactory(this));
        this.tag = SkylightToolTag.FLASH;
    }
}
