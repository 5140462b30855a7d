/*
 * Contract between the listening screen and its presenter. The view receives question data, an
 * error message and download status. The presenter, typed on that view through NormalPresenter,
 * loads data by id and starts a download whose status is sent back through showDownload.
 */
package io.dcloud.H58E83894.ui.make.listen;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.make.PracticeQuestionData;
import io.dcloud.H58E83894.http.callback.RequestImp;
import io.dcloud.H58E83894.permission.RxPermissions;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 听力详情
 */
public interface ListenConstruct {

    interface View extends MyBaseView {
        void showData(PracticeQuestionData data);

        void showErrorResult(String msg);

        void showDownload(DownloadStatus status);
    }

    abstract class Presenter extends NormalPresenter<View> {
        abstract void getData(String id);

        abstract void startDownload(String playPath, RxDownload rxDownload, RxPermissions rxPermissions, RequestImp<DownloadStatus> requestImp);
    }
}
