/*
 * An empty request type and a task that holds one request, fixed at construction.
 */
package requests

class Request

class RequestTask(@JvmField val request: Request)
