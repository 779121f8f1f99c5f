/*
 * BaseResponse subclass with no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class StatusResponse2 extends BaseResponse {
}
