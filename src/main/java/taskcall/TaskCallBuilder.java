/*
 * Fields are set directly before build; unset ones pass through as null and 0.
 */
package taskcall;

import apicalls.RemoteCall;

public final class TaskCallBuilder
{
    public RemoteCall call;
    public int methodKey;

    public static TaskCallBuilder builder() {
        return new TaskCallBuilder();
    }

    public TaskCall build() {
        return new TaskCall(call, methodKey);
    }
}
