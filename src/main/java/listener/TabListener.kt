/*
 * A marker interface that declares no members at all.
 */
package listener

interface TabListener
