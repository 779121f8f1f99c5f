/*
 * Registers a FragmentColorProvider bound to the captured fragment on the SubmitHost it receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentConfigurer extends LambdaBase implements Function1<SubmitHost, Unit> {

    public final StickerSetDetailFragment fragment;

    @Override
    public final Object invoke(Object submitHost) {
        StickerSetDetailFragment fragment = this.fragment;
        // A new provider object is built on every call. It reads the fragment's state only when
        // its own invoke runs, not here.
        FragmentColorProvider colorProvider = new FragmentColorProvider(fragment);
        ((SubmitHost) submitHost).addSheetListener(colorProvider);
        return Unit.INSTANCE;
    }

    public FragmentConfigurer(StickerSetDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
