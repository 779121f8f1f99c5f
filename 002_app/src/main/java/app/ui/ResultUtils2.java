/*
 * Helpers that read an ApiResponse2 by checking whether it is an ApiSuccess or an ApiError.
 */
package app.ui;

public final class ResultUtils2 {
    /**
     * Returns the success data's id or the error's id. Any other ApiResponse2 subtype throws
     * NoWhenBranchError.
     */
    public static final String getId(ApiResponse2<TaskEntry> apiResponse) {
        if (apiResponse instanceof ApiSuccess) {
            TaskEntry result = (TaskEntry) ((ApiSuccess) apiResponse).data;
            return result.id;
        } else if (apiResponse instanceof ApiError) {
            ApiError<TaskEntry> apiError = (ApiError<TaskEntry>) apiResponse;
            return apiError.id;
        } else {
            throw new NoWhenBranchError();
        }
    }

    /**
     * Returns the data only for ApiSuccess. An error or any other subtype gives null.
     */
    public static final <T> T getDataOrNull(ApiResponse2<T> apiResponse) {

        return apiResponse instanceof ApiSuccess ? (T) ((ApiSuccess) apiResponse).data : null;
    }
}
