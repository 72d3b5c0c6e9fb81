/*
 * Progress callback reporting bytes read so far, total length and completion.
 */
package com.brirovan.law.interf;

public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
