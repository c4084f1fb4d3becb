/*
 * Logs one error through Timber into the in-memory tree, opens the developer screen, and checks
 * that the toolbar's copy action puts the buffered log on the clipboard and that the navigation
 * button finishes the activity. The tree is one shared instance, so it is uprooted after the test
 * to keep later tests from logging into it, and Koin is stopped for the next Robolectric
 * application.
 */
package ixvelio.app.remove.screen.developer

import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.remove.ui.MemoryLogTree
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeveloperActivityTest {
    @After
    fun stop() {
        Timber.uproot(MemoryLogTree.instance)
        stopKoin()
    }

    @Test
    fun copiesTheLogBufferToTheClipboardThenCloses() {
        Timber.plant(MemoryLogTree.instance)
        Timber.tag("Net").e("failed")
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        val toolbar = developer.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(R.id.menuCopyLogs, 0)
        val clip = (developer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The 6 is the priority that Timber's e() passes, android.util.Log.ERROR; the line is
        // priority, then tag, then message.
        assertTrue(clip.getItemAt(0).text.toString().contains("[6] - [Net] - failed"))

        // The toolbar's navigation button closes the screen.
        toolbar.children.filterIsInstance<ImageButton>().first().performClick()
        assertTrue(developer.isFinishing)
    }
}
