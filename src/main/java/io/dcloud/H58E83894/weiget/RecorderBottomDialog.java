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
 * A recording panel that slides up from the bottom. It starts recording as soon as it shows, for
 * at most maxRecordTime seconds; when the user taps upload, the file and its length go to
 * listener (the panel does not close itself).
 */
public class RecorderBottomDialog extends BottomSheetDialogFragment {

    private final VoiceRecordView.OnUploadFileListener listener;
    private final long maxRecordTime;
    private VoiceRecordView recordView;

    public RecorderBottomDialog(VoiceRecordView.OnUploadFileListener listener, long maxRecordTime) {
        this.listener = listener;
        this.maxRecordTime = maxRecordTime;
    }

    /**
     * Used by the system when it recreates the screen; such a panel has lost its host's listener,
     * so it closes itself in onCreate.
     */
    public RecorderBottomDialog() {
        this(null, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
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
        // Closing the panel in the middle of a recording ends that recording.
        RecordManager.getInstance().stop();
        recordView.resetUi();
        recordView = null;
    }
}
