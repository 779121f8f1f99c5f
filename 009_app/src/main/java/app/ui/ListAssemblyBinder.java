/*
 * Configures a component binding so that VideoStickerContentListAssem is placed in the view with
 * id id_video_sticker_pager_list; VideoStickerContentAssemblerConfig applies it while setting up
 * the fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.assem.VideoStickerContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListAssemblyBinder extends LambdaBase implements Function1<ActionHandler,Unit>{
    public ListAssemblyBinder() {
        super(1);
    }
    @Override
    public final Object invoke(Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        ((BaseAssemBinding) (Object) binding).component = (AssemClass) AssemClasses.of(VideoStickerContentListAssem.class);
        binding.viewId = R.id.id_video_sticker_pager_list;
        return Unit.INSTANCE;
    }
}
