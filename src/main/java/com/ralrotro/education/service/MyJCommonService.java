/*
 * Subclass of the JPush common service that overrides nothing and inherits all of its behaviour.
 */
package com.ralrotro.education.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {

}
