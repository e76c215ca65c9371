package com.facebook.imagepipeline.producers;

import image.EncodedImage;

public class c_2
{
    public EncodedImage result;
    public int status;
    public Throwable failure;

    /** Whether the status marks the last result. */
    public static boolean a(int status) {
        return (status & 1) == 1;
    }

    public void g(int status, EncodedImage result) {
        this.status = status;
        this.result = result;
    }

    public void e(Throwable failure) {
        this.failure = failure;
    }
}
