/*
 * Pairs a remote call with a method key; TaskCallBuilder produces these from its two fields.
 */
package taskcall;

import apicalls.RemoteCall;

public final class TaskCall
{
    public final RemoteCall call;
    public final int methodKey;

    public TaskCall(final RemoteCall call, final int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }
}
