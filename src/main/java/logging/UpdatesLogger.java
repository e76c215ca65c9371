/*
 * Sends each entry to every handler in list order; logWarning and logError fix the level, and
 * logWarning passes no cause.
 */
package logging;

import java.util.List;

import loghandlers.LogHandler;

public final class UpdatesLogger
{
    public final List<LogHandler> handlers;

    public UpdatesLogger(List<LogHandler> handlers) {
        this.handlers = handlers;
    }

    public void log(LogLevel level, String entry, Throwable cause) {
        // With an empty handler list the entry goes nowhere.
        for (LogHandler handler : handlers) {
            handler.log(level, entry, cause);
        }
    }

    public static void logWarning(UpdatesLogger logger, String entry) {
        logger.log(LogLevel.Warn, entry, null);
    }

    public void logError(String entry, Throwable cause) {
        log(LogLevel.Error, entry, cause);
    }
}
