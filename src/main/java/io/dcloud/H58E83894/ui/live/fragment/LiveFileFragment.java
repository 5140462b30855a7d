/*
 * Shows the course and homework file list for a live room and keeps it in step with homework bus
 * events. Files arrive by two paths: setFileData appends a batch, and the RX_BUS_MSG_HOMEWORK
 * subscription adds or removes single files by status. Both paths create the adapter if it is
 * missing, so setFileData may run before the view exists, and initRv then reuses the same adapter.
 */
package io.dcloud.H58E83894.ui.live.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import io.dcloud.H58E83894.ui.live.adapter.LiveFileAdapter;
import io.dcloud.H58E83894.ui.live.data.FileData;
import io.dcloud.H58E83894.ui.live.data.ReceiveMsgData;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 课件和文件列表
 */
public class LiveFileFragment extends Fragment {
    private RecyclerView rvFile;
    private LiveFileAdapter fileAdapter;
    private Disposable homeworkDisposable;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        rvFile = root.findViewById(R.id.rvFile);
        initRv();

        // The subscription is kept so onDestroyView can dispose it; otherwise events would keep
        // reaching a destroyed list.
        homeworkDisposable = RxBus.get().register("RX_BUS_MSG_HOMEWORK", ReceiveMsgData.class)
                .subscribe(data -> {
                    dealFile(data);
                });

    }

    @Override
    public void onDestroyView() {
        if (homeworkDisposable != null) {
            homeworkDisposable.dispose();
            homeworkDisposable = null;
        }
        super.onDestroyView();
    }

    private void initRv() {
        rvFile.setLayoutManager(new LinearLayoutManager(getContext()));
        if (fileAdapter == null) {
            fileAdapter = new LiveFileAdapter();
        }
        // The empty view is inflated without a parent, and the adapter shows it while the list has
        // no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.live_empty_view, null);
        fileAdapter.setEmptyView(emptyView);
        rvFile.setAdapter(fileAdapter);
    }

    private void dealFile(ReceiveMsgData data) {
        if (fileAdapter == null) {
            return;
        }
        // Status 3 announces a new homework file: a toast appears and a FileData with file status
        // 0 is appended. Status 4 removes every entry whose id equals the message's file id. All
        // other statuses are ignored.
        if (data.getStatus() == 3) {
            ToastUtils.showShort("老师下发作业啦");
            FileData fileData = new FileData();
            fileData.setFileStatus(0);
            fileData.setId(data.getFileId());
            fileData.setName(data.getFileName());
            fileData.setFile(data.getFileUrl());
            fileAdapter.addData(fileData);
        } else if (data.getStatus() == 4) {
            List<FileData> list = fileAdapter.getData();
            // Example with ids a, b, b and b removed: at i=1 b is removed, i steps back and then
            // forward to 1 again, and the second b is removed, leaving only a.
            for (int i = 0; i < list.size(); i++) {
                FileData fileData = list.get(i);
                if (fileData.getId().equals(data.getFileId())) {
                    fileAdapter.remove(i);
                    // the next item has moved into slot i
                    i--;
                }
            }
        }
    }

    public void setFileData(List<FileData> list) {
        if (fileAdapter == null) {
           fileAdapter = new LiveFileAdapter();
        }
        fileAdapter.addData(list);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_file;
    }
}
