/*
 * Receives JPush callbacks and turns two of them into app behaviour. A custom message posts a
 * message-update event on the EventBus each time it arrives. When its JSON extra has type
 * MEETING_PROVE, it also posts a certificate-update event. Tapping a notification parses its
 * extras, clears the launcher badge and posts a read event carrying the UUID. It then opens a
 * news, course or certificate screen chosen by the type field. JSON errors in either path are
 * printed and otherwise ignored.
 */
package com.ralrotro.education.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.ralrotro.education.ui.home.activity.NewsDetailActivity;
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity;
import com.ralrotro.education.ui.video.activity.CourseDetailActivity;
import com.ralrotro.library.bean.MessageEvent;
import com.ralrotro.library.utils.EventBusUtil;
import com.ralrotro.library.utils.LogUtil;

import org.json.JSONObject;

public class PushMessageService extends JPushMessageService {


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Posted before the extra is examined, so subscribers refresh even when the extra is
        // missing or is not valid JSON.
        EventBusUtil.postEventMsg(new MessageEvent("event_message_update"));
        String extra = customMessage.extra;
        if (extra != null) {
            try {
                JSONObject jppushExtras = new JSONObject(extra);
                LogUtil.e("jppushExtras...>" + jppushExtras.toString());
                // The has() check gives an empty string for an absent key, which matches no type,
                // so only an explicit MEETING_PROVE triggers the certificate event.
                String nTypeString = jppushExtras.has("type") ? jppushExtras.optString("type") : "";
                if (TextUtils.equals(nTypeString, "MEETING_PROVE")) {
                    EventBusUtil.postEventMsg(new MessageEvent("event_cert_update"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Arrival and dismissal of notifications, registration, connection and command results are
     * received but ignored.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onRegister(Context context, String s) {
    }

    @Override
    public void onConnected(Context context, boolean b) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    /**
     * 点击通知后打开对应页面
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String jgPushExtras = notificationMessage.notificationExtras;
        if (jgPushExtras != null) {
            try {
                JSONObject jgpushObj = new JSONObject(jgPushExtras);
                LogUtil.e("jgpushObj...>" + jgpushObj.toString());
                // All four fields default to empty strings when absent, and an empty id is still
                // forwarded to the detail screens.
                String extraId = jgpushObj.has("id") ? jgpushObj.optString("id") : "";
                String nTypeString = jgpushObj.has("type") ? jgpushObj.optString("type") : "";
                String pushUrl = jgpushObj.has("pushUrl") ? jgpushObj.optString("pushUrl") : "";
                String pushUUID = jgpushObj.has("UUID") ? jgpushObj.optString("UUID") : "";
                // The badge reset and the read event happen before the type is checked, so they
                // occur for every tap whose extras parse, including types that open no screen.
                JPushInterface.setBadgeNumber(this, 0);
                EventBusUtil.postEventMsg(new MessageEvent("event_message_read", pushUUID));
                Intent intent = new Intent();
                // VIDEO and SERIES both open CourseDetailActivity and differ only in the video
                // type extra; every branch except the certificate one passes the id and the same
                // forward-page label.
                if (TextUtils.equals(nTypeString, "NEWS")) {
                    intent.setClass(context, NewsDetailActivity.class);
                    intent.putExtra("intent_news_id", extraId);
                    intent.putExtra("intent_news_type", "1");
                    intent.putExtra("intent_forward_page", "消息推送");
                } else if (TextUtils.equals(nTypeString, "VIDEO")) {
                    intent.setClass(context, CourseDetailActivity.class);
                    intent.putExtra("intent_video_type", "DATA_TYPE_VIDEO");
                    intent.putExtra("intent_video_id", extraId);
                    intent.putExtra("intent_forward_page", "消息推送");
                } else if (TextUtils.equals(nTypeString, "SERIES")) {
                    intent.setClass(context, CourseDetailActivity.class);
                    intent.putExtra("intent_video_type", "DATA_TYPE_COURSE");
                    intent.putExtra("intent_video_id", extraId);
                    intent.putExtra("intent_forward_page", "消息推送");
                } else if (TextUtils.equals(nTypeString, "MEETING_PROVE")) {
                    intent.setClass(context, MyCertsListActivity.class);
                }

                // NEW_TASK is required because the context here is a service rather than an
                // Activity, and CLEAR_TOP drops any activities stacked above an existing instance
                // of the target. A type other than the four above leaves the intent with no target
                // class.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Without the action extra there is nothing to dispatch, so the method returns early.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            return;
        }

        if (nActionExtra.equals("my_extra1")) {

        } else if (nActionExtra.equals("my_extra2")) {

        } else if (nActionExtra.equals("my_extra3")) {

        }
    }

    /**
     * These result callbacks only delegate to the base class and add nothing of their own.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
