/*
 * Holds app-wide string keys for MMKV storage, intent extras and events, and picks the server base
 * URLs at startup. When Constants is first touched, HOST_API is read from MMKV, and the init block
 * maps it to the test, beta or release URL set. It then derives the H5 page links and the news
 * path from those bases. Property initializers and init run in declaration order, so anything
 * built from WAP_BASE_URL or H5_BASE_URL must be declared after the init block. The init runs once
 * per process, so a later change to the saved switch does not rewrite these URLs here.
 */
package com.ralrotro.education.consts

import android.text.TextUtils
import com.ralrotro.library.utils.MMKVUtil

object Constants {

    //mmkv保存接口开关的key值
    const val SP_SWITCH_API = "SP_API"
    /**
     * MMKV keys for further switches; of the switch keys, only SP_SWITCH_API is read inside this
     * object.
     */
    const val SP_SWITCH_DEV = "SP_DEV"
    const val SP_SWITCH_LOG = "SP_LOG"
    const val SP_SWITCH_NIGHT = "SP_NIGHT"

    //PV uv 类型
    const val PVUV_TYPE_VIDEO="VIDEO"
    const val PVUV_TYPE_SERIES="SERIES"
    const val PVUV_TYPE_NEWS="NEWS"

    //切换服务器标识
    const val API_HOST_DEBUG = "API_DEBUG"
    const val API_HOST_BETA = "API_BETA"
    const val API_HOST_RELEASE = "API_RELEASE"

    //各服务器地址
    var HOST_API = MMKVUtil.getInstance().decode(SP_SWITCH_API, -1) as Int
    /**
     * These four are declared without initializers, so every branch of the when below must assign
     * all of them or the object won't compile.
     */
    var API_SERVER_URL: String?
    var WAP_BASE_URL: String?
    var H5_BASE_URL: String?
    var SENSORS_DATA_URL: String?
    var WEB_AGREEMENT: String
    var WEB_PRIVACY: String
    var WEB_CANCEL_ACCOUNT: String
    var MEETING_AGREEMENT: String
    var WEB_ABOUT: String

    // 新闻详情地址
    var NEWS_DETAIL_PATH: String

    init {
        //默认api开关的内容（未保存开关时按默认服务器标识选择）
        val host =
            if (HOST_API == -1) {
                // With no saved index, the first branch whose flag equals API_HOST_RELEASE
                // decides; as written that is the third, so host becomes 2 and the release set is
                // used.
                when {
                    TextUtils.equals(API_HOST_RELEASE, API_HOST_DEBUG) -> 0
                    TextUtils.equals(API_HOST_RELEASE, API_HOST_BETA) -> 1
                    TextUtils.equals(API_HOST_RELEASE, API_HOST_RELEASE) -> 2
                    else -> 0
                }
            } else {
                HOST_API
            }
        // 0 selects the test set and 1 the beta set; any other value, such as 2 or an unexpected
        // 7, falls through to the release set.
        when (host) {
            0 -> {//测试服务器
                API_SERVER_URL = "https://test.edu-host.example/"
                WAP_BASE_URL = "https://mobiletest.edu-host.example/"
                H5_BASE_URL = "https://test5ch5.edu-host.example/"
                // The test server reports to the default analytics project, while beta and release
                // both report to production.
                SENSORS_DATA_URL = "https://datasink.edu-host.example/sa?project=default"
            }

            1 -> {//预发布服务器
                API_SERVER_URL = "https://apibeta.edu-host.example/"
                WAP_BASE_URL = "https://mobilebeta.edu-host.example/"
                H5_BASE_URL = "https://beta5ch5.edu-host.example/"
                SENSORS_DATA_URL = "https://datasink.edu-host.example/sa?project=production"
            }

            else -> {
                API_SERVER_URL = "https://api.edu-host.example/"
                WAP_BASE_URL = "https://mobile.edu-host.example/"
                H5_BASE_URL = "https://h5c.edu-host.example/"
                SENSORS_DATA_URL = "https://datasink.edu-host.example/sa?project=production"
            }
        }
        // These links must come after the when so that H5_BASE_URL is already set; with host 1
        // this yields the beta H5 base followed by #/service-agreement.
        WEB_AGREEMENT = "${H5_BASE_URL}#/service-agreement"
        WEB_PRIVACY = "${H5_BASE_URL}#/privacy-policy"
        WEB_CANCEL_ACCOUNT = "${H5_BASE_URL}#/account-cancellation"
        MEETING_AGREEMENT = "${H5_BASE_URL}#/informed-privacy"
        WEB_ABOUT = "${H5_BASE_URL}#/about-us"

        // Built from WAP_BASE_URL, so it follows the chosen server the same way the H5 links do.
        NEWS_DETAIL_PATH = WAP_BASE_URL + "?#/new/article/"
    
    }



    /**
     * Fixed address that stays the same whichever server the switch selects.
     */
    const val PICSTORE_SERVICE_PATH = "https://store-pics.edu-host.example/"

    //SP键值
    const val SP_USER_TOKEN = "sp_user_token"
    const val SP_USER_INFO = "sp_user_info"
    const val SP_DEVICE_ID = "sp_device_id"
    const val SP_MINE_GUIDE = "sp_mine_guide"
    const val SP_GUIDE_PAGE = "sp_guide_page"

    //各事件标志
    const val EVENT_LOGIN_SUCCESS = "event_login_success"
    const val EVENT_LOGINOUT_SUCCESS = "event_loginout_success"
    const val EVENT_DURATION_UPDATE = "event_duration_update"
    const val EVENT_CERT_UPDATE = "event_cert_update"
    const val EVENT_MESSAGE_READ = "event_message_read"
    const val EVENT_MESSAGE_UPDATE = "event_message_update"


    // 是否同意隐私政策
    const val SP_AGREED_PRIVACYPOLICY = "sp_agreed_privacypolicy"

    //首次引导
    const val SP_FIRST_GUIDE = "sp_first_guide"

    // 首页引导
    const val SP_HOME_GUIDE = "sp_home_guide"

    // 考试表单
    var EDU_EXAM_FORM = "${WAP_BASE_URL}#/form/collection/"



    //跳转参
    const val INTENT_WEB_TITLE = "intent_web_title"
    const val INTENT_WEB_URL = "intent_web_url"
    const val INTENT_WEB_PATH = "intent_web_path"
    const val INTENT_COURSE_DETAIL = "intent_course_detail"
    const val INTENT_VIDEO_TYPE = "intent_video_type"
    const val INTENT_VIDEO_ID = "intent_video_id"
    const val INTENT_PROJECT_ID = "intent_project_id"
    const val INTENT_PROGRAM_ID = "intent_program_id"
    const val INTENT_HOME_TYPE = "intent_home_type"
    const val INTENT_SEARCH_KEY = "intent_search_key"
    const val INTENT_SEARCH_TITLE = "intent_search_title"
    const val INTENT_SELECT_TAG = "intent_select_tag"
    const val INTENT_HOSPITAL = "intent_hospital"
    const val INTENT_CITY = "intent_city"
    const val INTENT_DEPART_TAG = "intent_depart_tag"
    const val INTENT_BACK_STATUS= "intent_back_status"
    const val INTENT_SEARCH_CONTENT= "intent_search_content"
    const val INTENT_CERT_ID= "intent_cert_id"
    const val INTENT_IS_INPUT= "intent_is_input"
    const val INTENT_PAPER_ID= "intent_paper_id"
    const val INTENT_NEWS_TYPE= "intent_news_type"
    const val INTENT_NEWS_ID= "intent_news_id"
    const val INTENT_PAPER_TYPE= "intent_paper_type"
    const val INTENT_SEARCH_TYPE= "intent_search_type"
    const val INTENT_HOME_TAB_INFO= "intent_home_tab_info"
    const val INTENT_WEB_CHANGE_TITLE= "intent_web_change_title"
    const val INTENT_FORWARD_PAGE= "intent_forward_page"

    //data type
    const val DATA_TYPE_COURSE= "DATA_TYPE_COURSE"
    const val DATA_TYPE_VIDEO= "DATA_TYPE_VIDEO"
    const val SP_JPUSH_ID = "sp_jpush_id" //极光的推送ID

    const val DATA_SERIES_VIDEO= "SERIES_VIDEO"
    const val DATA_VIDEO_SERIES= "VIDEO_SERIES"
    const val DATA_LIVE= "LIVE"

    const val SP_VIDEO_SUPPLY = "sp_video_supply"

    //ICP备案
    var ICP_OFFICIAL_WEB="https://beian.miit.gov.cn/"

}
