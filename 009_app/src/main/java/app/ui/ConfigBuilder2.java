/*
 * Fills a ResultHolder with the sticker set detail configuration and the key it is stored under.
 * The captured session, style, key, title, source and extra parameters go into a new
 * StickerSetDetailConfig, together with the fragment's isFirstLaunch flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigBuilder2 extends LambdaBase implements Function1<ResultHolder<ChannelHolderInterface>, Unit> {

    public final long sessionId;
    public final int styleIndex;
    public final String sessionKey;
    public final StickerSetDetailFragment fragment;
    public final String pageTitle;
    public final String pageSource;
    public final Map<String, String> extraParams;

    @Override
    public final Object invoke(Object o) {
        ResultHolder holder = (ResultHolder) o;
        // isFirstLaunch is read from the fragment at invoke time, not at construction, so each
        // call picks up the fragment's current flag.
        ChannelHolderInterface channelHolderInterface = new StickerSetDetailConfig(this.sessionId, this.styleIndex, this.sessionKey, this.fragment.isFirstLaunch, this.pageTitle, this.pageSource, this.extraParams);
        holder.value = channelHolderInterface;
        // Every call sets both the value and this fixed key on the holder.
        String configKey = "sticker_set_detail_config";
        holder.key = configKey;
        return Unit.INSTANCE;
    }

    public ConfigBuilder2(int styleIndex, long sessionId, StickerSetDetailFragment fragment, String sessionKey, String pageTitle, String pageSource, Map<String, String> extraParams) {
        super(1);
        this.sessionId = sessionId;
        this.styleIndex = styleIndex;
        this.sessionKey = sessionKey;
        this.fragment = fragment;
        this.pageTitle = pageTitle;
        this.pageSource = pageSource;
        this.extraParams = extraParams;
    }

}
