/*
 * An operation that is given a client and a task source, both typed Object.
 */
package apicalls;

public interface RemoteCall
{
    void accept(Object client, Object taskSource);
}
