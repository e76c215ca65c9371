/*
 * Sends a line to the Android log under a category or appends it to a file; each constructor sets
 * only one of the two, and log takes the file path whenever file is non-null.
 */
package loghandlers;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import logging.LogLevel;

public final class LogHandler
{
    public final String category;
    public final File file;

    public LogHandler(String category) {
        this.category = category;
        this.file = null;
    }

    public LogHandler(File file) {
        this.category = null;
        this.file = file;
    }

    public void log(LogLevel level, String line, Throwable cause) {
        if (file == null) {
            Log.println(level.priority, category, cause == null ? line : line + '\n' + Log.getStackTraceString(cause));
            return;
        }
        // Append mode with try-with-resources adds one line per call and closes the file each
        // time; an I/O failure is reported to the Android log rather than thrown.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + '\n');
        } catch (IOException e) {
            Log.e("dev.expo.updates", "Could not write the log file", e);
        }
    }
}
