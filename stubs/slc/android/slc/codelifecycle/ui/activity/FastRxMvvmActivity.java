// Stand-in for the android.slc MVVM framework: the activity base that builds a data-bound content view over a view model.
package android.slc.codelifecycle.ui.activity;

import android.os.Bundle;
import android.slc.codelifecycle.ui.SlcContentViewHelper;
import android.slc.codelifecycle.vm.RxViewModel;
import android.slc.rxlifecycle.RxLifecycleDelegate;
import android.slc.toolbar.ISlcToolBarDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * onCreate runs, in order: initViewModel, initViewBefore, the content view from setContentView()
 * (bound when it is a data-binding layout), initSlcToolBarDelegate, onBindView, registerLiveEvent
 * and initViewLater. firstShow follows on the first onResume.
 */
public abstract class FastRxMvvmActivity<V extends ViewDataBinding, VM extends RxViewModel> extends SupportActivity {

    protected VM viewModel;
    protected ISlcToolBarDelegate mSlcToolBarDelegate;
    private V dataBinding;
    private View contentView;
    private boolean shownOnce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        if (viewModel != null) {
            viewModel.initRxLifecycle(new RxLifecycleDelegate(this));
            SlcContentViewHelper.observeViewModel(this, viewModel, this, this::startActivity);
        }
        initViewBefore();

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout shelf = SlcContentViewHelper.createShelf(inflater);
        contentView = SlcContentViewHelper.createContentView(inflater, shelf, setContentView());
        shelf.addView(contentView);
        super.setContentView(shelf);
        dataBinding = SlcContentViewHelper.bind(contentView);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }

        mSlcToolBarDelegate = initSlcToolBarDelegate();
        onBindView(savedInstanceState);
        registerLiveEvent();
        initViewLater();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shownOnce) {
            shownOnce = true;
            firstShow();
        }
    }

    /**
     * The content: a layout id (Integer) or a View.
     */
    public abstract Object setContentView();

    /**
     * Makes the view model of the VM type this class declares. Override to take it elsewhere.
     */
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(getThisVmClass());
    }

    public void initViewBefore() {
    }

    public void onBindView(@Nullable Bundle savedInstanceState) {
    }

    protected void registerLiveEvent() {
    }

    public void initViewLater() {
    }

    protected void firstShow() {
    }

    /**
     * Null means no toolbar.
     */
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        return null;
    }

    public V getDataBinding() {
        return dataBinding;
    }

    public View getContentView() {
        return contentView;
    }

    public Class<VM> getThisVmClass() {
        return SlcContentViewHelper.findTypeArgument(getClass(), RxViewModel.class);
    }

    public <T extends ViewModel> T getVmByActivityProvider(Class<T> vmClass) {
        return new ViewModelProvider(this).get(vmClass);
    }
}
