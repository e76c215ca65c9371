/*
 * Fills one JSON object in the constructor and serialises it anew on each toJson call, so later
 * changes to json show up in the output.
 */
package updateslog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log line; null fields are left out of its JSON.
 */
public final class LogEntry
{
    public final JSONObject json = new JSONObject();

    public LogEntry(long timestamp, String message, String code, String level, Long duration, String updateId,
            String assetId, List<String> stacktrace) {
        try {
            // Each put returns the same object so the calls chain; the stack trace list becomes a
            // JSON array in its own order.
            json.put("timestamp", timestamp).put("message", message).put("code", code).put("level", level)
                    .putOpt("duration", duration).putOpt("updateId", updateId).putOpt("assetId", assetId)
                    .putOpt("stacktrace", stacktrace == null ? null : new JSONArray(stacktrace));
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep it out of the
            // constructor's signature.
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson() {
        return json.toString();
    }
}
