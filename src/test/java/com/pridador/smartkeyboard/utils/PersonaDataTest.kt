package com.pridador.smartkeyboard.utils

import android.os.Looper
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.unreachable
import com.pridador.smartkeyboard.waitFor
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The persona catalogue and the love fortune that the start flow and the main screens rest on,
 * loaded from the backend stand-in (port 0) and kept in MMKV.
 */
@RunWith(RobolectricTestRunner::class)
class PersonaDataTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startStandInServer()
        // MMKV is built before ScenesData or RomanticLuckData read or write it.
        MMKvUtils.Builder().setContext(RuntimeEnvironment.getApplication()).build()
    }

    @After
    fun tearDown() {
        server.stopStandIn()
    }

    /** Reloads the catalogue and waits for the load to end. */
    private fun reload() {
        val states = mutableListOf<ScenesData.RefreshState>()
        // The collector is started and the main looper idled before reload, so the SUCCESS event
        // is not missed and waitFor can end.
        val job = Data.appScope().launch { ScenesData.refreshEvents.collect { states += it.state } }
        shadowOf(Looper.getMainLooper()).idle()
        ScenesData.reload()
        waitFor { ScenesData.RefreshState.SUCCESS in states }
        // The collector is cancelled so it does not outlive this reload.
        job.cancel()
    }

    @Test
    fun theUsersOrderAndSelectionOutliveAReloadOfTheCatalogue() {
        MMKvUtils.putString("Sex", "FEMALE")
        reload()
        // Until the user chooses, the selection is the catalogue's defaults, by their rank.
        assertEquals(listOf("friend", "boss"), ScenesData.replySceneSelection().map { it.id })
        assertEquals(listOf("formal", "warm"), ScenesData.polishSceneSelection().map { it.id })

        val crush = ScenesData.scenes.first { it.id == "crush" }
        // crush is moved to the front and made the only selection, and both must outlast the next
        // reload.
        ScenesData.saveScenes(listOf(crush) + ScenesData.scenes.filter { it.id != "crush" })
        ScenesData.saveSelectedScenes(listOf(crush))
        reload()

        assertEquals("crush", ScenesData.currentScenes.first().id)
        assertEquals(listOf("crush"), ScenesData.replySceneSelection().map { it.id })
    }

    @Test
    fun theReplyListHoldsTheUsersReplyPersonasAndKeepsARemoval() {
        reload()
        // Only persona items, keyed "scene:" plus the id, are compared, and any other items are
        // ignored.
        fun scenes() = ReplyScenesUsedData.buildUsedItems().map { it.key }.filter { it.startsWith("scene:") }
        assertEquals(listOf("scene:friend", "scene:boss"), scenes())
        // The saved list drops friend, and building again must not bring it back.
        ReplyScenesUsedData.saveUsedItems(ReplyScenesUsedData.buildUsedItems().filter { it.key != "scene:friend" })
        assertEquals(listOf("scene:boss"), scenes())
    }

    @Test
    fun theLoveFortuneIsKeptForTheDayAndAFailedFetchKeepsIt() {
        MMKvUtils.putString("BirthdayStr", "1998-8-8")
        var done = false
        // The fortune is fetched for the stored birthday, and the callback runs when the fetch
        // ends, whether it succeeds or fails.
        RomanticLuckData.refresh { done = true }
        waitFor { done }
        val cache = RomanticLuckData.getCache()
        assertNotNull(cache!!.dashboard)
        assertEquals(3, cache.dashboard!!.dimensions!!.size)
        assertEquals(listOf(false, true), cache.markdownList.map { it.copy })
        assertTrue(RomanticLuckData.isFresh())

        // With the server unreachable the refresh still calls back, and the cache stays equal to
        // the fortune fetched before.
        server.unreachable {
            done = false
            RomanticLuckData.refresh { done = true }
            waitFor { done }
            assertEquals(cache, RomanticLuckData.getCache())
        }
    }
}
