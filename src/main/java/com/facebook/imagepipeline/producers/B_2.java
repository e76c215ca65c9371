package com.facebook.imagepipeline.producers;

import image.EncodedImage;

public interface B_2
{
    void p(EncodedImage encodedImage, int status);
}
