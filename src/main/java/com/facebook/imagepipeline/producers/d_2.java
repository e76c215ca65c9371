package com.facebook.imagepipeline.producers;

import request.ImageRequest;

public final class d_2 implements S_2
{
    public final ImageRequest a;
    public final ProducerListener c;

    public d_2(ImageRequest a, ProducerListener c) {
        this.a = a;
        this.c = c;
    }
}
