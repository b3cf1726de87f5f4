// Stand-in for the android.slc MVVM framework: what its activity and fragment bases share to build their content.
package android.slc.codelifecycle.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.slc.code.domain.StartActivityComponent;
import android.slc.codelifecycle.vm.RxViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class SlcContentViewHelper {

    /**
     * Starts activities for {@link #observeViewModel}.
     */
    public interface ActivityStarter {
        void startActivity(Intent intent);
    }

    private SlcContentViewHelper() {
    }

    /**
     * The vertical layout that holds the developer's content view. A toolbar delegate puts its
     * toolbar above the content view in it.
     */
    public static LinearLayout createShelf(LayoutInflater inflater) {
        LinearLayout shelf = new LinearLayout(inflater.getContext());
        shelf.setOrientation(LinearLayout.VERTICAL);
        shelf.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return shelf;
    }

    /**
     * content is what setContentView() returned: a layout id, inflated with the shelf's layout
     * params, or a ready view.
     */
    public static View createContentView(LayoutInflater inflater, ViewGroup shelf, Object content) {
        if (content instanceof Integer) {
            return inflater.inflate((Integer) content, shelf, false);
        }
        if (content instanceof View) {
            return (View) content;
        }
        throw new IllegalArgumentException("setContentView() must return a layout id or a View, not " + content);
    }

    /**
     * The binding of a data-binding layout, or null for a plain one.
     */
    @SuppressWarnings("unchecked")
    public static <V extends ViewDataBinding> V bind(View contentView) {
        Object bound = contentView.getTag(androidx.databinding.library.R.id.dataBinding);
        if (bound instanceof ViewDataBinding) {
            return (V) bound;
        }
        Object tag = contentView.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            return DataBindingUtil.bind(contentView);
        }
        return null;
    }

    /**
     * The first type argument, from the class upwards, that is a subclass of base: the view model
     * class a screen declares as its VM.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> findTypeArgument(Class<?> clazz, Class<? super T> base) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    if (argument instanceof Class && base.isAssignableFrom((Class<?>) argument)) {
                        return (Class<T>) argument;
                    }
                }
            }
        }
        return (Class<T>) base;
    }

    /**
     * Carries out the view model's startActivity, fillResult and finish events on the activity.
     * The result observer is registered before the finish observer, so a result set just before
     * finishing is in place when the activity finishes.
     */
    public static void observeViewModel(LifecycleOwner owner, RxViewModel viewModel, Activity activity, ActivityStarter starter) {
        viewModel.getStartActivityLd().observe(owner, component -> starter.startActivity(createIntent(activity, component)));
        viewModel.getFillResultLd().observe(owner, bundle -> {
            Intent data = new Intent();
            if (bundle != null) {
                data.putExtras(bundle);
            }
            activity.setResult(Activity.RESULT_OK, data);
        });
        viewModel.getFinishLd().observe(owner, unused -> activity.finish());
    }

    private static Intent createIntent(Activity activity, StartActivityComponent component) {
        Intent intent = new Intent(activity, component.getStartActivityClass());
        Bundle bundle = component.getBundle();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
