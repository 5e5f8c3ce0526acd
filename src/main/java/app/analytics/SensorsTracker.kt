/*
 * Forwards app analytics to the Sensors Data SDK singleton. It turns string resource ids into
 * event names through the application context, and Kotlin maps into JSONObject properties. Most
 * wrappers catch and print exceptions so that a tracking failure does not reach the caller.
 * trackTimerStart and trackTimerEnd work as a pair keyed by the same resolved event name. login,
 * registerSuperProperties and splitToArrayMap feed identity, shared properties and array values
 * into the same SDK.
 */
package app.analytics

import androidx.annotation.StringRes
import com.ralrotro.education.appl.MyApplication
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SensorsTracker {
  companion object{
    @JvmStatic
    fun trackEvent(@StringRes strId:Int, params: Map<String, Any?>){
      try {
        // The resource id is resolved at call time, so the event name is whatever string the
        // application context returns for it now.
        SensorsDataAPI.sharedInstance().track(
          MyApplication.getAppContext().getString(strId), toJsonObject(params)
        )
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }

    @JvmStatic
    fun trackTimerStart(@StringRes stringId:Int){
      try {
        SensorsDataAPI.sharedInstance().trackTimerStart(MyApplication.getAppContext().getString(stringId))
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }

    @JvmStatic
    fun trackTimerEnd(@StringRes stringId:Int,jsonObject: JSONObject){
      try {
        SensorsDataAPI.sharedInstance().trackTimerEnd(MyApplication.getAppContext().getString(stringId),jsonObject)
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }


    fun registerSuperProperties(
      params: Map<String, Any?>
    ) {
      try {
        // Only JSONException is caught here, while the other wrappers catch any Exception.
        SensorsDataAPI.sharedInstance().registerSuperProperties(toJsonObject(params))
      } catch (exception: JSONException) {
        exception.printStackTrace()
      }
    }

    fun toJsonObject(params: Map<String, Any?>): JSONObject {
      val jsonObject = JSONObject()
      for ((key, value) in params) {
        jsonObject.put(key, value)
      }
      return jsonObject
    }

    fun login(loginId: String, params: Map<String, Any?>?) {
      try {
        // A null map logs in with the id alone, while an empty map still goes through the overload
        // that takes properties.
        if (params == null) {
          SensorsDataAPI.sharedInstance().login(loginId)
        } else {
          SensorsDataAPI.sharedInstance().login(loginId, toJsonObject(params))
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }

    fun logout() {
      SensorsDataAPI.sharedInstance().logout()
    }

    fun splitToArrayMap(key: String, value: String): Map<String, Any> {
      val map: MutableMap<String, Any> = LinkedHashMap()
      // A blank key or value yields an empty map. Otherwise "a,b" becomes {key: ["a","b"]}, and
      // the empty pieces from "a,,b" are kept.
      if (key.isNotBlank() && value.isNotBlank()) {
        val list = value.split(",")
        map[key] = JSONArray(list)
      }
      return map
    }

  }
}
