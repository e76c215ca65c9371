/*
 * Pairs a TimeSources with an empty HashMap of entries; both are shared by reference with whoever
 * holds the cache.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

import timing.TimeSources;

public final class TimedCache
{
    public final TimeSources timeSource;
    public final Map<Object, Object> entries = new HashMap<>();

    public TimedCache(TimeSources timeSource) {
        this.timeSource = timeSource;
    }
}
