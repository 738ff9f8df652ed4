// Listener that checks whether a service is available.
package s2

interface g_2
