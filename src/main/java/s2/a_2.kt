// Listener for a failed client connection.
package s2

interface a_2
