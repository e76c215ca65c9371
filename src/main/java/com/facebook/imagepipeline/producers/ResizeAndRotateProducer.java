/*
 * Holds the buffer factory handed in at construction and does no work itself.
 */
package com.facebook.imagepipeline.producers;

import shared.Api;

public final class ResizeAndRotateProducer
{
    /** Its value is a ChunkPool. */
    public final Api bufferFactory;

    public ResizeAndRotateProducer(Api bufferFactory) {
        this.bufferFactory = bufferFactory;
    }
}
