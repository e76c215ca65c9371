/*
 * Records the latest result, status and failure it is given; each call overwrites the previous
 * value.
 */
package com.facebook.imagepipeline.producers;

import image.EncodedImage;

public class BaseConsumer
{
    public EncodedImage result;
    public int status;
    public Throwable failure;

    public static boolean isLast(int status) {
        // Only the lowest status bit marks the last result, so 1 and 3 are last while 2 is not.
        return (status & 1) == 1;
    }

    public void onNewResult(int status, EncodedImage result) {
        this.status = status;
        this.result = result;
    }

    public void onFailure(Throwable failure) {
        this.failure = failure;
    }
}
