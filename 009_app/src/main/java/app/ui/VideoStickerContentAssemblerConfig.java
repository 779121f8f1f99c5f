/*
 * Sets up an assembler for a video sticker content fragment: it binds the fragment with a
 * ContentConfigSetter carrying the captured page settings, then binds the list assem and the
 * status assem to their views. All three bindings are made against the same fragment instance.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.fragment.VideoStickerContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoStickerContentAssemblerConfig extends LambdaBase implements Function1<Assembler, Unit>{
    public final VideoStickerContentFragment fragment;
    public final int pageType;
    public final int sourceType;
    public final String pageTitle;
    public final String pageKey;
    public final String pageTag;
    public final Bundle pageArgs;
    public final String pageSubtag;
    public VideoStickerContentAssemblerConfig(VideoStickerContentFragment videoStickerContentFragment, int i, int i2, String str, String str2, String str3, Bundle bundle, String str4) {
        super(1);
        this.fragment = videoStickerContentFragment;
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
        Assembler assembler = (Assembler) obj;
        // ContentConfigSetter takes the bundle before the strings while this constructor takes it
        // after them, so each value must be passed in the right position.
        assembler.bindFragment(this.fragment, new ContentConfigSetter(this.pageType, this.sourceType, this.pageArgs, this.pageTitle, this.pageKey, this.pageTag, this.pageSubtag));
        assembler.bindComponent(this.fragment, new ListAssemblyBinder());
        assembler.bindComponent(this.fragment, new StatusAssemblyBinder());
        return Unit.INSTANCE;
    }
}
