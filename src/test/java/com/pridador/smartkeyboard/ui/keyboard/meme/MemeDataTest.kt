package com.pridador.smartkeyboard.ui.keyboard.meme

import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.unreachable
import com.pridador.smartkeyboard.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Meme search against the backend stand-in: pages of a query and of an emotion, kept in MemeData. */
@RunWith(RobolectricTestRunner::class)
class MemeDataTest {
    /**
     * One server for the class, stopped after its last test.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stopStandIn()
        }
    }

    @Test
    fun aQuerysPagesAddUpUntilAShortPage() {
        var result: MemeSearchResultCacheBean? = null
        // Page 1 gives 20 items with more to come. Page 2 adds 10, so allItems is 30 and newItems
        // is 10, and a page of 10 ends the paging.
        MemeData.doSearchMemeByQuery("meme", 1, { result = it }, {})
        waitFor { result != null }
        assertEquals(20, result!!.allItems.size)
        assertTrue(result!!.hasMore)
        result = null
        MemeData.doSearchMemeByQuery("meme", 2, { result = it }, {})
        waitFor { result != null }
        assertEquals(30, result!!.allItems.size)
        assertEquals(10, result!!.newItems!!.size)
        assertFalse(result!!.hasMore)
    }

    @Test
    fun anEmotionIsCachedUnderItsNameAndAFailedSearchMarksItFailed() {
        var result: MemeSearchResultCacheBean? = null
        MemeData.doSearchMeme("happy", 1) { result = it }
        waitFor { result != null }
        assertTrue(result!!.allItems.all { "happy" in it.emotions.orEmpty() })
        // The cache holds the very object passed to the callback (===).
        assertTrue(MemeData.searchCache["happy"] === result)
        assertEquals(RequestStatusMode.Success, MemeData.emotionStatus["happy"])

        // While the server is unreachable, the search for "sad" ends with its status set to Fail.
        // Its callback is not awaited.
        server.unreachable {
            MemeData.doSearchMeme("sad", 1) {}
            waitFor { MemeData.emotionStatus["sad"] == RequestStatusMode.Fail }
        }
    }
}
