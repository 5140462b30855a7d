/*
 * Lists a word pack's words, fetched from the server by pack id and list type. The factory stores
 * both values in the fragment's arguments, and initArgs reads them back. On first init the
 * fragment requests the list once, and a successful answer fills the adapter the fragment owns. A
 * tap on a row plays that word's US audio, and getIdList reads the same adapter data.
 */
package io.dcloud.app.word.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import io.dcloud.H58E83894.data.word.WordInfoBean;
import io.dcloud.H58E83894.data.word.WordListData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.word.content.adapter.WordListAdapter;

import java.util.ArrayList;

/**
 * One page of a word pack's word list: type 1 all, 2 recited, 3 still to recite. A tap on a word
 * plays its pronunciation.
 */
public class VocabularyListFragment extends Fragment {

    /**
     * Both instance and initArgs use these keys, so a key renamed on only one side leaves catId
     * null and the type at its default.
     */
    private static final String ARG_CAT_ID = "catId";
    private static final String ARG_TYPE = "type";

    private String catId;
    private int type;
    /**
     * The adapter is created with the fragment, so getIdList works before the view exists and then
     * returns an empty list.
     */
    private final WordListAdapter adapter = new WordListAdapter();

    public static VocabularyListFragment instance(String catId, int type) {
        VocabularyListFragment fragment = new VocabularyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CAT_ID, catId);
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            catId = bundle.getString(ARG_CAT_ID);
            // A bundle without a type falls back to 1.
            type = bundle.getInt(ARG_TYPE, 1);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_vocabulary_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        RecyclerView recyclerView = root.findViewById(R.id.vocabularyRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The empty view shows whenever the adapter has no data, both before the answer arrives
        // and when the server sends no words.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.word_empty_view, null, false));
        adapter.setOnItemClickListener((a, view, position) -> {
            WordInfoBean item = adapter.getItem(position);
            // A position outside the adapter's data gives no item, and the tap then plays nothing.
            if (item != null) {
                MediaPlayerHelp.getInstance().setPath(item.getUs_audio(), true);
            }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        getWords();
    }

    private void getWords() {
        // Without a pack id no request is sent, and the list stays on its empty view.
        if (catId == null) return;
        HttpUtil.getVocabList(catId, type).subscribe(new BaseObserver<BaseResult<WordListData>>() {
            @Override
            protected void onSuccess(BaseResult<WordListData> result) {
                // An answer that lacks data or words leaves the current list as it is.
                if (result.getData() != null && result.getData().getWords() != null) {
                    adapter.setList(result.getData().getWords());
                }
            }
        });
    }

    /**
     * Ids of the words this page shows, in list order; empty until the list has loaded.
     */
    public ArrayList<String> getIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (WordInfoBean bean : adapter.getData()) {
            ids.add(String.valueOf(bean.getId()));
        }
        return ids;
    }
}
