/*
 * Drives the feedback screen end to end under Robolectric. The first test reaches it from the Mine
 * tab, adds five photos through a faked system picker and checks each upload on the server's file
 * store. It then removes one photo and submits the form. The second test launches the screen
 * directly and walks the text-length checks. Both record consent and log in through the shared
 * base helpers before the screen opens.
 */
package com.ralrotro.education.ui.mine

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.mine.activity.FeedbackActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M5: feedback with up to five photos. */
class FeedbackTest : MineTestBase() {

    /**
     * Adds one photo, then blocks until the page's list has grown by exactly one, so each upload
     * is finished before the next pick starts.
     */
    private fun addPhoto(page: FeedbackActivity, name: String) {
        val before = page.photos.size
        // The picker ignores a second opening within 600 ms of the last one, so the debounce clock
        // is reset first; without it, pick would find no request 188 and fail.
        pickerReady()
        page.findViewById<View>(R.id.iv_add).performClick()
        pick(page, photo(name))
        waitFor("photo $name uploaded") { page.photos.size == before + 1 }
    }

    @Test
    fun feedbackWithFivePhotosOneRemoved() {
        agreed()
        loggedIn()
        // The media-image permission is granted up front so that tapping the add button goes
        // straight to the picker request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.ll_my_feedback).performClick()
        val page = follow(FeedbackActivity::class.java)
        val add = page.findViewById<View>(R.id.iv_add)
        for (i in 1..5) {
            addPhoto(page, "p$i.png")
            // The add button stays visible after photos one to four and goes away once the fifth
            // makes the strip full.
            assertEquals(if (i < 5) View.VISIBLE else View.GONE, add.visibility)
        }
        // Turning the list into a set checks that the five uploaded URLs are distinct.
        assertEquals(5, page.photos.toSet().size)
        val strip = page.findViewById<LinearLayout>(R.id.ll_photo)
        // Deleting the first photo frees a slot, so the add button must come back.
        strip.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(4, page.photos.size)
        assertEquals(View.VISIBLE, add.visibility)
        val http = OkHttpClient()
        for (url in page.photos) {
            // Each stored URL loses the pic-store prefix and is rebased onto the server's files
            // path, so prefix + "a.png" becomes baseUrl + "files/a.png"; a 200 proves the upload
            // really landed.
            val file = server.baseUrl() + "files/" + url.removePrefix(Constants.PICSTORE_SERVICE_PATH)
            assertEquals(200, http.newCall(Request.Builder().url(file).build()).execute().code)
        }

        page.findViewById<EditText>(R.id.et_content).setText("视频播放时偶尔卡顿")
        page.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        tap(page.window.decorView, "提交")
        // A successful submit finishes the screen, and the success toast is read after that.
        waitFor("sent") { page.isFinishing }
        assertEquals("意见反馈成功", lastToast())
    }

    @Test
    fun feedbackTextMustBeGivenAndAtMost500Characters() {
        agreed()
        loggedIn()
        val page = launch(FeedbackActivity::class.java)
        val content = page.findViewById<EditText>(R.id.et_content)
        // Text made only of spaces counts as empty.
        content.setText("   ")
        tap(page.window.decorView, "提交")
        assertEquals("反馈内容不能为空", lastToast())
        // 501 characters is one over the limit, and the screen stays open; exactly 500 is accepted
        // below.
        content.setText("长".repeat(501))
        tap(page.window.decorView, "提交")
        assertEquals("字数不能超过500字", lastToast())
        assertFalse(page.isFinishing)
        content.setText("长".repeat(500))
        tap(page.window.decorView, "提交")
        waitFor("sent") { page.isFinishing }
        // Feedback can be sent without any photos.
        assertTrue(page.photos.isEmpty())
    }
}
