/*
 * One callback, onAttach, which takes no arguments.
 */
package hooks;

public interface LifecycleHook
{
    void onAttach();
}
