/*
 * Drives LuckyFruitsMainActivity under Robolectric against a MockWebServer whose root URL reaches
 * the launcher through the luckyfruits.baseUrl system property. Each test checks which screen
 * opens, what lands under LUCKY_FRUITS_URL in the lucky_fruits_shared_preferences file, and how
 * many requests reached the server. The deferred link comes from the facebook.deferredAppLink
 * property, which AppLinkData reads, and tearDown clears it so one test's link cannot reach the
 * next. launch() polls because the next screen is only started after looper work and some real
 * time pass.
 */
package mit.luckyfruits.pers

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView

import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsMainActivity
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsShowActivity
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsConstant
import mit.luckyfruits.slot.LuckyFruitsSlotActivity

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LuckyFruitsLauncherTest {

    /**
     * JUnit creates a new test instance per test method, so each start in setUp pairs with one
     * shutdown in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Set before any activity is built; server.url only works after start().
        System.setProperty("luckyfruits.baseUrl", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("facebook.deferredAppLink")
        server.shutdown()
    }

    private fun preferences() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("lucky_fruits_shared_preferences", Context.MODE_PRIVATE)

    private fun stored(): String? = preferences().getString(LuckyFruitsConstant.LUCKY_FRUITS_URL, null)

    /** Starts the launcher as a user does and waits for the screen it opens. */
    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LuckyFruitsMainActivity::class.java).setup().get()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(launcher).nextStartedActivity?.let {
                // The launcher must finish itself as it hands over.
                assertTrue(launcher.isFinishing)
                return it
            }
            Thread.sleep(10)
        }
        throw AssertionError("the launcher opened no screen")
    }

    @Test
    fun firstLaunchAsksTheDataFileAndOpensTheShowScreenWithTheLinkSegment() {
        System.setProperty("facebook.deferredAppLink", "https://host/path/abc")
        // A JSON string body; with the link's last segment abc appended, the stored value becomes
        // the answer ending in x=abc, as asserted below.
        server.enqueue(MockResponse().setBody("\"https://host/page?x=\""))

        val next = launch()

        // Checks the path the launcher requests under the base URL.
        assertEquals("/mit/luckyfruits.json", server.takeRequest().path)
        assertEquals("https://host/page?x=abc", stored())
        assertEquals(LuckyFruitsShowActivity::class.java.name, next.component?.className)
        assertTrue(ShadowLog.getLogsForTag("myLog").any { it.msg.contains("onAttributeFailure") })
    }

    @Test
    fun answerFalseOrAnErrorOpensTheSlotGameAndOnlyFalseIsKept() {
        // A false answer is stored as false; a 500 stores nothing, which is what lets a later
        // launch ask again.
        for ((response, kept) in listOf(MockResponse().setBody("\"false\"") to "false", MockResponse().setResponseCode(500) to null)) {
            // Empties the store so each case behaves like a first launch.
            preferences().edit().clear().commit()
            server.enqueue(response)

            assertEquals(LuckyFruitsSlotActivity::class.java.name, launch().component?.className)
            assertEquals(kept, stored())
        }
        // After the error the next start asks again
        server.enqueue(MockResponse().setBody("\"https://host/page\""))
        assertEquals(LuckyFruitsShowActivity::class.java.name, launch().component?.className)
        // Two requests from the loop plus one more; the third happens only because the 500 left
        // nothing stored.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun withoutADeferredLinkTheShowScreenLoadsTheAnswerAsItIs() {
        server.enqueue(MockResponse().setBody("\"https://host/page?x=\""))
        // Builds the show screen from the very intent the launcher started; with no deferred link
        // set, AppLinkData yields null and the answer is stored unchanged.
        val show = Robolectric.buildActivity(LuckyFruitsShowActivity::class.java, launch()).setup().get()

        assertEquals("https://host/page?x=", stored())
        val webView = show.findViewById<WebView>(R.id.lucky_fruit_activity_show_web_view)
        assertEquals("https://host/page?x=", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aStoredValueRoutesWithoutARequest() {
        // With a value already stored the launcher routes without the network: false leads to the
        // slot game and a URL to the show screen, confirmed by the zero request count.
        preferences().edit().putString(LuckyFruitsConstant.LUCKY_FRUITS_URL, "false").commit()
        assertEquals(LuckyFruitsSlotActivity::class.java.name, launch().component?.className)

        preferences().edit().putString(LuckyFruitsConstant.LUCKY_FRUITS_URL, "https://host/page").commit()
        assertEquals(LuckyFruitsShowActivity::class.java.name, launch().component?.className)

        assertEquals(0, server.requestCount)
    }
}
