/*
 * Pairs each level with its Android log priority and a lower-cased name, such as "warn" for Warn.
 */
package logging;

import android.util.Log;

public enum LogLevel
{
    Debug(Log.DEBUG), Info(Log.INFO), Warn(Log.WARN), Error(Log.ERROR);

    public final String value = name().toLowerCase();
    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
