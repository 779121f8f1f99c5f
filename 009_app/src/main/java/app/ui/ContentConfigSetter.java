/*
 * Fills a result holder with a ContentConfig built from the page settings captured at
 * construction, and stores it under a fixed key. VideoStickerContentAssemblerConfig passes an
 * instance of this class when it binds the fragment, so the stored config carries the values the
 * fragment was set up with.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentConfigSetter extends LambdaBase implements Function1<ResultHolder<AddYoursDetailParams>, Unit>{
    public final int pageType;
    public final int sourceType;
    public final String pageTitle;
    public final String pageKey;
    public final String pageTag;
    public final Bundle pageArgs;
    public final String pageSubtag;
    public ContentConfigSetter(int i, int i2, Bundle bundle, String str, String str2, String str3, String str4) {
        super(1);
        this.pageType = i;
        this.sourceType = i2;
        this.pageTitle = str;
        this.pageKey = str2;
        this.pageTag = str3;
        this.pageArgs = bundle;
        this.pageSubtag = str4;
    }
    @Override
    public final Object invoke(Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        resultHolder.value = new ContentConfig(this.pageType, this.sourceType, this.pageArgs, this.pageTitle, this.pageKey, this.pageTag, this.pageSubtag);
        // The key names the slot the config is kept under, and any reader must use exactly this
        // string to find it.
        resultHolder.key = "sticker_store_video_sticker_content_config";
        return Unit.INSTANCE;
    }
}
