/*
 * An empty class that has no members.
 */
package s1

class g_2
