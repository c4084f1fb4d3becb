// Stands in for kotlinx.coroutines.DispatchedTask (internal in the library) as the event loop of
// app/coroutines queues it: a unit of work that runs once.
package app.coroutines

abstract class Task<in T> : Runnable
