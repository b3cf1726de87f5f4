/*
 * Lists either online sign-up schools or profession entries in a bottom sheet capped at 30% of the
 * window height. Tapping a row posts a SignUpSchoolEvent with the row position and the picked
 * item, then closes the sheet. The school list is used if it is set; otherwise the profession list
 * is used.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.app.data.event.SignUpSchoolEvent;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolChangeAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SchoolChangeDialog extends BottomPopupView {
  private Context context;
  private RecyclerView recyclerView;
  private List<OnlineSignUpSchoolsBean> list;
  private SchoolChangeAdapter schoolChangeAdapter;
  private int position;
  private List<ProfessionBean> listSpecial;

  /**
   * The two constructors differ only in parameter order, because both List types erase to the same
   * type.
   */
  public SchoolChangeDialog(@NonNull Context context, int position, List<OnlineSignUpSchoolsBean> list) {
    super(context);
    this.context = context;
    this.position = position;
    this.list = list;
  }

  public SchoolChangeDialog(@NonNull Context context, List<ProfessionBean> listSpecial, int position) {
    super(context);
    this.context = context;
    this.position = position;
    this.listSpecial = listSpecial;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.layout_signup_place;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    recyclerView = findViewById(R.id.rv_signUp_place);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    GridItemDecoration gridItemDecoration = new GridItemDecoration(context, 1);
    gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(context, R.drawable.custom_divider));
    recyclerView.addItemDecoration(gridItemDecoration);
    // Exactly one list must be non-null. If neither is set, the adapter stays null and
    // setOnItemClickListener throws.
    if (list != null) {
      schoolChangeAdapter = new SchoolChangeAdapter(context, position, list);
    } else if (listSpecial != null) {
      schoolChangeAdapter = new SchoolChangeAdapter(context, position, listSpecial);
    }
    recyclerView.setAdapter(schoolChangeAdapter);

    schoolChangeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null) {
          EventBus.getDefault().post(new SignUpSchoolEvent(position, list.get(position), null));
        } else {
          EventBus.getDefault().post(new SignUpSchoolEvent(position, null, listSpecial.get(position)));
        }
        dialog.dismiss();
      }
    });
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected void onDismiss() {
  }

  @Override
  protected int getMaxHeight() {
    // For example, a 2000 px window caps the sheet at 600 px; the list scrolls beyond that.
    return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
  }
}
