/*
 * Owns one ResultTask and finishes it by storing a result and marking it complete; a later call
 * overwrites the result.
 */
package tasks;

public final class TaskCompletionSource
{
    public final ResultTask task = new ResultTask();

    public void setResult(final Object result) {
        task.result = result;
        task.complete = true;
    }
}
