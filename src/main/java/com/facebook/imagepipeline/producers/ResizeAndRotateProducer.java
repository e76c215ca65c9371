package com.facebook.imagepipeline.producers;

import shared.Api;

public final class ResizeAndRotateProducer
{
    /** The factory of pooled buffers; its value is a ChunkPool. */
    public final Api b;

    public ResizeAndRotateProducer(Api b) {
        this.b = b;
    }
}
