package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function bound to a CollectionController: it casts and unboxes its arguments, calls
 * hidePopCard, and returns Unit.
 */
public final class HidePopCardFunction extends FunctionReferenceBase implements Function2 {
    public HidePopCardFunction(Object obj) {
        super(2, obj, CollectionController.class, "hidePopCard", "hidePopCard(Lcom/ss/android/ugc/aweme/model/CollectionDetailModel;Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectionDetailModel collectionDetailModel = (CollectionDetailModel) obj;
        // A null second argument fails here on unboxing.
        boolean z = (Boolean) obj2;
        ((CollectionController) this.receiver).hidePopCard(collectionDetailModel, z);
        return Unit.INSTANCE;
    }
}
