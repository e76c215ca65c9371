/*
 * The abstract view of a task: whether it is complete, and its result.
 */
package tasks;

public abstract class Task
{
    public abstract boolean isComplete();

    public abstract Object getResult();
}
