/*
 * A WebChromeClient for the meeting agreement page that ignores progress updates and keeps default
 * title handling.
 */
package com.ralrotro.education.ui.video.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView

class MeetingAgreementChromeClient:WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {}
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
