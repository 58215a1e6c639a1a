/*
 * Checks that launching MainActivity prints one idiom from the shipped idiom.json asset, by
 * sending System.out into a buffer and restoring it afterwards.
 */
package com.peltario.cyjdd.main

import android.os.Looper
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun printsRandomIdiomOfShippedList() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // read on the IO dispatcher, printed on the main looper
            for (i in 0 until 100) {
                // Polls at most 100 times with 20 ms sleeps, about 2 s in all, and runs queued
                // main-looper tasks on each pass.
                if (out.size() > 0) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val idioms = Gson().fromJson(JsonUtil.getJson("idiom.json", activity), IdiomList::class.java).list
            // trim drops println's line break, so the printed text must equal one list entry
            // exactly.
            assertTrue(out.toString("UTF-8").trim() in idioms)
            assertFalse(activity.isFinishing)
        } finally {
            System.setOut(stdout)
        }
    }
}
