/*
 * Binds IconSkillBean rows, each holding a horizontal strip of images. convert writes the name and
 * a picture count, turns the item's resource ids into NormalMenuBean entries with empty labels,
 * and hands them to initAdapter. initAdapter gives the row's NoTouchRecyclerView a new
 * NormalMenuAdapter and a horizontal LinearLayoutManager. The recyclerView and list fields are
 * shared scratch state that every bind overwrites.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconSkillBean;
import com.example.lejiaxueche.mvp.ui.widget.NoTouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IconSkillAdapter extends BaseQuickAdapter<IconSkillBean, BaseViewHolder> {


    private NoTouchRecyclerView recyclerView;
    private RelativeLayout rl_view;
    private NormalMenuAdapter normalMenuAdapter;
    private List<NormalMenuBean> list = new ArrayList<>();

    private Context context;

    public IconSkillAdapter(Context context, List<IconSkillBean> iconSkillBeanList) {
        super(R.layout.item_icon_skill, iconSkillBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconSkillBean item) {
        helper.setText(R.id.tv_skill_name, item.getSkillName());
        // The count is shown with the 张 suffix, e.g. 6 becomes "6张".
        helper.setText(R.id.tv_skill_child_num, item.getSkillChildNum() + "张");
        // A fresh list is built for each bind, so each row shows only its own item's images.
        list = new ArrayList<>();
        // An item with no resource ids yields an empty list and so an empty strip.
        for (int i = 0; i < item.getResIds().size(); i++) {
            NormalMenuBean normalMenuBean = new NormalMenuBean(item.getResIds().get(i), "");
            list.add(normalMenuBean);
        }
        recyclerView = helper.getView(R.id.rv_icon_skill);
        rl_view = helper.getView(R.id.rl_view);

        // Must run after both recyclerView and list are assigned for this row, since initAdapter
        // reads those fields rather than taking parameters.
        initAdapter();
    }

    private void initAdapter() {
        normalMenuAdapter = new NormalMenuAdapter(context, R.layout.layout_normal_large_image, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(normalMenuAdapter);
    }

}
