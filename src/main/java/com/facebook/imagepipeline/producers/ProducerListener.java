/*
 * Every callback appends "<producer> <event>" to events in call order. For example, a start and
 * then a failure of "Resize" leave ["Resize start", "Resize failure"].
 */
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps what producers report: each event, the last extra map and the last failure.
 */
public final class ProducerListener
{
    public final List<String> events = new ArrayList<>();
    public Map<String, String> extraMap;
    public Throwable failure;

    public void onStart(ProducerContext context, String producer) {
        events.add(producer + " start");
    }

    public void onSuccess(ProducerContext context, String producer, Map<String, String> extraMap) {
        events.add(producer + " success");
        // Success replaces the extra map but leaves any earlier failure in place.
        this.extraMap = extraMap;
    }

    public void onFailure(ProducerContext context, String producer, Throwable failure, Map<String, String> extraMap) {
        events.add(producer + " failure");
        // A failure's extra map replaces the one from an earlier success.
        this.failure = failure;
        this.extraMap = extraMap;
    }
}
