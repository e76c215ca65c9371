/*
 * Holds the image request and the listener that producers report to for this request.
 */
package com.facebook.imagepipeline.producers;

import request.ImageRequest;

public final class BaseProducerContext implements ProducerContext
{
    public final ImageRequest imageRequest;
    public final ProducerListener listener;

    public BaseProducerContext(ImageRequest imageRequest, ProducerListener listener) {
        this.imageRequest = imageRequest;
        this.listener = listener;
    }
}
