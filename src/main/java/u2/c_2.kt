// Callbacks for a client's connection.
package u2

interface c_2
