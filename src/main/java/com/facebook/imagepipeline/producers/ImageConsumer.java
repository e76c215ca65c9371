/*
 * Receives each encoded image together with its status flags.
 */
package com.facebook.imagepipeline.producers;

import image.EncodedImage;

public interface ImageConsumer
{
    void onNewResult(EncodedImage encodedImage, int status);
}
