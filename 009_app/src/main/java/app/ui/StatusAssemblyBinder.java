/*
 * Configures a component binding so that VideoStickerContentStatusAssem is placed in the view with
 * id id_video_sticker_pager_status; VideoStickerContentAssemblerConfig applies it after the list
 * binding.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.assem.VideoStickerContentStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusAssemblyBinder extends LambdaBase implements Function1<ActionHandler,Unit>{
    public StatusAssemblyBinder() {
        super(1);
    }
    @Override
    public final Object invoke(Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        ((BaseAssemBinding) (Object) binding).component = (AssemClass) AssemClasses.of(VideoStickerContentStatusAssem.class);
        binding.viewId = R.id.id_video_sticker_pager_status;
        return Unit.INSTANCE;
    }
}
