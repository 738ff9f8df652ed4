/*
 * An interface that declares no members.
 */
package u2

interface c_2
