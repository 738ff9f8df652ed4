/*
 * An interface with no members.
 */
package s2

interface a_2
