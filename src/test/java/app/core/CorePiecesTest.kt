/*
 * Checks that ArgumentChecks.checkArgument passes a non-zero value and reports zero as a
 * NullPointerException, and that Intrinsics.createJob makes a Job that is cancelled with its
 * parent.
 */
package app.core

import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CorePiecesTest {
    @Test
    fun aZeroArgumentIsReportedAsNullFromTheCallersFrame() {
        ArgumentChecks.checkArgument(1, "start")
        val error = assertThrows(NullPointerException::class.java) { ArgumentChecks.checkArgument(0, "start") }
        assertEquals(true, error.message!!.endsWith("parameter start"))
        // The top frame is not ArgumentChecks, so the trace starts at the caller.
        assertNotEquals(ArgumentChecks::class.java.name, error.stackTrace[0].className)
    }

    @Test
    fun aJobMadeUnderAParentEndsWithIt() {
        val parent = Job()
        val child = Intrinsics.createJob(parent, 0, null)
        parent.cancel()
        assertTrue(child.isCancelled)
    }
}
