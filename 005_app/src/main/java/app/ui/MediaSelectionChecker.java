/*
 * Records only once whether the album returned any media. The first call stores hasMedia from the
 * list and sets mediaChecked. Later calls find mediaChecked already set and change nothing, so
 * only the first list counts.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaSelectionChecker extends LambdaBase implements Function1<List<? extends MediaModel>, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object mediaList) {
        List items = (List)mediaList;;
        if (!fragment.getTakePhotoVM4().mediaChecked) {
                // An empty list stores false and a list with any item stores true.
                boolean nonEmpty = !items.isEmpty();
                fragment.getTakePhotoVM4().hasMedia = nonEmpty;
                fragment.getTakePhotoVM4().mediaChecked = true;
        }
        return Unit.INSTANCE;
    }

    public MediaSelectionChecker(VisualSearchTakePhotoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
