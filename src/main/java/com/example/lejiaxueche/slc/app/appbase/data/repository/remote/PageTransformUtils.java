/*
 * Builds RxJava mapping functions that reshape a response wrapper between a server page, a plain
 * list and the adapter's PageModel. Each function creates a new wrapper and copies the response
 * code. A missing payload still yields a wrapper whose data is a non-null PageModel, except in
 * page2List, which leaves the data unset.
 */
package com.example.lejiaxueche.slc.app.appbase.data.repository.remote;

import android.slc.adapter.PageModel;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.entity.Page;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PageTransformUtils {

    public static <T> Function<SlcEntity<Page<T>>, SlcEntity<PageModel<T>>> page2PageModelMap() {
        // A null Page gives a PageModel with only its default fields. The status is not copied
        // here, unlike in page2List.
        return pageSlcEntity -> {
            SlcEntity<PageModel<T>> returnSlcEntity = new SlcEntity<>();
            returnSlcEntity.setCode(pageSlcEntity.getCode());

            PageModel<T> pageModel = new PageModel<>();
            returnSlcEntity.setData(pageModel);

            Page<T> page = pageSlcEntity.getData();
            if (page != null) {
                pageModel.setList(page.getRows());
                pageModel.setPages(page.getPages());
                pageModel.setCurrent(page.getCurrent());
                pageModel.setIsLastPage(page.isLastPage());
                pageModel.setTotal(page.getTotal());
                pageModel.setSize(page.getSize());
            }

            return returnSlcEntity;
        };
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<PageModel<T>>> list2PageModelMap() {
        return list2PageModelMap(false);
    }

    public static <T> Function<SlcEntity<List<T>>, SlcEntity<PageModel<T>>> list2PageModelMap(boolean autoFillVirtualPage) {
        return pageSlcEntity -> {
            SlcEntity<PageModel<T>> returnSlcEntity = new SlcEntity<>();
            returnSlcEntity.setCode(pageSlcEntity.getCode());

            PageModel<T> pageModel = new PageModel<>();
            // A plain list is always treated as the last page, whether or not a virtual second
            // page is added.
            pageModel.setIsLastPage(true);
            returnSlcEntity.setData(pageModel);

            List<T> listData = pageSlcEntity.getData();
            // A null payload becomes an empty list, so size and total come out as 0 and the
            // adapter gets a real list.
            if (listData == null) {
                listData = new ArrayList<>();
            }

            // A virtual second page is added only for a non-empty list. For example, 5 items with
            // the flag on give pages 2, current 1, total 6 and size 5. With the flag off, or with
            // an empty list, they give pages 1, current 1, total 5 and size 5.
            if (autoFillVirtualPage && !listData.isEmpty()) {
                pageModel.setPages(2);
                pageModel.setCurrent(1);
                // 虚拟出第二页，总数多计一条
                pageModel.setTotal(listData.size() + 1);
            } else {
                pageModel.setPages(1);
                pageModel.setCurrent(1);
                pageModel.setTotal(listData.size());
            }

            pageModel.setSize(listData.size());

            pageModel.setList(listData);
            return returnSlcEntity;
        };
    }

    public static <T> Function<SlcEntity<Page<T>>, SlcEntity<List<T>>> page2List() {
        return pageSlcEntity -> {
            SlcEntity<List<T>> returnSlcEntity = new SlcEntity<>();
            // Both status and code are copied. A null Page leaves the data unset rather than
            // giving an empty list.
            returnSlcEntity.setStatus(pageSlcEntity.getStatus());
            returnSlcEntity.setCode(pageSlcEntity.getCode());

            if (pageSlcEntity.getData() != null) {
                returnSlcEntity.setData(pageSlcEntity.getData().getRows());
            }

            return returnSlcEntity;
        };
    }

}
