/*
 * BaseResponse subclass that adds no fields and only calls the parent constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** Empty BaseResponse. */
public final class EmptyBaseResponseB extends BaseResponse {

    public EmptyBaseResponseB() {
        super();
    }
}
