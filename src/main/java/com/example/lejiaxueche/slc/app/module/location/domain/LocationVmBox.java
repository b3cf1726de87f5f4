/*
 * Keeps the latest map location in an observable field and, each time that field changes to a
 * non-null fix, writes the longitude and latitude as strings into the shared MMKV store under
 * "lon" and "lat".
 */
package com.example.lejiaxueche.slc.app.module.location.domain;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocation;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.AffiliatedVmBox;

public class LocationVmBox extends AffiliatedVmBox {

    public final ObservableField<AMapLocation> aMapLocationOf = new ObservableField<>();

    /**
     * Typed Void, so this field can hold nothing but null; only its change notifications can carry
     * meaning.
     */
    public final ObservableField<Void> notifyGetLocationOf = new ObservableField<>();

    public LocationVmBox() {
        aMapLocationOf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AMapLocation aMapLocation = aMapLocationOf.get();
                // Setting the field to null leaves the last stored coordinates untouched. These
                // keys go to MMKV, not to the SPUtils "location" file that LocationSp reads.
                if (aMapLocation != null) {
                    MmkvHelper.getInstance().getMmkv().encode("lon", String.valueOf(aMapLocation.getLongitude()));
                    MmkvHelper.getInstance().getMmkv().encode("lat", String.valueOf(aMapLocation.getLatitude()));
                }
            }
        });
    }
}
