/*
 * Drives the user's "mine" page, which shows an avatar, a four-slot progress chart and a
 * four-column grid of quick-entry items. onBindView puts the chart in its empty state and builds
 * the grid from the view model's current fast-entry list. registerLiveEvent links view model
 * events to two dialogs that start an activity, reloads the chart whenever the exam process list
 * changes, and refreshes the grid when the fast-entry data changes. loadSubjectProcess turns the
 * exam process list and the score list into chart progress and per-slot status text. The view
 * model is initialised only on first show.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.slc.adapter.CommonlyRecycler
import android.slc.adapter.click.SlcOnItemClickListenerProxy
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lejiaxueche.R
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean
import com.example.lejiaxueche.databinding.MainFragmentMineBinding
import com.example.lejiaxueche.mvp.ui.dialog.BindSchoolDialog
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem
import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SimpleWbItemIconTextAdapter
import com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm

class MainMineFragment: AppMvvmBaseFragment<MainFragmentMineBinding, MainMineVm>() {
    /**
     * Assigned in onBindView and read by the fast-entry observer; if that observer fires before
     * assignment, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var fastEntryCommonlyRecycler : CommonlyRecycler<WbItem>
    override fun setContentView(): Any {
        return R.layout.main_fragment_mine
    }

    /**
     * 加载完布局后的方法
     * @param savedInstanceState Bundle?
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        super.onBindView(savedInstanceState)
        // The avatar URL comes from the user held in the view model's userVmBox; the unchecked
        // `as` cast throws if iv_user_head is not an ImageView.
        Glide.with(this)
            .load(viewModel.userVmBox.getUser().avatarUrl)
            .apply(GlideUtils.getUserIconRequestOptions())
            .into(findViewById(R.id.iv_user_head) as ImageView)
        // Each of the four slots starts with its subject label and the not-started text, and keeps
        // them until loadSubjectProcess receives an item for that subject.
        dataBinding.processChart.setTitle(1,StringUtils.getString(R.string.main_label_student1),StringUtils.getString(R.string.main_label_student_has_not_started))
        dataBinding.processChart.setTitle(2,StringUtils.getString(R.string.main_label_student2),StringUtils.getString(R.string.main_label_student_has_not_started))
        dataBinding.processChart.setTitle(3,StringUtils.getString(R.string.main_label_student3),StringUtils.getString(R.string.main_label_student_has_not_started))
        dataBinding.processChart.setTitle(4,StringUtils.getString(R.string.main_label_student4),StringUtils.getString(R.string.main_label_student_has_not_started))
        // Every setProcess call in this file passes 4 first and a second value from 0 to 4; 0 here
        // is the state before any subject is reached.
        dataBinding.processChart.setProcess(4,0)
        dataBinding.processChart.setColor(ColorUtils.getColor(R.color.colorPrimary))

        // The grid lives in rv_normal_menus inside contentView and lays items out four per row.
        fastEntryCommonlyRecycler = CommonlyRecycler.CommonlyRecyclerBuilder<WbItem>(contentView)
            .setRecyclerViewId(R.id.rv_normal_menus)
            .setLayoutManager(GridLayoutManager(context,4))
            .build(object :
                CommonlyRecycler.OnLoadAdapterListener<WbItem> {
                override fun loadAdapter(): BaseQuickAdapter<WbItem, BaseViewHolder> {
                    // The adapter is built once from the LiveData value at build time, so later
                    // updates reach the screen only through the refresh in the fast-entry
                    // observer.
                    return SimpleWbItemIconTextAdapter(viewModel.getFastEntryLd().value).apply {
                        // The tap goes through SlcOnItemClickListenerProxy before the view model
                        // receives the tapped item, which is cast to WbItem.
                        setOnItemClickListener(SlcOnItemClickListenerProxy(OnItemClickListener { adapter, view, position ->
                            viewModel.settingItemClick(adapter.getItem(position) as WbItem)
                        }))
                    }
                }
            })
    }

    /**
     * 注册VM中的Event事件
     */
    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // The dialog is shown only while the fragment has an activity; the event value supplies
        // the activity class and extras used on OK.
        viewModel.getShowBingSchoolLd().observe(this, Observer {
            activity?.let { fragmentActivity ->
                BindSchoolDialog(fragmentActivity, object : BindSchoolDialog.OnOKClick {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                        // `it` is the value of the outer LiveData event, not the dialog.
                        val intent = Intent(activity, it.startActivityClass)
                        intent.putExtras(it.bundle)
                        startActivity(intent)
                    }

                }).show()
            }
        })

        // Every property change on this observable field reloads the whole chart from both lists.
        viewModel.drivingExamProcessListOf.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadSubjectProcess()
            }
        })
        // Each emission of the fast-entry data only refreshes the existing recycler; the adapter
        // is not rebuilt.
        viewModel.getFastEntryLd().observeInFragment(this, Observer {
            fastEntryCommonlyRecycler.refresh()
        })
        // A second event shows a two-button prompt: cancel only dismisses it, and OK dismisses it
        // and starts the activity described by the event, like the bind-school dialog.
        viewModel.getShowBingSchoolHandsomeLd().observe(this, Observer {
            CommonDialog(activity ,StringUtils.getString(R.string.label_prompt)
                ,StringUtils.getString(R.string.main_label_un_bind_hint_bind_driving_school)
                ,StringUtils.getString(R.string.action_cancel)
                ,StringUtils.getString(R.string.main_label_bind)
                , object : CommonDialog.OnCancelClick {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
                , object : CommonDialog.OnOKClick {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                        val intent = Intent(activity, it.startActivityClass)
                        intent.putExtras(it.bundle)
                        startActivity(intent)
                    }
                }).show()
        })
    }

    /**
     * 延迟初始化的业务方法
     */
    override fun initViewLater() {
        super.initViewLater()
        // Hands the view model to the layout so its binding expressions can read from it.
        dataBinding.vm = viewModel
    }
    /**
     * 加载科目进度
     */
    private fun loadSubjectProcess(){
        // position holds the subject of the previous item, and progress is set only when the
        // current subject is greater. For subjects [1, 2, 3], the calls are setProcess(4,1), (4,2)
        // and (4,3). For [3, 1], only (4,3) is set, and position then becomes 1.
        var position = 0
        var stuStatusStr = ""
        // Both casts are unchecked and throw if the field holds null.
        val drivingExamProcessList = viewModel.drivingExamProcessListOf.get() as List<DrivingExamProcessBean>
        val trainingScoreList = viewModel.trainingScoreListOf.get() as List<TrainingScoreBean>
        // The index is unused. subject is parsed with toInt, which throws NumberFormatException on
        // non-numeric text. Subjects outside 1 to 4 match no branch and are skipped.
        CollectionUtils.forAllDo(drivingExamProcessList){index, item ->
            when(item.subject.toInt()){
                1 ->{
                    if(position < 1){
                        dataBinding.processChart.setProcess(4,1)
                    }
                    position = 1
                    // stuStatus is compared with the localised resource text, so it matches only
                    // when it equals that string exactly. A pass gives a score or the pass text, a
                    // fail gives the main_label_student_autistic text, and anything else gives the
                    // in-progress text.
                    stuStatusStr = if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student1_qualified))){
                        // A passed subject shows its score when a score entry with the same subject
                        // value exists, and the passed text otherwise.
                        val trainingScoreBean =  CollectionUtils.find(trainingScoreList){
                            StringUtils.equals(it.subject,item.subject)
                        } as TrainingScoreBean?
                        if (trainingScoreBean == null) StringUtils.getString(R.string.main_label_student1_qualified)
                        else StringUtils.getString(R.string.main_label_score_x_fraction,trainingScoreBean.score)
                    }else if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student1_qualified_no))){
                        StringUtils.getString(R.string.main_label_student_autistic)
                    }else{
                        StringUtils.getString(R.string.main_label_student_processing)
                    }
                    // A repeated subject overwrites this slot's title with the later item's
                    // status. It does not advance progress, because position then equals the
                    // subject.
                    dataBinding.processChart.setTitle(1,StringUtils.getString(R.string.main_label_student1),stuStatusStr)
                }
                2 ->{
                    // Subject 2 follows the same steps as subject 1, but with its own pass and
                    // fail strings. Its score lookup again matches on the subject value.
                    if(position < 2){
                        dataBinding.processChart.setProcess(4,2)
                    }
                    position = 2
                    stuStatusStr = if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student2_qualified))){
                        val trainingScoreBean =  CollectionUtils.find(trainingScoreList){
                            StringUtils.equals(it.subject,item.subject)
                        } as TrainingScoreBean?
                        if (trainingScoreBean == null) StringUtils.getString(R.string.main_label_student2_qualified)
                        else StringUtils.getString(R.string.main_label_score_x_fraction,trainingScoreBean.score)
                    }else if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student2_qualified_no))){
                        StringUtils.getString(R.string.main_label_student_autistic)
                    }else{
                        StringUtils.getString(R.string.main_label_student_processing)
                    }
                    dataBinding.processChart.setTitle(2,StringUtils.getString(R.string.main_label_student2),stuStatusStr)
                }
                3 ->{
                    // Subject 3 works the same way as the branches above it, writing slot 3 and
                    // the progress value 3.
                    if(position < 3){
                        dataBinding.processChart.setProcess(4,3)
                    }
                    position = 3
                    stuStatusStr = if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student3_qualified))){
                        val trainingScoreBean =  CollectionUtils.find(trainingScoreList){
                            StringUtils.equals(it.subject,item.subject)
                        } as TrainingScoreBean?
                        if (trainingScoreBean == null) StringUtils.getString(R.string.main_label_student3_qualified)
                        else StringUtils.getString(R.string.main_label_score_x_fraction,trainingScoreBean.score)
                    }else if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student3_qualified_no))){
                        StringUtils.getString(R.string.main_label_student_autistic)
                    }else{
                        StringUtils.getString(R.string.main_label_student_processing)
                    }
                    dataBinding.processChart.setTitle(3,StringUtils.getString(R.string.main_label_student3),stuStatusStr)
                }
                4 ->{
                    // Subject 4 is the last slot, so setProcess(4,4) shows every step reached.
                    if(position < 4){
                        dataBinding.processChart.setProcess(4,4)
                    }
                    position = 4
                    stuStatusStr = if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student4_qualified))){
                        val trainingScoreBean =  CollectionUtils.find(trainingScoreList){
                            StringUtils.equals(it.subject,item.subject)
                        } as TrainingScoreBean?
                        if (trainingScoreBean == null) StringUtils.getString(R.string.main_label_student4_qualified)
                        else StringUtils.getString(R.string.main_label_score_x_fraction,trainingScoreBean.score)
                    }else if(TextUtils.equals(item.stuStatus, StringUtils.getString(R.string.main_label_student4_qualified_no))){
                        StringUtils.getString(R.string.main_label_student_autistic)
                    }else{
                        StringUtils.getString(R.string.main_label_student_processing)
                    }
                    // The score text is built from main_label_score_x_fraction with the matching
                    // entry's score. When no score entry has this subject, the pass text is shown
                    // instead.
                    dataBinding.processChart.setTitle(4,StringUtils.getString(R.string.main_label_student4),stuStatusStr)
                }
            }
        }
    }

    /**
     * 第一次可见后的业务方法
     */
    override fun firstShow() {
        super.firstShow()
        // The view model is started here, on first visibility, not in onBindView. The observers
        // registered above are already in place when it runs.
        viewModel.initVm()
    }
}
