package com.pridador.smartkeyboard.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.database.converter.ListStringConverter
import com.pridador.smartkeyboard.database.dao.ChatUserProfileDao
import com.pridador.smartkeyboard.database.dao.ChatUserProfileDao_Impl
import com.pridador.smartkeyboard.database.dao.ClipboardDao
import com.pridador.smartkeyboard.database.dao.SceneEventDao
import com.pridador.smartkeyboard.database.dao.SideSymbolDao
import com.pridador.smartkeyboard.database.entry.ChatUserProfile
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.database.entry.SideSymbol

/**
 * The keyboard's local database: clipboard history, side symbols, scene exposure counts and chat
 * partner profiles. The keyboard reads it on the main thread (T9 side column, scene list).
 */
@Database(
    entities = [Clipboard::class, SideSymbol::class, SceneEvent::class, ChatUserProfile::class],
    version = 1,
    exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(ListStringConverter::class)
abstract class DataBaseKT : RoomDatabase() {
    abstract fun clipboardDao(): ClipboardDao

    abstract fun sideSymbolDao(): SideSymbolDao

    abstract fun sceneEventDao(): SceneEventDao

    // The project's own ChatUserProfileDao_Impl serves this DAO, so Room does not generate one.
    private val chatUserProfileDao: ChatUserProfileDao by lazy { ChatUserProfileDao_Impl(this) }

    fun chatUserProfileDao(): ChatUserProfileDao = chatUserProfileDao

    companion object {
        /**
         * Rows are seeded in list order: 7 pinyin symbols and 8 number symbols.
         */
        private val pinyinSymbols = listOf("，", "。", "？", "！", "……", "：", "；")
        private val numberSymbols = listOf("%", "/", "-", "+", "*", "#", "@", ".")

        /**
         * Seeds the side symbols of both keyboards when the file is first created; each symbol is
         * shown and committed as itself.
         */
        private val seedSideSymbols = object : Callback() {
            // Runs only when the database file is created, not on later opens, so editing these
            // lists does not reach existing installs.
            override fun onCreate(db: SupportSQLiteDatabase) {
                for ((type, symbols) in listOf("pinyin" to pinyinSymbols, "number" to numberSymbols)) {
                    for (symbol in symbols) {
                        // Values are bound as arguments, and each symbol is stored as both key and
                        // value.
                        db.execSQL(
                            "INSERT INTO side_symbol (symbolKey, symbolValue, type) VALUES (?, ?, ?)",
                            arrayOf(symbol, symbol, type)
                        )
                    }
                }
            }
        }

        /**
         * Built once on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls share one database.
         */
        val instance: DataBaseKT by lazy {
            Room.databaseBuilder(Utils.getApp(), DataBaseKT::class.java, "smart_keyboard.db")
                .addCallback(seedSideSymbols)
                .allowMainThreadQueries()
                .build()
        }

        /**
         * The instance property already has a JVM getter named getInstance, so this function is
         * exposed to Java as database() to avoid the clash.
         */
        @JvmName("database")
        fun getInstance(): DataBaseKT = instance

        /**
         * Returns the same single instance.
         */
        fun getDatabase(): DataBaseKT = instance
    }
}
