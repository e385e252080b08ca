package app.ui

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlankInputFilterTest {

    @Test
    fun verifyCodeFieldDropsBlankInputAndKeepsTheRest() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(BlankInputFilter())

        field.text.append("   ")
        assertEquals("", field.text.toString())

        field.text.append("12 34")
        assertEquals("12 34", field.text.toString())
    }
}
