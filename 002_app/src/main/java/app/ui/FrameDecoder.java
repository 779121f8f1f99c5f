/*
 * One-method contract taking an allocation, a quota, assets and a continuation, and returning an
 * untyped Object.
 */
package app.ui;

public interface FrameDecoder {
    Object decodeAssets(AllocationResult allocationResult, FrameQuota frameQuota, MediaAssetList mediaAssetList, FrameContinuation frameContinuation);
}
