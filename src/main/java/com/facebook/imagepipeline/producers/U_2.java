package com.facebook.imagepipeline.producers;

import compat.ExtraMap;
import image.EncodedImage;
import options.ResizeOptions;
import results.TranscodeResult;
import transcode.ImageTranscoderFactory;

public final class U_2
{
    public final c_2 b;
    public final boolean c;
    public final ImageTranscoderFactory d;
    public final S_2 e;
    public final ResizeAndRotateProducer h;

    public U_2(c_2 b, boolean c, ImageTranscoderFactory d, S_2 e, ResizeAndRotateProducer h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
    }

    public ExtraMap m(EncodedImage image, ResizeOptions resizeOptions, TranscodeResult result, String transcoderId) {
        ExtraMap map = new ExtraMap();
        map.put("Original size", image.width + "x" + image.height);
        map.put("Requested size", resizeOptions == null ? "Unspecified" : resizeOptions.width + "x" + resizeOptions.height);
        map.put("Transcoding result", String.valueOf(result.status));
        map.put("Transcoder id", transcoderId);
        return map;
    }
}
