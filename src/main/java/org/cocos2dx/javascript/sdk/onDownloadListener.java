package org.cocos2dx.javascript.sdk;

/**
 * Download progress of SdkManager.downLoadApk: bytes so far of the total, or why it failed.
 */
public interface onDownloadListener {
    /**
     * Also called once more with (sum, sum) when the length was unknown.
     */
    void onSuccess(long curr, long total);

    void onFailure(String message);
}
