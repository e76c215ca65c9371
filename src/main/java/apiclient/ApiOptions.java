/*
 * An empty options type; ApiClient only stores the instance it is given.
 */
package apiclient;

public class ApiOptions
{
}
