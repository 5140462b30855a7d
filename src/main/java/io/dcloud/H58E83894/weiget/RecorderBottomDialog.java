package io.dcloud.H58E83894.weiget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zlw.main.recorderlib.RecordManager;

import io.dcloud.H58E83894.ui.make.lexicalResource.view.VoiceRecordView;

/**
 * 底部弹出的录音面板：一弹出就开始录音，最长 maxRecordTime 秒；
 * 用户点上传时把录音文件和时长交给 listener（弹窗不自己关闭）。
 */
public class RecorderBottomDialog extends BottomSheetDialogFragment {

    private final VoiceRecordView.OnUploadFileListener listener;
    private final long maxRecordTime;
    private VoiceRecordView recordView;

    public RecorderBottomDialog(VoiceRecordView.OnUploadFileListener listener, long maxRecordTime) {
        this.listener = listener;
        this.maxRecordTime = maxRecordTime;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        recordView = new VoiceRecordView(requireContext());
        recordView.setMaxRecordTime(maxRecordTime);
        recordView.setOnUploadFileListener(listener);
        return recordView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordView.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 录到一半关掉面板时结束这次录音
        RecordManager.getInstance().stop();
        recordView.resetUi();
        recordView = null;
    }
}
