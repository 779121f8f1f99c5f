package app.ui;

/** Result codes of a chunk config request. */
public enum ChunkResultCode {
    /**
     * setResultCode switches on the constants, not their order, so reordering keeps the stored
     * codes.
     */
    SUCCESS,
    REQUEST_BUILD_FAILED,
    REQUEST_FAIL,
    HASH_CHECK_FAILED,
    DATA_STORE_FAILED,
    OTHER_FAILED;

    ChunkResultCode() {
    }
}
