/*
 * Holds what a resize and rotate step needs, and builds the diagnostic extra map that describes a
 * transcode.
 */
package com.facebook.imagepipeline.producers;

import compat.ExtraMap;
import image.EncodedImage;
import options.ResizeOptions;
import results.TranscodeResult;
import transcode.ImageTranscoderFactory;

public final class TransformingConsumer
{
    public final BaseConsumer consumer;
    public final boolean isResizingEnabled;
    public final ImageTranscoderFactory transcoderFactory;
    public final ProducerContext producerContext;
    public final ResizeAndRotateProducer producer;

    public TransformingConsumer(BaseConsumer consumer, boolean isResizingEnabled, ImageTranscoderFactory transcoderFactory,
            ProducerContext producerContext, ResizeAndRotateProducer producer) {
        this.consumer = consumer;
        this.isResizingEnabled = isResizingEnabled;
        this.transcoderFactory = transcoderFactory;
        this.producerContext = producerContext;
        this.producer = producer;
    }

    public ExtraMap getExtraMap(EncodedImage image, ResizeOptions resizeOptions, TranscodeResult result, String transcoderId) {
        ExtraMap map = new ExtraMap();
        // Dimensions are read as they stand, so an image whose metadata was never parsed shows as
        // "-1x-1", while a parsed 640 by 480 image shows "640x480".
        map.put("Original size", image.width + "x" + image.height);
        // A null resizeOptions is reported as "Unspecified". The result must not be null, because
        // its status is read.
        map.put("Requested size", resizeOptions == null ? "Unspecified" : resizeOptions.width + "x" + resizeOptions.height);
        map.put("Transcoding result", String.valueOf(result.status));
        map.put("Transcoder id", transcoderId);
        return map;
    }
}
