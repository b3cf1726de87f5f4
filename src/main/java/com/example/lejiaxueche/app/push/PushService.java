/*
 * Subclasses the JPush common service unchanged, giving the app its own service class for the SDK.
 */
package com.example.lejiaxueche.app.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
