/*
 * Binds numbered IconListBean rows, each with a horizontal image strip. convert writes the title
 * and picture count and collects the item's four picture fields into NormalMenuBean entries.
 * initAdapter then attaches a new NormalMenuAdapter with a horizontal layout to the row's
 * NoTouchRecyclerView.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.ui.widget.NoTouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IconSkillListAdapter extends BaseQuickAdapter<IconListBean, BaseViewHolder> {

    private NoTouchRecyclerView recyclerView;
    private NormalMenuAdapter normalMenuAdapter;
    private List<NormalMenuBean> list = new ArrayList<>();
    private Context context;

    public IconSkillListAdapter(Context context, List<IconListBean> iconSkillBeanList) {
        super(R.layout.item_icon_skill_list, iconSkillBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconListBean item) {
        // Numbering is one-based from the adapter position, e.g. position 0 with type2 "A" shows
        // "1.A".
        helper.setText(R.id.tv_skill_name, (helper.getAdapterPosition() + 1) + "." + item.getType2());
        helper.setText(R.id.tv_skill_child_num, item.getCount() + "张图片");
        list = new ArrayList<>();

        // Exactly four entries are added, in pic1 to pic4 order, whatever getCount reports.
        list.add(new NormalMenuBean(item.getPic1(), ""));
        list.add(new NormalMenuBean(item.getPic2(), ""));
        list.add(new NormalMenuBean(item.getPic3(), ""));
        list.add(new NormalMenuBean(item.getPic4(), ""));

        recyclerView = helper.getView(R.id.rv_icon_skill);
        // Called after list and recyclerView are set for this row, since initAdapter reads those
        // fields rather than taking parameters.
        initAdapter();
    }

    private void initAdapter() {
        normalMenuAdapter = new NormalMenuAdapter(context, R.layout.layout_normal_large_image, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(normalMenuAdapter);
    }
}
