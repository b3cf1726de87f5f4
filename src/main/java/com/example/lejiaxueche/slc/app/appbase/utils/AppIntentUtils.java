/*
 * Packs one Serializable value under the shared "intentData" key, either into an Intent aimed at a
 * target class (built with the app context from Utils) or into a Bundle, and reads that value back
 * from an Intent.
 */
package com.example.lejiaxueche.slc.app.appbase.utils;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.io.Serializable;

/**app_intent工具类
 */

public class AppIntentUtils {

    public static  <T extends Serializable> Intent getIntentByData(T t, Class<?> toClazz){
        Intent intent=new Intent(Utils.getApp(),toClazz);
        intent.putExtra("intentData", t);
        return intent;
    }

    public static<T extends Serializable> T getIntentData(Intent intent){
        // Unchecked cast: a stored value of another type throws only where the caller uses it as
        // T.
        return (T) intent.getSerializableExtra("intentData");
    }

    public static<T extends Serializable> Bundle getBundleByIntentData(T t){
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentData", t);
        return bundle;
    }

}
