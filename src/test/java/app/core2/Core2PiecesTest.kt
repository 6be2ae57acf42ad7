/*
 * Checks that DeepLinkSpec keeps the extras list it is given, two entries here, and that
 * StateParcelCreator.newArray returns an array of the asked size; Koin is stopped after each test.
 */
package app.core2

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Core2PiecesTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aSpecTakesItsExtrasAndTheStateCreatorMakesArraysOfTheAskedSize() {
        val extras = ExtrasList(listOf(ExtraEntry(), ExtraEntry()))
        assertEquals(2, DeepLinkSpec(Uri.parse("file:///clip.mp4"), listOf<Any>(), extras).extras.size)
        assertEquals(3, StateParcelCreator().newArray(3).size)
    }
}
