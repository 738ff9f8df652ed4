/*
 * A member-less marker interface.
 */
package s2

interface g_2
