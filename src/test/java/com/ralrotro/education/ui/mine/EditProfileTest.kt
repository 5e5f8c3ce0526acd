/*
 * Edits the profile opened from the Mine tab. The main test runs two avatar uploads and the sex
 * and title pickers. It also makes round trips through the hospital search, department tag and
 * area screens, then checks the server record and the Mine tab. Each chooser hands its result back
 * to the editor through returnResult, and the editor fills the matching form field from it.
 * rowWithText finds a row by text in any nested view after forcing a layout at 1080x4000. avatar
 * drives the picture dialog and the picker. The other tests cover name and email checks, a failed
 * upload, the hospital search falling back to typed text, the one-tag department limit and back
 * navigation in the area list.
 */
package com.ralrotro.education.ui.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.mine.activity.AreaListActivity
import com.ralrotro.education.ui.mine.activity.DepartmentActivity
import com.ralrotro.education.ui.mine.activity.EditUserInfoActivity
import com.ralrotro.education.ui.mine.activity.SearchHospitalActivity
import com.ralrotro.education.widget.dialog.PictureSelectDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** M4: edit profile, with its avatar upload, pickers and the hospital, department and area screens. */
class EditProfileTest : MineTestBase() {

    private fun openEditor(): EditUserInfoActivity {
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.ll_my_info).performClick()
        val edit = follow(EditUserInfoActivity::class.java)
        waitFor("profile in the form") { text(edit.window.decorView, R.id.et_name) == "张明" }
        return edit
    }

    private fun row(rv: RecyclerView, index: Int): View {
        // A layout pass on every call gives holders to rows that arrived since the last call.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The row of [rv] showing [label] (a hospital row also names its provider after it). */
    private fun rowWithText(rv: RecyclerView, label: String): View {
        // `&&` binds before `||`, so a view matches if it is a TextView whose text starts with the
        // label, or a group with any matching descendant.
        fun shows(v: View): Boolean = v is TextView && v.text.startsWith(label) || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        // Lists fill asynchronously, so the test waits until some row matches before picking the
        // first one.
        waitFor("row $label") { (0 until (rv.adapter?.itemCount ?: 0)).any { shows(row(rv, it)) } }
        return (0 until rv.adapter!!.itemCount).map { row(rv, it) }.first { shows(it) }
    }

    /**
     * before gets the picked file ahead of the pick, so a test can change or delete it first.
     */
    private fun avatar(edit: EditUserInfoActivity, name: String, before: (File) -> Unit = {}) {
        edit.findViewById<View>(R.id.rl_head).performClick()
        idle()
        val choose = dialog(edit) as PictureSelectDialog
        pickerReady()
        tap(choose.requireView(), "从相册选择")
        pick(edit, photo(name).also(before))
    }

    /**
     * A blocking request; `!!` throws if the response has no body.
     */
    private fun fetch(url: String): ByteArray = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    @Test
    fun editProfileWithTwoAvatarsPickersAndTheThreeChooserScreens() {
        agreed()
        loggedIn()
        // Granting the media permissions lets the gallery choice reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        val edit = openEditor()
        val form = edit.window.decorView

        avatar(edit, "first.png")
        // uImage holds the server path, starting with PICSTORE_SERVICE_PATH, once the upload is
        // done.
        waitFor("first upload") { edit.uImage.startsWith(Constants.PICSTORE_SERVICE_PATH) }
        val first = edit.uImage
        avatar(edit, "second.png")
        // Waiting for a value that differs from the first keeps a stale first upload from passing
        // as the second.
        waitFor("second upload") { edit.uImage != first && edit.uImage.startsWith(Constants.PICSTORE_SERVICE_PATH) }
        val key = edit.uImage.removePrefix(Constants.PICSTORE_SERVICE_PATH)
        // The key after the prefix serves the exact bytes of second.png, so the later upload
        // replaced the earlier one.
        assertArrayEquals(photo("second.png").readBytes(), fetch(server.baseUrl() + "files/" + key))

        edit.findViewById<View>(R.id.rl_sex).performClick()
        // Item 1 of the sex list is "female" and item 3 of the title list is "chief physician".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("女", text(form, R.id.tv_sex))
        edit.findViewById<View>(R.id.rl_titles).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        assertEquals("主任医师", text(form, R.id.tv_titles))

        edit.findViewById<View>(R.id.rl_hospital).performClick()
        val search = follow(SearchHospitalActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("华西")
        // In a hospital row, ll_content takes the click, not the row itself.
        rowWithText(search.findViewById(R.id.rv_search), "四川大学华西医院").findViewById<View>(R.id.ll_content).performClick()
        returnResult(edit, search)
        assertEquals("四川大学华西医院", text(form, R.id.tv_hospital))

        edit.findViewById<View>(R.id.rl_depart).performClick()
        val depart = follow(DepartmentActivity::class.java)
        rowWithText(depart.findViewById(R.id.rv_level2), "呼吸内科").performClick()
        // The counter reads selected/allowed, here one of one.
        assertEquals("已选（1/1）", text(depart.window.decorView, R.id.tv_select))
        tap(depart.window.decorView, "确定")
        waitFor("labels saved") { depart.isFinishing }
        returnResult(edit, depart)
        assertEquals("呼吸内科", text(form, R.id.tv_depart))

        edit.findViewById<View>(R.id.rl_city).performClick()
        val area = follow(AreaListActivity::class.java)
        rowWithText(area.findViewById(R.id.rv_city), "广东省").performClick()
        rowWithText(area.findViewById(R.id.rv_city), "深圳市").performClick()
        returnResult(edit, area)
        // The form shows province and city joined by a hyphen, but the server record keeps only
        // the city name.
        assertEquals("广东省-深圳市", text(form, R.id.tv_city))

        edit.findViewById<View>(R.id.tv_save).performClick()
        waitFor("saved") { edit.isFinishing }
        assertEquals("资料修改成功", lastToast())
        val saved = api("v2/users/account/info/detail")
        assertEquals(edit.uImage, saved["userPic"].asString)
        assertEquals("女", saved["sex"].asString)
        assertEquals("主任医师", saved["title"].asString)
        assertEquals("呼吸内科", saved["department"].asString)
        assertEquals("深圳市", saved["cityName"].asString)
        returnResult(main, edit)
        // The tab reloads only after the editor's result reaches main, and then shows the hospital
        // under the name.
        waitFor("Mine tab reloaded") { text(mine().requireView(), R.id.tv_des) == "四川大学华西医院" }
    }

    @Test
    fun saveNeedsANameAndAWellFormedEmail() {
        agreed()
        loggedIn()
        val edit = openEditor()
        // A blank-only name counts as empty: the save button is not selected, yet a click still
        // runs the check and toasts.
        edit.findViewById<EditText>(R.id.et_name).setText("  ")
        assertFalse(edit.findViewById<View>(R.id.tv_save).isSelected)
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("姓名不能为空", lastToast())
        edit.findViewById<EditText>(R.id.et_name).setText("张明远")
        edit.findViewById<EditText>(R.id.et_email).setText("zhang@")
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("邮箱格式不正确", lastToast())
        assertFalse(edit.isFinishing)
        // A refused save leaves the server's name unchanged.
        assertEquals("张明", api("v2/users/account/info/detail")["name"].asString)
    }

    @Test
    fun aMissingOrFailedAvatarIsNotSaved() {
        // This user has no userPic on the server.
        server.reset("""{"users":[{"id":"10001","mobilePhone":"$PHONE","password":"$PASSWORD","name":"张明"}]}""")
        agreed()
        loggedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        val edit = openEditor()
        avatar(edit, "lost.png") { it.delete() } // the picked file is gone before the upload reads it
        waitFor("upload refused") { lastToast() == "图片上传失败，请重新上传" }
        // A failed upload leaves uImage empty and closes the picture dialog.
        assertEquals("", edit.uImage)
        assertTrue(dialog(edit) == null)
        edit.findViewById<View>(R.id.tv_save).performClick()
        waitFor("saved") { edit.isFinishing }
        assertEquals("", api("v2/users/account/info/detail")["userPic"].asString) // not "null", nor the local file
    }

    @Test
    fun hospitalSearchReturnsTheTypedNameWhenNothingOrNothingFittingIsFound() {
        agreed()
        loggedIn()
        val search = launch(SearchHospitalActivity::class.java)
        val page = search.window.decorView
        page.findViewById<EditText>(R.id.et_search).setText("医院")
        val rv = page.findViewById<RecyclerView>(R.id.rv_search)
        // The broad query lists hospitals; the matching row holds the manual entry option.
        val last = rowWithText(rv, "四川大学华西医院")
        tap(last, "手动输入")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_search).visibility)

        // The trailing space is kept and shows up unchanged in the result.
        page.findViewById<EditText>(R.id.et_search).setText("社区卫生站 ")
        waitFor("no match") { page.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, rv.visibility)
        tap(page, "使用输入的医院名称")
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("社区卫生站 ", shadowOf(search).resultIntent.getStringExtra("intent_hospital"))
        // intent_is_input tells the caller that the name was typed rather than picked from the
        // list.
        assertTrue(shadowOf(search).resultIntent.getBooleanExtra("intent_is_input", false))
    }

    @Test
    fun departmentTakesOneTagAndNeedsOne() {
        agreed()
        loggedIn()
        val depart = launch(DepartmentActivity::class.java)
        val page = depart.window.decorView
        tap(page, "确定")
        // Confirming with no tag toasts and does not finish.
        assertEquals("尚未选择科室标签", lastToast())
        val level2 = depart.findViewById<RecyclerView>(R.id.rv_level2)
        rowWithText(level2, "心内科").performClick()
        rowWithText(level2, "神经内科").performClick()
        // A second tag while one is chosen is refused with a toast.
        assertEquals("最多只能选择1个科室标签", lastToast())
        rowWithText(level2, "心内科").performClick() // deselects
        assertEquals("已选（0/1）", text(page, R.id.tv_select))
        // Switching the first-level category to surgery changes the second-level list before the
        // pick.
        rowWithText(depart.findViewById(R.id.rv_level1), "外科").performClick()
        rowWithText(level2, "急诊科").performClick()
        assertEquals("已选（1/1）", text(page, R.id.tv_select))
        // Waiting for the chip in rv_choose checks that the pick is shown as chosen.
        rowWithText(depart.findViewById(R.id.rv_choose), "急诊科") // the chosen tag's chip
        tap(page, "确定")
        waitFor("labels saved") { depart.isFinishing }
        assertEquals("急诊科", shadowOf(depart).resultIntent.getStringExtra("intent_depart_tag"))
        // The tag is saved on the server as userLabels before the screen finishes.
        assertEquals("急诊科", api("v2/users/account/info/detail")["userLabels"].asString)
    }

    @Test
    fun areaBackFromCitiesListsTheProvincesAgain() {
        agreed()
        val area = launch(AreaListActivity::class.java)
        val rv = area.findViewById<RecyclerView>(R.id.rv_city)
        rowWithText(rv, "浙江省").performClick()
        rowWithText(rv, "宁波市")
        // Back from the city level returns to the provinces instead of finishing.
        area.onBackPressed()
        assertFalse(area.isFinishing)
        rowWithText(rv, "四川省").performClick()
        rowWithText(rv, "绵阳市").performClick()
        // The result joins province, its code, city and its code with commas.
        assertEquals("四川省,51,绵阳市,5107", shadowOf(area).resultIntent.getStringExtra("intent_city"))
    }
}
