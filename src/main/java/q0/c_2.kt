package q0

import android.database.sqlite.SQLiteDatabase

class c_2(db: SQLiteDatabase) {
    @JvmField
    val n: SQLiteDatabase = db
}
