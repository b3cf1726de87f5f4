/*
 * Builds the subject two/three page's basic-knowledge grid of WbItem entrances from
 * SubjectActualCombatVmBox and refreshes it whenever the box's observable entrance list changes.
 * initView creates the recycler, and initMustCondition registers the callback that refreshes it,
 * so the recycler must exist before any change notification fires.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.delegate;

import android.slc.adapter.CommonlyRecycler;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate.BaseDataChangeViewDelegate;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectActualCombatVmBox;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SimpleWbItemIconTextAdapter;

public class SubjectTwoThreeDelegate extends BaseDataChangeViewDelegate<SubjectActualCombatVmBox> {
    private CommonlyRecycler<WbItem> rvBasicKnowledgeRecycler;

    @Override
    protected void initView() {
        super.initView();
        // The span count equals the box's entrance count, so a list holding that many items fits
        // in one row; for example, a count of 4 gives four columns. A count below 1 makes
        // GridLayoutManager throw.
        GridLayoutManager gm = new GridLayoutManager(contentView.getContext(), vmBox.getBasicKnowledgeEntranceCount());
        rvBasicKnowledgeRecycler = new CommonlyRecycler.CommonlyRecyclerBuilder<>(contentView)
                .setLayoutManager(gm)
                .setRecyclerViewId(R.id.rv_basic_knowledge)
                .build(() -> {
                    SimpleWbItemIconTextAdapter adapter = new SimpleWbItemIconTextAdapter(vmBox.getBasicKnowledgeEntranceEntranceList());
                    // A tap sends the WbItem at that position to itemClickBasicKnowledgeEntrance.
                    adapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((adapter1, view, position) -> vmBox.itemClickBasicKnowledgeEntrance((WbItem) adapter1.getItem(position))));
                    return adapter;
                });
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();
        // Any property change on the entrance list triggers a full refresh of the grid, whatever
        // the propertyId.
        vmBox.getBasicKnowledgeEntranceListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                rvBasicKnowledgeRecycler.refresh();
            }
        });
    }
}
