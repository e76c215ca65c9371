/*
 * Each code's value is exactly its constant name, such as "NoUpdatesAvailable".
 */
package updateslog;

public enum LogCode
{
    None, NoUpdatesAvailable, Unknown;

    public final String value = name();
}
