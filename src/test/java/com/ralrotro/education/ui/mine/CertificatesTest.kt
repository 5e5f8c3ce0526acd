/*
 * Tests the certificate list opened from the Mine tab, a certificate detail, saving it to the
 * gallery, the survey gate in front of a certificate, and the empty list. firstRow waits for the
 * adapter to hold items and then forces a measure and layout pass. Without that pass,
 * findViewHolderForAdapterPosition returns null, because nothing lays the RecyclerView out by
 * itself. Saving goes through the ShadowContentResolver: the next insert gets id 1, and the stream
 * registered for that MediaStore URI captures the bytes the app writes.
 */
package com.ralrotro.education.ui.mine

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.mine.activity.MyCertsDetailActivity
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.LocalDate

/** M7: my certificates, the survey gate before one, and a certificate saved as a picture. */
class CertificatesTest : MineTestBase() {

    private fun firstRow(list: MyCertsListActivity): View {
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitFor("certificate row") { (rv.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes an UNSPECIFIED spec; the fixed 1080x2000 layout gives the first row
        // room to exist.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun certificateListOpensTheCertificateAndTheCourse() {
        agreed()
        loggedIn()
        certified()
        val root = mineTab()
        // certified() leads to exactly one certificate on the tab's counter.
        waitFor("count") { text(root, R.id.tv_my_cert) == "1" }
        root.findViewById<View>(R.id.rl_my_cert).performClick()
        val list = follow(MyCertsListActivity::class.java)
        val row = firstRow(list)
        // Child index 3 depends on the row layout's child order; reordering that layout breaks
        // this check.
        assertEquals(LocalDate.now().toString(), ((row as ViewGroup).getChildAt(3) as TextView).text.toString()) // its date as yyyy-MM-dd
        // A tap on the row body opens the course, while tv_btn below opens the certificate.
        row.performClick()
        val course = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component!!.className)

        row.findViewById<View>(R.id.tv_btn).performClick()
        // Opening the certificate is asynchronous, so the test waits for a started intent before
        // following it.
        waitFor("certificate opened") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val cert = follow(MyCertsDetailActivity::class.java)
        assertEquals("101", cert.intent.getStringExtra("intent_cert_id"))
        waitFor("certificate") { text(cert.window.decorView, R.id.tv_hor_big_name) == "张明" }
        // the host's gallery (MediaStore) takes the picture
        val gallery = ByteArrayOutputStream()
        // Id 1 makes the inserted row's URI match the stream registered on the next line.
        shadowOf(cert.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(cert.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        // A long press on the small certificate view saves it as a picture.
        cert.findViewById<View>(R.id.rl_hor_small_content).performLongClick()
        assertEquals("图片保存成功，请在相册中查看", lastToast())
        val saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        // The saved bitmap is 600x422 dp converted to pixels, whatever its on-screen size.
        assertEquals(DisplayUtil.dp2px(600f) to DisplayUtil.dp2px(422f), saved.width to saved.height)
    }

    @Test
    fun surveyFormComesBeforeTheCertificate() {
        // formFlag true with appFormId "7" puts a survey in front of this series' certificate.
        server.reset("""{"series":[{"seriesId":"101","title":"心血管疾病诊疗进展","code":"ONLINE","authorName":"王强","coverPhoto":"/media/blue.png",
            "formFlag":true,"appFormId":"7","videos":["冠心病的诊断"]}]}""")
        agreed()
        loggedIn()
        certified()
        val list = launch(MyCertsListActivity::class.java)
        firstRow(list).findViewById<View>(R.id.tv_btn).performClick()
        // the loading dialog shows first, until the survey state is in
        waitFor("survey asked") { dialog(list) is CustomDialog }
        val ask = dialog(list)!!.requireView()
        assertEquals("请填写课程调查问卷后\n查看证书！", text(ask, R.id.tv_message))
        tap(ask, "立即填写")
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The form URL is EDU_EXAM_FORM with the appFormId appended.
        assertEquals(Constants.EDU_EXAM_FORM + "7", web.getStringExtra("intent_web_url"))
    }

    @Test
    fun noCertificatesShowsTheEmptyList() {
        agreed()
        loggedIn()
        val list = launch(MyCertsListActivity::class.java)
        // Without certified(), the list shows its empty view.
        waitFor("empty") { list.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
    }
}
