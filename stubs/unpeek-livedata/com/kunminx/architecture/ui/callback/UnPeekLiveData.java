// Stand-in for UnPeek-LiveData: the variant whose value anyone holding it may set.
package com.kunminx.architecture.ui.callback;

public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
