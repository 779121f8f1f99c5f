/*
 * Carries an IM creative record model together with three lazily created dependencies, all passed
 * in through the constructor and returned unchanged by the accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

public final class RecordModelHolder
implements RecordModelSource {
    public final IMCreativeRecordModel recordModel;
    public final LazyValue<ServiceD> serviceD;
    public final LazyValue<ServiceA> serviceA;
    public final LazyValue<RepositoryHolder> repositoryHolder;

    public RecordModelHolder(IMCreativeRecordModel iMCreativeRecordModel, LazyValue<? extends ServiceD> lazyValue, LazyValue<? extends ServiceA> lazyValue2, LazyValue<? extends RepositoryHolder> lazyValue3) {
        this.recordModel = iMCreativeRecordModel;
        // These casts narrow the wildcard lazy types for storage; nothing is checked at runtime.
        this.serviceD = (LazyValue<ServiceD>) lazyValue;
        this.serviceA = (LazyValue<ServiceA>) lazyValue2;
        this.repositoryHolder = (LazyValue<RepositoryHolder>) lazyValue3;
    }

    @Override
    public final LazyValue<ServiceA> getEventFlow() {
        return this.serviceA;
    }

    @Override
    public final LazyValue<RepositoryHolder> getRepositoryHolder() {
        return this.repositoryHolder;
    }

    @Override
    public final LazyValue<ServiceD> getServiceD() {
        // Returned without being read, so serviceD is not created here.
        return this.serviceD;
    }

    @Override
    public final IMCreativeRecordModel getRecordModel() {
        return this.recordModel;
    }
}
