/*
 * Runs a call against a client built on demand. execute creates a completion source, builds a
 * client from the context and settings through the api's builder, lets the call act on both, and
 * returns the source's task.
 */
package apiclient;

import android.content.Context;

import shared.Api;
import taskcall.TaskCall;
import tasks.ResultTask;
import tasks.TaskCompletionSource;

public class ApiClient
{
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final ClientSettings settings;
    public String attributionTag;

    public ApiClient(final Context context, final Api api, final ApiOptions options, final ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        // The attribution tag is read from the context once, here.
        this.attributionTag = context.getAttributionTag();
    }

    public ResultTask execute(final int method, final TaskCall call) {
        final TaskCompletionSource source = new TaskCompletionSource();
        // A fresh client is built on every call, and nothing is cached between executes.
        call.call.accept(api.builder.buildClient(context, settings), source);
        return source.task;
    }
}
