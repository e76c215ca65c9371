package timing;

import android.os.SystemClock;

public enum TimeSources
{
    DEFAULT;

    public long nowMillis() {
        return SystemClock.elapsedRealtime();
    }
}
