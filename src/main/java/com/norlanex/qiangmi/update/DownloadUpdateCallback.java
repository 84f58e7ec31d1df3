package com.norlanex.qiangmi.update;

/**
 * The update answer for the check with progress; it is read as the silent check reads it.
 */
class DownloadUpdateCallback extends CheckUpdateCallback {

    /**
     * Parsing is the same; only the UpdateHandler set beforehand makes the outcome differ.
     */
    DownloadUpdateCallback(UpdateChecker owner) {
        super(owner);
    }
}
