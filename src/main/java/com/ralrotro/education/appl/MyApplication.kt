/*
 * Application entry point: onCreate records the instance for the companion's context getters and
 * opens MMKV. It then configures logging, the HTTP client and the web process from stored switches
 * and system properties. Push, analytics and X5 start in initSDK, which runs here only when
 * privacy consent is stored.
 */
package com.ralrotro.education.appl

import android.content.Context
import android.content.Intent
import app.analytics.HeaderInterceptor
import cn.jpush.android.api.JPushInterface
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.util.X5ProcessInitService
import com.ralrotro.library.base.BaseApplication
import com.ralrotro.library.utils.HttpManager
import com.ralrotro.library.utils.MMKVUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.net.URI

class MyApplication : BaseApplication() {

    companion object {
        private var instance: MyApplication? = null

        fun instance(): MyApplication? = instance

        /**
         * Throws a NullPointerException if called before onCreate has set the instance.
         */
        fun getAppContext(): Context = instance!!.applicationContext

        fun getMyContext(): Context = getAppContext()

        /**
         * 七牛上传：系统属性 upload.server（如 http://host:port/）指向别的上传服务器，否则按七牛默认区域
         */
        fun uploadManager(): UploadManager {
            val server = System.getProperty("upload.server") ?: return UploadManager()
            // A new manager is built on every call; only the URI's authority (host and port) and
            // scheme are used, an https scheme turns HTTPS on, any other scheme leaves it off, and
            // any path is ignored.
            val uri = URI(server)
            return UploadManager(
                Configuration.Builder().zone(FixedZone(arrayOf(uri.authority))).useHttps(uri.scheme == "https").build()
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MMKV 最先初始化：Constants 与 MMKVUtil 都依赖它
        initMMKV()
        // Logging stays off unless the stored switch is true.
        initLogger(MMKVUtil.getInstance().decode(Constants.SP_SWITCH_LOG, false) as Boolean)
        // 系统属性 api.server.url 可把接口指向别的服务器
        HttpManager.setHttpManager(System.getProperty("api.server.url") ?: Constants.API_SERVER_URL, HeaderInterceptor())
        // The web process is named after the package with a ":web" suffix.
        setWebProcess(this, "$packageName:web")
        // 已同意隐私政策时直接初始化，否则等启动页同意后再初始化
        if (MMKVUtil.getInstance().decode(Constants.SP_AGREED_PRIVACYPOLICY, false) as Boolean) {
            initSDK()
        }
    }

    /**
     * 初始化第三方 SDK（推送、统计、X5）
     */
    fun initSDK() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(Constants.SENSORS_DATA_URL))
        startService(Intent(this, X5ProcessInitService::class.java))
    }
}
