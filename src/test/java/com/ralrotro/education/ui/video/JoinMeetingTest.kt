/*
 * Exercises the sign-up form opened from a detail screen's join button: text inputs, list pickers,
 * a hospital search screen, an area screen, a multi-select dialog and a picture upload, ending
 * with the confirm dialog and the values sent. The screens the form starts are not run through;
 * the test hands the form their results with receiveResult, so every field can be filled in one
 * activity. Several tests first reset the server with their own formFields list, which decides
 * which rows the form builds. signUp has to come before any field helper, because the rows only
 * exist once the fields have loaded and the terms have been accepted.
 */
package com.ralrotro.education.ui.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.education.ui.mine.activity.AreaListActivity
import com.ralrotro.education.ui.mine.activity.SearchHospitalActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.ui.video.activity.JoinMeetingActivity
import com.ralrotro.education.ui.video.dialog.JoinMeetingConfirmDialog
import com.ralrotro.education.ui.video.dialog.MeetingMoreCheckDialog
import com.ralrotro.education.widget.dialog.PictureSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

class JoinMeetingTest : VideoTestBase() {

    /**
     * first throws when no field has that title, so a wrong title fails the test at once instead
     * of checking some other field.
     */
    private fun JoinMeetingActivity.field(title: String): MeetingInfoField = meetingInfoFields.first { it.fieldTitle == title }

    /** The input row of a field (its title shows with a star when required). */
    private fun JoinMeetingActivity.input(title: String): EditText {
        // The plain title is tried first, and a required row's title ends in "*"; et_text sits in
        // the same row as the label, which is why the label's parent is searched.
        val label = viewWithText(vBinding.llContent, title) ?: viewWithText(vBinding.llContent, "$title*")!!
        return (label.parent as View).findViewById(R.id.et_text)
    }

    /** Opens the sign-up from the detail's join button and agrees to the terms. */
    private fun signUp(cda: CourseDetailActivity): JoinMeetingActivity {
        tap(cda.window.decorView, "立即报名")
        val jma = follow(JoinMeetingActivity::class.java)
        // Waits for both the fields and the terms dialog, since tapping before the dialog shows
        // would hit the !! on null.
        waitFor("form fields") { jma.meetingInfoFields.isNotEmpty() && dialog(jma) != null }
        tap(dialog(jma)!!.requireView(), "同意")
        return jma
    }

    private fun pick(item: String) {
        // The pickers are plain alert dialogs; a label not in the list gives index -1, so a wrong
        // label makes the click fail instead of picking anything.
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        val items = shadowOf(picker).items.map { it.toString() }
        shadowOf(picker).clickOnItem(items.indexOf(item))
        idle()
    }

    /** Adds a picture from the gallery: the picker dialog, then the gallery's result (what the device gives back). */
    private fun choosePhoto(jma: JoinMeetingActivity, file: String) {
        jma.findViewById<View>(R.id.ivAddImage).performClick()
        idle()
        // Grants the media read permissions so that choosing the gallery goes on without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        // the picker ignores taps within 0.6 s of the last one it took (a new process starts with none)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        tap((dialog(jma) as PictureSelectDialog).requireView(), "从相册选择")
        // frames are drawn before the picker returns, so no pending layout holds back the loading dialog
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The chosen media carries the same path as path and realPath; one test passes an empty
        // path to reach the empty-image branch.
        val photo = LocalMedia().apply { path = file; realPath = file }
        // Delivers RESULT_OK with the media under "extra_result_media", the result the gallery
        // screen would give the form.
        shadowOf(jma).receiveResult(Intent(jma, PictureSelectorTransparentActivity::class.java), Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(photo)))
    }

    private fun submit(jma: JoinMeetingActivity) = tap(jma.window.decorView, "提交报名")

    @Test
    fun signingUpForASeriesWithTextPickerAndPictureFieldsOpensIt() {
        login()
        val screen = detail("DATA_TYPE_COURSE", "101")
        val cda = screen.get()
        val jma = signUp(cda)
        // The name row comes prefilled from the logged-in user's profile.
        assertEquals("张明", jma.input("姓名").text.toString())

        jma.input("工作单位").performClick()
        val search = follow(SearchHospitalActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("南山社区卫生服务中心")
        // A name with no match in the search list offers to use the typed text as the unit.
        waitFor("no such unit") { viewWithText(search.window.decorView, "使用输入的医院名称") != null }
        tap(search.window.decorView, "使用输入的医院名称")
        // Forwards whatever result code and intent the search screen set, so the form handles the
        // same reply it would get from it.
        shadowOf(jma).receiveResult(Intent(jma, SearchHospitalActivity::class.java), shadowOf(search).resultCode, shadowOf(search).resultIntent)

        jma.input("性别").performClick()
        pick("女")
        jma.input("获知渠道").performClick()
        pick("学会通知")
        jma.input("所在地区").performClick()
        // The area reply is "province,code,city,code"; the form keeps the two names joined by a
        // hyphen, as the check after submit shows.
        shadowOf(jma).receiveResult(Intent(jma, AreaListActivity::class.java), Activity.RESULT_OK,
            Intent().putExtra("intent_city", "广东省,44,广州市,4401"))

        choosePhoto(jma, File("stubs/server/media/green.png").absolutePath)
        waitFor("upload") { toast() == "图片上传成功" }
        // After a successful upload, the picture field's text holds the stored URL under
        // Constants.PICSTORE_SERVICE_PATH.
        val url = jma.field("执业证书照片").text!!
        assertTrue(url.startsWith(Constants.PICSTORE_SERVICE_PATH))

        submit(jma)
        // With every field valid, submitting opens the confirm dialog instead of sending right
        // away.
        val confirm = dialog(jma) as JoinMeetingConfirmDialog
        assertEquals("广东省-广州市", jma.field("所在地区").text)
        tap(confirm.requireView(), "确认提交")
        waitFor("sign-up") { jma.isFinishing }
        assertEquals("报名成功", toast())
        val sent = jma.valueList.associate { it.fieldId to it.value }
        // Values keyed by fieldId: 5 and 6 were never edited here, so they are sent with their
        // prefilled values.
        assertEquals(mapOf(1 to "张明", 2 to "女", 3 to PHONE, 4 to "南山社区卫生服务中心", 5 to "心内科", 6 to "主治医师", 7 to "广东省-广州市", 8 to "学会通知", 9 to url), sent)
        // A typed unit name is added to the server's hospital list, so a search on its prefix now
        // finds it.
        assertTrue(api("v2/content/hospital/getHospitalName?pojo=南山社区").toString().contains("南山社区卫生服务中心"))

        // Passing the form's own result code back lets the detail refresh; llVideoJoin hides once
        // the user is registered, and the player then starts.
        shadowOf(cda).receiveResult(Intent(cda, JoinMeetingActivity::class.java), shadowOf(jma).resultCode, null)
        waitFor("joined") { cda.vBinding.llVideoJoin.visibility == View.GONE }
        cda.vBinding.pvVideo.iv_start!!.performClick()
        // playUntil lets time pass until the player reports that it is playing.
        playUntil("playing") { cda.vBinding.pvVideo.player!!.isPlaying }
    }

    @Test
    fun aVideosFormChecksEachFieldBeforeConfirmingAndAPickedUnitIsNotAddedAsNew() {
        // Five fields: name, ID number and unit are required, while email and the multi-select
        // topic are optional.
        server.reset("""{"formFields":[
            {"fieldId":1,"fieldTitle":"姓名","fieldCode":"name","contentType":"input","inputFlag":true},
            {"fieldId":2,"fieldTitle":"身份证号","fieldCode":"identity","contentType":"input","inputFlag":true},
            {"fieldId":3,"fieldTitle":"邮箱","fieldCode":"email","contentType":"input","inputFlag":false},
            {"fieldId":4,"fieldTitle":"工作单位","fieldCode":"company","contentType":"input","inputFlag":true},
            {"fieldId":5,"fieldTitle":"关注方向","fieldCode":"topic","contentType":"more-select","inputFlag":false,"options":["心内","急诊","影像"]}]}""")
        login()
        val cda = detail("DATA_TYPE_VIDEO", "206").get()
        cda.vBinding.pvVideo.iv_start!!.performClick()
        // An unregistered user's video refuses to play and only toasts.
        assertEquals("报名后才能观看", toast())
        val jma = signUp(cda)
        assertEquals("110101199003071234", jma.input("身份证号").text.toString())

        // Each entry is (field to text) to the expected toast; null means the text is valid and is
        // just kept, so the later checks run with the earlier fields already fixed, and each
        // rejected submit leaves no confirm dialog.
        val mistakes = listOf("姓名" to "" to "请完善姓名", "姓名" to "Tom1" to "请填写真实姓名", "姓名" to "李雷" to null,
            "身份证号" to "11010119900307" to "身份证格式不正确", "身份证号" to "11010119900307123X" to null,
            "邮箱" to "li.lei@" to "邮箱格式不正确")
        for ((edit, said) in mistakes) {
            jma.input(edit.first).setText(edit.second)
            if (said == null) continue
            submit(jma)
            assertEquals(said, toast())
            assertNull(dialog(jma))
        }
        // A cleared optional email passes the checks and is sent as empty text.
        jma.input("邮箱").setText("")
        jma.input("工作单位").performClick()
        val search = follow(SearchHospitalActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("北京大学")
        val units = search.findViewById<RecyclerView>(R.id.rv_search)
        waitFor("units") { units.findViewHolderForAdapterPosition(0) != null }
        // Picking an existing row in the search list, rather than the typed text, keeps
        // uploadHospitalName false.
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_content).performClick()
        shadowOf(jma).receiveResult(Intent(jma, SearchHospitalActivity::class.java), shadowOf(search).resultCode, shadowOf(search).resultIntent)
        jma.input("关注方向").performClick()
        idle()
        val topics = (dialog(jma) as MeetingMoreCheckDialog).vBinding.recycler
        // The third option is ticked before the first, yet the sent value is "心内,影像", so options
        // are joined in list order, not tap order.
        listOf(2, 0).forEach { topics.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        tap(dialog(jma)!!.requireView(), "确定")
        submit(jma)
        val confirm = dialog(jma) as JoinMeetingConfirmDialog
        // The confirm dialog lists only the fields that have a value; the empty email is left out.
        assertEquals(listOf("姓名", "身份证号", "工作单位", "关注方向"), confirm.meetingInfoFields!!.map { it.fieldTitle })
        assertFalse(jma.uploadHospitalName)
        tap(confirm.requireView(), "确认提交")
        waitFor("sign-up") { jma.isFinishing }
        assertEquals(listOf("李雷", "11010119900307123X", "", "北京大学第一医院", "心内,影像"), jma.valueList.map { it.value })
        // The server's detail for video 206 now reports the user as registered.
        assertTrue(api("v2/media/video/open/details/206?password=")["registerFlag"].asBoolean)
    }

    /** An option that hides a field, then one without a hide list: the field shows again and is sent as filled in. */
    @Test
    fun anOptionWithoutAHideListShowsWhatAnotherOneHid() {
        server.reset("""{"formFields":[
            {"fieldId":1,"fieldTitle":"姓名","fieldCode":"name","contentType":"input","inputFlag":true},
            {"fieldId":6,"fieldTitle":"职称","fieldCode":"position","contentType":"input","inputFlag":false},
            {"fieldId":8,"fieldTitle":"获知渠道","fieldCode":"channel","contentType":"select","inputFlag":false,"selectHideFlag":true,
             "options":[{"optionValue":"其他","hideFieldIdList":"6"},{"optionValue":"学会通知"}]}]}""")
        login()
        val jma = signUp(detail("DATA_TYPE_VIDEO", "206").get())
        jma.input("获知渠道").performClick()
        pick("其他")
        assertTrue(jma.field("职称").userHide)
        jma.input("获知渠道").performClick()
        pick("学会通知")
        assertFalse(jma.field("职称").userHide)
        submit(jma)
        tap((dialog(jma) as JoinMeetingConfirmDialog).requireView(), "确认提交")
        waitFor("sign-up") { jma.isFinishing }
        // Field 6 shows again after the second choice and is sent with its prefilled value.
        assertEquals(listOf("张明", "主治医师", "学会通知"), jma.valueList.map { it.value })
    }

    @Test
    fun aPictureThatCannotBeUploadedLeavesTheFormUsable() {
        // Upload settings with no buckets, so the token request for the second picture is refused.
        server.reset("""{"upload":{"accessKey":"ak","secretKey":"sk","buckets":[],"tokenSeconds":60},
            "formFields":[{"fieldId":9,"fieldTitle":"执业证书照片","fieldCode":"certificate","contentType":"picture","inputFlag":true}]}""")
        login()
        val jma = signUp(detail("DATA_TYPE_VIDEO", "206").get())
        // An empty path is refused before any upload starts: a toast and no loading dialog.
        choosePhoto(jma, "")
        idle()
        assertEquals("上传图像为空", toast())
        assertNull(dialog(jma))
        choosePhoto(jma, File("stubs/server/media/green.png").absolutePath)
        // With a real file the upload gets as far as the token, which is refused, and the form
        // only toasts.
        waitFor("token refused") { toast() == "图片上传失败，请重新上传！" }
        // a frame drawn while the loading dialog showed lets its removal run
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(dialog(jma))
        submit(jma)
        // The required picture field is still empty, so submit stops at the check.
        assertEquals("请完善执业证书照片", toast())
    }
}
