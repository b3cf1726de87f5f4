/*
 * Shows a full-screen form for a pickup place and a phone number, and hands both to a
 * caller-supplied callback when the user confirms. The place comes from one of two bottom pickers.
 * Each picker reports its choice back through EventBus, and onEvent writes that choice into the
 * place text. The dialog registers with EventBus in onCreate and unregisters in onStop, so it only
 * receives events while it is started.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.data.event.PointEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReceiveDialog extends Dialog {
  private Context context;
  private TextView tv_place, tv_collection, tv_user_phone;
  private EditText et_phone;
  private ImageView iv_close;
  private Button btn_sure;
  private OnSureClick onSureClick;
  private OnNewSureClick onNewSureClick;
  private String phone, collectionPoint, place;
  private BasePopupView xPopupPlace;
  /**
   * id is handed back unchanged to the confirm callback. index holds the position from the last
   * PointEvent and is passed to SignUpPlaceDialog each time that picker opens.
   */
  private int id, index;
  private List<CollectionPointBean> collectionPointBeans = new ArrayList<>();
  private List<String> list = new ArrayList<>();

  /**
   * Used with a string list of places. collectionPointBeans stays an empty list and onSureClick
   * stays null, so confirming goes through onNewSureClick.
   */
  public ReceiveDialog(@NonNull Context context, int id, String place, String phone, List<String> list, OnNewSureClick onNewSureClick) {
    super(context);
    this.context = context;
    this.phone = phone;
    this.place = place;
    this.id = id;
    this.list = list;
    this.onNewSureClick = onNewSureClick;
  }

  /**
   * Used with collection point beans. list keeps its empty initial value, so tapping tv_collection
   * opens SignUpPlaceDialog. Both constructors erase to the same List parameter, so only the
   * callback type tells the overloads apart.
   */
  public ReceiveDialog(@NonNull Context context, int id, String place, String phone, List<CollectionPointBean> collectionPointBeans, OnSureClick onSureClick) {
    super(context);
    this.context = context;
    this.phone = phone;
    this.place = place;
    this.collectionPointBeans = collectionPointBeans;
    this.onSureClick = onSureClick;
    this.id = id;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_receive);
    Window dialogWindow = this.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Outside touches do not close the dialog; iv_close calls dismiss instead.
    this.setCanceledOnTouchOutside(false);
    DisplayMetrics d = context.getResources().getDisplayMetrics();
    // The window spans the whole display in pixels, and its background is made transparent so only
    // the layout's own drawing shows.
    lp.width = d.widthPixels;
    lp.height = d.heightPixels;
    dialogWindow.setAttributes(lp);
    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    dialogWindow.setGravity(Gravity.CENTER);
    initView();
    // Registration comes after initView because onEvent writes to tv_place, which initView
    // assigns.
    EventBus.getDefault().register(this);
  }

  private void initView() {
    tv_place = findViewById(R.id.tv_place);
    tv_collection = findViewById(R.id.tv_collection);
    et_phone = findViewById(R.id.et_phone);
    tv_user_phone = findViewById(R.id.tv_user_phone);
    iv_close = findViewById(R.id.iv_close);
    btn_sure = findViewById(R.id.btn_sure);
    // place and phone must both be non-null, since isEmpty is called on them. A preset place is
    // shown as fixed text and its picker trigger is hidden.
    if (!place.isEmpty()) {
      tv_place.setText(place);
      tv_collection.setVisibility(View.GONE);
    } else {
      tv_collection.setVisibility(View.VISIBLE);
    }
    if (!phone.isEmpty()) {
      et_phone.setText(phone);
      // A preset phone cannot be focused for editing, and the "use my number" shortcut is hidden.
      et_phone.setFocusable(false);
      tv_user_phone.setVisibility(View.GONE);
    } else {
      tv_user_phone.setVisibility(View.VISIBLE);
    }
    tv_collection.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A non-empty string list selects ReceivePlaceDialog; otherwise the collection point
        // picker opens with the last chosen index.
        if (list != null && list.size() > 0) {
          xPopupPlace = new XPopup.Builder(context).enableDrag(false)
                          .isDestroyOnDismiss(true)
                          .popupAnimation(PopupAnimation.TranslateFromBottom)
                          .asCustom(new ReceivePlaceDialog(context, list))
                          .show();
        } else {
          xPopupPlace = new XPopup.Builder(context).enableDrag(false)
                          .isDestroyOnDismiss(true)
                          .popupAnimation(PopupAnimation.TranslateFromBottom)//动画效果
                          .asCustom(new SignUpPlaceDialog(context, index, collectionPointBeans))
                          .show();
        }
      }
    });
    tv_user_phone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // decodeString falls back to "" when the key is missing. In that case the field is set to
        // empty text rather than left unchanged.
        if (MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") != null) {
          et_phone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        }
      }
    });
    btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both values are read back from the views, so a place set by onEvent and a typed phone
        // are what get validated and sent.
        if (et_phone.getText().toString().isEmpty() || tv_place.getText().toString().isEmpty()) {
          ToastUtil.normal(context, "领取信息不得为空");
        } else {
          // onSureClick takes precedence. The dialog is passed to the callback, and this click
          // does not dismiss it.
          if (onSureClick != null) {
            onSureClick.OnClick(ReceiveDialog.this, id, tv_place.getText().toString(), et_phone.getText().toString());
          } else {
            onNewSureClick.OnClick(ReceiveDialog.this, id, tv_place.getText().toString(), et_phone.getText().toString());
          }
        }
      }
    });
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The subscriber takes any posted object and acts only on the two event types. A PointEvent also
   * stores the point's sign-up id in collectionPoint and its position in index.
   */
  @Subscriber
  public void onEvent(Object event) {
    if (event instanceof PointEvent) {
      tv_place.setText(((PointEvent) event).point.getRegisterName());
      index = ((PointEvent) event).position;
      collectionPoint = ((PointEvent) event).point.getSignupId();
    } else if (event instanceof CommonStringEvent) {
      tv_place.setText(((CommonStringEvent) event).getContent());
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // This pairs with the register call in onCreate.
    EventBus.getDefault().unregister(this);
  }

  public interface OnSureClick {
    void OnClick(Dialog exchangeDialog, int id, String place, String phone);
  }

  public interface OnNewSureClick {
    void OnClick(Dialog exchangeDialog, int id, String place, String phone);
  }
}
