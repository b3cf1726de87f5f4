/*
 * Builds the daily SMS code value: a constant plus today's yyyy-MM-dd date, MD5-hashed and
 * trimmed.
 */
package com.example.lejiaxueche.slc.app.appbase.utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;

/**短信验证码加密规则(常量值+当前日期转换成yyyy-MM-dd格式后转MD5，
 * 截取第5到31位后转小写)
 */

public class SmsValueUtils {

    public static String getFinalSmsValue(){
        String baseSmsValue= ConstantsBase.Value.VALUE_SMS_VALUE
                +TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd");
        // The 32-character MD5 hex keeps indices 5 to 30, 26 characters.
        return EncryptUtils.encryptMD5ToString(baseSmsValue).substring(5,31).toLowerCase();
    }
}
