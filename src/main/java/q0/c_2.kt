/*
 * Holds one SQLiteDatabase in a public field.
 */
package q0

import android.database.sqlite.SQLiteDatabase

class c_2(@JvmField val n: SQLiteDatabase)
