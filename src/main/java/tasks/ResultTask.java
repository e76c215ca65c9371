/*
 * A task whose completion flag and result are package fields, set by TaskCompletionSource.
 */
package tasks;

public final class ResultTask extends Task
{
    boolean complete;
    Object result;

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public Object getResult() {
        return result;
    }
}
