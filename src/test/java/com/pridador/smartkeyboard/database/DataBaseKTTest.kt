package com.pridador.smartkeyboard.database

import androidx.room.Room
import com.pridador.smartkeyboard.database.entry.ChatUserProfile
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.database.entry.SceneEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBaseKTTest {

    /**
     * A new in-memory database for each test instance. The tests call the DAOs directly, so
     * main-thread queries are allowed.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DataBaseKT::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun sideSymbolsAreSeededOnCreationAndKeepTheSavedOrder() {
        // Uses the app's own database, not db, since the side symbols are seeded when that
        // database is created.
        val dao = DataBaseKT.getDatabase().sideSymbolDao()
        val pinyin = dao.getPinyinSymbols()
        // 7 pinyin plus 8 number symbols gives the 15 seeded rows.
        assertEquals(listOf("，", "。", "？", "！", "……", "：", "；"), pinyin.map { it.displayText })
        assertEquals(8, dao.getNumberSymbols().size)
        assertEquals(15, dao.getAllSideSymbol().size)

        // The settings screen saves a pinyin list that was reordered and had one row deleted.
        val edited = pinyin.reversed().drop(1)
        dao.deleteByType("pinyin")
        // Blank symbols are filtered out; the saved order has to survive the delete and insert.
        dao.insert(edited.filterNot { it.symbol.isBlank() })
        assertEquals(edited.map { it.symbolText }, dao.getPinyinSymbols().map { it.symbolText })
        // deleteByType removes only pinyin rows, so the 8 number symbols remain.
        assertEquals(8, dao.getNumberSymbols().size)
    }

    @Test
    fun clipboardKeepsOneRowPerTextAndListsPinnedThenNewestTen() {
        val dao = db.clipboardDao()
        dao.insert(Clipboard("pinned", 1, 1))
        // Times 101..112. "text 3" then comes again at 500 and replaces its row instead of adding
        // one.
        for (i in 1..12) dao.insert(Clipboard("text $i", 0, 100L + i))
        dao.insert(Clipboard("text 3", 0, 500))

        val recent = dao.getRecent()
        // 13 distinct texts are stored, but at most 10 are listed.
        assertEquals(10, recent.size)
        // Pinned first, then newest first: "text 3" (500), "text 12" (112), "text 11" (111).
        assertEquals(listOf("pinned", "text 3", "text 12", "text 11"), recent.take(4).map { it.content })

        dao.deleteByContent("text 3")
        // With "text 3" gone, "text 12" follows the pinned row.
        assertEquals("text 12", dao.getRecent()[1].content)
    }

    @Test
    fun sceneEventCountsAreReplacedAndListedNewestFirst() {
        val dao = db.sceneEventDao()
        dao.insert(SceneEvent("a", 1, 10))
        dao.insert(SceneEvent("b", 1, 20))
        val a = dao.getAll().first { it.id == "a" }
        // An insert with the same id replaces the row, so "a" stays one row with count 2.
        dao.insert(a.copy(count = a.count + 1))

        // "b" (20) comes before "a" (10): newest first by the value given third.
        assertEquals(listOf("b" to 1, "a" to 2), dao.getAll().map { it.id to it.count })
    }

    @Test
    fun chatProfileIsStoredWithItsListsAndFoundByNicknameAndApp() {
        val dao = db.chatUserProfileDao()
        dao.insert(
            ChatUserProfile(
                0L, "Lin", "friend", "wechat", "f", "25", "close", "Hangzhou",
                listOf("music", "tea"), listOf("kind"), "calm", "Leo", "designer"
            )
        )

        val found = dao.findByNameAndApp("Lin", "wechat")!!
        assertEquals("friend", found.personaKey)
        assertEquals(listOf("music", "tea"), found.interests)
        assertEquals(listOf("kind"), found.tags)
        assertEquals("designer", found.occupation)
        assertNull(dao.findByNameAndApp("Lin", "qq"))
        // A null nickname matches nothing, even when the app matches.
        assertNull(dao.findByNameAndApp(null, "wechat"))
    }
}
