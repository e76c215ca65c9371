/*
 * A single-method callback that takes a task and returns an object.
 */
package tasks;

public interface Continuation
{
    Object getStubFeatures(Task task);
}
