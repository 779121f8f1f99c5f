/*
 * Fills a UIAssemConfig for the sticker panel. panelId comes from the constructor, component is a
 * class reference to StickerPanelAssem, and policy is replaced only when mode is given.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerPanelConfigurer2 extends LambdaBase implements Function1 {
    public final int panelId;

    public final AssemDefaultPolicy mode;

    @Override
    public final Object invoke(Object p1) {
        UIAssemConfig config = (UIAssemConfig) p1;
        config.panelId = panelId;
        ((BaseAssemConfig) config).component = (ClassRef) ClassRefFactory.create(StickerPanelAssem.class);
        AssemDefaultPolicy policy = mode;
        // A null mode leaves whatever policy the config already had.
        if (policy != null) {
            config.policy = policy;
        }
        return Unit.INSTANCE;
    }

    public StickerPanelConfigurer2(int panelId, AssemDefaultPolicy mode) {
        super(1);
        this.panelId = panelId;
        this.mode = mode;
    }
}
