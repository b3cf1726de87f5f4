/*
 * App-wide ViewModel that holds a keyed in-memory cache, with the auth token as one entry, plus
 * user, location and main data boxes. It is reached through getInstance.
 */
package com.example.lejiaxueche.slc.app.appbase.vm;

import android.app.Application;
import android.slc.commonlibrary.util.ViewModelProviderFactory;

import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.example.lejiaxueche.slc.app.module.location.domain.LocationVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

/**全局仓库管理vm
 */

public class GlobalDataVm extends AndroidViewModel {


    private final CacheMemoryUtils baseCacheMemoryUtils;
    public final UserVmBox userVmBox;
    public final LocationVmBox locationVmBox;
    public final MainVmBox mainVmBox;

    public GlobalDataVm(Application application) {
        super(application);
        // Named "baseCache" memory cache with a capacity of 512 entries.
        baseCacheMemoryUtils = CacheMemoryUtils.getInstance("baseCache", 512);
        userVmBox =new UserVmBox();
        locationVmBox =new LocationVmBox();
        mainVmBox=new MainVmBox();
    }

    public static GlobalDataVm getInstance(){
        // Obtained from the app-level provider rather than constructed, so callers share the
        // instance that provider keeps.
        return ViewModelProviderFactory.getAppViewModelProvider().get(GlobalDataVm.class);
    }

    public <T>  T getData(String key){
        return baseCacheMemoryUtils.get(key);
    }

    public <T> T getData(String key,T defaultValue){
        return baseCacheMemoryUtils.get(key,defaultValue);
    }

    public void putData(String key, Object value){
        baseCacheMemoryUtils.put(key, value);
    }

    public String getToken(){
        // Falls back to "Bearer " when no token has been stored. Otherwise it returns the stored
        // string as given to setToken.
        return getData("Authorization","Bearer ");
    }

    public void setToken(String token){
        putData("Authorization",token);
    }

    /**
     * Clears the cache, including the token, and the user and location boxes; mainVmBox keeps its
     * state.
     */
    public void clearAllData(){
        baseCacheMemoryUtils.clear();
        userVmBox.clear();
        locationVmBox.clear();
    }
}
