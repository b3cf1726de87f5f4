// Stand-in for the android.slc MVVM framework: the fragment base that builds a data-bound content view over a view model.
package android.slc.codelifecycle.ui.fragment;

import android.os.Bundle;
import android.slc.codelifecycle.ui.SlcContentViewHelper;
import android.slc.codelifecycle.vm.RxViewModel;
import android.slc.rxlifecycle.RxLifecycleDelegate;
import android.slc.toolbar.ISlcToolBarDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The first onCreateView runs, in order: initViewModel, initViewBefore, the content view from
 * setContentView() (bound when it is a data-binding layout), initSlcToolBarDelegate, onBindView,
 * registerLiveEvent and initViewLater. The fragment is still CREATED then, so these may register
 * activity-result launchers. The content view is kept, and given back if the view is created
 * again. firstShow runs when the fragment is first visible, before onSupportVisible.
 */
public abstract class FastRxMvvmFragment<V extends ViewDataBinding, VM extends RxViewModel> extends SupportFragment {

    protected VM viewModel;
    protected ISlcToolBarDelegate mSlcToolBarDelegate;
    private V dataBinding;
    private View contentView;
    private LinearLayout shelf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (shelf != null) {
            if (shelf.getParent() instanceof ViewGroup) {
                ((ViewGroup) shelf.getParent()).removeView(shelf);
            }
            return shelf;
        }
        initViewModel();
        if (viewModel != null) {
            viewModel.initRxLifecycle(new RxLifecycleDelegate(this));
            SlcContentViewHelper.observeViewModel(this, viewModel, requireActivity(), this::startActivity);
        }
        initViewBefore();

        shelf = SlcContentViewHelper.createShelf(inflater);
        contentView = SlcContentViewHelper.createContentView(inflater, shelf, setContentView());
        // Clicks on empty areas stay in this fragment instead of reaching views below it.
        contentView.setClickable(true);
        shelf.addView(contentView);
        dataBinding = SlcContentViewHelper.bind(contentView);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }

        mSlcToolBarDelegate = initSlcToolBarDelegate();
        onBindView(savedInstanceState);
        registerLiveEvent();
        initViewLater();
        return shelf;
    }

    @Override
    protected void onFirstSupportVisible() {
        super.onFirstSupportVisible();
        firstShow();
    }

    /**
     * The content: a layout id (Integer) or a View.
     */
    public abstract Object setContentView();

    /**
     * Makes the view model of the VM type this class declares, scoped to this fragment. Override
     * to take it elsewhere, e.g. from {@link #getVmByActivityProvider}.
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

    /**
     * Looks the id up in the content view.
     */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public Class<VM> getThisVmClass() {
        return SlcContentViewHelper.findTypeArgument(getClass(), RxViewModel.class);
    }

    public <T extends ViewModel> T getVmByActivityProvider(Class<T> vmClass) {
        return new ViewModelProvider(requireActivity()).get(vmClass);
    }
}
