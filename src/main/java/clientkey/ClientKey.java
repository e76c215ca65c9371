/*
 * An empty type with no state or behaviour.
 */
package clientkey;

public final class ClientKey
{
}
