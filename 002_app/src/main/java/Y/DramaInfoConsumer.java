/*
 * Handles the two outcomes of a drama-info request made for a bridge call. Index 0 takes a
 * MinisDramaInfoResp and index 1 takes a Throwable. Both settle the stored CompletionBlock, either
 * as a failure or as a success carrying a DramaInfoHolder. Afterwards both hand the disposable
 * held in elementRef to the owner's diContainer, when one is set. The three fields are set by the
 * constructor and only read after that.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.Disposable2;
import X.ObjectRef;
import X.ModelFactory;
import X.BridgeCallbacks;
import X.DramaInfoHolder;
import X.MinisModuleK;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.minis.jsb.impl.drama.MinisDramaInfoResp;

public class DramaInfoConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void onDramaInfo(DramaInfoConsumer self, Object input) {
        TraceLogger.begin("MinisGetDramaInfoMethodIDL@7ace.handle$1");
        MinisDramaInfoResp minisDramaInfoResp = ((MinisDramaInfoResp) input);
        {
            // A null status code and a status code of 0 both count as success. For example,
            // statusCode 5 with a null statusMsg fails with code 5 and "Unknown error".
            if (minisDramaInfoResp.statusCode != null && minisDramaInfoResp.statusCode != 0) {
                BridgeCallbacks.fail(((CompletionBlock<DramaInfoHolder>)self.block), minisDramaInfoResp.statusCode, minisDramaInfoResp.statusMsg != null ? minisDramaInfoResp.statusMsg : "Unknown error", null, 4);
            } else {
                DramaInfoHolder holder = ModelFactory.create(DramaInfoHolder.class, null);
                holder.setData(minisDramaInfoResp.data);
                BridgeCallbacks.success(((CompletionBlock<DramaInfoHolder>)self.block), holder);
            }
        }
        {
            // This runs after the callback in both branches. If elementRef still holds null at
            // this point, nothing is added to the container.
            ObjectRef<Disposable2> me = ((ObjectRef<Disposable2>)self.elementRef);
            Disposable2 disposable = me.element;
            if (disposable != null) {
                ((MinisModuleK)self.owner).diContainer.add(disposable);
            }
        }
        TraceLogger.end("MinisGetDramaInfoMethodIDL@7ace.handle$1");
    }

    public static final void onDramaInfoError(DramaInfoConsumer self, Object input) {
        TraceLogger.begin("MinisGetDramaInfoMethodIDL@7ace.handle$2");
        Throwable it = ((Throwable) input);
        String message = it.getMessage();
        // Errors always report code -1, together with the throwable's message, or "Unknown error"
        // when it has no message.
        BridgeCallbacks.fail(((CompletionBlock<DramaInfoHolder>)self.block), -1, message != null ? message : "Unknown error", null, 4);
        {
            ObjectRef<Disposable2> me = ((ObjectRef<Disposable2>)self.elementRef);
            Disposable2 disposable = me.element;
            if (disposable != null) {
                ((MinisModuleK)self.owner).diContainer.add(disposable);
            }
        }
        TraceLogger.end("MinisGetDramaInfoMethodIDL@7ace.handle$2");
    }

    @Override
    public final void accept(Object input) {
        switch ($type) {
            case 0: onDramaInfo(this, input); break;
            case 1: onDramaInfoError(this, input); break;
        }
    }

    public DramaInfoConsumer(CompletionBlock block, ObjectRef elementRef, MinisModuleK owner, int index) {
        super();
        this.$type = index;
    
          this.block = block;
          this.elementRef = elementRef;
          this.owner = owner;
    
    }

    public Object block;

    public Object elementRef;

    public Object owner;
}
